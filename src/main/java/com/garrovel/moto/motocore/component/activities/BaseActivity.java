/*
 * Generic base page that pairs each page with a presenter of type P and a reusable loading dialog.
 * Subclasses supply the presenter, layout, title bar id and view setup, and may override create
 * and createStatusBarConfig.
 */
package com.garrovel.moto.motocore.component.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrovel.moto.motocore.MotoThemeManager;
import com.garrovel.moto.motocore.R;
import com.garrovel.moto.motocore.component.dialog.WaitDialog;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.util.ActivityManager;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base page: shows getLayoutId(), finds the title bar (getTitleBar() 0 means none), creates the
 * presenter and the status bar, then calls initView() and create(). The page sits on the
 * ActivityManager stack until it is destroyed, when its requests are disposed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    protected Context mContext;
    protected ITitleBarLayout titleBarLayout;
    protected ImmersionBar mImmersionBar;
    private WaitDialog mWaitDialog;

    protected abstract P createPresent();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract int getTitleBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, so it is in place before any view is
        // inflated.
        MotoThemeManager.setTheme(this);
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mContext = this;
        setContentView(getLayoutId());
        if (getTitleBar() != 0) {
            // The view with this id must implement ITitleBarLayout; otherwise this cast throws
            // ClassCastException.
            titleBarLayout = (ITitleBarLayout) findViewById(getTitleBar());
            // The bar's left area closes the page.
            titleBarLayout.setOnLeftClickListener(v -> finish());
        }
        // The presenter and status bar exist before initView, so subclass view setup can use both.
        mPresenter = createPresent();
        mImmersionBar = createStatusBarConfig();
        mImmersionBar.init();
        initView();
        create(savedInstanceState);
    }

    public void create(Bundle savedInstanceState) {
    }

    /**
     * White status bar with dark icons; fitsSystemWindows keeps content from sitting under the
     * status bar.
     */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true);
    }

    public void showDialog() {
        // Created on first use and reused by later calls.
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog(this);
        }
        mWaitDialog.show();
    }

    public void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a showing dialog first, so it does not outlive its page.
        hideDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
