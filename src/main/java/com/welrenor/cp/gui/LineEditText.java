/*
 * An input with a line under it. The line is grey while idle, darker and thicker while the input
 * has focus, and red after showError until the next updateState, which every text or focus change
 * runs before it reports to the listeners. getText gives the plain string. The hint, text, size,
 * input type and maximum length come from the layout element's android attributes.
 */
package com.welrenor.cp.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrenor.cp.R;

public class LineEditText extends LinearLayout {

    public interface OnTextChangeListener {
        void onTextChanged();
    }

    public interface OnFocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    private EditText editText;
    private View line;
    private boolean error;
    private OnTextChangeListener textChangeListener;
    private OnFocusChangeListener focusChangeListener;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextColor(getResources().getColor(R.color.widget_text));
        editText.setHintTextColor(getResources().getColor(R.color.widget_hint));
        // The size is given in COMPLEX_UNIT_PX because getDimension already returns pixels; a unit
        // such as sp would scale the value a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_text_size));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineEditText);
        // A textSize from the layout replaces the default size only when the element sets one.
        if (a.hasValue(R.styleable.LineEditText_android_textSize)) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.LineEditText_android_textSize, 0));
        }
        editText.setHint(a.getText(R.styleable.LineEditText_android_hint));
        editText.setText(a.getText(R.styleable.LineEditText_android_text));
        // With no android:inputType in the layout, the input gets plain text.
        editText.setInputType(a.getInt(R.styleable.LineEditText_android_inputType, InputType.TYPE_CLASS_TEXT));
        // The value -1 means the layout set no android:maxLength, so no filter is added; a value
        // of 0 is kept and blocks all typing.
        int maxLength = a.getInt(R.styleable.LineEditText_android_maxLength, -1);
        if (maxLength >= 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        a.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        line = new View(context);
        // The line starts at height 0; the updateState call at the end of the constructor gives it
        // its real height and colour.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error mark is cleared before the listener runs, so a listener that calls
                // showError leaves the line red. setText also comes through here and clears the
                // mark.
                updateState();
                if (textChangeListener != null) textChangeListener.onTextChanged();
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateState();
                if (focusChangeListener != null) focusChangeListener.onFocusChanged(hasFocus);
            }
        });
        // Draws the first state: the input has no focus yet, so the line is grey and thin.
        updateState();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.length());
    }

    /**
     * Marks the line red; the next updateState clears the mark.
     */
    public void showError() {
        error = true;
        drawLine();
    }

    /**
     * Clears the error mark and draws the line for the current focus.
     */
    public void updateState() {
        error = false;
        drawLine();
    }

    private void drawLine() {
        boolean focused = editText.hasFocus();
        // An error outranks focus: a focused input with an error is drawn red, not in the focused
        // colour.
        int color = error ? R.color.widget_line_error : focused ? R.color.widget_line_focused : R.color.widget_line_normal;
        line.setBackgroundColor(getResources().getColor(color));
        LayoutParams params = (LayoutParams) line.getLayoutParams();
        // The line is thicker when it has an error or the input has focus, and thin only when it
        // is idle.
        params.height = getResources().getDimensionPixelSize(error || focused ? R.dimen.widget_line_height_focused : R.dimen.widget_line_height);
        // Setting the params again asks for a new layout, so the changed height takes effect.
        line.setLayoutParams(params);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }
}
