/*
 * Fragment for one review tab, routed as "/goods/review/info", whose tag and product ids arrive as
 * arguments. onCreate passes them to ReviewInfoVM.init, and onViewCreated wires the
 * pull-to-refresh layout to the VM's refresh and loadMore and starts a refresh. The VM's isRefresh
 * and isLoadMore flags tell the fragment when to stop the matching spinner.
 */
package com.welrenor.module.homepage.details.view;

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
import com.welrenor.module.homepage.databinding.ReviewInfoBinding;
import com.welrenor.module.homepage.details.vm.ReviewInfoVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

@Route(path = "/goods/review/info")
public class ReviewInfoFragment extends BaseFragment {

    private ReviewInfoVM reviewInfoVM = new ReviewInfoVM(this);
    private ReviewInfoBinding binding;

    // 评价标签 id，根据 id 加载不同的数据
    public int tag_id;

    // 商品 id
    public int product_id;


    public ReviewInfoFragment() {
        initVM(reviewInfoVM);
    }

    @Override
    public void handleVMtoUIEvent() {

        // 加载更多完成
        reviewInfoVM.isLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The flag is set back to false after finishing because ObservableBoolean notifies
                // only on a change, so without the reset the VM's next true would not fire. The
                // reset re-enters this callback, where get() is false and nothing happens.
                if (reviewInfoVM.isLoadMore.get()) {
                    binding.reviewRefresh.finishLoadmore();
                    reviewInfoVM.isLoadMore.set(false);
                }
            }
        });

        // 刷新完成
        reviewInfoVM.isRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same pattern as load-more: stop the refresh spinner, then clear the flag so that
                // the VM's next true is seen.
                if (reviewInfoVM.isRefresh.get()) {
                    binding.reviewRefresh.finishRefresh();
                    reviewInfoVM.isRefresh.set(false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_review_info_frag, container, false);
        binding = DataBindingUtil.bind(view);
        binding.setVariable(BR.home_reviewInfoVM, reviewInfoVM);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; ReviewTabAdapter sets both keys, and Bundle.getInt
        // yields 0 for a missing key.
        tag_id =  getArguments().getInt("tag_id");
        product_id =  getArguments().getInt("product_id");
        reviewInfoVM.init(tag_id, product_id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set when init touches reviewRefresh.
        init();
    }

    private void init() {
        binding.reviewRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                reviewInfoVM.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reviewInfoVM.refresh();
            }
        });
        // autoRefresh triggers onRefresh, so the first page loads through reviewInfoVM.refresh as
        // soon as the view exists.
        binding.reviewRefresh.autoRefresh();
    }
}
