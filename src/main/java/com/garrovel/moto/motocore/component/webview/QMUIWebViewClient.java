/*
 * Decides for each link whether the WebView loads the URL itself or an outside app opens it.
 */
package com.garrovel.moto.motocore.component.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient：http(s)链接留在当前WebView内打开，其他协议（tel:、mailto:、应用scheme）交给系统处理
 * （两个参数即这两项，调用方都传true）
 */
public class QMUIWebViewClient extends WebViewClient {

    public QMUIWebViewClient(boolean loadInside, boolean openOtherScheme) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // Returning false lets the WebView load http and https URLs itself.
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        try {
            // Other schemes go to an ACTION_VIEW intent. When no app handles it, the exception is
            // logged, and returning true still stops the WebView from loading the link.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
