/*
 * Base of the tests that run the program against the stand-in shop server: a fresh server and a
 * host pointed at it for each test.
 */
package com.welrenor.cp.host;

import com.umeng.message.PushAgent;
import com.welrenor.cp.cache.AddressConfigCache;
import com.welrenor.cp.cache.ConfigCache;
import com.welrenor.cp.cache.SkuConfigCache;
import com.welrenor.cp.cache.UserControlCache;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.core.LinkRegistrySingleton;
import com.welrenor.server.ShopServer;
import com.zxinsight.MLink;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class ShopTest {

    protected ShopServer server;
    protected AppHost host;

    @Before
    public void startShop() throws Exception {
        server = new ShopServer();
        server.start(0);
        host = new AppHost(server.getBaseUrl());
    }

    @After
    public void stopShop() {
        server.stop();
        forgetProcess();
    }

    /**
     * Each test is a new run of the app, but the JVM keeps the app's static singletons: clear the
     * ones that hold the last run's context, files or state, as a new process would not have them.
     */
    public static void forgetProcess() {
        for (Class<?> type : new Class<?>[]{ConfigCache.class, UserControlCache.class, SkuConfigCache.class,
                AddressConfigCache.class, DeviceInfoSingleton.class, LinkRegistrySingleton.class,
                PushAgent.class, MLink.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
