/*
 * Shows a bottom-anchored rating sheet where the user picks one of two, three or five satisfaction
 * entries, may add a remark, and then submits or closes. Entries come from an explicit attachment
 * config when one is given, and otherwise from the shared data store. Each entry gets an
 * EntryClickListener that writes selectedIndex and enables the submit button. Button presses are
 * reported through EvaluationListener, which does the actual sending; the owner then drives the
 * button with setSubmitting, setSubmitEnabled and reset. Keyboard show and hide events from the
 * ResizeScrollView compact the layout in landscape and scroll the content through delayed tasks.
 */
package com.qiyukf.unicorn.activity.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qiyukf.nim.uikit.common.util.display.DisplayUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.ResizeScrollView;

import java.util.ArrayList;
import java.util.List;

public final class EvaluationDialog extends Dialog implements View.OnClickListener, ResizeScrollView.OnResizeListener {

    ResizeScrollView scrollView;
    LinearLayout radioGroup;
    Button submitButton;
    /**
     * Child index in radioGroup of the checked entry, written by EntryClickListener. The value 5
     * cannot clash with a real entry, because at most five entries are built (indexes 0 to 4).
     */
    int selectedIndex;

    private List<EvaluationItem> items;
    private ImageView closeButton;
    private EditText remarkEdit;
    private Handler handler;
    private Context context;
    private String sessionId;
    /**
     * When non-null, this supplies the evaluation type and options instead of the data store; only
     * the three-argument constructor sets it.
     */
    private com.qiyukf.unicorn.protocol.attach.request.EvaluationAttachment config;

    /**
     * Must be assigned before the user can press close, because the close path calls it
     * unconditionally; the submit path skips it when it is null.
     */
    public EvaluationListener listener;


    public EvaluationDialog(Context context, String sessionId) {
        super(context, R.style.ysf_dialog_default_style);
        this.context = context;
        this.sessionId = sessionId;
        initViews();
    }

    public EvaluationDialog(Context context, String sessionId, com.qiyukf.unicorn.protocol.attach.request.EvaluationAttachment attachment) {
        super(context, R.style.ysf_dialog_default_style);
        this.context = context;
        this.sessionId = sessionId;
        this.config = attachment;
        // initViews reads config, so it must run after this assignment.
        initViews();
    }


    private void initViews() {
        items = new ArrayList();
        handler = new Handler();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_evaluation_dialog, null);
        scrollView = (ResizeScrollView) view.findViewById(R.id.ysf_evaluation_dialog);
        closeButton = (ImageView) view.findViewById(R.id.ysf_evaluation_dialog_close);
        remarkEdit = (EditText) view.findViewById(R.id.ysf_evaluation_dialog_et_remark);
        submitButton = (Button) view.findViewById(R.id.ysf_btn_submit);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Receives the keyboard show and hide callbacks when the scroll view is resized.
        scrollView.onResizeListener = this;

        int evaluationType;
        if (config != null) {
            evaluationType = config.evaluationConfig.type;
        } else {
            evaluationType = com.qiyukf.unicorn.UnicornCore.getDataStore().getEvaluationType();
        }

        List options;
        if (config != null) {
            options = config.evaluationConfig.options;
        } else {
            options = com.qiyukf.unicorn.UnicornCore.getDataStore().getEvaluationOptions();
        }

