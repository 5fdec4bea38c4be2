/*
 * Keeps an activity's view of network state and reports changes while the activity is in the
 * foreground. Each onVMResume takes a fresh snapshot from NetworkManager and subscribes to NetType
 * events on the relay bus. That subscription is ended by the activity's PAUSE event, so resumes do
 * not stack subscribers. Subclasses get onNetworkChange only when a debounced event carries a type
 * different from the last one recorded.
 */
package com.welrenor.lib.common.base.vm;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.network.NetworkManager;
import com.welrenor.lib.common.util.RelayRxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * BaseActivityVM
 */

public abstract class BaseActivityVM extends BaseVM {

    public BaseActivity baseActivity;

    // 网络状态，只要改变，就会触发回调
    public Boolean isNetworkConnected = false;
    public NetType networkType = NetType.UNKNOWN;

    public BaseActivityVM(BaseActivity baseActivity) {
        if (baseActivity == null) {
            // A null activity is rejected at once, because the subscription below needs it to bind
            // to its lifecycle.
            throw new NullPointerException("the BaseActivity is null");
        }
        this.baseActivity = baseActivity;
    }

    /**
     * 当前正在显示的Activity，网络状态发生改变才会触发
     *
     * @param isNetworkAvailable 是否已连接网络
     * @param networkType        网络类型
     */
    protected abstract void onNetworkChange(Boolean isNetworkAvailable, NetType networkType);

    /**
     * 网络改变就会触发，正在显示的Activity会收到消息
     */
    private void onNetworkChange() {
        // The debounce keeps only the last event of a burst. For example, WIFI then MOBILE 200 ms
        // apart delivers just MOBILE, 500 ms after the last event.
        RelayRxBus.getInstance().toRelay(NetType.class)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(baseActivity.bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new Consumer<NetType>() {
                    @Override
                    public void accept(NetType netType) throws Exception {
                        // Repeats of the recorded type are dropped. The connected flag is re-read
                        // from NetworkManager rather than taken from the event.
                        if (networkType != netType) {
                            isNetworkConnected = NetworkManager.getInstance().isNetworkConnected();
                            networkType = netType;
                            onNetworkChange(isNetworkConnected, netType);
                        }
                    }
                });
    }

    /**
     * onCreate
     */
    @Override
    public void onVMCreate() {
    }

    /**
     * onResume，在这里监听网络状态改变回调，直到onPause
     */
    @Override
    public void onVMResume() {
        // This snapshot makes an event that matches the current type after resume produce no
        // callback. A change that happened while paused is absorbed here without calling
        // onNetworkChange.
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
}
