/*
 * Concrete ShopItemView, created in code through build. build runs onFinishInflate, which inflates
 * view_join_shop into this view once and then fires viewHelper. Because init registered this
 * object on viewHelper, that notification reaches onViewChanged. onViewChanged looks up the child
 * views and attaches click handlers that forward to the parent's onShopClick and onAddCartClick.
 */
package com.welrenor.cp.ui.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.cp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopItemViewImpl extends ShopItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate runs again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public ShopItemViewImpl(Context context) {
        super(context);
        init();
    }

    public static ShopItemView build(Context applicationContext) {
        ShopItemViewImpl builder = new ShopItemViewImpl(applicationContext);
        // Called by hand because a view created in code does not get this call from inflation.
        // Without it the fields stay null.
        builder.onFinishInflate();
        return builder;
    }

    private void init() {
        // Registration goes to whichever notifier is current. viewHelper is made current only for
        // the call, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = (ImageView) hasViews.internalFindViewById(R.id.mTvShopIcon);
        title = (TextView) hasViews.internalFindViewById(R.id.mTvShopTitle);
        property = (TextView) hasViews.internalFindViewById(R.id.mTvShopProperty);
        money = (TextView) hasViews.internalFindViewById(R.id.mTvShopMoney);
        addCart = (TextView) hasViews.internalFindViewById(R.id.mTvAddCart);
        split = hasViews.internalFindViewById(R.id.split);
        // Handlers are attached only to views the layout actually contains.
        if (property != null) {
            property.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopItemViewImpl.this.onShopClick(view);
                }

            });
        }
        if (addCart != null) {
            addCart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShopItemViewImpl.this.onAddCartClick(view);
                }

            });
        }
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_join_shop, this);
            // Runs after inflation, so onViewChanged can find the children.
            viewHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
