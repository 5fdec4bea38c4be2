/*
 * Shows the discover page and links its view model's load state to a pull-to-refresh layout. Pull
 * and load-more gestures go to the view model's refresh and loadMore, and the view model signals
 * completion back by setting observable flags that the callbacks here turn into finish calls on
 * the layout. The binding is only assigned in onCreateView, so the callbacks rely on the flags
 * changing after the view exists.
 */
package com.welrenor.module.discover.view;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.module.discover.R;
import com.welrenor.module.discover.databinding.DisCoverpageBinding;
import com.welrenor.module.discover.vm.DisCoverVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class DiscoverFragment extends BaseFragment {

    /**
     * Created at field initialization so it is ready when the constructor hands it to initVM.
     */
    private DisCoverVM disCoverVM = new DisCoverVM(this);
    private DisCoverpageBinding binding;

    public DiscoverFragment() {
        initVM(disCoverVM);
    }

    @Override
    public void handleVMtoUIEvent() {
        disCoverVM.isLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Resetting to false lets the next true count as a change and fire again; the
                // callback fired by the reset itself reads false and does nothing.
                if (disCoverVM.isLoadMore.get()) {
                    binding.disRefresh.finishLoadmore();
                    disCoverVM.isLoadMore.set(false);
                }
            }
        });


        disCoverVM.isRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (disCoverVM.isRefresh.get()) {
                    binding.disRefresh.finishRefresh();
                    disCoverVM.isRefresh.set(false);
                }
            }
        });

        disCoverVM.isFirstRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (disCoverVM.isFirstRefresh.get()) {
                    // Starts the layout's refresh as if the user had pulled; this flag is not
                    // reset here.
                    binding.disRefresh.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dis_discover_frag, container, false);
        binding = DataBindingUtil.bind(rootView);
        binding.setDisCoverVM(disCoverVM);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        final View view = getView();
        // getView is null before onCreateView has run, so visibility is only toggled once the view
        // exists.
        if (view != null) {
            view.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void init() {
        // Routes both gestures to the view model; their completion comes back through the flag
        // callbacks above.
        binding.disRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                disCoverVM.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                disCoverVM.refresh();
            }
        });

    }

}
