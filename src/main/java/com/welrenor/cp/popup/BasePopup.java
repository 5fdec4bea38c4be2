/*
 * Base class for full-screen popup windows. A subclass calls inflateLayout once, in its
 * constructor, to install a layout as the content. It then looks up child views with findView, and
 * can size parts of that layout from the default display's width or height, read through the
 * WindowManager obtained at construction.
 */
package com.welrenor.cp.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopup extends PopupWindow {
    Context context;
    View contentView;
    WindowManager windowManager;

    public BasePopup(Context context) {
        super(context);
        this.context = context;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The cast is unchecked, so the result takes whatever view type the caller assigns it to.
     * contentView stays null until inflateLayout has run, so calling this earlier throws a
     * NullPointerException.
     */
    protected <T extends View> T findView(@IdRes int id) {
        return (T) contentView.findViewById(id);
    }

    public int getScreenWidth() {
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * The layout is inflated without a parent. Its root layout params therefore come only from
     * what the popup window assigns when the content is set.
     */
    protected void inflateLayout(@LayoutRes int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);

        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key and touch input. The translucent black drawable fills
        // the area of the full-screen window around the inflated layout, and ADJUST_RESIZE shrinks
        // the window instead of letting the keyboard cover it.
        setFocusable(true);
        // semi-transparent black backdrop
        ColorDrawable dr = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dr);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public int getScreenHeight() {
        return windowManager.getDefaultDisplay().getHeight();
    }


}
