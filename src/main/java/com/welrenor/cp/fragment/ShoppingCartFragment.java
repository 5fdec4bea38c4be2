/*
 * Concrete shopping-cart screen that builds on CartFragment: it inflates the cart layout, binds
 * the cart views and clicks, and reacts to cart broadcasts and activity results. onCreate installs
 * this fragment's own view notifier just long enough for init to register the fragment as a
 * listener. It also registers the update receiver, which onDestroy later removes. After the view
 * exists, onViewCreated fires the notifier, which runs onViewChanged to look up every view through
 * findViewById, hook the click handlers and then call onViewsReady. onDestroyView drops all of
 * those references again, so they are only valid between view creation and view destruction.
 */
package com.welrenor.cp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.viewgroup.CPCartView;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkFragment(value = "cart")
public final class ShoppingCartFragment extends CartFragment implements HasViews, OnViewChangedListener {
    /**
     * Root returned by onCreateView; findViewById searches only under it, so view lookups yield
     * null before onCreateView and after onDestroyView.
     */
    private View cartRootView;
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on every listener registered with viewInjector during onCreate;
        // it must run after super.onViewCreated so the root view is already set.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (cartRootView == null ? null : cartRootView.findViewById(id));
    }

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Filled with the cart update action in init, before onCreate registers updateReceiver with
     * it.
     */
    private final IntentFilter intentFilter = new IntentFilter();

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter is handed straight to openHomeTab along with its
            // intent.
            ShoppingCartFragment.this.openHomeTab(intent);
        }
    };

    private void init(Bundle savedInstanceState) {
        this.prefs = new AppSettings(this.getActivity());
        // Registers with whichever notifier is current; onCreate has just made that viewInjector,
        // which is why init must run between the two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
        appHelper = DeviceInfoSingleton.getInstance(this.getActivity());
        apiProvider = ContextApiClient.getInstance(this.getActivity());
        intentFilter.addAction("com.welrenor.cp.UPDATE_CART");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results for request code 10001 (login) go to handleActivityResult; other codes only
            // reach the superclass.
            case 10001:
                ShoppingCartFragment.this.handleActivityResult(resultCode);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in viewInjector and keeps the prior notifier so it can be restored at the end,
        // leaving registrations made elsewhere untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime rather than only while the view exists.
        ShoppingCartFragment.this.getActivity().registerReceiver(this.updateReceiver, intentFilter);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own root; the cart layout is inflated only when it returns
        // null, without attaching to container since the fragment manager attaches it.
        cartRootView = super.onCreateView(inflater, container, savedInstanceState);
        if (cartRootView == null) {
            cartRootView = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        }
        return cartRootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while getActivity still returns the host that
        // registered the receiver.
        ShoppingCartFragment.this.getActivity().unregisterReceiver(this.updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and every bound view so the fragment holds no references to the
        // destroyed hierarchy; the next onViewChanged binds them again.
        this.cartRootView = null;
        refreshLayout = null;
        backIcon = null;
        editToggle = null;
        titleView = null;
        actionButton = null;
        selectAllBox = null;
        cartView = null;
        selectedCountView = null;
        priceView = null;
        bottomBar = null;
        hintView = null;
        advantageHint = null;
        advantageContainer = null;
    }

    public static ShoppingCartFragmentBuilder builder() {
        return new ShoppingCartFragmentBuilder();
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        // Each value is copied only if its key is present, so a missing key leaves the field's
        // existing value.
        if (args!= null) {
            if (args.containsKey("isneedlogin")) {
                argType = args.getInt("isneedlogin");
            }
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
            if (args.containsKey("showBack")) {
                // The "showBack" flag set by the builder is stored into showTitle.
                showTitle = args.getBoolean("showBack");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews container) {
        // Any of these lookups may be null if the layout lacks the id; the click hookups below
        // check for that.
        refreshLayout = ((SwipeRefreshLayout) container.internalFindViewById(R.id.srl));
        backIcon = ((ImageView) container.internalFindViewById(R.id.mIvBack));
        editToggle = ((CheckedTextView) container.internalFindViewById(R.id.tvOpreate));
        titleView = ((TextView) container.internalFindViewById(R.id.mIvTitle));
        actionButton = ((TextView) container.internalFindViewById(R.id.tvOrder));
        selectAllBox = ((CheckedTextView) container.internalFindViewById(R.id.tvSelectAll));
        cartView = ((CPCartView) container.internalFindViewById(R.id.cart));
        selectedCountView = ((TextView) container.internalFindViewById(R.id.tvCount));
        priceView = ((TextView) container.internalFindViewById(R.id.tvPrice));
        bottomBar = ((LinearLayout) container.internalFindViewById(R.id.llCart));
        hintView = ((TextView) container.internalFindViewById(R.id.mTvLogin));
        advantageHint = ((TextView) container.internalFindViewById(R.id.tvTitle));
        advantageContainer = ((LinearLayout) container.internalFindViewById(R.id.lltitle));
        if (editToggle != null) {
            editToggle.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShoppingCartFragment.this.onEditClick();
                }
            });
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShoppingCartFragment.this.onActionClick();
                }
            });
        }
        if (selectAllBox != null) {
            selectAllBox.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShoppingCartFragment.this.onSelectAllClick();
                }
            });
        }
        if (backIcon != null) {
            backIcon.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShoppingCartFragment.this.onBackClick();
                }
            });
        }
        // Runs last, so the superclass sees all view fields and listeners already set.
        onViewsReady();
    }

    public static class ShoppingCartFragmentBuilder extends FragmentBuilder<ShoppingCartFragmentBuilder, CartFragment> {


        /**
         * Returns a ShoppingCartFragment typed as CartFragment, carrying whatever arguments the
         * builder collected; readArguments reads them during onCreate.
         */
        public CartFragment build() {
            CartFragment fragment = new ShoppingCartFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Stored under the same key that readArguments looks for.
         */
        public ShoppingCartFragmentBuilder showBack(boolean show) {
            args.putBoolean("showBack", show);
            return this;
        }

    }

}
