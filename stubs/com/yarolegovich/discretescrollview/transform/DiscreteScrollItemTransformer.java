// Small stand-in for the DiscreteScrollView library, written for this project from its callers.
// It is not the library's code.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes how an item looks depending on how far it is from the centre of the list. */
public interface DiscreteScrollItemTransformer {
    /**
     * @param item     the item view
     * @param position 0 when the item is centred, -1 or 1 when it is one item away (clamped)
     */
    void transformItem(View item, float position);
}
