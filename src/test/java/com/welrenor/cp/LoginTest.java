package com.welrenor.cp;

import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.host.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopTest {

    @Test
    public void logInByPhoneAndSmsCode() {
        host.launchHome();
        host.logIn(server, "13800000001");
        AppSettings prefs = new AppSettings(host.app);
        assertFalse(prefs.token().get().isEmpty());
        assertEquals("13800000001", prefs.mobile().get());
        assertFalse(prefs.uid().get().isEmpty());
    }
}
