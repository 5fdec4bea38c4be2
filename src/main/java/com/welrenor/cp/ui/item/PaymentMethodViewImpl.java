/*
 * Concrete PaymentMethodView, created through build. build calls onFinishInflate, which inflates
 * view_payment into this view once and then notifies viewHelper. Because init registered this
 * object with viewHelper, the notification runs onViewChanged, which fills line, icon, name and
 * checkBox from the inflated children. Until that happens those fields are null.
 */
package com.welrenor.cp.ui.item;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.cp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentMethodViewImpl extends PaymentMethodView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a repeated onFinishInflate from inflating the layout twice.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public PaymentMethodViewImpl(Context context) {
        super(context);
        init();
    }

    public static PaymentMethodView build(Context applicationContext) {
        PaymentMethodViewImpl builder = new PaymentMethodViewImpl(applicationContext);
        // Needed because a view made in code never gets onFinishInflate from inflation.
        builder.onFinishInflate();
        return builder;
    }

    private void init() {
        // Registers on viewHelper by making it the current notifier briefly, then restores the
        // previous one so other listeners are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        line = hasViews.internalFindViewById(R.id.mVwLine);
        icon = (ImageView) hasViews.internalFindViewById(R.id.ivPayIcon);
        name = (TextView) hasViews.internalFindViewById(R.id.tvPayName);
        checkBox = (CheckedTextView) hasViews.internalFindViewById(R.id.ctvPayChecked);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_payment, this);
            // Triggers onViewChanged now that the children exist.
            viewHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
