/*
 * An on/off switch drawn as a rounded track with a round knob: green track with the knob on the
 * right when on, grey with the knob on the left when off. A tap toggles it and reports the new
 * state to the listener; setChecked sets the state from code without reporting, and can slide the
 * knob there.
 */
package com.welrenor.cp.gui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welrenor.cp.R;

public class ShSwitchView extends View {

    public interface SwitchStateListener {
        void onSwitchStateChanged(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    /** Knob position, 0 on the left (off) to 1 on the right (on). */
    private float position;
    private ValueAnimator animator;
    private SwitchStateListener listener;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnSwitchStateChangeListener(SwitchStateListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean on, boolean animate) {
        this.on = on;
        if (animator != null) animator.cancel();
        float target = on ? 1f : 0f;
        if (animate) {
            animator = ValueAnimator.ofFloat(position, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    position = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            position = target;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        setChecked(!on, true);
        if (listener != null) listener.onSwitchStateChanged(on);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = h / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(getResources().getColor(position > 0.5f ? R.color.widget_switch_on : R.color.widget_switch_off));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(getResources().getColor(R.color.widget_switch_knob));
        float cx = getPaddingLeft() + radius + position * (w - h);
        canvas.drawCircle(cx, getPaddingTop() + radius, radius * 0.85f, paint);
    }
}
