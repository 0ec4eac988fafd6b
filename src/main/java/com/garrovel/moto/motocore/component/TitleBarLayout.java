/*
 * Title bar view that inflates R.layout.title_bar_layout into itself and implements
 * ITitleBarLayout. Each setter forwards to the matching child view, and the getters hand out those
 * views. The references are found once in the constructor and are not reassigned, so callers may
 * keep what the getters return.
 */
package com.garrovel.moto.motocore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovel.moto.motocore.R;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private View mLeftGroup;
    private View mRightGroup;
    private TextView mCenterTitle;
    private TextView mRightTitle;
    private ImageView mLeftIcon;
    private ImageView mRightIcon;
    private ImageView mRightIcon1;

    public TitleBarLayout(Context context) {
        // Delegates with null attributes, so a bar built in code gets the same inflation and
        // default background.
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout's children directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.title_bar_layout, this);
        // super has already applied any background from the layout or style, so white is only a
        // fallback.
        if (getBackground() == null) {
            setBackgroundResource(R.color.white);
        }
        mLeftGroup = findViewById(R.id.page_title_left_group);
        mRightGroup = findViewById(R.id.page_title_right_group);
        mCenterTitle = findViewById(R.id.page_title);
        mRightTitle = findViewById(R.id.page_title_right_text);
        mLeftIcon = findViewById(R.id.page_title_left_icon);
        mRightIcon = findViewById(R.id.page_title_right_icon);
        mRightIcon1 = findViewById(R.id.page_title_right_icon_1);
    }

    /**
     * Listeners attach to the group views, not to the icon views.
     */
    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightGroup.setOnClickListener(listener);
    }

    /**
     * MIDDLE and RIGHT are the only positions; a null position throws NullPointerException at the
     * switch.
     */
    @Override
    public void setTitle(String title, Position position) {
        switch (position) {
            case RIGHT:
                mRightTitle.setText(title);
                break;
            case MIDDLE:
                mCenterTitle.setText(title);
                break;
        }
    }

    @Override
    public void setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
    }

    @Override
    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
    }

    @Override
    public void setRightIcon1(int resId) {
        mRightIcon1.setImageResource(resId);
    }

    @Override
    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    @Override
    public ImageView getRightIcon() {
        return mRightIcon;
    }

    @Override
    public ImageView getRightIcon1() {
        return mRightIcon1;
    }

    @Override
    public TextView getMiddleTitle() {
        return mCenterTitle;
    }

    @Override
    public TextView getRightTitle() {
        return mRightTitle;
    }

    @Override
    public View getRightGroup() {
        return mRightGroup;
    }
}
