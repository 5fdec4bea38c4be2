/*
 * Startup tests that build an AppHost with no test server and open routes from the application
 * context, checking what the app sets up on boot and how its debug screen stores an API address.
 */
package com.welrenor.cp;

import android.net.Uri;
import android.widget.EditText;

import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.activity.DebugActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.host.AppHost;
import com.welrenor.cp.host.ShopTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * This class does not extend ShopTest, so it calls ShopTest's process reset itself after each
     * test.
     */
    @After
    public void forgetProcess() {
        ShopTest.forgetProcess();
    }

    @Test
    public void applicationBootsWithItsRoutesAndPushToken() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CPApplication_);
        // A push id is already stored once the application has started.
        assertFalse(new AppSettings(CPApplication.getContext()).pushId().get().isEmpty());

        AppHost host = new AppHost(null);
        QLink.getInstance().open(CPApplication.getContext(), Uri.parse("kgcp://debug"));
        host.settle();
        host.top(DebugActivity_.class);
    }

    @Test
    public void debugScreenSavesTheApiUrlOnlyWithTheVersionCodeAsPassword() {
        AppHost host = new AppHost(null);
        QLink.getInstance().open(CPApplication.getContext(), "kgcp://debug");
        host.settle();
        host.<EditText>view(R.id.txtAPIAddress).setText("http://localhost:9999/");
        host.<EditText>view(R.id.txtPassword).setText("2");
        host.click(R.id.btnConfirm);
        assertEquals("Password error!", ShadowToast.getTextOfLatestToast());
        // The rejected password leaves the stored API address unchanged.
        assertEquals("", new AppSettings(CPApplication.getContext()).apiUrl().get());

        host.<EditText>view(R.id.txtPassword).setText("1");
        host.click(R.id.btnConfirm);
        assertEquals("http://localhost:9999/", new AppSettings(CPApplication.getContext()).apiUrl().get());
        // A successful save closes the debug screen, leaving no activity on top.
        assertEquals(null, host.top());
    }
}
