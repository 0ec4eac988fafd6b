/*
 * Shows a web page in a QDWebView, taking the address and title from the "url" and "mainTitle"
 * intent extras. Zoom buttons are hidden, and the page loads with a QMUIWebViewClient and a chrome
 * client that declines fullscreen custom views. createPresent returns null, so no presenter backs
 * this screen.
 */
package com.garrovel.moto.motocontrol.ui.page;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.component.webview.QDWebView;
import com.garrovel.moto.motocore.component.webview.QMUIWebViewClient;
import com.garrovel.moto.motocore.http.BasePresenter;

import java.lang.reflect.Field;

/**
 * 展示模块
 *
 */
public class BannerInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_info;
    }

    @Override
    protected void initView() {
        QDWebView wvlJsWeb = findViewById(R.id.qdWeb);
        wvlJsWeb.setWebChromeClient(getWebViewChromeClient());
        wvlJsWeb.setWebViewClient(getWebViewClient());
        wvlJsWeb.requestFocus(View.FOCUS_DOWN);

        setZoomControlGone(wvlJsWeb);//去掉那个丑陋的放大缩小按钮


        String url = getIntent().getStringExtra("url");
        String mainTitle = getIntent().getStringExtra("mainTitle");
        if (TextUtils.isEmpty(url)) {
            new RuntimeException("url不能为空");
        }
        titleBarLayout.setTitle(mainTitle, ITitleBarLayout.Position.MIDDLE);
        wvlJsWeb.loadUrl(url);
    }


    /**
     * 使WebView隐藏掉+-那个控制放大缩小的按钮
     */
    public static void setZoomControlGone(WebView webView) {
        Class classType;
        Field field;
        // Turns off on-screen zoom controls through the public setting first. The reflective step
        // then replaces WebView's private mZoomButtonsController field with a controller whose
        // controls are hidden. If the field is missing or cannot be accessed, the exception is
        // printed and the method returns normally, so only the public setting takes effect.
        webView.getSettings().setDisplayZoomControls(false);
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");

            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(webView, mZoomButtonsController);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException | NoSuchFieldException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Protected, so a subclass can supply a different client without changing initView.
     */
    protected QMUIWebViewClient getWebViewClient() {
        return new QMUIWebViewClient(true, true);
    }


    protected WebChromeClient getWebViewChromeClient() {
        return new ExplorerWebViewChromeClient();
    }

    /**
     * Passes progress and title changes to the default handling and refuses fullscreen video.
     */
    public static class ExplorerWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view,
                                     CustomViewCallback callback) {
            // 不进入全屏，直接通知自定义视图已隐藏
            callback.onCustomViewHidden();
        }

        @Override
        public void onHideCustomView() {

        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }
}
