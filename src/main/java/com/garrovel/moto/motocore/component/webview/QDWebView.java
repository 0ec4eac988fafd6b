/*
 * Each constructor runs init, so views built from code or from a layout get the same settings.
 */
package com.garrovel.moto.motocore.component.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 通用WebView：开启JavaScript和DOM存储，页面自适应屏幕
 */
public class QDWebView extends WebView {

    public QDWebView(Context context) {
        super(context);
        init();
    }

    public QDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport honours a page's viewport meta tag, and overview mode starts pages that
        // are wider than the view zoomed out to fit its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
