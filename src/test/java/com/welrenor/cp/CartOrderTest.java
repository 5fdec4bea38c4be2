/*
 * Drives the shop app under Robolectric from a product through the cart and the order confirmation
 * screen. It checks prices, shipping fees, coupons, addresses and the orders the test server
 * stores. Each test launches home, logs in through the inherited host and server, and fills the
 * cart in one of two ways: through the product screen's SKU popup, or directly through the API. It
 * then opens the confirmation from the cart's order button. Cart views are looked up inside the
 * ShoppingCartFragment of the top activity, and popup views inside the host's showing popup. Steps
 * behind the quantity stepper's debounce need both a real sleep and an advanced main-thread clock.
 */
package com.welrenor.cp;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.activity.AddressAddActivity_;
import com.welrenor.cp.activity.AddressListActivity_;
import com.welrenor.cp.activity.CartPerOrderActivity_;
import com.welrenor.cp.activity.PayActivity_;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.ProductDetailActivity_;
import com.welrenor.cp.activity.ShoppingCartActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.fragment.ShoppingCartFragment;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.host.AppHost;
import com.welrenor.cp.host.ShopTest;
import com.welrenor.cp.net.ApiService;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.net.payload.bean.CartBean;
import com.welrenor.cp.net.payload.bean.ProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cart tab and the order confirmation, from a product to a placed order. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest extends ShopTest {

    /**
     * Used both to log in and as the phone number the new-address form is expected to be prefilled
     * with.
     */
    static final String PHONE = "13800000001";
    static final String CLEANSER = "温和洁面乳 120ml"; // product 103, warehouse 1 (free from 2 items, fee 10), 69.00
    static final String FACE_WASH = "氨基酸洗面奶 100ml"; // product 105, warehouse 2, 49.00

    @Test
    public void aProductGoesThroughTheCartAndAConfirmationWithANewAddressToAPlacedOrder() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        addToCart(103, CLEANSER);
        openCart();
        host.click(cart(R.id.tvOrder));

        host.awaitTop(CartPerOrderActivity_.class);
        // With no saved address, the confirmation shows its create-address prompt instead of a
        // recipient.
        host.awaitText("新增收货地址");
        assertEquals("还差1件包邮", host.<TextView>view(R.id.mTvShopFreight).getText().toString());
        assertEquals("10.00", host.<TextView>view(R.id.mTvShopFreightPrice).getText().toString());
        host.click(R.id.mTvCreateAddress);
        host.awaitTop(AddressAddActivity_.class);
        // The form is prefilled with the logged-in user's phone, so only the name, region and
        // street are typed.
        assertEquals(PHONE, host.<LineEditText>view(R.id.mTvPhone).getText());
        host.<LineEditText>view(R.id.mTvUser).setText("王小明");
        pickRegion(host);
        assertEquals("江南省 临江市 江东区", host.<LineEditText>view(R.id.mTvP).getText());
        host.<LineEditText>view(R.id.mTvStreet).setText("滨江路 8 号");
        host.click(R.id.mTvSubmit);

        host.awaitTop(CartPerOrderActivity_.class);
        // The confirmation joins the region names without spaces before the street, while the form
        // showed them space-separated.
        host.awaitText("江南省临江市江东区滨江路 8 号");
        assertTrue(host.screenText().contains("王小明"));
        host.click(R.id.mTvShopPay);

        // Placing the order closes the confirmation, and the pay screen must then be on top with
        // the 79.00 total.
        host.await("the confirmation to close", () -> !(host.top() instanceof CartPerOrderActivity_));
        host.top(PayActivity_.class);
        host.awaitText("79.00");
        // The order page is read from the server, so these checks cover what was actually stored,
        // not just what the app displayed.
        String orders = ordersPage();
        assertTrue(orders, orders.contains(CLEANSER));
        assertTrue(orders, orders.contains("实付 RMB 79.00"));
        assertTrue(orders, orders.contains("江南省临江市江东区滨江路 8 号"));
    }

    @Test
    public void reachingABlocksFreeShippingCountDropsItsShippingFee() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        addToCart(103, CLEANSER);
        openCart();
        // The reference is taken before the quantity changes, so the later check passes only if
        // this same header view is updated in place.
        TextView hint = blockHeader(0).findViewById(R.id.tvJoin);
        assertEquals("还差1件包邮，未满运费¥10.00", hint.getText().toString());
        // The rule dialog is opened and then closed with its neutral button before the quantity is
        // touched.
        host.click(blockHeader(0).findViewById(R.id.tvRule));
        host.awaitText("同一仓库的商品满指定件数即可包邮，不满则按仓库收取运费。");
        host.click(R.id.tvNeutralButton);

        // row(0, 0) is the first product row of block 0, which is the block's child 1, because
        // child 0 is its header.
        host.click(row(0, 0).findViewById(R.id.mTvAdd));
        assertEquals("已包邮", hint.getText().toString());
        assertEquals("¥138.00", this.<TextView>cart(R.id.tvPrice).getText().toString());
        letTimePass(Duration.ofMillis(300)); // the stepper's debounce sends the change
        host.click(cart(R.id.tvOrder));

        host.awaitTop(CartPerOrderActivity_.class);
        // Confirmation for the two cleansers: fee 0.00, minus the 8.00 promotion, 138.00 - 8.00 =
        // 130.00.
        assertEquals("0.00", host.<TextView>view(R.id.mTvShopFreightPrice).getText().toString());
        assertEquals("-8.00", host.<TextView>view(R.id.mTvShopPromotionPrice).getText().toString()); // 满99减8
        assertEquals("130.00", host.<TextView>view(R.id.mTvShopActualPrice).getText().toString());
    }

    @Test
    public void aBuyNowConfirmationRepricesWhenItsQuantityChanges() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        QLink.getInstance().open(host.top(), "kgcp://productDetail?product_id=103");
        host.awaitTop(ProductDetailActivity_.class);
        host.awaitText(CLEANSER);
        chooseFirstSku(R.id.tvBuy);
        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText(CLEANSER);
        assertEquals("79.00", host.<TextView>view(R.id.mTvShopActualPrice).getText().toString());

        // The confirmation lays out its products as blocks inside R.id.cart, like the cart tab
        // does.
        ViewGroup block = (ViewGroup) host.<ViewGroup>view(R.id.cart).getChildAt(0);
        host.click(block.getChildAt(1).findViewById(R.id.mTvAdd)); // row 1: the block's header is row 0
        letTimePass(Duration.ofMillis(300)); // the stepper's debounce sends the change
        // The new price only arrives after the debounced change is answered, so it is awaited
        // rather than asserted at once.
        host.await("the new price", () -> host.<TextView>view(R.id.mTvShopActualPrice).getText().toString().equals("130.00"));
        assertEquals("0.00", host.<TextView>view(R.id.mTvShopFreightPrice).getText().toString());
        assertEquals("138.00", host.<TextView>view(R.id.mTvShopAllMoney).getText().toString());
    }

    @Test
    public void onlyTheCouponsWhoseMinimumTheOrderReachesAreOffered() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        ApiService api = api();
        api.receiveCoupon(1).toBlocking().first(); // 满100减10
        api.receiveCoupon(3).toBlocking().first(); // 无门槛5元
        addToCart(103, CLEANSER);
        // The product screen's own cart button opens ShoppingCartActivity_ rather than the home
        // tab; the visible back arrow is what tells the two apart.
        host.click(R.id.rlCart); // the product's own cart screen
        host.awaitTop(ShoppingCartActivity_.class);
        // An enabled order button is taken as the sign that the cart has loaded.
        host.await("the cart", () -> cart(R.id.tvOrder).isEnabled());
        assertEquals(View.VISIBLE, cart(R.id.mIvBack).getVisibility());
        host.click(cart(R.id.tvOrder));
        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText(CLEANSER);

        host.click(R.id.mLShopCoupons);
        RadioGroup coupons = popupView(host, R.id.mCoupons);
        assertEquals(2, coupons.getChildCount());
        assertEquals("无门槛5元", ((TextView) coupons.getChildAt(0)).getText().toString());
        assertEquals("不使用优惠券", ((TextView) coupons.getChildAt(1)).getText().toString());
        host.click(coupons.getChildAt(0));
        host.await("the coupon", () -> host.<TextView>view(R.id.mTvShopCoupons).getText().toString().equals("-5.00"));
        assertEquals("74.00", host.<TextView>view(R.id.mTvShopActualPrice).getText().toString());
    }

    @Test
    public void submittingWithoutAnAddressOrTheAgreementIsRefused() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        addToCart(103, CLEANSER);
        openCart();
        host.click(cart(R.id.tvOrder));
        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText("新增收货地址");
        host.click(R.id.mTvShopPay);
        assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
        // Back returns to the cart tab, so the next order click reopens the confirmation and it
        // loads the address created through the API.
        host.back();

        api().createAddress("王小明", PHONE, 1, 101, 10101, "滨江路 8 号", 1).toBlocking().first();
        host.click(cart(R.id.tvOrder));
        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText("滨江路 8 号");
        CheckedTextView agreement = host.view(R.id.mTvShopProtocal);
        // The agreement starts ticked, so it is unticked by hand to reach the second refusal.
        assertTrue(agreement.isChecked());
        agreement.setChecked(false);
        host.click(R.id.mTvShopPay);
        assertEquals("请同意示例商城服务协议！", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the confirmation on top.
        host.top(CartPerOrderActivity_.class);
        assertTrue(ordersPage().contains("暂无订单"));
    }

    @Test
    public void theConfirmationRepricesForAnAddressPickedFromTheList() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        api().createAddress("王小明", PHONE, 1, 101, 10101, "滨江路 8 号", 1).toBlocking().first();
        api().createAddress("李小红", "13900000002", 2, 201, 20101, "海港大道 1 号", 0).toBlocking().first();
        addToCart(103, CLEANSER);
        openCart();
        host.click(cart(R.id.tvOrder));
        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText("滨江路 8 号");

        host.click(R.id.mLLUserInfo);
        host.awaitTop(AddressListActivity_.class);
        host.awaitText("海港大道 1 号");
        ListView list = host.<com.welrenor.cp.gui.CPListView>view(R.id.mListView).getRefreshableView();
        // The list's positions count its header views, so the second address sits one past the
        // header count.
        int second = list.getHeaderViewsCount() + 1;
        // The row is built from the adapter for that position and clicked through the list, which
        // gives the list's item-click listener the same position.
        list.performItemClick(list.getAdapter().getView(second, null, list), second, second);
        host.settle();

        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText("海港大道 1 号");
        assertTrue(host.screenText().contains("李小红"));

        // the picked address, edited from the list, comes back when the list is left with back
        host.click(R.id.mLLUserInfo);
        host.awaitTop(AddressListActivity_.class);
        host.awaitText("海港大道 1 号");
        ListView again = host.<com.welrenor.cp.gui.CPListView>view(R.id.mListView).getRefreshableView();
        // The edit icon is clicked on a freshly built row view for the same position, as the
        // list's own rows are not laid out here.
        host.click(again.getAdapter().getView(second, null, again).findViewById(R.id.mIvEdit));
        host.awaitTop(AddressAddActivity_.class);
        host.<LineEditText>view(R.id.mTvStreet).setText("海港大道 99 号");
        host.click(R.id.mTvSubmit);
        host.awaitTop(AddressListActivity_.class);
        host.awaitText("海港大道 99 号");
        // The list is left with back rather than by picking, and the confirmation must still show
        // the edited street.
        host.back();
        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText("海港大道 99 号");
        host.click(R.id.mTvShopPay);
        host.await("the confirmation to close", () -> !(host.top() instanceof CartPerOrderActivity_));
        assertTrue(ordersPage().contains("海港大道 99 号"));
    }

    @Test
    public void aCouponChosenAfterTheFirstStaysChosenAndIsTheOnePlaced() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        api().createAddress("王小明", PHONE, 1, 101, 10101, "滨江路 8 号", 1).toBlocking().first();
        api().receiveCoupon(2).toBlocking().first(); // 满300减50
        api().receiveCoupon(3).toBlocking().first(); // 无门槛5元
        putInCart("10301", 103, 5); // 345.00
        openCartTab();
        host.click(cart(R.id.tvOrder));
        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText("滨江路 8 号");

        host.click(R.id.mLShopCoupons);
        RadioGroup coupons = popupView(host, R.id.mCoupons);
        assertEquals("无门槛5元", ((TextView) coupons.getChildAt(1)).getText().toString());
        host.click(coupons.getChildAt(1));
        // The loading dialog closing is the sign that the re-price after the choice has finished.
        host.await("the re-price", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("-5.00", host.<TextView>view(R.id.mTvShopCoupons).getText().toString());
        // The total is read from the screen, so the check holds whatever the confirmation
        // computed, and the placed order must match it.
        String total = host.<TextView>view(R.id.mTvShopActualPrice).getText().toString();
        host.click(R.id.mTvShopPay);
        host.await("the confirmation to close", () -> !(host.top() instanceof CartPerOrderActivity_));
        assertTrue(ordersPage().contains("实付 RMB " + total));
    }

    @Test
    public void aTwoWarehouseOrderReachingTheSumOfFreeCountsIsChargedWhatTheConfirmationShows() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        api().createAddress("王小明", PHONE, 1, 101, 10101, "滨江路 8 号", 1).toBlocking().first();
        putInCart("10301", 103, 1); // warehouse 1: free from 2 items
        putInCart("10501", 105, 4); // warehouse 2: free from 3 items
        openCartTab();
        host.click(cart(R.id.tvOrder));
        host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText("滨江路 8 号");
        assertEquals("0.00", host.<TextView>view(R.id.mTvShopFreightPrice).getText().toString());
        String total = host.<TextView>view(R.id.mTvShopActualPrice).getText().toString();

        host.click(R.id.mTvShopPay);
        host.await("the confirmation to close", () -> !(host.top() instanceof CartPerOrderActivity_));
        host.top(PayActivity_.class);
        host.awaitText(total);
    }

    @Test
    public void editModeDeletesTheSelectedRowsAndAnEmptyCartLeadsHome() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        addToCart(103, CLEANSER);
        // Back from the first product's screen, so the second product opens from home.
        host.back();
        addToCart(105, FACE_WASH);
        openCart();
        host.awaitText(FACE_WASH);

        host.click(cart(R.id.tvOpreate));
        host.click(row(0, 0).findViewById(R.id.tvSelect));
        host.click(cart(R.id.tvOpreate)); // left without deleting: that tick is not kept
        host.click(cart(R.id.tvOpreate));
        // The second block's first row, which the following wait shows to be the face wash.
        host.click(row(1, 0).findViewById(R.id.tvSelect));
        assertEquals("删除", this.<TextView>cart(R.id.tvOrder).getText().toString());
        host.click(cart(R.id.tvOrder));
        host.await("the row to go", () -> !host.screenText().contains(FACE_WASH));
        assertTrue(host.screenText().contains(CLEANSER));

        // a delete that fails says so and closes its loading dialog
        int port = server.getPort();
        server.stop();
        host.click(row(0, 0).findViewById(R.id.tvSelect)); // still in edit mode
        host.click(cart(R.id.tvOrder));
        // The loading dialog is captured right after the click, before the failure closes it.
        Dialog loading = ShadowDialog.getLatestDialog();
        host.await("the failure", () -> host.app.getString(R.string.cp_api_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        // The server restarts on the same port, so the app's base URL still reaches it.
        server.start(port);
        // Edit mode and the cleanser's tick are still on, so this retry deletes the last row.
        host.click(cart(R.id.tvOrder));
        host.await("the empty cart", () -> cart(R.id.widget_host_button).isShown());
        assertTrue(host.screenText().contains("购物车还是空的"));
        TextView goHome = cart(R.id.widget_host_button);
        assertEquals("去逛逛", goHome.getText().toString());
        host.click(goHome);
        // Home is reached when its activity is on top and its product list has loaded.
        host.await("the home tab", () -> host.top() instanceof HomeActivity_
                && host.screenText().contains("保税 保湿精华液 30ml"));
    }

    @Test
    public void anExpiredLoginShowsTheLoginButtonInTheCart() throws Exception {
        host.launchHome();
        host.logIn(server, PHONE);
        addToCart(103, CLEANSER);
        server.expireTokens();
        host.back();
        LinearLayout tabs = host.view(R.id.llMenu);
        // Tab index 2 is the cart tab, the same one openCartTab clicks.
        host.click(tabs.getChildAt(2).findViewById(R.id.llBodyView));
        host.await("the login button", () -> "去登录".contentEquals(this.<TextView>cart(R.id.widget_host_button).getText())
                && cart(R.id.widget_host_button).isShown());
        host.click(cart(R.id.widget_host_button));
        host.awaitTop(LoginActivity_.class);
    }

    // ---- helpers

    private ApiService api() {
        // The app's own singleton client is used, so these calls carry the logged-in app's
        // session.
        return ContextApiClient.getInstance(host.app).getApiService();
    }

    /** Adds the first SKU of a product through its detail screen and the SKU popup. */
    private void addToCart(int productId, String title) throws Exception {
        QLink.getInstance().open(host.top(), "kgcp://productDetail?product_id=" + productId);
        host.awaitTop(ProductDetailActivity_.class);
        host.awaitText(title);
        // Earlier toasts are cleared, so an old "added to cart" toast cannot satisfy the wait
        // below.
        ShadowToast.reset();
        chooseFirstSku(R.id.tvAdd2Cart);
        host.await("the cart to take it", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the SKU popup with that button and confirms the product's first SKU. */
    private void chooseFirstSku(int button) throws Exception {
        host.click(button);
        // The await repeats until the SKU popup is showing; the popup's child 1 holds the SKU
        // values.
        ViewGroup values = (ViewGroup) host.<ViewGroup>await("the SKU popup", () -> popupView(host, R.id.llSKU)).getChildAt(1);
        // If the first value is already checked, clicking it again would presumably toggle it off,
        // so it is only clicked when unchecked.
        if (!((CheckedTextView) values.getChildAt(0)).isChecked()) { // the popup keeps the last choice
            host.click(values.getChildAt(0));
        }
        host.click(popupView(host, R.id.btnConfirm));
    }

    /** Puts a SKU in the user's cart through the API, as the app's add-to-cart sends it. */
    private void putInCart(String skuIid, int productId, int quantity) {
        ProductBean product = new ProductBean();
        // Delta and quantity are both set to the full amount, so the SKU enters the cart selected
        // with that many items.
        product.setIs_selected(1);
        product.setSku_iid(skuIid);
        product.setDelta(quantity);
        product.setQuantity(quantity);
        product.setProduct_id(String.valueOf(productId));
        CartBean cart = new CartBean();
        cart.setProducts(Collections.singletonList(product));
        cart.setAction_time(System.currentTimeMillis());
        api().addCart(cart).toBlocking().first();
    }

    /** Goes back from the product to the home tabs and opens the cart tab. */
    private void openCart() {
        host.back();
        host.awaitTop(HomeActivity_.class);
        openCartTab();
    }

    private void openCartTab() {
        LinearLayout tabs = host.view(R.id.llMenu);
        host.click(tabs.getChildAt(2).findViewById(R.id.llBodyView));
        // Waits until the cart has at least one block and its order button is enabled.
        host.await("the cart", () -> cart(R.id.cart) instanceof ViewGroup && ((ViewGroup) cart(R.id.cart)).getChildCount() > 0
                && cart(R.id.tvOrder).isEnabled());
    }

    /** A view of the cart fragment on top (the home tabs' fragments share some view ids). */
    @SuppressWarnings("unchecked")
    private <T extends View> T cart(int id) {
        // Returns null when no cart fragment on the top activity has a view yet, which keeps
        // await-style callers waiting.
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppingCartFragment && fragment.getView() != null) {
                return (T) fragment.getView().findViewById(id);
            }
        }
        return null;
    }

    private ViewGroup block(int index) {
        return (ViewGroup) this.<ViewGroup>cart(R.id.cart).getChildAt(index);
    }

    private View blockHeader(int index) {
        return block(index).getChildAt(0);
    }

    private View row(int blockIndex, int rowIndex) {
        // Row indexes skip the block's header at child 0.
        return block(blockIndex).getChildAt(rowIndex + 1);
    }

    /** Picks the first province, city and district (江南省 临江市 江东区) in the region popup. */
    static void pickRegion(AppHost host) throws Exception {
        // The address field is clicked again on each attempt until the region popup shows.
        ListView regions = host.await("the region picker", () -> {
            host.click(R.id.mTvAddress);
            return popupView(host, R.id.mListView);
        });
        // Clicking the first item three times picks a province, then a city, then a district,
        // settling after each so the list reloads for the next level.
        for (int column = 0; column < 3; column++) {
            regions.performItemClick(regions.getAdapter().getView(0, null, regions), 0, 0);
            host.settle();
        }
        host.click(popupView(host, R.id.tvConfirm));
    }

    /** Lets both the real clock and the app's main-thread clock go on. */
    private void letTimePass(Duration duration) throws InterruptedException {
        Thread.sleep(duration.toMillis());
        // The sleep lets time-based work run on real threads; advancing the host clock runs
        // delayed main-thread tasks such as the debounce.
        host.advance(duration);
    }

    /** The shop's order page of the logged-in user. */
    private String ordersPage() throws Exception {
        // The logged-in user's uid from the settings selects whose orders the page lists.
        String uid = new AppSettings(host.app).uid().get();
        try (InputStream in = new URL(server.getBaseUrl() + "web/orders?user_id=" + uid).openStream();
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes next() return the whole response as a single token.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** A view of the showing popup (the app's sheets and pickers are PopupWindows). */
    @SuppressWarnings("unchecked")
    static <T extends View> T popupView(AppHost host, int id) {
        View popup = host.popup();
        // Null when no popup is showing, so await-style callers keep polling.
        return popup == null ? null : (T) popup.findViewById(id);
    }
}
