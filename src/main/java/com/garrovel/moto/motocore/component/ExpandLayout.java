/*
 * Animates its own layout height between a fixed collapsed height and the height of its content.
 * initExpand converts the collapsed height from dp to pixels and applies the start state.
 * toggleExpand then flips the state and animates from the current height to the target. Expanding
 * ends on WRAP_CONTENT so later content changes still resize the view. The height is written
 * through the layout params, so it only changes once the view has a parent.
 */
package com.garrovel.moto.motocore.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrovel.moto.motocore.util.ScreenUtil;

/**
 * 可展开/收起的布局：展开时包裹内容高度，收起时保留 initExpand 给定的高度(dp)
 */
public class ExpandLayout extends FrameLayout {
    /**
     * Starts true, so a toggle before initExpand collapses the view to a height of 0.
     */
    private boolean isExpand = true;
    private boolean isInit;
    private long animationDuration = 300;
    private int collapsedHeight;
    private ValueAnimator animator;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param isExpand        初始是否展开
     * @param collapsedHeight 收起后的高度(dp)
     */
    public void initExpand(boolean isExpand, int collapsedHeight) {
        this.isExpand = isExpand;
        this.collapsedHeight = ScreenUtil.dip2px(collapsedHeight);
        isInit = true;
        setViewHeight(isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : this.collapsedHeight);
    }

    public boolean isInit() {
        return isInit;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void toggleExpand() {
        if (isExpand) {
            collapse();
        } else {
            expand();
        }
    }

    private void collapse() {
        isExpand = false;
        animateHeight(getHeight(), collapsedHeight, collapsedHeight);
    }

    private void expand() {
        isExpand = true;
        // Measures with the current width fixed and the height unbounded to learn the full content
        // height, for example 300 px, while the layout params still hold the collapsed height.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(getHeight(), getMeasuredHeight(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void animateHeight(int from, int to, int end) {
        if (animator != null) {
            // Removing the listeners before cancelling keeps the old end listener from snapping
            // the height to its target, since cancel still triggers onAnimationEnd.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(animation -> setViewHeight((int) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after the last frame. When expanding, it replaces the measured pixel target
                // with WRAP_CONTENT.
                setViewHeight(end);
            }
        });
        animator.start();
    }

    private void setViewHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The params are null before the view is attached to a parent, and the change is then
        // dropped.
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
