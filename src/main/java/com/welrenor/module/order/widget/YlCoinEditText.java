/*
 * Wraps the input method's connection so that each finishComposingText the keyboard sends is
 * followed by a call to the registered listener, letting the owner react once composed text is
 * committed.
 */
package com.welrenor.module.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 优联币输入框: an EditText that tells its listener when the input method finishes composing
 * the text typed into it.
 */
public class YlCoinEditText extends EditText {

    private OnFinishComposingListener onFinishComposingListener;

    public YlCoinEditText(Context context) {
        super(context);
    }

    public YlCoinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YlCoinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The wrapper reads this field at call time, so a listener set after the connection exists is
     * still called; null turns the callback off.
     */
    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.onFinishComposingListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Without a connection the view takes no text input, so there is nothing to wrap.
        if (connection == null) {
            return null;
        }
        return new InputConnectionWrapper(connection, false) {
            @Override
            public boolean finishComposingText() {
                // Super runs first so the composed text is already committed when the listener
                // reads the field.
                boolean result = super.finishComposingText();
                if (onFinishComposingListener != null) {
                    onFinishComposingListener.finishComposing();
                }
                return result;
            }
        };
    }

    public interface OnFinishComposingListener {
        void finishComposing();
    }
}
