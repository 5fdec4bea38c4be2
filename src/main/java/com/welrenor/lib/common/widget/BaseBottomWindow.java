/*
 * Popup base class that subclasses fill in by overriding initLayoutId, which picks a data-binding
 * layout, and getRootLayoutId, which names the view whose top edge marks the panel. The
 * constructor inflates the layout and sets the window to span the width, wrap its height, take
 * focus and animate with the shared style. show places it at the bottom of the owning activity and
 * reports show and dismiss to an optional listener. A touch released above the panel's top
 * dismisses the window.
 */
package com.welrenor.lib.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welrenor.lib.common.R;

public class BaseBottomWindow extends PopupWindow {
    private ViewDataBinding viewDataBinding;
    private Context context;

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    public BaseBottomWindow(Context context) {
        // initLayoutId is called from this constructor, before subclass fields are initialized, so
        // overrides must not depend on subclass instance state.
        this.context = context;
        int layoutId = initLayoutId();
        // With the default -1, no binding is made, the window gets no content or settings, and
        // getViewDataBinding returns null.
        if (layoutId != -1) {
            viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    layoutId, null, false);
        }else {
            return;
        }
        View rootView = viewDataBinding.getRoot();
        init(rootView);
    }

    protected int initLayoutId() {
        return -1;
    }

    private void init(final View rootView) {
        if (rootView != null) {
            setOutsideTouchable(true);
            rootView.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    // Touches are consumed only when the panel view is found; otherwise false
                    // passes them on.
                    boolean result = true;
                    int id = getRootLayoutId();
                    if (id != -1 && rootView.findViewById(id) != null) {
                        int height = rootView.findViewById(id).getTop();
                        int y = (int) event.getY();
                        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            // y is relative to the root view, so a release at y 200 over a panel
                            // whose top is 400 lands in the empty area above it and dismisses.
                            if (y < height) {
                                dismiss();
                            }
                        }
                    } else {
                        result = false;
                    }
                    return result;
                }
            });

            setContentView(rootView);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            // Fully transparent, so the area around the content shows what lies beneath it.
            ColorDrawable dw = new ColorDrawable(0);
            setBackgroundDrawable(dw);
            setAnimationStyle(R.style.Comm_PopupWindow);
        }
    }

    public int getRootLayoutId() {
        return -1;
    }

    public void show(final OnBottomWindowListener onBottomWindowListener) {
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This call replaces the mode set on the line above.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The anchor is the activity's decor view, used only to place the window at the bottom.
        showAtLocation(getAnchorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (onBottomWindowListener != null) {
            onBottomWindowListener.onShow();
        }
        // Set after each show, replacing any earlier dismiss listener with one tied to this call's
        // listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onBottomWindowListener != null) {
                    onBottomWindowListener.onDismiss();
                }
            }
        });
    }

    private View getAnchorView() {
        Context c = context;
        // Unwraps wrapper contexts until an Activity is reached or the chain ends.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).getWindow().getDecorView();
        }
        // Falls back to a new view that is not attached to anything when no activity is found.
        return new View(context);
    }

    public interface OnBottomWindowListener {
        public void onShow();

        public void onDismiss();
    }

}
