package com.garrovel.moto.motocontrol.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Resolves the src of an html img tag as the name of a drawable of this app.
 */
public class ImageGetter implements Html.ImageGetter {
    private Context context;

    public ImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // source is a drawable resource name. An unknown name gives id 0, and getDrawable then
        // throws Resources.NotFoundException.
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        Drawable drawable = context.getDrawable(id);
        // Html sizes the image span from these bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
