// Small stand-in for the DiscreteScrollView library, written for this project from its callers.
// It is not the library's code.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that keeps one item in the centre. Flings and drags settle with the nearest item
 * centred, the item transformer is applied to every child as the list moves, and the item-changed
 * listeners hear about the centred item whenever it changes.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener<?>> itemChangedListeners = new ArrayList<>();
    /** Padding from XML; the scroll-axis sides get replaced so the end items can be centred. */
    private final int[] initialPadding;

    private DSVOrientation orientation = DSVOrientation.HORIZONTAL;
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean slideOnFling = false;
    private int slideOnFlingThreshold = 2100;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;
    private boolean notifyPosted;
    private boolean paddingPosted;

    private final Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            notifyPosted = false;
            notifyCurrentItem();
        }
    };

    private final Runnable paddingRunnable = new Runnable() {
        @Override
        public void run() {
            paddingPosted = false;
            int pad = wantedPadding();
            if (pad < 0 || paddingMatches(pad)) {
                return;
            }
            if (isHorizontal()) {
                setPadding(pad, initialPadding[1], pad, initialPadding[3]);
            } else {
                setPadding(initialPadding[0], pad, initialPadding[2], pad);
            }
            // With the padding in place, "start of the content area" is the centre slot.
            if (currentPosition != NO_POSITION) {
                layoutManager.scrollToPositionWithOffset(currentPosition, 0);
            }
        }
    };

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialPadding = new int[] {
                getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};
        layoutManager = new LinearLayoutManager(
                context, orientation.recyclerViewOrientation, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        new CentreSnapHelper().attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        this.orientation = orientation;
        layoutManager.setOrientation(orientation.recyclerViewOrientation);
        requestLayout();
    }

    public DSVOrientation getOrientation() {
        return orientation;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    /** When true a fling may travel several items; when false it moves at most one. */
    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    /** The highest fling velocity (pixels per second) used while slideOnFling is on. */
    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    /** How long a fling takes to move the list by one item. */
    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyTransformer();
    }

    /** Centres the item at position and then tells the listeners about it. */
    @Override
    public void scrollToPosition(int position) {
        stopScroll();
        layoutManager.scrollToPositionWithOffset(position, 0);
        currentPosition = position;
        // Posted, so listeners run after the layout that puts the item in place.
        postNotify();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || getChildCount() == 0) {
            return;
        }
        int pad = wantedPadding();
        boolean padded = paddingMatches(pad);
        if (currentPosition == NO_POSITION) {
            // First layout with items: the initial item is the centred one (or, before the
            // centring padding is set, the first one shown).
            int pos = padded ? centredPosition() : layoutManager.findFirstVisibleItemPosition();
            currentPosition = pos == NO_POSITION ? 0 : pos;
            postNotify();
        }
        if (!padded && !paddingPosted) {
            // Changing padding inside a layout pass would request another layout; do it next.
            paddingPosted = true;
            post(paddingRunnable);
        }
        applyTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransformer();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        int pos = centredPosition();
        if (pos != NO_POSITION && pos != currentPosition) {
            currentPosition = pos;
            removeCallbacks(notifyRunnable);
            notifyPosted = false;
            notifyCurrentItem();
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (slideOnFling && slideOnFlingThreshold > 0) {
            int cap = slideOnFlingThreshold;
            velocityX = Math.max(-cap, Math.min(cap, velocityX));
            velocityY = Math.max(-cap, Math.min(cap, velocityY));
        }
        return super.fling(velocityX, velocityY);
    }

    private boolean isHorizontal() {
        return orientation == DSVOrientation.HORIZONTAL;
    }

    private void postNotify() {
        if (!notifyPosted) {
            notifyPosted = true;
            post(notifyRunnable);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItem() {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || currentPosition < 0 || currentPosition >= adapter.getItemCount()) {
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        for (OnItemChangedListener<?> listener : new ArrayList<>(itemChangedListeners)) {
            ((OnItemChangedListener<ViewHolder>) listener)
                    .onCurrentItemChanged(holder, currentPosition);
        }
    }

    /** Size of one item along the scroll axis, margins included; 0 when nothing is laid out. */
    private int itemSize() {
        View child = getChildAt(0);
        if (child == null) {
            return 0;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return isHorizontal()
                ? layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
                : layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    /** Scroll-axis padding that lets the first and last item sit in the centre; -1 if unknown. */
    private int wantedPadding() {
        int size = itemSize();
        if (size <= 0) {
            return -1;
        }
        int space = isHorizontal() ? getWidth() : getHeight();
        return Math.max(0, (space - size) / 2);
    }

    private boolean paddingMatches(int pad) {
        if (pad < 0) {
            return true;
        }
        if (isHorizontal()) {
            return getPaddingLeft() == pad && getPaddingRight() == pad
                    && getPaddingTop() == initialPadding[1]
                    && getPaddingBottom() == initialPadding[3];
        }
        return getPaddingTop() == pad && getPaddingBottom() == pad
                && getPaddingLeft() == initialPadding[0]
                && getPaddingRight() == initialPadding[2];
    }

    private float viewCentre() {
        return isHorizontal()
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float childCentre(View child) {
        return isHorizontal()
                ? (child.getLeft() + child.getRight()) / 2f
                : (child.getTop() + child.getBottom()) / 2f;
    }

    /** Adapter position of the child nearest the centre, or NO_POSITION. */
    private int centredPosition() {
        float centre = viewCentre();
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(childCentre(child) - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best == null ? NO_POSITION : getChildAdapterPosition(best);
    }

    private void applyTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float centre = viewCentre();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = isHorizontal() ? child.getWidth() : child.getHeight();
            if (size <= 0) {
                continue;
            }
            float position = (childCentre(child) - centre) / size;
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    /** Time to scroll the given distance, at one item per itemTransitionTimeMillis. */
    private int timeFor(int distance) {
        int size = itemSize();
        if (size <= 0) {
            return Math.max(1, itemTransitionTimeMillis);
        }
        return Math.max(1, (int) ((long) itemTransitionTimeMillis * distance / size));
    }

    /** Snaps the nearest item to the centre and applies the fling settings. */
    private class CentreSnapHelper extends LinearSnapHelper {
        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX,
                int velocityY) {
            int target = super.findTargetSnapPosition(lm, velocityX, velocityY);
            if (target == NO_POSITION || slideOnFling) {
                return target;
            }
            int from = centredPosition();
            if (from == NO_POSITION) {
                return target;
            }
            return Math.max(from - 1, Math.min(from + 1, target));
        }

        @Override
        protected RecyclerView.SmoothScroller createScroller(
                @NonNull RecyclerView.LayoutManager lm) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, RecyclerView.State state,
                        Action action) {
                    int[] d = calculateDistanceToFinalSnap(layoutManager, targetView);
                    int distance = Math.max(Math.abs(d[0]), Math.abs(d[1]));
                    if (distance > 0) {
                        action.update(d[0], d[1], timeFor(distance), mDecelerateInterpolator);
                    }
                }

                @Override
                protected int calculateTimeForScrolling(int dx) {
                    return timeFor(Math.abs(dx));
                }
            };
        }
    }
}
