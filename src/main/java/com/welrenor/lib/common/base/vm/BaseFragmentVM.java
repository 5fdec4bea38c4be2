/*
 * Keeps a fragment's view of network state and reports changes while the fragment is resumed. Each
 * onVMResume snapshots NetworkManager, then subscribes to debounced NetType events on the relay
 * bus until the fragment's PAUSE event. onNetworkChange runs only for a type different from the
 * one last recorded. The class also adds an onVMViewCreated hook, which BaseFragment calls from
 * onViewCreated.
 */
package com.welrenor.lib.common.base.vm;

import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.network.NetworkManager;
import com.welrenor.lib.common.util.RelayRxBus;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * BaseFragmentVM
 */

public abstract class BaseFragmentVM extends BaseVM {

    public BaseFragment baseFragment;

    // 网络状态，只要改变，就会触发回调
    public Boolean isNetworkConnected = false;
    public NetType networkType = NetType.UNKNOWN;

    public BaseFragmentVM(BaseFragment baseFragment) {
        // A null fragment fails here rather than later, when the subscription binds to its
        // lifecycle.
        if (baseFragment == null) {
            throw new NullPointerException("the BaseFragment is null");
        }
        this.baseFragment = baseFragment;
    }

    /**
     * 当前正在显示的Fragment，网络状态发生改变才会触发
     */
    protected abstract void onNetworkChange(Boolean isNetworkAvailable, NetType networkType);

    /**
     * 网络改变就会触发，正在显示的Fragment会收到消息
     */
    private void onNetworkChange() {
        // Events arriving within 500 ms of each other collapse to the last one. Binding to PAUSE
        // ends this subscription, so each resume starts exactly one new subscription.
        RelayRxBus.getInstance().toRelay(NetType.class)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(baseFragment.bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new Consumer<NetType>() {
                    @Override
                    public void accept(NetType netType) throws Exception {
                        // Enum identity comparison, so an event equal to the recorded type is
                        // ignored. The connected flag comes from NetworkManager, not from the
                        // event.
                        if (networkType != netType) {
                            isNetworkConnected = NetworkManager.getInstance().isNetworkConnected();
                            networkType = netType;
                            onNetworkChange(isNetworkConnected, netType);
                        }
                    }
                });
    }

    @Override
    public void onVMCreate() {

    }

    @Override
    public void onVMResume() {
        // The state is refreshed before subscribing, so changes made while paused update these
        // fields without firing onNetworkChange.
        isNetworkConnected = NetworkManager.getInstance().isNetworkConnected();
        networkType = NetworkManager.getInstance().getConnectedType();
        onNetworkChange();
    }

    @Override
    public void onVMPause() {

    }

    @Override
    public void onVMStop() {

    }

    @Override
    public void onVMDestroyed() {

    }

    public void onVMViewCreated() {

    }
}
