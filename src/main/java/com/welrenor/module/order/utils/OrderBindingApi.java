/*
 * Data-binding adapters for the order module: "help_text" hands a map of string arrays to a
 * HelpContentView, and "edit_finish_listener" attaches a finish-composing listener to a
 * YlCoinEditText, skipping a null view.
 */
package com.welrenor.module.order.utils;

import android.databinding.BindingAdapter;

import com.welrenor.module.order.widget.HelpContentView;
import com.welrenor.module.order.widget.YlCoinEditText;

import java.util.Map;

public class OrderBindingApi {
    @BindingAdapter("help_text")
    public static void loadImgUrl(HelpContentView textView, Map<String, String[]> map) {
        textView.setText(map);
    }

    @BindingAdapter("edit_finish_listener")
    public static void finishComposingListener(final YlCoinEditText edit, YlCoinEditText.OnFinishComposingListener listener) {
        if (edit != null) {
            edit.setOnFinishComposingListener(listener);
        }
    }

}
