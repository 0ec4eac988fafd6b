package com.garrovel.moto.motocore;

import android.app.Activity;

/**
 * Holds the app's brand theme; each page lays the brand theme over its manifest theme.
 */
public class MotoThemeManager {
    private static int brandTheme;

    public static void addBrandTheme(int resId) {
        brandTheme = resId;
    }

    /** The neutral theme is registered, but no page lays it over its own. */
    public static void addNeutralTheme(int resId) {
    }

    public static void setTheme(Activity activity) {
        // 0 means no brand theme has been added.
        if (brandTheme != 0) {
            // Call this before views are inflated; force true lets the brand theme override values
            // of the manifest theme.
            activity.getTheme().applyStyle(brandTheme, true);
        }
    }
}
