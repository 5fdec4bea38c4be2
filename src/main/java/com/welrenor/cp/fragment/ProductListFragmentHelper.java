/*
 * Binds ProductListFragment to its layout and arguments at runtime and is the concrete class the
 * builder hands out. onCreate installs this fragment's own view notifier while injecting
 * dependencies and reading the argument bundle, then restores the previous notifier. onCreateView
 * inflates fragment_product_list unless the base class already supplied a view. After
 * onViewCreated, the notifier calls onViewChanged, which looks up the views, hooks up the retry
 * button and then runs onViewsReady, while onDestroyView clears every view reference again.
 */
package com.welrenor.cp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.xrecyclerview.XRecyclerView;
import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;

public final class ProductListFragmentHelper extends ProductListFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View contentView;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Fills inherited fields (prefs, argType, title, appHelper, apiProvider) and registers this
     * object as the view-change listener; it must run while this fragment's notifier is current,
     * as onCreate arranges.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        this.prefs = new AppSettings(getActivity());
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        readArguments();
        this.appHelper = DeviceInfoSingleton.getInstance(getActivity());
        this.apiProvider = ContextApiClient.getInstance(getActivity());
    }

    public static ProductListFragmentBuilder builder() {
        return new ProductListFragmentBuilder();
    }

    /**
     * Only keys present in the bundle overwrite fields, so missing ones keep their defaults, such
     * as 0 for both category ids; every key except title is read as an int.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("isneedlogin")) {
                this.argType = args.getInt("isneedlogin");
            }
            if (args.containsKey("title")) {
                this.title = args.getString("title");
            }
            if (args.containsKey("category_id")) {
                this.categoryId = args.getInt("category_id");
            }
            if (args.containsKey("sub_category_id")) {
                this.subCategoryId = args.getInt("sub_category_id");
            }
        }
    }

    @Override // org.androidannotations.api.view.OnViewChangedListener
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup goes through findViewById below and yields null when an id is absent from
        // the layout; only the retry button is checked before use.
        this.recyclerView = (XRecyclerView) hasViews.internalFindViewById(R.id.id_stickynavlayout_innerscrollview);
        this.messageView = (TextView) hasViews.internalFindViewById(R.id.exception_message);
        this.retryButton = (Button) hasViews.internalFindViewById(R.id.exception_button);
        this.emptyView = hasViews.internalFindViewById(R.id.emptyView);
        if (this.retryButton != null) {
            this.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ProductListFragmentHelper.this.onRetryClick();
                }
            });
        }
        // Called last so that onViewsReady sees every bound view.
        onViewsReady();
    }

    @Override // org.androidannotations.api.view.HasViews
    public <T extends View> T internalFindViewById(int id) {
        // contentView is null before onCreateView and after onDestroyView, so lookups then find
        // nothing.
        if (this.contentView == null) {
            return null;
        }
        return this.contentView.findViewById(id);
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the static register call inside injectDependencies attach to this
        // fragment's notifier; afterwards whatever notifier was current before becomes current
        // again.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.notifier);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class wins; the layout is inflated only when that returns null, and
        // it is not attached to container because the fragment framework adds it itself.
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_product_list, container, false);
        }
        return this.contentView;
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
        this.recyclerView = null;
        this.messageView = null;
        this.retryButton = null;
        this.emptyView = null;
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged now that contentView is set and findViewById can resolve ids.
        this.notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static class ProductListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ProductListFragmentBuilder, ProductListFragment> {
        public ProductListFragment build() {
            // Always builds the helper subclass with the collected arguments, which readArguments
            // then picks up in onCreate.
            ProductListFragmentHelper fragment_ = new ProductListFragmentHelper();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
