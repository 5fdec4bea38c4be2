/*
 * Stacks two scrolling children vertically and slides them as one: the first child shows by
 * default, and dragging past its end pulls the second child up over it. The container consumes
 * every touch gesture and updates a shared vertical offset; onLayout then places the top child at
 * that offset with the bottom child directly under it. Listeners on the two children record
 * whether each is at its scroll edge, and those flags decide whether a move drags the container or
 * is left to the child. On release, a repeating timer task posts ticks to a handler, which steps
 * the offset toward 0 or -scrollRange and reports the new state.
 */
package com.welrenor.cp.viewgroup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welrenor.cp.image.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CPScrollViewContainer extends RelativeLayout {

    public interface OnStateChangeListener {
        void onStateChanged(int newState);
    }

    /**
     * Keeps at most one repeating ScrollTask alive on the shared timer; every schedule or cancel
     * replaces or clears the scrollTask field.
     */
    class ScrollScheduler {
        /**
         * 取消
         */
        public void cancelTask() {
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
        }

        /**
         * 执行
         */
        public void scheduleTask(long delay) {
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new ScrollTask();
            if (timer == null) {
                timer = new Timer();
            }
            // Fixed-delay repetition with no initial delay, so ticks begin at once and recur every
            // delay milliseconds until cancelled.
            timer.schedule(scrollTask, 0, delay);
        }
    }

    class ScrollTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer thread, so it only posts an empty message; the offset itself is
            // changed in animHandler's handleMessage on the handler's thread.
            animHandler.obtainMessage().sendToTarget();
        }
    }

    /**
     * Pixels moved per tick; with 2 ms ticks and scrollRange 1000, a slide from -500 to -1000
     * takes 77 ticks (500 / 6.5, rounded up).
     */
    private final float DEFAULT_OFFSET = 6.5f;
    private final int DIRECTION_UP = 0;// 上移
    private final int DIRECTION_DOWN = 1;// 下移
    private final int DIRECTION_CANCEL = 2;// 取消

    private final int STATE_TOP = 0;
    private final int STATE_BOTTOM = 1;

    private View topView;
    private View bottomView;
    private float lastY;
    private float offset;
    private boolean initialized = false;
    private int viewWidth;
    private int animState = DIRECTION_CANCEL;
    private int currentState = STATE_TOP;
    private int scrollRange;// 顶部滚动界限
    private VelocityTracker velocityTracker;
    private boolean topAtBottom;// 是否顶部到底了
    private boolean bottomAtTop;// 底部是否到顶了
    private Timer timer;
    private ScrollTask scrollTask;
    private ScrollScheduler scheduler;
    private int pendingMoves;
    private OnStateChangeListener stateListener;

    /**
     * Handles one animation tick: UP lowers the offset toward -scrollRange and DOWN raises it
     * toward 0, each clamping at its end, switching to CANCEL and notifying the listener. The tick
     * after that stops the timer task.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (offset != 0) {
                if (animState == DIRECTION_UP) {
                    offset = offset - DEFAULT_OFFSET;
                    // Clamping keeps the offset inside [-scrollRange, 0], the range onLayout
                    // relies on.
                    if (offset <= -scrollRange) {
                        offset = -scrollRange;
                        animState = DIRECTION_CANCEL;
                        currentState = STATE_BOTTOM;
                        if (stateListener != null)
                            stateListener.onStateChanged(currentState);
                    }
                } else if (animState == DIRECTION_DOWN) {
                    offset = offset + DEFAULT_OFFSET;
                    if (offset >= 0) {
                        offset = 0;
                        animState = DIRECTION_CANCEL;
                        currentState = STATE_TOP;
                        if (stateListener != null)
                            stateListener.onStateChanged(currentState);
                    }
                } else {
                    scheduler.cancelTask();
                }
            } else {
                scheduler.cancelTask();
            }
            // Requests layout on every tick, so each step of the offset becomes visible through
            // onLayout.
            requestLayout();
        }
    };

    /**
     * Marks the top child as scrolled to its end, meaning scrollY equals content height minus
     * viewport height, while the container shows the top child. Returning false leaves the event
     * to the child.
     */
    private DropZoomScrollView.ScrollTouchListener topScrollListener = new DropZoomScrollView.ScrollTouchListener() {
        @Override
        public boolean onScrollTouch(View v, MotionEvent event) {
            // These listeners run inside super.dispatchTouchEvent, after the switch in
            // dispatchTouchEvent, so a MOVE is judged by flags set on the previous event.
            ScrollView scrollView = (ScrollView) v;
            if (scrollView.getScrollY() == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()
                    && currentState == STATE_TOP) {
                topAtBottom = true;
            } else {
                topAtBottom = false;
            }
            return false;
        }
    };

    private OnTouchListener bottomTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ScrollView scrollView = (ScrollView) v;
            // The bottom child counts as at its top only when it is scrolled to 0 and the
            // container is already showing it.
            if (scrollView.getScrollY() == 0 && currentState == STATE_BOTTOM) {
                bottomAtTop = true;
            } else {
                bottomAtTop = false;
            }
            return false;
        }
    };

    public CPScrollViewContainer(Context context) {
        super(context);
        initScroller();
    }

    public CPScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller();
    }

    public CPScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        scheduler = new ScrollScheduler();
        timer = new Timer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animState != DIRECTION_CANCEL) {
            scheduler.scheduleTask(2L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scheduler.cancelTask();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Starts from the current offset; at offset 0 the handler leaves the offset as it is.
     */
    public void animateToTop() {
        animState = DIRECTION_DOWN;
        scheduler.scheduleTask(2L);
    }

    public void animateToBottom() {
        animState = DIRECTION_UP;
        // Jumps to half the range first, so the handler's offset != 0 guard lets the slide begin
        // from rest. Integer division applies: a scrollRange of 1001 gives -500.
        offset = -scrollRange / 2;
        scheduler.scheduleTask(2L);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture reuses or obtains the tracker; ACTION_UP may have recycled it to
                // null.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                lastY = ev.getY();
                velocityTracker.addMovement(ev);
                // Zero means no move of this gesture has yet been left to the children; any such
                // move increments it, and pointer events set it to -1. Either way the container
                // cannot start a drag later in the same gesture.
                pendingMoves = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                // Drags the container only when the top child is at its end and the whole gesture
                // so far has qualified. The finger's delta is added directly to the offset.
                if (topAtBottom && currentState == STATE_TOP && pendingMoves == 0) {
                    offset += (ev.getY() - lastY);
                    // 滚动界限
                    if (offset > 0) {
                        offset = 0;
                        currentState = STATE_TOP;
                    } else if (offset < -scrollRange) {
                        offset = -scrollRange;
                        currentState = STATE_BOTTOM;
                        if (stateListener != null)
                            stateListener.onStateChanged(currentState);
                    }
                    // Beyond 8 px of drag the event reaches the children as a cancel, so the top
                    // child stops scrolling along with the container.
                    if (offset < -8) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else if (bottomAtTop && currentState == STATE_BOTTOM && pendingMoves == 0) {
                    offset += (ev.getY() - lastY);
                    // 滚动界限
                    if (offset < -scrollRange) {
                        offset = -scrollRange;
                        currentState = STATE_BOTTOM;
                    } else if (offset > 0) {
                        offset = 0;
                        currentState = STATE_TOP;
                        if (stateListener != null)
                            stateListener.onStateChanged(currentState);
                    }
                    // Same 8 px threshold, measured from the bottom resting position -scrollRange.
                    if (offset > 8 - scrollRange) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else {
                    pendingMoves++;
                }
                lastY = ev.getY();
                requestLayout();
                break;

            case MotionEvent.ACTION_UP:
                lastY = ev.getY();
                velocityTracker.addMovement(ev);
                // Velocity is in pixels per 700 ms; the 500 threshold below is in those units.
                velocityTracker.computeCurrentVelocity(700);
                float velocity = velocityTracker.getYVelocity();
                // At either resting position there is nothing to animate, and the tracker stays
                // allocated for the next ACTION_DOWN to clear.
                if (offset == 0 || offset == -scrollRange) {
                    // 啥都不滚
                } else {
                    if (Math.abs(velocity) < 500) {// 不是快速滑动的情况就根据现在偏移量确定
                        // A slow release settles by position: with scrollRange 1000, an offset of
                        // -600 animates to the bottom state and -300 back to the top.
                        if (offset <= -scrollRange / 2) {// 判断是返回原来的位置还是滚回到之前保存的位置
                            animState = DIRECTION_UP;
                        } else if (offset > -scrollRange / 2) {
                            animState = DIRECTION_DOWN;
                        }
                    } else {
                        // A fast release follows its direction: negative velocity (finger moving
                        // up) animates to the bottom state whatever the offset.
                        if (velocity < 0) {
                            animState = DIRECTION_UP;
                        } else {
                            animState = DIRECTION_DOWN;
                        }
                    }

                    scheduler.scheduleTask(2L);

                    try
                    {
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                pendingMoves = -1;// 多点触控不予理睬
                break;
        }

        // Children still receive every event, possibly rewritten to a cancel, and their exceptions
        // are swallowed. Returning true keeps the whole gesture routed here.
        try {
            super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        viewWidth = this.getMeasuredWidth();
        // 初始化scrollRange
        scrollRange = getMeasuredHeight() - UiUtils.dpToPx(getContext(), 40.0F);
        int top1 = (int) offset;
        int right1 = viewWidth;
        int bottom1 = topView.getMeasuredHeight() + top1;

        // The bottom child is always placed flush under the top child, so both move together with
        // the offset.
        int top2 = bottom1;
        int right2 = viewWidth;
        int bottom2 = bottomView.getMeasuredHeight() + bottom1;

        topView.layout(0, top1, right1, bottom1);
        bottomView.layout(0, top2, right2, bottom2);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Child lookup happens once, on the first measure. It requires at least two children: the
        // first a DropZoomScrollView and the second a ScrollView, as the casts here and in the
        // listeners demand.
        if (!initialized) {
            initialized = true;
            topView = getChildAt(0);
            bottomView = getChildAt(1);
            bottomView.setOnTouchListener(bottomTouchListener);
            ((DropZoomScrollView) topView).setTouchListener(topScrollListener);
        }
    }

    public void setStateListener(OnStateChangeListener l) {
        this.stateListener = l;
    }
}
