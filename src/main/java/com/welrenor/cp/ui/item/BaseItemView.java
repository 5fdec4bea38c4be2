/*
 * Base for item views built from a layout id. The constructor inflates the layout into the view
 * itself, and subclasses then fetch children with findView.
 */
package com.welrenor.cp.ui.item;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.RelativeLayout;

import com.welrenor.cp.CPApplication;

public class BaseItemView extends RelativeLayout {

    private View rootView;

    public BaseItemView(Context context, @LayoutRes int resource) {
        // falls back to the application context when none is given
        super(context == null ? CPApplication.getContext() : context);
        // Inflating with this as the root attaches the layout and returns this view, so getView
        // returns the item itself.
        rootView = inflate(context == null ? CPApplication.getContext() : context, resource, this);
    }

    /**
     * Unchecked cast: the caller's expected type decides T, so a wrong type fails at the caller's
     * assignment, not inside this method.
     */
    public <T> T findView(int id) {
        return (T) findViewById(id);
    }

    public View getView() {
        return rootView;
    }
}
