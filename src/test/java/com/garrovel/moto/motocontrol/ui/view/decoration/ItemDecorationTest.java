/*
 * Lays out bare views in a real RecyclerView at a fixed 400 x 200 size, then reads the offsets and
 * drawing of GridItemDecoration and LinearItemDecoration. The grid tests check trailing spacing:
 * only the last full row or column loses it, unless the four-argument constructor called as (true,
 * false) keeps it on the last column of a horizontal grid. The linear test calls onDraw directly
 * with a canvas that records rectangles, then checks that each divider covers the list's full
 * height.
 */
package com.garrovel.moto.motocontrol.ui.view.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ItemDecorationTest {

    /** A list of items with these heights (each 40 wide), laid out in a 400 x 200 RecyclerView. */
    private static RecyclerView list(RecyclerView.LayoutManager layout, RecyclerView.ItemDecoration decoration, int... heights) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(layout);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Sizes come from the heights array at bind time, so each item measures 40 wide
                // and exactly its given height.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(40, heights[position]));
            }

            @Override
            public int getItemCount() {
                return heights.length;
            }
        });
        // One exact measure and layout pass makes the layout manager create the children and apply
        // the decorations. Offsets can then be read straight away.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 200);
        return list;
    }

    @Test
    public void aFullLastRowOrColumnOfAGridIsTheLast() {
        // Three spans and six items: items 0 to 2 form the first row and get a 12 bottom gap.
        // Items 3 to 5 fill the last row and get none.
        RecyclerView vertical = list(new GridLayoutManager(null, 3), new GridItemDecoration(12, 12), 20, 20, 20, 20, 20, 20);
        for (int i = 0; i < 6; i++) {
            assertEquals(i < 3 ? 12 : 0, vertical.getLayoutManager().getBottomDecorationHeight(vertical.getChildAt(i)));
        }
        // In a horizontal grid the spans run down, so items 0 to 2 fill the first column with a 12
        // right gap. Items 3 to 5 form the last column with none.
        RecyclerView horizontal = list(new GridLayoutManager(null, 3, GridLayoutManager.HORIZONTAL, false), new GridItemDecoration(12, 12), 20, 20, 20, 20, 20, 20);
        for (int i = 0; i < 6; i++) {
            assertEquals(i < 3 ? 12 : 0, horizontal.getLayoutManager().getRightDecorationWidth(horizontal.getChildAt(i)));
        }
    }

    @Test
    public void theLastColumnOfAHorizontalGridHasTheVerticalBorderOnEveryRow() {
        // With (true, false), the last column, items 3 to 5, keeps its 12 right border as well.
        RecyclerView grid = list(new GridLayoutManager(null, 3, GridLayoutManager.HORIZONTAL, false), new GridItemDecoration(12, 12, true, false), 20, 20, 20, 20, 20, 20);
        for (int i = 3; i < 6; i++) {
            assertEquals(12, grid.getLayoutManager().getRightDecorationWidth(grid.getChildAt(i)));
        }
    }

    @Test
    public void dividersOfAHorizontalListSpanItsHeight() {
        LinearItemDecoration decoration = new LinearItemDecoration(4, 0);
        decoration.setDividerColor(new DividerColor(Color.RED));
        // The items are 100, 50 and 100 high, all shorter than the list, so only dividers sized to
        // the list reach 200.
        RecyclerView list = list(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false), decoration, 100, 50, 100);
        List<Rect> drawn = new ArrayList<>();
        // Only drawRect is overridden, so a divider painted any other way would not be recorded.
        decoration.onDraw(new Canvas() {
            @Override
            public void drawRect(@NonNull Rect r, @NonNull Paint paint) {
                drawn.add(new Rect(r));
            }
        }, list, new RecyclerView.State());
        // Three items give three dividers, each running from 0 to the list's height of 200.
        assertEquals(3, drawn.size());
        for (Rect r : drawn) {
            assertEquals(0, r.top);
            assertEquals(200, r.bottom);
        }
    }
}
