package com.garrovel.moto.motocore.component.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient：http(s)链接是否留在当前WebView内打开，其他协议（tel:、mailto:、应用scheme）是否交给系统处理
 */
public class QMUIWebViewClient extends WebViewClient {
    private final boolean loadInside;
    private final boolean openOtherScheme;

    public QMUIWebViewClient(boolean loadInside, boolean openOtherScheme) {
        this.loadInside = loadInside;
        this.openOtherScheme = openOtherScheme;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            if (loadInside) {
                return false;
            }
        } else if (!openOtherScheme) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
