// Stand-in for the AMap 3D map SDK (not served): SDK set-up; the privacy consent goes on to the served AMap search SDK.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.services.core.ServiceSettings;

public class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        ServiceSettings.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        ServiceSettings.updatePrivacyAgree(context, isAgree);
    }
}
