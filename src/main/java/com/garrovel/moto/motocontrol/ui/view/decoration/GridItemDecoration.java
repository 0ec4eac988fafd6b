/*
 * Reserves gaps around the items of a RecyclerView run by a GridLayoutManager and paints divider
 * lines in them, with optional outer borders on the left/right and top/bottom edges.
 * getItemOffsets splits one gap width across the span columns so that every inner gap comes out
 * equal. onDraw walks the visible children and paints a band on each of their four sides. Both
 * passes get each item's vertical and horizontal gravity from the base class, and both take the
 * gap as the larger of the spacing and the divider thickness, so the painted bands match the
 * reserved space. The two border flags are shared state read by both passes.
 */
package com.garrovel.moto.motocontrol.ui.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线
 *
 */
public class GridItemDecoration extends AbsItemDecoration {
    /**
     * When false, items with Start or End horizontal gravity get no outer left or right offset and
     * no edge line. It is false unless set by the four-argument constructor or
     * setShowVerticalBorder.
     */
    private boolean isShowVerticalBorder;
    /**
     * Same rule for the top and bottom edges, applied to items whose vertical gravity is Start or
     * End.
     */
    private boolean isShowHorizontalBorder;

    public GridItemDecoration(int spacingWidth, int spacingHeight) {
        super(spacingWidth, spacingHeight);
    }

    public GridItemDecoration(int spacingWidth, int spacingHeight, boolean isShowVerticalBorder, boolean isShowHorizontalBorder) {
        super(spacingWidth, spacingHeight);
        this.isShowVerticalBorder = isShowVerticalBorder;
        this.isShowHorizontalBorder = isShowHorizontalBorder;
    }

    /**
     * Draws nothing unless a divider colour or drawable is set and the layout manager is a
     * GridLayoutManager; getItemOffsets still reserves the gaps either way.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null && (dividerColor != null || dividerDrawable != null)) {
            if (layoutManager instanceof GridLayoutManager) {
                drawGrid(canvas, parent);
            }
        }
    }

    /**
     * 绘制网格
     */
    private void drawGrid(Canvas canvas, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Paired with restore at the end, so the clip set below does not leak into later drawing
        // on this canvas.
        canvas.save();    // 保存画布

        // With clipToPadding on, the clip leaves out the padding, so lines of items scrolled under
        // it are hidden; otherwise the whole view is drawable.
        final int left = parent.getClipToPadding() ? parent.getPaddingLeft() : 0;
        final int top = parent.getClipToPadding() ? parent.getPaddingTop() : 0;
        final int right = parent.getWidth() - (parent.getClipToPadding() ? parent.getPaddingRight() : 0);
        final int bottom = parent.getHeight() - (parent.getClipToPadding() ? parent.getPaddingBottom() : 0);
        canvas.clipRect(left, top, right, bottom);    // 设置显示区域

        // 获取分割线尺寸
        final int v_width = Math.max(spacingWidth, (getDivider() != null ? getDivider().getVerticalWidth() : 0));
        // Uses the same max rule as measureItemOffsets, so each painted band is as thick as the
        // gap that was reserved for it.
        final int h_height = Math.max(spacingHeight, (getDivider() != null ? getDivider().getHorizontalHeight() : 0));

        // 绘制分割线
        for (int pos = 0; pos < parent.getChildCount(); pos++) {
            final View child = parent.getChildAt(pos);
            getBoundsWithMargins(child, mViewBounds);

            final RecyclerView.ViewHolder vh = parent.getChildViewHolder(child);
            final int position = vh.getAbsoluteAdapterPosition();    // 获取绝对位置
            // Translation is added so lines follow items during animations, which offset a view
            // without laying it out again. The four bands drawn below reach v_width or h_height
            // past the item's corners, so the lines of neighbouring items overlap at the crossings
            // and leave no hole there.
            int left2 = mViewBounds.left + Math.round(child.getTranslationX());    // 平移后的左侧位置
            int right2 = mViewBounds.right + Math.round(child.getTranslationX());    // 偏移后的右侧位置
            int top2 = mViewBounds.top + Math.round(child.getTranslationY());    // 平移后的顶部位置
            int bottom2 = mViewBounds.bottom + Math.round(child.getTranslationY());    // 偏移后的底部位置

            Gravity verticalGravity = getVerticalGravity(parent, layoutManager, vh, position);
            Gravity horizontalGravity = getHorizontalGravity(parent, layoutManager, vh, position);

            // Only the first matching branch runs. An item with Start or End horizontal gravity
            // has its left or right edge pushed in by the padding, and only items with another
            // horizontal gravity get a top or bottom adjustment.
            if (horizontalGravity == Gravity.Start) {    // 靠左
                left2 += (parent.getClipToPadding() ? parent.getPaddingLeft() : 0);
            } else if (horizontalGravity == Gravity.End) {    // 靠右
                right2 -= (parent.getClipToPadding() ? parent.getPaddingRight() : 0);
            } else if (verticalGravity == Gravity.Start) {    // 顶部
                top2 += (parent.getClipToPadding() ? parent.getPaddingTop() : 0);
            } else if (verticalGravity == Gravity.End) {    // 底部
                bottom2 -= (parent.getClipToPadding() ? parent.getPaddingBottom() : 0);
            }

            // 水平方向：左侧
            drawViewLeft(canvas, verticalGravity, horizontalGravity, left2 - v_width, top2 - h_height, left2, bottom2 + h_height);

            // 水平方向：右侧
            drawViewRight(canvas, verticalGravity, horizontalGravity, right2, top2 - h_height, right2 + v_width, bottom2 + h_height);

            // 垂直方向：顶部
            drawViewTop(canvas, verticalGravity, horizontalGravity, left2 - v_width, top2 - h_height, right2 + v_width, top2);

            // 垂直方向：底部
            drawViewBottom(canvas, verticalGravity, horizontalGravity, left2 - v_width, bottom2, right2 + v_width, bottom2 + h_height);
        }

        canvas.restore();
    }

