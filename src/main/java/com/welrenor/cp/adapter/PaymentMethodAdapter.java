/*
 * Adapter that lists PaymentMethodBean entries in PaymentMethodView rows. One shared flag decides
 * whether rows show a checkbox, and each row's checked state follows the bean's is_selected field.
 */
package com.welrenor.cp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.cp.ui.item.PaymentMethodView;
import com.welrenor.cp.ui.item.PaymentMethodViewImpl;
import com.welrenor.cp.net.payload.bean.PaymentMethodBean;

import java.util.List;

public class PaymentMethodAdapter extends GenericBaseAdapter {
    Context context;

    public PaymentMethodAdapter(Context context, List<PaymentMethodBean> payments) {
        this.context = context;
        this.payments = payments;
    }

    List<PaymentMethodBean> payments;
    boolean showCheckBox;

    public PaymentMethodView createItemView(int position, ViewGroup menuContainer) {
        return PaymentMethodViewImpl.build(context);
    }

    public PaymentMethodBean getPaymentMethod(int position) {
        return payments.get(position);
    }

    /**
     * A row is checked when is_selected is 1 and unchecked for any other value. The separator line
     * is hidden only on the last row; with three methods, row 2 has no line.
     */
    public void bindItemView(int position, PaymentMethodView item) {
        item.bind(payments.get(position), showCheckBox);
        item.checkBox.setChecked(payments.get(position).getIs_selected() == 1);
        item.line.setVisibility(position == payments.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Calls notifyDataSetChanged so that visible rows rebind with the new setting.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(int position, ViewGroup view) {
        bindItemView(position, (PaymentMethodView) view);
    }

    @Override
    public ViewGroup createView(int position, ViewGroup menuContainer) {
        return createItemView(position, menuContainer);
    }

    @Override
    public int getCount() {
        return payments.size();
    }

    @Override
    public Object getItem(int position) {
        return getPaymentMethod(position);
    }
}
