/*
 * Sets a layout manager on a RecyclerView and, for the spaced variants, adds a decoration that
 * puts a fixed gap between neighbouring items. The gap goes before every item except the first, so
 * neither end of the list gets extra space.
 */
package com.garrovel.moto.motocore.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    public static void setLinearLayoutManager(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public static void setGridLayoutManager(Context context, RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    /**
     * 纵向列表，条目之间间隔space像素
     */
    public static void setVerticalLinearLayoutManager(Context context, RecyclerView recyclerView, int space) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Each call adds one more decoration, so calling it twice on the same list doubles the
        // gap.
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, RecyclerView.VERTICAL));
    }

    /**
     * 横向列表，条目之间间隔space像素
     */
    public static void setHorizontalLinearLayoutManager(Context context, RecyclerView recyclerView, int space) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, RecyclerView.HORIZONTAL));
    }

    /**
     * Gives every item after the first a leading offset of space pixels: a top margin in a
     * vertical list, a left margin in a horizontal one.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int orientation;

        SpaceItemDecoration(int space, int orientation) {
            this.space = space;
            this.orientation = orientation;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Position 0 gets no offset; with space 8, each later item starts 8 pixels after the
            // end of the item before it.
            if (parent.getChildAdapterPosition(view) == 0) {
                return;
            }
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = space;
            } else {
                outRect.left = space;
            }
        }
    }
}
