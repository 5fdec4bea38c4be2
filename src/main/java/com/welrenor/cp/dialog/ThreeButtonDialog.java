/*
 * Shows a custom-layout dialog with a title, a message and up to three text buttons. Callers chain
 * setMessage and the button setters, then call show, which only then applies the stored texts and
 * listeners; a button whose text is empty or null is hidden. Every shown button dismisses the
 * dialog after running its optional listener, and the button chosen by style is drawn bold in a
 * darker color.
 */
package com.welrenor.cp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welrenor.cp.R;

public class ThreeButtonDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;

    private TextView positiveButton;
    private TextView neutralButton;
    private TextView negativeButton;

    /**
     * Button texts and listeners are only stored by the setters and take effect in show, so they
     * must be set before show is called.
     */
    private String positiveText;
    private String neutralText;
    private String negativeText;

    /**
     * Selects which button show emphasizes; it starts as Positive.
     */
    private ButtonPosition style = ButtonPosition.Positive;

    public ThreeButtonDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Unlike the button setters, this writes to the view at once, which works because initViews
     * ran in the constructor.
     */
    public ThreeButtonDialog setMessage(String message) {
        this.messageView.setText(message);
        return this;
    }

    private View.OnClickListener positiveListener;
    private View.OnClickListener neutralListener;
    private View.OnClickListener negativeListener;

    public ThreeButtonDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ThreeButtonDialog setNeutralButton(String text, View.OnClickListener listener) {
        this.neutralText = text;
        this.neutralListener = listener;
        return this;
    }

    public ThreeButtonDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Both overrides also set the custom title view, since initViews removes the window's own
     * title bar.
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        titleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
    }

    public void initViews() {
        // The no-title feature has to be requested before setContentView, or the window rejects
        // the request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog);
        this.titleView = ((TextView) findViewById(R.id.tvTitle));
        this.messageView = ((TextView) findViewById(R.id.tvMessage));
        this.positiveButton = ((TextView) findViewById(R.id.tvPositiveButton));
        this.neutralButton = ((TextView) findViewById(R.id.tvNeutralButton));
        this.negativeButton = ((TextView) findViewById(R.id.tvNegativeButton));
    }

    @Override
    public void show() {
        // An empty or null text hides the button with GONE so it takes no space; the same rule
        // repeats for the neutral and negative buttons.
        if (!TextUtils.isEmpty(this.positiveText)) {
            this.positiveButton.setText(this.positiveText);
            this.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                    // The dialog is dismissed even with no listener, so a button with text but a
                    // null listener simply closes it.
                    dismiss();
                }
            });
        } else {
            this.positiveButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.neutralText)) {
            this.neutralButton.setText(this.neutralText);
            this.neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (neutralListener != null) {
                        neutralListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {
            this.neutralButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.negativeText)) {
            this.negativeButton.setText(this.negativeText);
            this.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                    dismiss();
                }
            });
        } else {
            this.negativeButton.setVisibility(View.GONE);
        }
        // Only the button named by style is restyled; the others keep their layout colors, and if
        // that button is hidden the styling has no visible effect.
        switch (this.style) {
            case Positive:
                this.positiveButton.setTextColor(ContextCompat.getColor(this.getContext(),
                        R.color.color_3a3a3a));
                this.positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case Neutral:
                this.neutralButton.setTextColor(ContextCompat.getColor(this.getContext(),
                        R.color.color_3a3a3a));
                this.neutralButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case Negative:
                this.negativeButton.setTextColor(ContextCompat.getColor(this.getContext(),
                        R.color.color_3a3a3a));
                this.negativeButton.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }

        // The base show runs last so every button is configured before the dialog appears.
        super.show();
    }

    public enum ButtonPosition {
        Positive, Neutral, Negative
    }
}
