/*
 * Base of the tests that run the program against the stand-in shop server: a fresh server and a
 * host pointed at it for each test.
 */
package com.welrenor.cp.host;

import com.welrenor.server.ShopServer;

import org.junit.After;
import org.junit.Before;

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
    }
}
