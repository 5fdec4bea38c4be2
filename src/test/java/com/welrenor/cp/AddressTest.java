/*
 * Robolectric tests that drive the address list and form through ShopTest's host and test server,
 * opening routes with QLink, typing, tapping and waiting for text. Each test checks the screen
 * and, through the ApiService, what the server stored. Addresses come from the form or straight
 * from the API, so a test starts with a known list.
 */
package com.welrenor.cp;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.activity.AddressAddActivity_;
import com.welrenor.cp.activity.AddressListActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.gui.CPListView;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.host.ShopTest;
import com.welrenor.cp.net.ApiService;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.net.payload.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address list (with its picker mode tested in CartOrderTest) and the address form. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ShopTest {

    /**
     * The first test never types a phone, so the masked contact it finds in the list is this login
     * number filled in by the form.
     */
    static final String PHONE = CartOrderTest.PHONE;

    @Test
    public void theListAsksForLoginFirstThenAddsAnAddress() throws Exception {
        host.launchHome();
        // isneedlogin=1 sends the user to the login screen first, and the list opens after logging
        // in.
        QLink.getInstance().open(host.top(), "kgcp://addressList?isneedlogin=1");
        host.settle();
        host.awaitTop(LoginActivity_.class);
        host.logInOnScreen(server, PHONE);

        host.awaitTop(AddressListActivity_.class);
        host.awaitText("您还没有收货地址");
        host.click(R.id.mTvCreateAddress);
        host.awaitTop(AddressAddActivity_.class);
        host.<LineEditText>view(R.id.mTvUser).setText("王小明");
        CartOrderTest.pickRegion(host);
        host.<LineEditText>view(R.id.mTvStreet).setText("滨江路 8 号");
        host.click(R.id.mTvSubmit);

        host.awaitTop(AddressListActivity_.class);
        // Province, city, district and street are shown run together with no separator.
        host.awaitText("江南省临江市江东区滨江路 8 号");
        String list = host.screenText();
        // The screen text is the failure message, so a miss shows what the list held.
        assertTrue(list, list.contains("王小明") && list.contains("138****0001") && list.contains("默认"));
        assertFalse(list.contains("您还没有收货地址"));
    }

    @Test
    public void anAddressIsEditedAndTwoAreDeleted() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        ApiService api = ContextApiClient.getInstance(host.app).getApiService();
        // Each call blocks until the server answers, so all three exist, in this order, before the
        // list opens.
        api.createAddress("王小明", PHONE, 1, 101, 10101, "滨江路 8 号", 1).toBlocking().first();
        api.createAddress("李小红", "13900000002", 2, 201, 20101, "海港大道 1 号", 0).toBlocking().first();
        api.createAddress("赵大勇", "13700000003", 3, 301, 30101, "城关街 3 号", 0).toBlocking().first();
        QLink.getInstance().open(host.top(), "kgcp://addressList");
        host.settle();
        host.awaitTop(AddressListActivity_.class);
        host.awaitText("城关街 3 号");

        host.click(row(1).findViewById(R.id.mIvEdit));
        host.awaitTop(AddressAddActivity_.class);
        assertEquals("李小红", host.<LineEditText>view(R.id.mTvUser).getText());
        assertEquals("岭东省海门市港口区", host.<LineEditText>view(R.id.mTvP).getText());
        host.<LineEditText>view(R.id.mTvStreet).setText("海港大道 99 号");
        host.click(R.id.mTvSubmit);
        host.awaitTop(AddressListActivity_.class);
        host.awaitText("岭东省海门市港口区海港大道 99 号");

        // a pull-down while the reload for a returned form is still out lists each address once
        AddressListActivity_ screen = host.top(AddressListActivity_.class);
        // With the IO scheduler immediate, both the reload started by the returned form and the
        // one started by the pull run to the end inside this block.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            // Calls the activity's result handler directly, as a returning form would, then pulls
            // before anything settles.
            screen.onActivityResult(2, Activity.RESULT_OK, null);
            screen.onRefresh(host.view(R.id.mListView));
            host.settle();
        } finally {
            // Reset in finally so later tests get the normal schedulers even if this block throws.
            RxJavaHooks.reset();
        }
        ListView rows = host.<CPListView>view(R.id.mListView).getRefreshableView();
        // The adapter count includes the list's header and footer views, so they are subtracted;
        // rows loaded twice would give 6.
        assertEquals(3, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        // Enters delete mode, which shows a check box on each row.
        host.click(R.id.mTVDel);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.mCbCheck).getVisibility());
        check(row(0).findViewById(R.id.mCbCheck));
        check(row(1).findViewById(R.id.mCbCheck));
        assertEquals("删除", host.<TextView>view(R.id.mTVDelConfirm).getText().toString());
        host.click(R.id.mTVDelConfirm);
        host.await("the list without the deleted rows", () -> !host.screenText().contains("滨江路")
                && host.screenText().contains("城关街 3 号"));
        String list = host.screenText();
        assertFalse(list.contains("海港大道"));
        assertTrue(list.contains("城关街 3 号"));
        // Reading the server's list shows the deletion was sent, not just drawn.
        List<AddressBean> left = api.getAddresses().toBlocking().first().getAddresses();
        assertEquals(1, left.size());
        assertEquals("赵大勇", left.get(0).getName());
    }

    @Test
    public void ticksStayWithTheirAddressesAsTheListScrolls() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        ApiService api = ContextApiClient.getInstance(host.app).getApiService();
        // Eight addresses, enough that scrolling reuses row views.
        for (int i = 1; i <= 8; i++) {
            api.createAddress("收件人" + i, PHONE, 1, 101, 10101, "滨江路 " + i + " 号", 0).toBlocking().first();
        }
        QLink.getInstance().open(host.top(), "kgcp://addressList");
        host.settle();
        host.awaitTop(AddressListActivity_.class);
        host.awaitText("滨江路 1 号");

        host.click(R.id.mTVDel);
        ListView list = host.<CPListView>view(R.id.mListView).getRefreshableView();
        // Ticks every child on screen now; this count is the first position the final check
        // expects unticked.
        int ticked = list.getChildCount();
        for (int i = 0; i < ticked; i++) {
            ((CompoundButton) list.getChildAt(i).findViewById(R.id.mCbCheck)).setChecked(true);
        }
        for (int i = 0; i < 8; i++) {
            // Each step scrolls one row height and settles, so the adapter binds the rows that
            // come in.
            list.scrollListBy(list.getChildAt(0).getHeight());
            host.settle();
        }
        // rows scrolled in show the rows that nobody ticked, whatever view they reuse
        for (int i = 0; i < list.getChildCount(); i++) {
            // Turns the child index back into an address position by adding the first visible
            // position and removing the headers.
            int position = list.getFirstVisiblePosition() + i - list.getHeaderViewsCount();
            View box = list.getChildAt(i).findViewById(R.id.mCbCheck);
            // Children without a check box are skipped.
            if (position >= ticked && box != null) {
                assertFalse("row " + position, ((CompoundButton) box).isChecked());
            }
        }
    }

    @Test
    public void theFormChecksItsFieldsBeforeSaving() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        QLink.getInstance().open(host.top(), "kgcp://addressDetail");
        host.settle();
        host.awaitTop(AddressAddActivity_.class);
        View submit = host.view(R.id.mTvSubmit);
        assertFalse(submit.isEnabled());

        host.<LineEditText>view(R.id.mTvUser).setText("王小明");
        host.<LineEditText>view(R.id.mTvPhone).setText("1380000");
        CartOrderTest.pickRegion(host);
        // Every field but the street is filled and submit stays disabled; the too-short phone is
        // caught only when submitting.
        assertFalse(submit.isEnabled());
        host.<LineEditText>view(R.id.mTvStreet).setText("滨江路 8 号");
        assertTrue(submit.isEnabled());
        host.click(submit);
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        host.top(AddressAddActivity_.class);

        // A name of only spaces counts as empty and disables submit again.
        host.<LineEditText>view(R.id.mTvUser).setText("  ");
        assertFalse(submit.isEnabled());
        ApiService api = ContextApiClient.getInstance(host.app).getApiService();
        // None of these attempts saved an address.
        assertTrue(api.getAddresses().toBlocking().first().getAddresses().isEmpty());
    }

    /** Taps a check box (it has no click listener, so AppHost.click does not take it). */
    private void check(View box) {
        // Settles after the tap so listener work is done before the check.
        box.performClick();
        host.settle();
        assertTrue(((CompoundButton) box).isChecked());
    }

    /** The list row that shows the address at that position. */
    private View row(int position) {
        ListView list = host.<CPListView>view(R.id.mListView).getRefreshableView();
        // Child views start at the first visible adapter position, and headers take the first
        // adapter positions; with one header and nothing scrolled, address 1 is child 2.
        View row = list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("no row " + position + " among " + list.getChildCount());
        }
        return row;
    }
}
