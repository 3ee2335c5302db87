package com.zentaria.myschool.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a GridLayoutManager; full-span rows (section headers) get no
 * side inset (written from its callers). The span count is read from the layout manager.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = lp.getSpanIndex();
        int spanSize = lp.getSpanSize();
        if (spanSize >= spanCount) {
            // Headers span the whole row.
            outRect.set(0, spacing / 2, 0, spacing / 2);
            return;
        }
        // Share the gaps so every cell keeps the same width.
        outRect.left = spanIndex * spacing / spanCount;
        outRect.right = spacing - (spanIndex + spanSize) * spacing / spanCount;
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
    }
}
