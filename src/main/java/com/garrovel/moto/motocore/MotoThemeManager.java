package com.garrovel.moto.motocore;

import android.app.Activity;

/**
 * Holds the app's brand and neutral themes; each page lays the brand theme over its manifest theme.
 */
public class MotoThemeManager {
    private static int brandTheme;
    private static int neutralTheme;

    public static void addBrandTheme(int resId) {
        brandTheme = resId;
    }

    public static void addNeutralTheme(int resId) {
        neutralTheme = resId;
    }

    public static void setTheme(Activity activity) {
        if (brandTheme != 0) {
            activity.getTheme().applyStyle(brandTheme, true);
        }
    }
}
