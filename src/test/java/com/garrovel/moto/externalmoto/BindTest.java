/*
 * Tests binding a vehicle to a newly registered, signed-in user, by a typed VIN and by a camera
 * scan, and the appeal offer after a refused bind. A successful bind is checked the same way each
 * time: the main screen comes next, the stored "vin" equals the bound VIN, and "bindingStatus" is
 * 1. The field bound records the VIN a test binds, so the @After step releases it for that phone;
 * a test that binds nothing leaves it null and nothing is released.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.bindcar.AppealActivity;
import com.garrovel.moto.externalmoto.bindcar.ManualBindingActivity;
import com.garrovel.moto.externalmoto.bindcar.QRCodeScanningActivity;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindTest {

    private String phone;
    /**
     * Set before the bind is submitted, so the release still runs if a later assertion fails.
     */
    private String bound;

    @Before
    public void signIn() {
        phone = Steps.registered("moto2024");
        AppRule.signIn(phone, "moto2024");
    }

    @After
    public void release() {
        if (bound != null) {
            Steps.release(phone, bound);
        }
    }

    private static String dialogTitle() {
        return ((TextView) AppRule.find(com.garrovel.moto.motocore.R.id.tv_title)).getText().toString();
    }

    private static void assertBoundTo(String vin, Activity next) {
        assertEquals(MainActivity.class, next.getClass());
        assertEquals(vin, SPUtils.getInstance().getString("vin"));
        assertEquals(1, SPUtils.getInstance().getInt("bindingStatus"));
    }

    @Test
    public void typedVinBindsAndOpensMain() {
        Activity bind = Steps.open(ManualBindingActivity.class);
        // Sixteen characters keep submit disabled. Seventeen enable it, and the field shows them
        // in groups of four, so "LXMEV202400000002" reads "LXME V202 4000 0000 2".
        AppRule.type(R.id.etInput, "LXMEV20240000000");
        assertFalse(AppRule.find(R.id.btSubmit).isEnabled());
        AppRule.type(R.id.etInput, "LXMEV202400000002");
        assertEquals("LXME V202 4000 0000 2", ((TextView) AppRule.find(R.id.etInput)).getText().toString());
        assertTrue(AppRule.find(R.id.btSubmit).isEnabled());
        bound = "LXMEV202400000002";
        AppRule.click(R.id.btSubmit);
        assertBoundTo(bound, Steps.nextOf(bind));
    }

    @Test
    public void refusedBindOffersAppeal() {
        Activity bind = Steps.open(ManualBindingActivity.class);
        // This VIN is refused for this user; in the scan test the same VIN gets the toast saying
        // it is bound by another user.
        AppRule.type(R.id.etInput, AppRule.EV_VIN);
        AppRule.click(R.id.btSubmit);
        // The refusal dialog appears only after the bind request returns, so the test waits for
        // its title view to exist.
        AppRule.waitFor(() -> AppRule.find(com.garrovel.moto.motocore.R.id.tv_title) != null);
        assertEquals("绑定失败,请检查VIN", dialogTitle());
        assertEquals(0, SPUtils.getInstance().getInt("bindingStatus"));
        AppRule.click(com.garrovel.moto.motocore.R.id.btn_pos);
        assertEquals(AppealActivity.class, Steps.nextOf(bind).getClass());
        // Accepting the dialog opens the appeal screen and finishes the binding screen.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void scannedVinBindsLikeTyped() {
        Activity bind = Steps.open(ManualBindingActivity.class);
        // The QR icon first shows a camera-permission dialog. Its positive button opens a screen
        // that fires the system permission request, which is granted here.
        AppRule.click(R.id.imQrcode);
        assertTrue(dialogTitle().startsWith("我们需要申请您设备的相机权限"));
        AppRule.click(com.garrovel.moto.motocore.R.id.btn_pos);
        Activity ask = Steps.nextOf(bind);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(ask).getNextStartedActivity().getAction());
        AppRule.answer(ask, true);
        Activity scan = Steps.nextOf(bind);
        assertEquals(QRCodeScanningActivity.class, scan.getClass());
        // The scanner view is the first child of the rim1 container; deliverResult feeds it a scan
        // as if the camera had read the code.
        RemoteView camera = (RemoteView) ((ViewGroup) scan.findViewById(R.id.rim1)).getChildAt(0);
        camera.deliverResult(new HmsScan(AppRule.EV_VIN));
        AppRule.waitFor(() -> AppRule.toast() != null);
        assertEquals("该车辆已被其他用户绑定", AppRule.toast());
        bound = "LXMFU202400000003";
        // A second scan on the same scanning screen, this time with a VIN not bound elsewhere,
        // binds and opens the main screen.
        camera.deliverResult(new HmsScan(bound));
        assertBoundTo(bound, Steps.nextOf(scan));
    }
}
