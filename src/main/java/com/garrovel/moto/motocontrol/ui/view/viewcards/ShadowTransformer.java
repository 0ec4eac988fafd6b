/*
 * Page transformer that derives each card's look from its distance to the centre, clamped to the
 * range 0 to 1. Elevation always varies; scaling applies only after enableScaling(true).
 */
package com.garrovel.moto.motocontrol.ui.view.viewcards;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.garrovel.moto.motocontrol.R;

/**
 * Raises the card in the middle of the pager and, with scaling on, shrinks the cards beside it.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Example: position −0.5 gives offset 0.5, scale 0.95 and 5 dp elevation. A centred page
        // gets 8 dp and scale 1; a page a full width or more away gets 2 dp and 0.9.
        float offset = Math.min(Math.abs(position), 1f);
        if (mScalingEnabled) {
            page.setScaleX(1f - 0.1f * offset);
            page.setScaleY(1f - 0.1f * offset);
        }
        float density = page.getResources().getDisplayMetrics().density;
        // Multiplying by density turns dp into pixels. Each page needs a child with id cardView.
        page.findViewById(R.id.cardView).setElevation(density * (2 + 6 * (1f - offset)));
    }
}
