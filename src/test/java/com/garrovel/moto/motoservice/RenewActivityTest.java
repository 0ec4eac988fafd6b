/*
 * Robolectric tests of the data-plan renewal screen, run against AppRule.SERVER for the EV
 * vehicle. renew and loaded start the screen and block until products, remaining days and the
 * payment types held by the "f0" fragment have all arrived. The tests then drive payments through
 * pay. pay tells a new order from older ones by comparing the server's last order number before
 * and after the payment. The QR option (tvMapBd) is settled by the page's polling once
 * setOrderPaid runs, and the SDK option (tvMapGd) by PayTask's preset result. Orders pile up on
 * the server across payments, and the order tabs under "f1" page through them ten at a time.
 */
package com.garrovel.moto.motoservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.motoservice.ui.RenewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Renewing the data plan (QR payment polled, or the Alipay SDK), the orders list and the hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewActivityTest {

    private Activity renew() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        AppRule.switchTo(AppRule.EV_VIN);
        // loaded blocks until the page is filled, so every test starts from a complete screen.
        return loaded(AppRule.start(new Intent(RuntimeEnvironment.getApplication(), RenewActivity.class)));
    }

    private static Activity loaded(Activity renew) {
        RecyclerView products = AppRule.find(R.id.recyclerView);
        // Three products, and a non-empty remaining-time text, which comes from its own request.
        AppRule.waitFor(() -> products.getAdapter().getItemCount() == 3
                && !((TextView) AppRule.find(R.id.tvReaminTime)).getText().toString().isEmpty());
        // the payment options arrive with their own answer; the dialog reads them when an option is picked
        Fragment page = ((FragmentActivity) renew).getSupportFragmentManager().findFragmentByTag("f0");
        // Returning before this could let a payment dialog open with no payment types yet.
        AppRule.waitFor(() -> payData(page, false) != null);
        return renew;
    }

    /** The payment types that the renew page holds; cleared first if asked, as when their request failed. */
    private static Object payData(Fragment page, boolean clear) {
        try {
            // getDeclaredField looks only at the fragment's own class. Any reflection failure
            // becomes an AssertionError, so a renamed field fails the test.
            Field payData = page.getClass().getDeclaredField("payData");
            payData.setAccessible(true);
            if (clear) {
                // Clearing the field puts the page back in the state of a failed payment-type
                // request.
                payData.set(page, null);
            }
            return payData.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Pays the preselected product with the given option of the payment dialog; returns the new order's number. The QR
     * option returns once the app got the answer and shows the QR dialog (the server stores the order before answering).
     */
    private String pay(int option) {
        // Taken before paying, so the wait below recognises only an order created by this call.
        String before = AppRule.SERVER.lastOrderNumber();
        AppRule.click(R.id.btSet);
        AppRule.click(option);
        // For the QR option, it also waits for the QR image view, because the dialog appears after
        // the server's answer. The SDK option waits only for the new order.
        AppRule.waitFor(() -> AppRule.SERVER.lastOrderNumber() != null && !AppRule.SERVER.lastOrderNumber().equals(before)
                && (option != R.id.tvMapBd || AppRule.find(R.id.imPic) != null));
        return AppRule.SERVER.lastOrderNumber();
    }

    @Test
    public void qrPaymentStaysUnpaidUntilTheOrderIsPaid() {
        renew();
        assertEquals(AppRule.EV_VIN, ((TextView) AppRule.find(R.id.tvVin)).getText().toString());
        assertTrue(((TextView) AppRule.find(R.id.tvReaminTime)).getText().toString().matches("\\d+"));

        String number = pay(R.id.tvMapBd);
        ImageView qr = AppRule.find(R.id.imPic);
        // The QR code counts as shown once a decoded bitmap is set on the view.
        AppRule.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);

        // 1.5 s of wall time lets the page's status polling run while the order is still unpaid.
        // No success toast or paid mark may appear during it.
        long polled = System.currentTimeMillis() + 1500;
        AppRule.waitFor(() -> System.currentTimeMillis() > polled);
        assertNotEquals("支付成功", AppRule.toast());
        assertNull("no paid mark", AppRule.find(R.id.imPicStatus1));

        // Only this marks the order paid on the server; the next poll must then show the toast and
        // the paid mark.
        AppRule.SERVER.setOrderPaid(number);
        AppRule.waitFor(() -> "支付成功".equals(AppRule.toast()));
        assertNotNull(AppRule.find(R.id.imPicStatus1));
        // Closes the QR dialog.
        AppRule.click(R.id.tvCancle);
    }

    @Test
    public void alipayAnswersUnpaidUnlessTheTestSetsIt() {
        renew();
        pay(R.id.tvMapGd);
        // Without a preset result, the SDK's answer must not count as paid, even after 500 ms.
        long answered = System.currentTimeMillis() + 500;
        AppRule.waitFor(() -> System.currentTimeMillis() > answered);
        assertNotEquals("支付成功", AppRule.toast());

        // The next PayTask call answers resultStatus "9000", and the second payment must then end
        // in the success toast.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        pay(R.id.tvMapGd);
        AppRule.waitFor(() -> "支付成功".equals(AppRule.toast()));
    }

    @Test
    public void noPaymentDialogWithoutPaymentTypes() {
        payData(((FragmentActivity) renew()).getSupportFragmentManager().findFragmentByTag("f0"), true);
        // With payData cleared, the pay button gives only a toast, and no dialog with the payment
        // options opens.
        AppRule.click(R.id.btSet);
        assertNull(AppRule.find(R.id.tvMapBd));
        assertEquals("未获取到支付方式，请稍后重试", AppRule.toast());
    }

    @Test
    public void dialogsCloseWhenTheScreenIsRecreated() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        AppRule.switchTo(AppRule.EV_VIN);
        // The ActivityController is kept so the same screen can be recreated.
        ActivityController<RenewActivity> screen = Robolectric.buildActivity(RenewActivity.class).setup();
        loaded(screen.get());
        AppRule.click(R.id.btSet);
        // Recreating the screen with the payment dialog open must leave no dialog behind. idle(0)
        // runs the queued main-thread work first.
        screen.recreate();
        AppRule.idle(0);
        assertNull(AppRule.find(R.id.tvMapBd));

        // The same holds for the hotline dialog opened from the title's right-hand button.
        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        AppRule.waitFor(() -> AppRule.find(R.id.tv_title) != null);
        screen.recreate();
        AppRule.idle(0);
        assertNull(AppRule.find(R.id.tv_title));
    }

    /** The order list of the given status tab (-1 all, 3 paid, 2 unpaid). */
    private static SmartRefreshLayout orders(Activity renew, int status) {
        // The order list sits in the fragment tagged "f1". Each status tab is a child fragment
        // whose "status" argument picks it; a tab that has no arguments would fail here with a
        // null.
        Fragment host = ((FragmentActivity) renew).getSupportFragmentManager().findFragmentByTag("f1");
        for (Fragment list : host.getChildFragmentManager().getFragments()) {
            if (list.getArguments().getInt("status") == status) {
                return list.getView().findViewById(R.id.refreshLayout);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static String first(SmartRefreshLayout orders, int id) {
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Reads row 0, which must already be bound.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    private static int count(SmartRefreshLayout orders) {
        return ((RecyclerView) orders.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void ordersByStatusTenAPage() {
        Activity renew = renew();
        // Ten SDK payments for the preselected product fill exactly one page of ten.
        for (int i = 0; i < 10; i++) {
            pay(R.id.tvMapGd);
        }
        RecyclerView products = AppRule.find(R.id.recyclerView);
        // Picking product 1 before the eleventh payment makes that order easy to tell apart by its
        // name.
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        String number = pay(R.id.tvMapBd);
        AppRule.click(R.id.tvCancle);
        AppRule.click(R.id.engine_btn_group);

        SmartRefreshLayout all = orders(renew, -1);
        // The newest order comes first, so page one shows the QR order and nine of the SDK orders.
        AppRule.waitFor(() -> count(all) == 10);
        assertEquals(number, first(all, R.id.etNumber));
        assertEquals("待支付", first(all, R.id.tvStatus));
        // The product name is expected with its two leading spaces, as the row shows it.
        assertEquals("  季度流量包", first(all, R.id.tvProduceName));
        all.autoLoadMore();
        // autoLoadMore asks for page two, which holds the eleventh order.
        AppRule.waitFor(() -> count(all) > 10);
        // left for another screen and back: page one again
        AppRule.start(new Intent(RuntimeEnvironment.getApplication(), RenewActivity.class)).finish();
        // settle lets the other screen start and finish and this one resume, which must reload
        // page one.
        AppRule.settle();
        AppRule.waitFor(() -> count(all) == 10);
        assertEquals(number, first(all, R.id.etNumber));

        SmartRefreshLayout unpaid = orders(renew, 2);
        AppRule.waitFor(() -> count(unpaid) > 0);
        assertEquals(number, first(unpaid, R.id.etNumber));

        AppRule.SERVER.setOrderPaid(number);
        SmartRefreshLayout paid = orders(renew, 3);
        // The paid tab loaded before the order was paid, so it has to be refreshed to show it.
        paid.autoRefresh();
        AppRule.waitFor(() -> count(paid) > 0);
        assertEquals(number, first(paid, R.id.etNumber));
        assertEquals("已支付", first(paid, R.id.tvStatus));
    }

    @Test
    public void hotlineOpensTheDialer() {
        Activity renew = renew();
        AppRule.click(com.garrovel.moto.motocore.R.id.page_title_right_group);
        AppRule.waitFor(() -> AppRule.find(R.id.tv_title) != null
                && ((TextView) AppRule.find(R.id.tv_title)).getText().toString().equals("400-820-6688"));
        AppRule.click(R.id.tv_title);
        // The dial intent is started from the renew screen, so that screen's shadow records it.
        Intent dial = shadowOf(renew).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-6688", dial.getDataString());
    }
}
