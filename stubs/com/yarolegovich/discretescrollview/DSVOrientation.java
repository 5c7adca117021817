// Small stand-in for the DiscreteScrollView library, written for this project from its callers.
// It is not the library's code.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

/** The scroll direction of a {@link DiscreteScrollView}. */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    /** The matching RecyclerView/LinearLayoutManager orientation constant. */
    final int recyclerViewOrientation;

    DSVOrientation(int recyclerViewOrientation) {
        this.recyclerViewOrientation = recyclerViewOrientation;
    }
}