    /**
     * 绘制左侧分割线
     */
    private void drawViewLeft(Canvas canvas, Gravity verticalGravity, Gravity horizontalGravity, int left, int top, int right, int bottom) {
        // The left line of a Start item is skipped when the vertical border is off, matching the
        // zero left offset that measureItemOffsets gives it. A side with neither spacing nor
        // divider width has no gap to paint.
        if (horizontalGravity == Gravity.Start && !isShowVerticalBorder) {    // 左侧边框
            return;
        }

        // 判断是否有设置 spacing
        if (spacingWidth == 0 && getDivider().getVerticalWidth() == 0) {
            return;
        }

        // 绘制左侧分割线
        drawDivider(canvas, verticalGravity, horizontalGravity, VERTICAL, left, top, right, bottom);
    }

    /**
     * 绘制右侧分割线
     */
    private void drawViewRight(Canvas canvas, Gravity verticalGravity, Gravity horizontalGravity, int left, int top, int right, int bottom) {
        // Mirror of drawViewLeft: an End item draws its right line only when the vertical border
        // is shown.
        if (horizontalGravity == Gravity.End && !isShowVerticalBorder) {    // 右侧边框
            return;
        }

        // 判断是否有设置 spacing
        if (spacingWidth == 0 && getDivider().getVerticalWidth() == 0) {
            return;
        }

        // 绘制右侧分割线
        drawDivider(canvas, verticalGravity, horizontalGravity, VERTICAL, left, top, right, bottom);
    }

    /**
     * 绘制顶部分割线
     */
    private void drawViewTop(Canvas canvas, Gravity verticalGravity, Gravity horizontalGravity, int left, int top, int right, int bottom) {
        // The top line of a Start item is drawn only with the horizontal border flag set; the
        // bottom line below follows the same rule for End items.
        if (verticalGravity == Gravity.Start && !isShowHorizontalBorder) {    // 顶部边框
            return;
        }

        // 判断是否有设置 spacing
        if (spacingHeight == 0 && getDivider().getHorizontalHeight() == 0) {
            return;
        }

        // 绘制顶部分割线
        drawDivider(canvas, verticalGravity, horizontalGravity, HORIZONTAL, left, top, right, bottom);
    }

    /**
     * 绘制底部分割线
     */
    private void drawViewBottom(Canvas canvas, Gravity verticalGravity, Gravity horizontalGravity, int left, int top, int right, int bottom) {
        if (verticalGravity == Gravity.End && !isShowHorizontalBorder) {    // 底部边框
            return;
        }

        // 判断是否有设置 spacing
        if (spacingHeight == 0 && getDivider().getHorizontalHeight() == 0) {
            return;
        }

        // 绘制底部分割线
        drawDivider(canvas, verticalGravity, horizontalGravity, HORIZONTAL, left, top, right, bottom);
    }

