/*
 * Tests the appeal screen for a user who registers and signs in before each test. The first test
 * fills the VIN and picks photos into the upload slots. Submitting with three photos is refused,
 * and submitting with all four opens the in-appeal screen. A later password login lands on that
 * screen again, and its submit clears the token and opens the phone login screen. The second test
 * checks that the VIN and photo checks stop submission before any screen starts.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.AppRule;
import com.garrovel.moto.externalmoto.bindcar.AppealActivity;
import com.garrovel.moto.externalmoto.bindcar.InAppealActivity;
import com.garrovel.moto.externalmoto.login.PhoneLoginOneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppealTest {

    /**
     * Kept from the setup so the first test can log in again with the same number and password.
     */
    private String phone;

    @Before
    public void signIn() {
        phone = Steps.registered("moto2024");
        AppRule.signIn(phone, "moto2024");
    }

    /** Picks a photo for a slot: the storage dialog's "确定" opens the picker, whose answer is a picked file. */
    private void pick(Activity appeal, int slot) throws Exception {
        // The toast count is taken before the click so that the wait below needs a new toast and
        // cannot be satisfied by one shown earlier.
        int toasts = ShadowToast.shownToastCount();
        AppRule.click(slot);
        AppRule.click(com.garrovel.moto.motocore.R.id.btn_pos);
        // The storage dialog's positive button must have started the picture picker, whose class
        // name starts with the package prefix checked here.
        assertTrue(shadowOf(appeal).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture"));
        AppRule.pick();
        AppRule.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("图片上传成功", AppRule.toast());
        AppRule.idle(700);
    }

    @Test
    public void appealWithFourPhotosEndsInAppeal() throws Exception {
        Activity appeal = Steps.open(AppealActivity.class);
        AppRule.type(R.id.etVin, AppRule.EV_VIN);
        pick(appeal, R.id.ivUploadLogo1);
        pick(appeal, R.id.ivUploadLogo2);
        pick(appeal, R.id.ivUploadLogo3);
        // With only three slots filled, submitting is refused and the toast asks for the fourth
        // photo.
        AppRule.click(R.id.tvSubmit);
        assertEquals("请上传购车发票", AppRule.toast());
        pick(appeal, R.id.ivUploadLogo4);
        AppRule.click(R.id.tvSubmit);
        assertEquals(InAppealActivity.class, Steps.nextOf(appeal).getClass());

        // Logging in again as the same user reopens the in-appeal screen, so the appeal state
        // outlives the session.
        Activity inAppeal = Steps.passwordLogin(phone, "moto2024");
        assertEquals(InAppealActivity.class, inAppeal.getClass());
        AppRule.click(R.id.tvSubmit);
        assertEquals("", SPUtils.getInstance().getString("Token"));
        assertEquals(PhoneLoginOneActivity.class, Steps.nextOf(inAppeal).getClass());
    }

    @Test
    public void appealNeedsVinAndPhotos() {
        Activity appeal = Steps.open(AppealActivity.class);
        // This short VIN is refused with the VIN toast before the photos are checked; the valid
        // VIN then gets as far as the first photo check.
        AppRule.type(R.id.etVin, "LXMEV2024");
        AppRule.click(R.id.tvSubmit);
        assertEquals("请输入正确的VIN", AppRule.toast());
        AppRule.type(R.id.etVin, AppRule.EV_VIN);
        AppRule.click(R.id.tvSubmit);
        assertEquals("请上传本人手持身份证照片", AppRule.toast());
        // Both refusals happen before anything is started.
        assertNull(shadowOf(appeal).getNextStartedActivity());
    }
}
