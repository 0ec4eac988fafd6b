/*
 * Base RecyclerView item decoration that works out where an item sits in its list or grid and
 * draws a divider inside a rectangle. The four first/last row and column checks read the layout
 * manager's orientation, span count and item count, plus the item's span index, and the two
 * gravity methods fold them into Start, Center or End. Drawing goes through drawDivider, which
 * picks the color or drawable style, asks measureDividerRect for the rectangle and skips empty
 * ones. The divider rectangle and paint are instance fields reused on every call rather than
 * allocated per item.
 */
package com.garrovel.moto.motocontrol.ui.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Item decoration
 *
 */
public abstract class AbsItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Orientation codes passed as the orientation argument of the draw and measure methods.
     */
    protected final static int HORIZONTAL = 0;
    protected final static int VERTICAL = 1;

    protected Rect mViewBounds = new Rect();
    /**
     * Reused by both draw methods and reset with setEmpty before each measure, so no Rect is
     * allocated per divider.
     */
    protected Rect dividerRect = new Rect();
    protected Paint dividerPaint = new Paint();
    protected Paint backupPaint = new Paint();

    /**
     * The setters keep at most one of these two non-null; if both are assigned directly,
     * drawDivider and getDivider prefer the color.
     */
    protected DividerColor dividerColor;
    protected DividerDrawable dividerDrawable;

    /**
     * 间隙宽
     */
    protected int spacingWidth;
    /**
     * 间隙高
     */
    protected int spacingHeight;

    /**
     * Spacing values are stored as given; the no-argument constructor passes 0 for both.
     */
    public AbsItemDecoration(int spacingWidth, int spacingHeight) {
        this.spacingWidth = spacingWidth;
        this.spacingHeight = spacingHeight;

        dividerPaint.setAntiAlias(true);
        backupPaint.setAntiAlias(true);
    }

    public AbsItemDecoration() {
        this(0, 0);
    }

    /**
     * 竖方向的方向
     *
     * @param parent
     * @param layoutManager
     * @param holder
     * @param index
     * @return
     */
    protected Gravity getVerticalGravity(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int index) {
        // Last is tested before first, so an item that is both, such as the only item of a
        // vertical list, gets End.
        if (isLastRow(parent, layoutManager, holder, index)) {
            return Gravity.End;
        } else if (isFirstRow(parent, layoutManager, holder, index)) {
            return Gravity.Start;
        } else {
            return Gravity.Center;
        }
    }

    /**
     * 横方向的方向
     *
     * @param parent
     * @param layoutManager
     * @param holder
     * @param index
     * @return
     */
    protected Gravity getHorizontalGravity(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int index) {
        // Same order as the vertical case: the only item of a horizontal list is both first and
        // last column and gets End.
        if (isLastColumn(parent, layoutManager, holder, index)) {
            return Gravity.End;
        } else if (isFirstColumn(parent, layoutManager, holder, index)) {
            return Gravity.Start;
        } else {
            return Gravity.Center;
        }
    }

    /**
     * 是否是第一行
     *
     * @param parent
     * @param layoutManager
     * @param holder
     * @param index
     * @return
     */
    protected boolean isFirstRow(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int index) {
        // Stays false when the layout manager is none of the three handled types, including a null
        // manager.
        boolean isFirstRow = false;
        // Grid is tested before Linear because GridLayoutManager extends LinearLayoutManager;
        // testing Linear first would treat every grid as a one-column list.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager strlm = ((StaggeredGridLayoutManager) layoutManager);
            if (strlm.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                // In a vertical layout items fill rows across the spans, so with 3 spans indexes 0
                // to 2 form the first row; this counts each item as one span wide.
                isFirstRow = index < strlm.getSpanCount();
            } else {
                // In a horizontal layout a row is a span, so the first row is span index 0; the
                // cast needs the item view to carry staggered layout params.
                isFirstRow = ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() < 1;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = ((GridLayoutManager) layoutManager);
            if (glm.getOrientation() == GridLayoutManager.VERTICAL) {
                isFirstRow = index < glm.getSpanCount();
            } else {
                isFirstRow = ((GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() < 1;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = ((LinearLayoutManager) layoutManager);
            if (llm.getOrientation() == LinearLayoutManager.VERTICAL) {
                // A vertical list has one item per row, so only index 0 is first.
                isFirstRow = index < 1;
            } else {
                // A horizontal list is a single row, so every item is in both the first and the
                // last row.
                isFirstRow = true;
            }
        }
        return isFirstRow;
    }

    /**
     * 是否是最后一行
     *
     * @param parent
     * @param layoutManager
     * @param holder
     * @param index
     * @return
     */
    protected boolean isLastRow(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int index) {
        boolean isLastRow = false;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager strlm = ((StaggeredGridLayoutManager) layoutManager);
            if (strlm.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                // The last row holds (itemCount - 1) % spanCount + 1 items: with 10 items and 3
                // spans that is 1, so only index 9 qualifies; with 9 items it is 3, so indexes 6 to
                // 8 do.
                isLastRow = index + ((layoutManager.getItemCount() - 1) % strlm.getSpanCount() + 1) >= layoutManager.getItemCount();
            } else {
                isLastRow = ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() + 1 >= strlm.getSpanCount();
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = ((GridLayoutManager) layoutManager);
            if (glm.getOrientation() == GridLayoutManager.VERTICAL) {
                // Same count as the staggered case: 7 items in 4 spans leave (6 % 4) + 1 = 3 in
                // the last row, so indexes 4, 5 and 6 qualify.
                isLastRow = index + ((layoutManager.getItemCount() - 1) % glm.getSpanCount() + 1) >= layoutManager.getItemCount();
            } else {
                // In a horizontal grid the last row is the highest span; span index 2 of 3 gives 2
                // + 1 >= 3.
                isLastRow = ((GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() + 1 >= glm.getSpanCount();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = ((LinearLayoutManager) layoutManager);
            if (llm.getOrientation() == LinearLayoutManager.VERTICAL) {
                // Only the final adapter position is last: with 5 items, index 4 gives 5 >= 5.
                isLastRow = index + 1 >= layoutManager.getItemCount();
            } else {
                isLastRow = true;
            }
        }
        return isLastRow;
    }

    /**
     * 是否是第一列
     *
     * @param parent
     * @param layoutManager
     * @param holder
     * @param index
     * @return
     */
    protected boolean isFirstColumn(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int index) {
        // Columns mirror rows with the orientations swapped: span index for vertical layouts,
        // position index for horizontal ones.
        boolean isFirstColumn = false;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager strlm = ((StaggeredGridLayoutManager) layoutManager);
            if (strlm.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                isFirstColumn = ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() < 1;
            } else {
                isFirstColumn = index < strlm.getSpanCount();
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = ((GridLayoutManager) layoutManager);
            if (glm.getOrientation() == GridLayoutManager.VERTICAL) {
                isFirstColumn = ((GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() < 1;
            } else {
                // In a horizontal grid items fill columns across the spans, so the first spanCount
                // indexes form column 0.
                isFirstColumn = index < glm.getSpanCount();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = ((LinearLayoutManager) layoutManager);
            if (llm.getOrientation() == LinearLayoutManager.VERTICAL) {
                // A vertical list is a single column, so each item is both first and last column.
                isFirstColumn = true;
            } else {
                isFirstColumn = index < 1;
            }
        }
        return isFirstColumn;
    }

    /**
     * 是否最后一列
     *
     * @param parent
     * @param layoutManager
     * @param holder
     * @param index
     * @return
     */
    protected boolean isLastColumn(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int index) {
        boolean isLastColumn = false;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager strlm = ((StaggeredGridLayoutManager) layoutManager);
            if (strlm.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                isLastColumn = ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() + 1 >= strlm.getSpanCount();
            } else {
                // The last column holds (itemCount - 1) % spanCount + 1 items: 8 items in 3 spans
                // leave 2, so indexes 6 and 7 qualify.
                isLastColumn = index + ((layoutManager.getItemCount() - 1) % strlm.getSpanCount() + 1) >= layoutManager.getItemCount();
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = ((GridLayoutManager) layoutManager);
            if (glm.getOrientation() == GridLayoutManager.VERTICAL) {
                // In a vertical grid the item in the highest span is in the last column, such as
                // span index 3 of 4.
                isLastColumn = ((GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() + 1 >= glm.getSpanCount();
            } else {
                isLastColumn = index + ((layoutManager.getItemCount() - 1) % glm.getSpanCount() + 1) >= layoutManager.getItemCount();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = ((LinearLayoutManager) layoutManager);
            if (llm.getOrientation() == LinearLayoutManager.VERTICAL) {
                isLastColumn = true;
            } else {
                // A horizontal list has one item per column, so only the final position qualifies.
                isLastColumn = index + 1 >= layoutManager.getItemCount();
            }
        }
        return isLastColumn;
    }

    /**
     * 画divider，支持color与drawable两种
     *
     * @param canvas
     * @param verticalGravity
     * @param horizontalGravity
     * @param orientation
     * @param left
     * @param top
     * @param right
     */
    protected void drawDivider(Canvas canvas, Gravity verticalGravity, Gravity horizontalGravity, int orientation, int left, int top, int right, int bottom) {
        // Color wins when both styles are set; with neither, nothing is drawn.
        if (dividerColor != null) {
            drawDividerColor(dividerColor, canvas, verticalGravity, horizontalGravity, orientation, left, top, right, bottom);
        } else if (dividerDrawable != null) {
            drawDividerDrawable(dividerDrawable, canvas, verticalGravity, horizontalGravity, orientation, left, top, right, bottom);
        }
    }

    /**
     * 画Divider(颜色)
     *
     * @param style
     * @param canvas
     * @param verticalGravity
     * @param horizontalGravity
     * @param orientation
     * @param left
     * @param top
     * @param right
     */
    protected void drawDividerColor(DividerColor style, Canvas canvas, Gravity verticalGravity, Gravity horizontalGravity, int orientation, int left, int top, int right, int bottom) {
        dividerRect.setEmpty();
        // measureDividerRect fills the shared dividerRect; subclasses may shrink it from the raw
        // bounds.
        measureDividerRect(style, dividerRect, verticalGravity, horizontalGravity, orientation, left, top, right, bottom);
        // A zero width or height, such as left equal to right, ends the draw before the paint
        // color or canvas state is touched.
        if (dividerRect.width() == 0 || dividerRect.height() == 0) {
            return;
        }
        dividerPaint.setColor(style.getColor());
        // The save and restore pair keeps the clip from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.clipRect(dividerRect);
        canvas.drawRect(dividerRect, dividerPaint);
        canvas.restore();
    }

    /**
     * 画Divider(drawable)
     *
     * @param style
     * @param canvas
     * @param verticalGravity
     * @param horizontalGravity
     * @param orientation
     * @param left
     * @param top
     * @param right
     */
    protected void drawDividerDrawable(DividerDrawable style, Canvas canvas, Gravity verticalGravity, Gravity horizontalGravity, int orientation, int left, int top, int right, int bottom) {
        dividerRect.setEmpty();
        measureDividerRect(dividerColor, dividerRect, verticalGravity, horizontalGravity, orientation, left, top, right, bottom);
        if (dividerRect.width() == 0 || dividerRect.height() == 0) {
            return;
        }
        Drawable drawable = style.getDrawable();
        // restoreToCount returns to the level saved here even if the drawable leaves extra saves
        // on the canvas.
        int saveCount = canvas.save();
        canvas.clipRect(dividerRect);
        // The drawable is stretched to exactly the divider rectangle.
        drawable.setBounds(dividerRect);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 计算divider的矩形
     *
     * @param dividerStyle
     * @param dividerRect
     * @param verticalGravity
     * @param horizontalGravity
     * @param orientation
     * @param left
     * @param top
     * @param right
     * @return
     */
    protected Rect measureDividerRect(DividerStyle dividerStyle, Rect dividerRect, Gravity verticalGravity, Gravity horizontalGravity, int orientation, int left, int top, int right, int bottom) {
        // The base version ignores the style, gravities and orientation and keeps the given bounds
        // unchanged; it fills and returns the same Rect it receives.
        dividerRect.set(left, top, right, bottom);
        return dividerRect;
    }

    /**
     * 根据margin来计算
     *
     * @param v
     * @param r
     */
    protected void getBoundsWithMargins(View v, Rect r) {
        // The cast requires the view's params to be RecyclerView layout params; a view at left 10
        // with leftMargin 4 yields r.left 6.
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) v.getLayoutParams();
        r.set(v.getLeft() - p.leftMargin,
                v.getTop() - p.topMargin,
                v.getRight() + p.rightMargin,
                v.getBottom() + p.bottomMargin);
    }

    /**
     * Returns whichever style is set, color first, or null when neither is.
     */
    protected DividerStyle getDivider() {
        if (dividerColor != null) {
            return dividerColor;
        } else if (dividerDrawable != null) {
            return dividerDrawable;
        } else {
            return null;
        }
    }

    /**
     * Setting a color clears any drawable, so only one style is active.
     */
    public void setDividerColor(DividerColor argbColor) {
        this.dividerColor = argbColor;
        this.dividerDrawable = null;
    }

    /**
     * Setting a drawable clears any color, the mirror of setDividerColor.
     */
    public void setDividerDrawable(DividerDrawable drawableDivider) {
        this.dividerDrawable = drawableDivider;
        this.dividerColor = null;
    }

    public void setSpacingWidth(int spacingWidth) {
        this.spacingWidth = spacingWidth;
    }

    public void setSpacingHeight(int spacingHeight) {
        this.spacingHeight = spacingHeight;
    }
}