    /**
     * Only grids get offsets; for any other layout manager outRect is left as RecyclerView passed
     * it in.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            measureItemOffsets(outRect, view, parent, (GridLayoutManager) layoutManager, state);
        }
    }

    /**
     * 测量 Item
     */
    private void measureItemOffsets(Rect outRect, View view, RecyclerView parent, GridLayoutManager layoutManager, RecyclerView.State state) {
        final RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        final int position = vh.getAbsoluteAdapterPosition();    // 获取绝对位置
        final int orientation = layoutManager.getOrientation();    // 方向

        Gravity verticalGravity = getVerticalGravity(parent, layoutManager, vh, position);
        Gravity horizontalGravity = getHorizontalGravity(parent, layoutManager, vh, position);

        final int count = layoutManager.getSpanCount();    // 跨列数
        // Span index, from 0 to count-1, that picks this item's share of the gap. The cast holds
        // because items of a GridLayoutManager carry its LayoutParams.
        final int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        final int v_width = Math.max(spacingWidth, (getDivider() != null ? getDivider().getVerticalWidth() : 0));
        final int h_height = Math.max(spacingHeight, (getDivider() != null ? getDivider().getHorizontalHeight() : 0));

        // The axis that is not split keeps these full values: top and bottom in a vertical grid,
        // left and right in a horizontal one.
        int left = v_width;
        int top = h_height;
        int right = v_width;
        int bottom = h_height;

        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直网格
            // With borders, each item takes v_width*(count+1)/count, so both outer edges and every
            // inner gap equal v_width. For example, with count=3 and v_width=30, columns 0,1,2 get
            // left 30,20,10 and right 10,20,30, giving inner gaps of 10+20 and 20+10.
            if (isShowVerticalBorder) {    // 显示左右边框
                left = (int) ((count - column) / ((float) count) * v_width);
                right = (int) (v_width * ((float) (count + 1)) / ((float) count) - left);
            } else {
                left = column * v_width / count;
                right = v_width - (column + 1) * v_width / count;
            }
        } else {    // 水平网格
            // Same split on the vertical axis, since in a horizontal grid the span index runs from
            // top to bottom.
            if (isShowHorizontalBorder) {    // 显示上下边框
                top = (int) ((count - column) / ((float) count) * h_height);
                bottom = (int) (h_height * ((float) (count + 1)) / ((float) count) - top);
            } else {
                top = column * h_height / count;
                bottom = h_height - (column + 1) * h_height / count;
            }
        }

        // In a vertical grid the top offset survives only on Start rows with the horizontal border
        // on, so each row gap comes from the bottom offset of the row above. In a horizontal grid
        // the left offset survives only on Start columns with the vertical border on, so column
        // gaps come from right offsets.
        switch (verticalGravity) {
            case Start: {
                switch (horizontalGravity) {
                    case Start:
                        outRect.set(isShowVerticalBorder ? left : 0, isShowHorizontalBorder ? top : 0, right, bottom);
                        break;
                    case Center:
                        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直网格
                            outRect.set(left, isShowHorizontalBorder ? top : 0, right, bottom);
                        } else {
                            outRect.set(0, isShowHorizontalBorder ? top : 0, right, bottom);
                        }
                        break;
                    case End:
                        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直网格
                            outRect.set(left, isShowHorizontalBorder ? top : 0, isShowVerticalBorder ? right : 0, bottom);
                        } else {
                            outRect.set(0, top, isShowVerticalBorder ? right : 0, bottom);
                        }
                        break;
                }
                break;
            }
            case Center: {
                switch (horizontalGravity) {
                    case Start:
                        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直网格
                            outRect.set(isShowVerticalBorder ? left : 0, 0, right, bottom);
                        } else {
                            outRect.set(isShowVerticalBorder ? left : 0, top, right, bottom);
                        }
                        break;
                    case Center:
                        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直网格
                            outRect.set(left, 0, right, bottom);
                        } else {
                            outRect.set(0, top, right, bottom);
                        }
                        break;
                    case End:
                        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直方向
                            outRect.set(left, 0, isShowVerticalBorder ? right : 0, bottom);
                        } else {
                            outRect.set(0, top, isShowVerticalBorder ? right : 0, bottom);
                        }
                        break;
                }
                break;
            }
            case End: {
                switch (horizontalGravity) {
                    case Start:
                        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直网格
                            outRect.set(isShowVerticalBorder ? left : 0, 0, right, isShowHorizontalBorder ? bottom : 0);
                        } else {
                            outRect.set(isShowVerticalBorder ? left : 0, top, right, isShowHorizontalBorder ? bottom : 0);
                        }
                        break;
                    case Center:
                        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直网格
                            outRect.set(left, 0, right, isShowHorizontalBorder ? bottom : 0);
                        } else {
                            outRect.set(0, top, right, isShowHorizontalBorder ? bottom : 0);
                        }
                        break;
                    case End:
                        if (orientation == GridLayoutManager.VERTICAL) {    // 垂直网格
                            outRect.set(left, 0, isShowVerticalBorder ? right : 0, isShowHorizontalBorder ? bottom : 0);
                        } else {
                            outRect.set(0, top, isShowVerticalBorder ? right : 0, isShowHorizontalBorder ? bottom : 0);
                        }
                        break;
                }
                break;
            }
        }
    }

    /**
     * Offsets already handed to laid-out items change only when RecyclerView next asks for item
     * offsets.
     */
    public void setShowVerticalBorder(boolean showVerticalBorder) {
        isShowVerticalBorder = showVerticalBorder;
    }

    public void setShowHorizontalBorder(boolean showHorizontalBorder) {
        isShowHorizontalBorder = showHorizontalBorder;
    }
}
