/*
 * Converts density-independent pixels to whole pixels with the system display density, rounding to
 * nearest, so 10dp at density 2.75 gives 28.
 */
package com.garrovel.moto.motocore.util;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
