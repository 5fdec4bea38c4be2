/*
 * Shows the goods of one category on a home tab other than the first, registered with the router
 * under the path the tab adapter builds for those pages. The category id arrives as the "id"
 * argument and is handed to the view model in onCreate. The layout is bound to that view model in
 * onCreateView, and onViewCreated connects the refresh layout and starts one automatic refresh.
 * Refresh and load-more completion come back from the view model through two flags, which this
 * fragment resets after finishing the matching animation.
 */
package com.welrenor.module.homepage.list.view;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.databinding.ListOtherBinding;
import com.welrenor.module.homepage.list.vm.OtherGoodsListVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 首页商品列表，其他分类
 */
@Route(path = "/home/goods/list/other")
public class OtherGoodsListFragment extends BaseFragment{

    private ListOtherBinding binding;
    private OtherGoodsListVM otherGoodsListVM;
    private boolean isAutoRefreshed;

    public OtherGoodsListFragment() {
        otherGoodsListVM = new OtherGoodsListVM(this);
        initVM(otherGoodsListVM);
    }

    @Override
    public void handleVMtoUIEvent() {
        // When the view model flags a finished load, stop the load-more animation and clear the
        // flag so it can signal again; the refresh callback below works the same way.
        otherGoodsListVM.isLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if(otherGoodsListVM.isLoadMore.get()){
                    binding.homeOtherRefresh.finishLoadmore();
                    otherGoodsListVM.isLoadMore.set(false);
                }
            }
        });
        otherGoodsListVM.isRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if(otherGoodsListVM.isRefresh.get()){
                    binding.homeOtherRefresh.finishRefresh();
                    otherGoodsListVM.isRefresh.set(false);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the category id is never set on the view model; with arguments but no
        // "id" key, getInt returns 0.
        if(getArguments() != null){
            int id = getArguments().getInt("id");
            otherGoodsListVM.setCategoryID(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_list_other_frag,container,false);
        binding = DataBindingUtil.bind(view);
        binding.setVariable(BR.home_otherListVM,otherGoodsListVM);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init(){
        binding.homeOtherRecycle.setFocusableInTouchMode(false);
        binding.homeOtherRecycle.requestFocus();
        binding.homeOtherRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                otherGoodsListVM.loadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                otherGoodsListVM.refresh();
            }
        });

        // The flag lives on the fragment instance, so a view rebuilt after onDestroyView does not
        // refresh automatically again.
        if(!isAutoRefreshed){
            binding.homeOtherRefresh.autoRefresh();
            isAutoRefreshed = true;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener releases the refresh layout's hold on this fragment's view model
        // while no view exists; init installs a new listener if the view is rebuilt.
        binding.homeOtherRefresh.setOnRefreshLoadmoreListener(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
