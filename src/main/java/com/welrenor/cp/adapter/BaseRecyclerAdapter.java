/*
 * RecyclerView adapter base that forwards creation and binding to abstract item hooks, always
 * passing 0 as the extra flag or type. It also attaches a click listener that reports the item
 * position.
 */
package com.welrenor.cp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.cp.callback.OnItemClickListener;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public abstract void onBindItemViewHolder(T itemView, int position, int type);

    public abstract T onCreateItemViewHolder(ViewGroup parent, int viewType, int flag);

    protected OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final T holder, final int position) {
        onBindItemViewHolder(holder, position, 0);
        // The listener is attached only if it is already set at bind time, so one set later
        // applies only to rows bound after that. The reported position is the one captured at bind
        // time.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public T onCreateViewHolder(ViewGroup viewGroup, int i) {
        return onCreateItemViewHolder(viewGroup, i, 0);
    }
}
