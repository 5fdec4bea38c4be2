/*
 * Shows the cart list. The fragment owns one CartListVM and binds it to the cart_frag layout.
 * Pull-to-refresh is wired to cartListVM.refresh(), and product rows get a right-hand swipe delete
 * button that calls removeFromCart with the row's adapter position. handleVMtoUIEvent turns the
 * view model's isRefresh and isFirstRefresh flags into stopping or starting the refresh animation.
 * The binding field is set only in onCreateView, so the refresh callbacks and init() depend on the
 * view having been created.
 */
package com.welrenor.module.cart.view;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.module.cart.R;
import com.welrenor.module.cart.databinding.CartListVMBinding;
import com.welrenor.module.cart.vm.CartListVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CartFragment extends BaseFragment {

    private CartListVM cartListVM;
    private CartListVMBinding binding;

    private SwipeMenuRecyclerView swipeMenuRecyclerView;

    /**
     * The view model is created and registered through initVM before any view exists, so
     * onCreateView later binds this same instance.
     */
    public CartFragment() {
        cartListVM = new CartListVM(this);
        initVM(cartListVM);
    }

    @Override
    public void handleVMtoUIEvent() {
        // isRefresh works as a one-shot signal: on true the spinner stops and the flag goes back
        // to false, which fires this callback again but fails the check.
        cartListVM.isRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (cartListVM.isRefresh.get()) {
                    binding.carRefresh.finishRefresh();
                    cartListVM.isRefresh.set(false);
                }
            }
        });

        cartListVM.isFirstRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // autoRefresh starts the refresh from code, which runs the listener set in init
                // and so calls cartListVM.refresh().
                if (cartListVM.isFirstRefresh.get()) {
                    binding.carRefresh.autoRefresh();
                }
            }
        });
    }


    // 条目创建的监听接口；
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The menu button is dp_80 wide in pixels, and only rows whose view type equals the
            // cart_item_product layout id get it; any other view type gets no menu.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
            // 设置条目高度等同于Item条目高度。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 根据Item的ViewType来创建不同样子的条目。
            if (viewType == R.layout.cart_item_product) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.drawable.cart_checkout_selector)
                        .setText(getActivity().getString(R.string.cart_delete))
                        .setTextAppearance(R.style.deleteType)
                        .setWidth(width)
                        .setHeight(height);
                // 在Item右侧添加一个菜单。
                swipeRightMenu.addMenuItem(deleteItem);
            }

        }
    };

    // 菜单点击监听。
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, whatever side was tapped; only a right-side tap removes
            // anything.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if(cartListVM!=null){
                  // The swiped row's adapter position is passed on unchanged; the view model
                  // decides which cart item it means.
                  cartListVM.removeFromCart(adapterPosition);
                }
            }

        }
    };


    /**
     * Called from onViewCreated, after onCreateView has assigned binding, so binding is not null
     * here.
     */
    private void init() {
        binding.carRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //发送请求加载数据
                cartListVM.refresh();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View creatView = inflater.inflate(R.layout.cart_frag, container, false);
        // The inflated view is bound with DataBindingUtil.bind, and that binding is the one the
        // refresh callbacks later use.
        binding = DataBindingUtil.bind(creatView);
        binding.setCartListVM(cartListVM);
        swipeMenuRecyclerView = binding.recyclerView;
        // Swipe menus are wired only when the binding exposes the recyclerView.
        if (swipeMenuRecyclerView != null) {
            // 设置菜单的侧滑监听：创建、以及菜单条目的点击事件。
            swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
            swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        }
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // The root view is hidden with GONE when the host marks the menu invisible; before the
        // view exists, only the flag in super changes.
        if (this.getView() != null) {
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
