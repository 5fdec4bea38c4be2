/*
 * The README's start command: starts the stand-in shop server, points the app's API setting at it
 * and runs the program as Android would in this host, from the manifest's Application and
 * MAIN/LAUNCHER activity, printing what each screen shows. On a first launch it swipes the guide
 * to its last page and taps its start button, as a user would, to reach the home tabs.
 */
package com.welrenor.cp.host;

import android.support.v4.view.ViewPager;

import com.welrenor.cp.R;
import com.welrenor.cp.activity.GuideActivity_;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void run() throws Exception {
        ShopServer server = new ShopServer();
        server.start(0);
        try {
            AppHost host = new AppHost(server.getBaseUrl()).verbose();
            host.launch();
            host.await("the guide or the home tabs", () ->
                    host.top() instanceof GuideActivity_ || host.top() instanceof HomeActivity_);
            if (host.top() instanceof GuideActivity_) {
                ViewPager pager = host.view(R.id.viewpager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                host.settle();
                host.click(R.id.mTvJump);
            }
            host.awaitTop(HomeActivity_.class);
            host.await("the first tab's screen", () -> host.top().findViewById(R.id.viewBody) != null
                    && host.screenText().split("\n").length > 5);
        } finally {
            server.stop();
        }
    }
}
