package com.welrenor.lib.common.util;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Event bus that keeps the last event of each class: a subscriber gets the kept one first, then
 * the events posted after it subscribed. A kept event stays until removeStickyEvent.
 */
public class StickyRxBus {

    private final Relay<Object> mBus;
    private final Map<Class<?>, Object> mStickyEvents = new HashMap<>();

    public StickyRxBus() {
        mBus = PublishRelay.create().toSerialized();
    }

    public static StickyRxBus getInstance() {
        return StickyRxBusHolder.INSTANCE;
    }

    private static class StickyRxBusHolder {
        private static final StickyRxBus INSTANCE = new StickyRxBus();
    }

    public void postSticky(Object event) {
        synchronized (mStickyEvents) {
            mStickyEvents.put(event.getClass(), event);
        }
        mBus.accept(event);
    }

    public <T> Observable<T> toRelaySticky(Class<T> eventType) {
        synchronized (mStickyEvents) {
            Observable<T> observable = mBus.ofType(eventType);
            Object event = mStickyEvents.get(eventType);
            if (event != null) {
                return observable.startWith(eventType.cast(event));
            }
            return observable;
        }
    }

    public void removeStickyEvent(Class<?> eventType) {
        synchronized (mStickyEvents) {
            mStickyEvents.remove(eventType);
        }
    }
}
