/*
 * A RecyclerView scroll listener that asks the subclass to load the next page once the list is
 * scrolled to its end.
 */
package com.zentaria.myschool.others;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public static final int PAGE_START = 1;

    private LinearLayoutManager layoutManager;
    private static final int PAGE_SIZE = 20;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Subclasses must report loading and last-page state, or each scroll event at the end
        // starts another load.
        if (isLoading() || isLastPage()) {
            return;
        }

        // Example: 20 items, with the first visible at 12 and 8 visible, gives 20 >= 20, so a load
        // starts. The position check skips an empty list (-1), and a first page under 20 items
        // never paginates.
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0
                && totalItemCount >= PAGE_SIZE) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
