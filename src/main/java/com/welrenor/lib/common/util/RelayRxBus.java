/*
 * A single shared event bus: post pushes an object into a serialized publish relay, and toRelay
 * gives subscribers a stream filtered by class.
 */
package com.welrenor.lib.common.util;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

/**
 * 此类防止数据丢失
 */

public class RelayRxBus {
    private final Relay mBus;

    public RelayRxBus() {
        // toSerialized lets post be called from several threads at the same time.
        mBus = PublishRelay.create().toSerialized();
    }

    public static RelayRxBus getInstance() {
        return RelayRxBusHolder.INSTANCE;
    }

    private static class RelayRxBusHolder {
        private static RelayRxBus INSTANCE = new RelayRxBus();
    }

    /**
     * 当有订阅才发送
     */
    public void post(Object object) {
        // An event posted when there are no subscribers is dropped, not buffered.
        if (mBus.hasObservers()) {
            mBus.accept(object);
        }
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Observable<T> toRelay(Class<T> eventType) {
        // ofType also passes subclasses and implementations, so a subscriber for a supertype sees
        // subtype events too.
        return mBus.ofType(eventType);
    }

}
