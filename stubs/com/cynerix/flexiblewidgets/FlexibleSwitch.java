// Small stand-in for the FlexibleWidgets library, written for this project from its callers.
// It is not the library's code.
package com.cynerix.flexiblewidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A click flips it and tells the
 * status listeners; setChecked also tells them, but only when the state really changes.
 */
public class FlexibleSwitch extends View {

    public interface OnStatusChangedListener {
        void onStatusChanged(boolean isChecked);
    }

    private final List<OnStatusChangedListener> listeners = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final float density;

    private boolean checked;
    private int backgroundColorOnSwitchOff = 0xFFE0E0E0;
    private int backgroundColorOnSwitchOn = 0xFF4CAF50;
    private int thumbColorOnSwitchOff = 0xFFFFFFFF;
    private int thumbColorOnSwitchOn = 0xFFFFFFFF;
    private int strokeColorOnSwitchOff = 0xFFBDBDBD;
    private int strokeColorOnSwitchOn = 0xFF4CAF50;

    public FlexibleSwitch(Context context) {
        this(context, null);
    }

    public FlexibleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1.5f * density);
        setClickable(true);
        setFocusable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        for (OnStatusChangedListener listener : new ArrayList<>(listeners)) {
            listener.onStatusChanged(checked);
        }
    }

    public void addOnStatusChangedListener(OnStatusChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        return super.performClick();
    }

    public void setBackgroundColorOnSwitchOff(int color) {
        backgroundColorOnSwitchOff = color;
        invalidate();
    }

    public void setBackgroundColorOnSwitchOn(int color) {
        backgroundColorOnSwitchOn = color;
        invalidate();
    }

    public void setThumbColorOnSwitchOff(int color) {
        thumbColorOnSwitchOff = color;
        invalidate();
    }

    public void setThumbColorOnSwitchOn(int color) {
        thumbColorOnSwitchOn = color;
        invalidate();
    }

    public void setStrokeColorOnSwitchOff(int color) {
        strokeColorOnSwitchOff = color;
        invalidate();
    }

    public void setStrokeColorOnSwitchOn(int color) {
        strokeColorOnSwitchOn = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(48 * density) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(26 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = strokePaint.getStrokeWidth() / 2f;
        track.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (track.width() <= 0 || track.height() <= 0) {
            return;
        }
        float radius = track.height() / 2f;

        fillPaint.setColor(checked ? backgroundColorOnSwitchOn : backgroundColorOnSwitchOff);
        canvas.drawRoundRect(track, radius, radius, fillPaint);

        strokePaint.setColor(checked ? strokeColorOnSwitchOn : strokeColorOnSwitchOff);
        canvas.drawRoundRect(track, radius, radius, strokePaint);

        float thumbRadius = Math.max(0f, radius - inset - 2f * density);
        float thumbX = checked ? track.right - radius : track.left + radius;
        fillPaint.setColor(checked ? thumbColorOnSwitchOn : thumbColorOnSwitchOff);
        canvas.drawCircle(thumbX, track.centerY(), thumbRadius, fillPaint);
    }
}
