/*
 * Checks the About screen reached from Settings: the version line, the privacy link, and the
 * update check with and without a newer server version. openAbout signs in, opens Settings and
 * follows the About entry. The server's latest version is shared, so the test that lowers it puts
 * 1.1.0 back in a finally block.
 */
package com.garrovel.moto.motocontrol;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocontrol.ui.page.BannerInfoActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.AboutActivity;
import com.garrovel.moto.motocontrol.ui.page.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private Activity openAbout() {
        AppRule.signIn(AppRule.OWNER, AppRule.PASSWORD);
        Activity settings = AppRule.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        AppRule.click(R.id.clAbout);
        // AppRule.next builds the screen that Settings started.
        Activity about = AppRule.next(settings);
        assertTrue(about instanceof AboutActivity);
        return about;
    }

    @Test
    public void showsTheVersionAndOpensThePrivacyPage() {
        Activity about = openAbout();
        assertEquals("当前版本: 1.0.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        AppRule.click(R.id.cl);
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(BannerInfoActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy link reuses BannerInfoActivity and passes its title in mainTitle.
        assertEquals("隐私政策", privacy.getStringExtra("mainTitle"));
    }

    @Test
    public void checkWithoutNewerVersionSaysUpToDate() {
        Activity about = openAbout();
        // Equal to the version shown on this screen, so the check must report no update.
        AppRule.SERVER.setLatestVersion("1.0.0");
        try {
            AppRule.click(R.id.cl2);
            AppRule.waitFor(() -> "当前已是最新版本".equals(AppRule.toast()));
        } finally {
            AppRule.SERVER.setLatestVersion("1.1.0");
        }
    }

    @Test
    public void newerVersionIsDownloadedOnceStorageIsAllowed() {
        Activity about = openAbout();
        AppRule.click(R.id.cl2);
        // A newer version first asks for storage permission; granting it shows the update dialog,
        // and confirming must end with the download-complete toast.
        AppRule.waitFor(() -> shadowOf(about).getLastRequestedPermission() != null);
        AppRule.answer(about, true);
        assertNotNull("update dialog", AppRule.find(com.garrovel.moto.motocore.R.id.btn_pos));
        AppRule.click(com.garrovel.moto.motocore.R.id.btn_pos);
        AppRule.waitFor(() -> "下载完成".equals(AppRule.toast()));
    }
}