        radioGroup = (LinearLayout) view.findViewById(R.id.ysf_evaluation_dialog_radio_group);
        // Type 2 builds two entries, type 3 builds three, and any other value builds five. options
        // must hold at least that many items, or List.get throws IndexOutOfBoundsException. Entry
        // order follows option order, so entry i maps to option i.
        if (evaluationType == 2) {
            items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(0)).name, R.drawable.ysf_evaluation_satisfaction));
            items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(1)).name, R.drawable.ysf_evaluation_dissatisfied));
        } else {
            if (evaluationType == 3) {
                items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(0)).name, R.drawable.ysf_evaluation_satisfaction));
                items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(1)).name, R.drawable.ysf_evaluation_common));
                items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(2)).name, R.drawable.ysf_evaluation_dissatisfied));
            } else {
                items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(0)).name, R.drawable.ysf_evaluation_much_satisfaction));
                items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(1)).name, R.drawable.ysf_evaluation_satisfaction));
                items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(2)).name, R.drawable.ysf_evaluation_common));
                items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(3)).name, R.drawable.ysf_evaluation_dissatisfied));
                items.add(new EvaluationItem(((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) options.get(4)).name, R.drawable.ysf_evaluation_much_dissatisfied));
            }
        }

        if (items != null) {
            for (EvaluationItem evaluationItem : items) {
                EvaluationEntryView entryView = new EvaluationEntryView(context);
                String content = evaluationItem.content;
                entryView.label.setText(content);
                int iconRes = evaluationItem.iconRes;
                entryView.icon.setImageResource(iconRes);
                // Zero width with weight 1 gives every entry an equal share of the row; with five
                // entries, each gets a fifth.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                entryView.setOnClickListener(new EntryClickListener(this, entryView));
                radioGroup.addView(entryView, layoutParams);
            }
        }
        setContentView(view);
    }

    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing when no view does.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Stretches the dialog across the screen width, sizes it to its content height and pins it to
     * the bottom. It is called from onCreate, so it applies when the dialog is first shown.
     */
    public final void adjustWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        getWindow().setAttributes(attributes);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    public final void setSubmitEnabled(boolean z) {
        submitButton.setEnabled(z);
    }

    /**
     * Returns the dialog to its initial state: no entry checked, an empty remark, and submit
     * disabled with its plain label. Callers use it after a successful submit or when a closed
     * evaluation is discarded.
     */
    public final void reset() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View childAt = radioGroup.getChildAt(i);
            if (childAt instanceof EvaluationEntryView) {
                ((EvaluationEntryView) childAt).setChecked(false);
            }
        }
        // 5 marks that no entry is selected
        selectedIndex = 5;
        remarkEdit.setText("");
        submitButton.setEnabled(false);
        setSubmitting(false);
    }

    /**
     * Only the label changes here; whether the button is enabled is handled separately by
     * setSubmitEnabled.
     */
    public final void setSubmitting(boolean z) {
        submitButton.setText(z ? "提交中..." : "提交");
    }

    @Override
    public final void onKeyboardShown() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape, the submit margins shrink from
        // 25 to 10 dp and the remark box from 62 to 49 dp, so the sheet fits above the keyboard.
        if (context.getResources().getConfiguration().orientation == 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) submitButton.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dpToPx(27), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(27), DisplayUtil.dpToPx(10));
            submitButton.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = remarkEdit.getLayoutParams();
            layoutParams2.height = DisplayUtil.dpToPx(49);
            remarkEdit.setLayoutParams(layoutParams2);
        }
        // The 50 ms delay lets the scroll run after the resize has been laid out. Scrolling by the
        // full view height reaches the bottom, which keeps the remark box and submit button in
        // view.
        handler.postDelayed(new ScrollDownTask(this), 50L);
    }

    @Override
    public final void onKeyboardHidden() {
        // Restores the landscape sizes that onKeyboardShown reduced.
        if (context.getResources().getConfiguration().orientation == 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) submitButton.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dpToPx(27), DisplayUtil.dpToPx(25), DisplayUtil.dpToPx(27), DisplayUtil.dpToPx(25));
            submitButton.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = remarkEdit.getLayoutParams();
            layoutParams2.height = DisplayUtil.dpToPx(62);
            remarkEdit.setLayoutParams(layoutParams2);
        }
        // Scrolls back to the top once the keyboard is gone, again after 50 ms.
        handler.postDelayed(new ScrollTopTask(this), 50L);
    }


    public final void onClick(View view) {
        if (view == closeButton) {
            hideKeyboard();
            // The dialog is cancelled before the listener is notified, so the listener sees it
            // already dismissed and may show it again.
            cancel();
            // onClose gets 1 when the remark has any text and 0 otherwise. The text is not trimmed
            // here, so a remark of only spaces still counts as text.
            if (!TextUtils.isEmpty(remarkEdit.getText().toString())) {
                listener.onClose(1);
            } else {
                listener.onClose(0);
            }
        } else if (view == submitButton) {
            hideKeyboard();
            // Nothing happens without a listener or a selection. Otherwise the remark is trimmed
            // and passed on with the selected index.
            if (listener != null && selectedIndex != 5) {
                String trim = remarkEdit.getText().toString().trim();
                listener.onSubmit(selectedIndex, trim);
            }
        }
    }

    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adjustWindow();
    }


    /**
     * onClose receives the 1 or 0 computed in onClick; onSubmit receives the selected child index
     * and the trimmed remark.
     */
    public interface EvaluationListener {
        void onClose(int i);
        void onSubmit(int i, String str);
    }
}
