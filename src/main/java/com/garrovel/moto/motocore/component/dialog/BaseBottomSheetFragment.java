/*
 * Base dialog fragment whose content is a subclass layout. onCreateView inflates it into
 * mRootView, then calls initViewModel and then init, so both can look up views in mRootView.
 */
package com.garrovel.moto.motocore.component.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrovel.moto.motocore.R;

/**
 * A dialog that sits at the bottom of the screen, full width, showing getLayoutResId().
 */
public abstract class BaseBottomSheetFragment extends DialogFragment {
    protected View mRootView;

    public abstract int getLayoutResId();

    public abstract void init();

    protected abstract void initViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be known before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentBottomSheetStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the view itself.
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        initViewModel();
        init();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Placement is applied on each start, once the dialog and its window exist.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
