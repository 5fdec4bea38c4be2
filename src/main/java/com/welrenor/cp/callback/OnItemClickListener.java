/*
 * Callback that reports a clicked item's view and its list position.
 */
package com.welrenor.cp.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
