/*
 * Splash screen that waits 1.5 seconds after each resume, then routes the user. If the stored
 * "agreement" flag is set, startMain picks the next screen from the stored token and binding
 * status. Otherwise a consent popup appears, where accepting goes on to startMain and declining
 * closes the screen. The pending delayed check is tied to mFlashView, so onPause cancels it before
 * it can fire in the background.
 */
package com.garrovel.moto.externalmoto;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.login.PhoneLoginOneActivity;
import com.garrovel.moto.externalmoto.main.MainActivity;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.popupcard.PopupAgreementCard;
import com.garrovel.moto.motocore.http.BasePresenter;

public class SplashActivity extends BaseActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Delay in milliseconds before the agreement check runs.
     */
    private static final int SPLASH_TIME = 1500;

    private View mFlashView;
    private Runnable mCheck;
    /**
     * Created lazily on the first check without consent, and kept so that later resumes do not
     * stack a second popup.
     */
    private PopupAgreementCard mPopup;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected int getLayoutId() {
            return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        mFlashView = findViewById(R.id.flash_view);

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    /**
     * The delayed check is posted on every resume, so returning to this screen schedules it again;
     * onPause takes back one still pending.
     */
    @Override
    protected void onResume() {
        super.onResume();

        handleData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFlashView.removeCallbacks(mCheck);
    }

    private void handleData() {

        // The Runnable is kept in mCheck so that onPause removes this exact callback; each resume
        // replaces it with a new one.
        mFlashView.postDelayed(mCheck = new Runnable() {
            @Override
            public void run() {
                // A missing "agreement" value reads as false, so the consent popup shows on first
                // launch, once: a popup already open stays the only one.
                if (SPUtils.getInstance().getBoolean("agreement")) {
                    startMain();
                } else if (mPopup == null) {
                    mPopup = new PopupAgreementCard(SplashActivity.this);
                    mPopup.show(mFlashView, Gravity.TOP);
                    mPopup.setOnPositive(new PopupAgreementCard.OnClickListener() {
                        @Override
                        public void onClick(Boolean agreement) {
                            if (agreement){
                                startMain();
                            }else{
                                // Declining consent closes the splash screen without saving
                                // anything, so the popup appears again on the next launch.
                                finish();
                            }
                        }
                    });
                }
            }
        }, SPLASH_TIME);

    }

    /**
     * Only a non-zero binding status with a non-empty token opens MainActivity. For example,
     * status 0 goes to login whatever the token is, status 1 with a missing token also goes to
     * login, and status 1 with a stored token goes to main. Every branch calls finish, so Back
     * does not return to the splash screen.
     */
    private void startMain(){
        String token = SPUtils.getInstance().getString("Token");
        int bindStatus = SPUtils.getInstance().getInt(Constants.BIND_STATUS, 0);//0 未绑定
        if(TextUtils.isEmpty(token) && bindStatus!=0){
            Intent intent = new Intent(this, PhoneLoginOneActivity.class);
            startActivity(intent);
            finish();
        }else if(bindStatus==0){
            Intent intent = new Intent(this, PhoneLoginOneActivity.class);
            startActivity(intent);
            finish();
        }else{
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }
}
