/*
 * Builds a dialog from a layout in one chain: create, setContentLayout, then setCancelable and
 * setViewClick for each view that reacts, then show. A view click reports to its listener, if
 * any, and dismisses the dialog when asked to.
 */
package com.welrenor.cp.gui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class DialogBuilder {

    public interface OnDialogViewClickListener {
        void onViewClick(View view);
    }

    private Dialog dialog;
    private View contentView;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setContentLayout(Context context, int layoutRes) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(context, layoutRes, null);
        dialog.setContentView(contentView);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setViewClick(int viewId, final OnDialogViewClickListener listener, final boolean dismiss) {
        contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismiss) dialog.dismiss();
                if (listener != null) listener.onViewClick(v);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
