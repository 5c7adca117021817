// Small stand-in for the DiscreteScrollView library, written for this project from its callers.
// It is not the library's code.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Shows the centred item at full size and shrinks items towards minScale as they move away. */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private final float maxScale = 1f;
    private final float minScale;

    private ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformItem(View item, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = maxScale - (maxScale - minScale) * distance;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}
