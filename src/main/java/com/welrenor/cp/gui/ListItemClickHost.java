/*
 * The loading and error overlay that BaseActivity and BaseFragment draw inside a parent ViewGroup.
 * The overlay is added to the parent, filling it, the first time it shows, and dismiss hides it.
 * It has three states: loading (a spinner and the message), the loading-failed state and the
 * error state. The two failed states show a mark, a hint and a button; a tap on the button
 * reports the button's text to the listener, which tells the actions apart by that text. A null
 * text or hint falls back to the overlay's own.
 */
package com.welrenor.cp.gui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;

public class ListItemClickHost {

    public interface DialogListener {
        void onButtonClick(String buttonText);
    }

    private final ViewGroup parent;
    private final View overlay;
    private final View progress;
    private final View mark;
    private final TextView hint;
    private final TextView button;
    private DialogListener listener;
    private String message;
    private String loadingButtonText;
    private String loadingHint;
    private String errorButtonText;
    private String errorHint;

    public ListItemClickHost(Context context, ViewGroup parent) {
        this.parent = parent;
        overlay = View.inflate(context, R.layout.list_item_click_host, null);
        progress = overlay.findViewById(R.id.widget_host_progress);
        mark = overlay.findViewById(R.id.widget_host_mark);
        hint = (TextView) overlay.findViewById(R.id.widget_host_hint);
        button = (TextView) overlay.findViewById(R.id.widget_host_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onButtonClick(button.getText().toString());
            }
        });
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLoadingButtonText(String text) {
        this.loadingButtonText = text;
    }

    public void setLoadingHint(String hint) {
        this.loadingHint = hint;
    }

    public void setErrorButtonText(String text) {
        this.errorButtonText = text;
    }

    public void setErrorHint(String hint) {
        this.errorHint = hint;
    }

    /**
     * Shows the spinner with the message.
     */
    public void show() {
        progress.setVisibility(View.VISIBLE);
        mark.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        hint.setText(message != null ? message : overlay.getContext().getString(R.string.widget_loading));
        attach();
    }

    /**
     * Shows the loading-failed state with its hint and a button labelled buttonText.
     */
    public void showLoadingState(String buttonText) {
        if (buttonText != null) loadingButtonText = buttonText;
        showState(R.color.widget_overlay_offline, loadingHint, R.string.widget_offline_hint, loadingButtonText);
    }

    /**
     * Shows the error state with its hint and a button labelled buttonText.
     */
    public void showErrorState(String buttonText) {
        if (buttonText != null) errorButtonText = buttonText;
        showState(R.color.widget_overlay_error, errorHint, R.string.widget_error_hint, errorButtonText);
    }

    public void dismiss() {
        overlay.setVisibility(View.GONE);
    }

    private void showState(int markColor, String hintText, int defaultHint, String buttonText) {
        Context context = overlay.getContext();
        progress.setVisibility(View.GONE);
        mark.setVisibility(View.VISIBLE);
        mark.setBackgroundColor(context.getResources().getColor(markColor));
        hint.setText(hintText != null ? hintText : context.getString(defaultHint));
        button.setVisibility(View.VISIBLE);
        button.setText(buttonText != null ? buttonText : context.getString(R.string.widget_retry));
        attach();
    }

    private void attach() {
        if (overlay.getParent() == null) {
            // In a LinearLayout the overlay goes first, so it fills the parent from its top.
            parent.addView(overlay, parent instanceof LinearLayout ? 0 : -1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.setVisibility(View.VISIBLE);
    }
}
