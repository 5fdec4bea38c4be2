/*
 * Dialog with a spinner and an optional message, built from view_loading. The static create
 * builds and labels one without showing it; the static show also displays it.
 */
package com.welrenor.cp;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

public class LoadingDialog extends Dialog {

    TextView contentView;
    SpinKitView spinKitView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public static LoadingDialog create(Context context, String msg) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.dialog);
        loadingDialog.setMessage(msg);
        return loadingDialog;
    }

    public static LoadingDialog show(Context context, String msg) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.dialog);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Must run after the super constructor so the views exist. The dialog closes with back, but
     * not with a touch outside it.
     */
    void init() {
        setContentView(R.layout.view_loading);
        contentView = (TextView) findViewById(R.id.tvContent);
        spinKitView = (SpinKitView) findViewById(R.id.spin_kit);

        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * An empty or null message hides the text view, leaving only the spinner.
     */
    public void setMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(msg);
        }
    }
}
