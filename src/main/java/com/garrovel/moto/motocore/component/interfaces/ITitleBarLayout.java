/*
 * Contract for a page title bar, which BaseActivity looks up by view id. It offers click hooks for
 * the left and right areas, title text by position, three icon slots and getters for the views.
 */
package com.garrovel.moto.motocore.component.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface ITitleBarLayout {

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setTitle(String title, Position position);

    void setLeftIcon(int resId);

    void setRightIcon(int resId);

    void setRightIcon1(int resId);

    ImageView getLeftIcon();

    ImageView getRightIcon();

    ImageView getRightIcon1();

    TextView getMiddleTitle();

    TextView getRightTitle();

    View getRightGroup();

    enum Position {
        MIDDLE,
        RIGHT
    }
}
