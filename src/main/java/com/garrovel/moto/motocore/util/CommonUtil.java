/*
 * Opens the phone dialer with the number filled in; ACTION_DIAL only shows the number and places
 * no call.
 */
package com.garrovel.moto.motocore.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {

    /**
     * 打开拨号界面
     */
    public static void phone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
