/*
 * Reserves a gap between the items of a RecyclerView run by a LinearLayoutManager and paints one
 * divider line in each gap, with optional outer borders on every side. getItemOffsets puts the gap
 * before each item except the Start one and adds the border sizes. onDraw picks drawVertical or
 * drawHorizontal by orientation and paints one band after each visible child, and
 * measureDividerRect places the divider inside that band. The four border sizes are shared by both
 * passes and default to zero.
 */
package com.garrovel.moto.motocontrol.ui.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性布局分割线
 *
 */
public class LinearItemDecoration extends AbsItemDecoration {
    /**
     * Outer border sizes in pixels. They become offsets on items and shorten the drawn lines so
     * that the lines stop at the borders. They are set only through the setters below.
     */
    private int leftBorderWidth = 0;
    private int rightBorderWidth = 0;
    private int topBorderHeight = 0;
    private int bottomBorderHeight = 0;

    public LinearItemDecoration() {
    }

    public LinearItemDecoration(int spacingWidth, int spacingHeight) {
        super(spacingWidth, spacingHeight);
    }

    /**
     * Nothing is drawn without a divider colour or drawable, but getItemOffsets still reserves the
     * gaps.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null && (dividerColor != null || dividerDrawable != null)) {
            if (layoutManager instanceof LinearLayoutManager) {
                final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == LinearLayoutManager.VERTICAL) {    // 垂直方向
                    drawVertical(canvas, parent, orientation);
                } else {    // 水平方向
                    drawHorizontal(canvas, parent, orientation);
                }
            }
        }
    }

    /**
     * 绘制垂直方向分割线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent, int orientation) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The save, clip and restore work as in the grid decoration: padding is left out of the
        // clip only when clipToPadding is on.
        canvas.save();    // 保存画布
        final int left = parent.getClipToPadding() ? parent.getPaddingLeft() : 0;
        final int top = parent.getClipToPadding() ? parent.getPaddingTop() : 0;
        final int right = parent.getWidth() - (parent.getClipToPadding() ? parent.getPaddingRight() : 0);
        final int bottom = parent.getHeight() - (parent.getClipToPadding() ? parent.getPaddingBottom() : 0);
        canvas.clipRect(left, top, right, bottom);    // 设置显示区域

        for (int pos = 0; pos < parent.getChildCount(); pos++) {
            final View child = parent.getChildAt(pos);
            // Decorated bounds include the offsets from measureItemOffsets, so this child's
            // decorated bottom is where the next item's reserved top gap begins.
            parent.getDecoratedBoundsWithMargins(child, mViewBounds);    // 获取 Item 的上下左右范围

            final RecyclerView.ViewHolder vh = parent.getChildViewHolder(child);
            final int position = vh.getAbsoluteAdapterPosition();    // 获取绝对位置

            Gravity verticalGravity = getVerticalGravity(parent, layoutManager, vh, position);
            Gravity horizontalGravity = getHorizontalGravity(parent, layoutManager, vh, position);

            // 底部分割线
            final int top2 = mViewBounds.bottom + Math.round(child.getTranslationY());
            // The band is spacingHeight tall even when the divider is thicker; measureDividerRect
            // then anchors the line at the band's top and sizes it from the divider. For example,
            // spacingHeight 0 with a divider height of 2 gives a line from top2 to top2+2.
            final int bottom2 = top2 + spacingHeight;

            // The line spans the list width inside the padding (when clipping) and the left and
            // right borders, whatever the child's own width.
            final int left2 = parent.getClipToPadding() ? parent.getPaddingLeft() + leftBorderWidth : leftBorderWidth;
            final int right2 = parent.getClipToPadding() ? parent.getWidth() - parent.getPaddingRight() : parent.getWidth();

            drawDivider(canvas, verticalGravity, horizontalGravity, LinearLayout.HORIZONTAL,
                    left2, top2, right2 - rightBorderWidth, bottom2);
        }

        canvas.restore();
    }

    /**
     * 绘制水平方向分割线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent, int orientation){
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        canvas.save();    // 保存画布
        final int left = parent.getClipToPadding() ? parent.getPaddingLeft() : 0;
        final int top = parent.getClipToPadding() ? parent.getPaddingTop() : 0;
        final int right = parent.getWidth() - (parent.getClipToPadding() ? parent.getPaddingRight() : 0);
        final int bottom = parent.getHeight() - (parent.getClipToPadding() ? parent.getPaddingBottom() : 0);
        canvas.clipRect(left, top, right, bottom);    // 设置显示区域

        for (int pos = 0; pos < parent.getChildCount(); pos++) {
            final View child = parent.getChildAt(pos);
            parent.getDecoratedBoundsWithMargins(child, mViewBounds);    // 获取 Item 的上下左右范围

            final RecyclerView.ViewHolder vh = parent.getChildViewHolder(child);
            final int position = vh.getAbsoluteAdapterPosition();    // 获取绝对位置

            Gravity verticalGravity = getVerticalGravity(parent, layoutManager, vh, position);
            Gravity horizontalGravity = getHorizontalGravity(parent, layoutManager, vh, position);

            // 右侧分割线
            final int left2 = mViewBounds.right + Math.round(child.getTranslationX());
            // Mirror of the vertical case: a band spacingWidth wide that starts at the child's
            // decorated right edge.
            final int right2 = left2 + spacingWidth;

            final int top2 = parent.getClipToPadding() ? parent.getPaddingTop() + topBorderHeight : topBorderHeight;
            // The line spans the list height minus padding (when clipping) and the top and bottom
            // borders, not the height of the child.
            final int bottom2 = parent.getClipToPadding() ? parent.getHeight() - parent.getPaddingBottom() : parent.getHeight();

            drawDivider(canvas, verticalGravity, horizontalGravity, LinearLayout.VERTICAL,
                    left2, top2, right2, bottom2 - bottomBorderHeight);
        }

        canvas.restore();
    }

    /**
     * Writes into the caller's contentRect and returns it. Along the line, the ends are inset by
     * the style's paddings. Across it, a band no thicker than the divider gets a line anchored at
     * the band's start, which may overflow the band; a wider band places the line by the style's
     * gravity. If the gravity is none of Start, Center or End, those two coordinates keep whatever
     * contentRect held.
     */
    @Override
    protected Rect measureDividerRect(DividerStyle dividerStyle, Rect contentRect, Gravity verticalGravity, Gravity horizontalGravity,
                                      int orientation, int left, int top, int right, int bottom) {
        switch (orientation) {
            case LinearLayout.HORIZONTAL: {    // 水平方向
                contentRect.left = left + dividerStyle.getHorizontalLeftPadding();
                contentRect.right = right - dividerStyle.getHorizontalRightPadding();

                final int h = bottom - top;
                if (h <= dividerStyle.getHorizontalHeight()) {
                    contentRect.top = top;
                    contentRect.bottom = top + dividerStyle.getHorizontalHeight();
                } else if (dividerStyle.getGravity() == Gravity.Start) {    // Start
                    contentRect.top = top;
                    contentRect.bottom = top + dividerStyle.getHorizontalHeight();
                } else if (dividerStyle.getGravity() == Gravity.Center) {    // Center
                    // For example, top 100 and bottom 120 give h=20; with a height of 4 the line
                    // runs from 108 to 112.
                    contentRect.top = top + Math.round((h - dividerStyle.getHorizontalHeight()) / 2F);
                    contentRect.bottom = contentRect.top + dividerStyle.getHorizontalHeight();
                } else if (dividerStyle.getGravity() == Gravity.End) {    // End
                    contentRect.top = bottom - dividerStyle.getHorizontalHeight();
                    contentRect.bottom = bottom;
                }
                break;
            }
            case LinearLayout.VERTICAL: {    // 垂直方向
                contentRect.top = top + dividerStyle.getVerticalTopPadding();
                contentRect.bottom = bottom - dividerStyle.getVerticalBottomPadding();

                final int w = right - left;
                if (w <= dividerStyle.getVerticalWidth()) {
                    contentRect.left = left;
                    contentRect.right = left + dividerStyle.getVerticalWidth();
                } else if (dividerStyle.getGravity() == Gravity.Start) {    // Start
                    contentRect.left = left;
                    contentRect.right = left + dividerStyle.getVerticalWidth();
                } else if (dividerStyle.getGravity() == Gravity.Center) {    // Center
                    contentRect.left = left + Math.round((w - dividerStyle.getVerticalWidth()) / 2F);
                    contentRect.right = contentRect.left + dividerStyle.getVerticalWidth();
                } else if (dividerStyle.getGravity() == Gravity.End) {    // End
                    contentRect.left = right - dividerStyle.getVerticalWidth();
                    contentRect.right = right;
                }
                break;
            }
        }

        return contentRect;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            measureItemOffsets(outRect, view, parent, (LinearLayoutManager) layoutManager, state);
        }
    }

    /**
     * 测量Item
     */
    private void measureItemOffsets(Rect outRect, View view, RecyclerView parent, LinearLayoutManager layoutManager,
                                    RecyclerView.State state) {
        final RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        final int position = vh.getAbsoluteAdapterPosition();    // 获取绝对位置

        final int orientation = layoutManager.getOrientation();    // 获取布局方向
        // Vertical list: the gap sits above each item, so the Start item gets only the top border
        // and the End item also gets the bottom border. Left and right borders go on every item.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // 顶部空出分割线的高度
            int dividerHeight = 0;
            if (getDivider() != null) {
                dividerHeight = getDivider().getHorizontalHeight();
            }

            Gravity verticalGravity = getVerticalGravity(parent, layoutManager, vh, position);
            switch (verticalGravity) {
                case Start:    // Start
                    outRect.set(leftBorderWidth, topBorderHeight, rightBorderWidth, 0);
                    break;
                case Center:    // Center
                    // The gap is the larger of the spacing and the divider height, so spacing 8
                    // with a divider height of 2 reserves 8 and a thicker divider still fits.
                    outRect.set(leftBorderWidth, Math.max(spacingHeight, dividerHeight), rightBorderWidth, 0);
                    break;
                case End:    // End
                    outRect.set(leftBorderWidth, Math.max(spacingHeight, dividerHeight), rightBorderWidth, bottomBorderHeight);
                    break;
            }
        } else {
            // 左侧空出分割线的宽度
            int dividerWidth = 0;
            if (getDivider() != null) {
                dividerWidth = getDivider().getVerticalWidth();
            }

            // Horizontal lists mirror this: the gap sits left of each item, top and bottom borders
            // go on every item, and the right border goes only on the End item.
            Gravity horizontalGravity = getHorizontalGravity(parent, layoutManager, vh, position);
            switch (horizontalGravity) {
                case Start:    // Start
                    outRect.set(leftBorderWidth, topBorderHeight, 0, bottomBorderHeight);
                    break;
                case Center:    // Center
                    outRect.set(Math.max(spacingWidth, dividerWidth), topBorderHeight, 0, bottomBorderHeight);
                    break;
                case End:    // End
                    outRect.set(Math.max(spacingWidth, dividerWidth), topBorderHeight, rightBorderWidth, bottomBorderHeight);
                    break;
            }
        }
    }

    /**
     * Border changes reach the offsets only when RecyclerView next measures item offsets; drawing
     * picks them up on the next onDraw.
     */
    public void setLeftBorderWidth(int leftBorderWidth) {
        this.leftBorderWidth = leftBorderWidth;
    }

    public void setRightBorderWidth(int rightBorderWidth) {
        this.rightBorderWidth = rightBorderWidth;
    }

    public void setTopBorderHeight(int topBorderHeight) {
        this.topBorderHeight = topBorderHeight;
    }

    public void setBottomBorderHeight(int bottomBorderHeight) {
        this.bottomBorderHeight = bottomBorderHeight;
    }
}
