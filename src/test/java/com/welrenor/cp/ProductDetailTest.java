package com.welrenor.cp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.qianka.framework.android.qlink.QLink;
import com.qiyukf.unicorn.api.ServiceChatActivity;
import com.welrenor.cp.activity.CartPerOrderActivity_;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.ManufacturerDetailActivity_;
import com.welrenor.cp.activity.ProductDetailActivity_;
import com.welrenor.cp.activity.ShoppingCartActivity_;
import com.welrenor.cp.activity.ShowImgActivity_;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.host.AppHost;
import com.welrenor.cp.host.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends ShopTest {

    /**
     * The number used by every test here that logs in.
     */
    private static final String PHONE = "13800000001";

    /** Each test is a fresh start of the app: the SKU choice cache of an earlier test goes. */
    private ProductDetailActivity_ openProduct(int id) {
        QLink.getInstance().open(host.top(), "kgcp://productDetail?product_id=" + id);
        host.settle();
        ProductDetailActivity_ detail = host.awaitTop(ProductDetailActivity_.class);
        // Waits for the price prefix, which appears once the detail has loaded.
        host.awaitText("RMB ");
        return detail;
    }

    /** The content of the showing popup (SKU or promotion sheet). */
    private View popup() {
        View popup = host.popup();
        // A missing popup fails here with a message rather than with a later NullPointerException.
        assertTrue("a popup shows", popup != null);
        return popup;
    }

    private boolean popupShowing() {
        return host.popup() != null;
    }

    private CheckedTextView chip(String name) {
        // Looks up a chip by its text in the showing popup, so it fails when no popup shows.
        return AppHost.withText(popup(), name);
    }

    private String popupText(int id) {
        return ((TextView) popup().findViewById(id)).getText().toString();
    }

    private void awaitToast(String text) {
        host.await("the toast \"" + text + "\"",
                () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private String shown(int id) {
        return host.<TextView>view(id).getText().toString();
    }

    @Test
    public void detailShowsTheProductAndJoinsItsRows() {
        host.launchHome();
        // product_img passes a first image URL along with the product id.
        QLink.getInstance().open(host.top(), "kgcp://productDetail?product_id=102&product_img="
                + server.getBaseUrl() + "img/p102_1.png");
        host.settle();
        host.awaitTop(ProductDetailActivity_.class);
        host.awaitText("舒缓修护面霜 50g");
        String screen = host.screenText();
        for (String text : new String[] {"RMB 159.00", "森岚 舒缓修护面霜 50g", "已售0件", "限量31件", "森岚官方旗舰 >",
                "保税一号仓发货", "全国", "正品保障", "请选择 颜色规格", "3个优惠", "舒缓修护面霜 50g：精选原料，放心使用。",
                "1/2", "立即购买", "加入购物车"}) {
            // On a miss, the message prints the whole joined screen text.
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }
        assertEquals(View.GONE, host.view(R.id.flImg).getVisibility());

        // Scrolling to the bottom shows the headline bar, and scrolling back to the top hides it.
        host.click(R.id.ivScrollBottom);
        assertEquals(View.VISIBLE, host.view(R.id.tvHeaddLine).getVisibility());
        host.click(R.id.ivScrollTop);
        assertEquals(View.GONE, host.view(R.id.tvHeaddLine).getVisibility());

        host.click(R.id.tvManufacturer);
        host.awaitTop(ManufacturerDetailActivity_.class);
        // Back returns to the detail before the customer service chat is opened from it.
        host.back();
        host.click(R.id.tvCustomerService);
        host.awaitTop(ServiceChatActivity.class);
    }

    @Test
    public void theSaleStatusDecidesTheBuyButtonAndWhetherASkuCanBeChosen() {
        host.launchHome();
        openProduct(114);
        assertEquals("已售罄", shown(R.id.tvBuy));
        // The SKU row answers a sold-out product with a toast and opens no popup.
        host.click(R.id.llChoose);
        awaitToast("商品已售罄");
        assertFalse(popupShowing());

        // Back closes each detail, so the next one opens over the home screen.
        host.back();
        openProduct(124);
        assertEquals("已结束", shown(R.id.tvBuy));
        host.click(R.id.tvBuy);
        awaitToast("活动已结束");
        assertFalse(popupShowing());

        host.back();
        openProduct(117);
        // Not yet on sale: buy is disabled, add-to-cart is gone, and the popup's confirm is
        // disabled.
        assertEquals("2030-01-01 10:00 开售", shown(R.id.tvBuy));
        assertFalse(host.view(R.id.tvBuy).isEnabled());
        assertEquals(View.GONE, host.view(R.id.tvAdd2Cart).getVisibility());
        assertEquals("预告 · 包邮", shown(R.id.tvSubTag));
        host.click(R.id.llChoose);
        assertFalse(popup().findViewById(R.id.btnConfirm).isEnabled());
    }

    @Test
    public void addToCartWithTheChosenSkuAndKeepTheChoice() {
        host.launchHome();
        host.logIn(server, PHONE);
        openProduct(102);
        host.click(R.id.tvAdd2Cart);
        // Add to cart opens the SKU popup with its confirm labelled for the cart.
        assertEquals("加入购物车", popupText(R.id.btnConfirm));
        host.click(chip("粉色"));
        host.click(chip("100g"));
        // Pink 100g costs 259.00; one increase makes the quantity 2 and the shown price 2 × 259.00
        // = 518.00.
        assertEquals("RMB 259.00", popupText(R.id.tvHandPrice));
        host.click(popup().findViewById(R.id.ivIncrease));
        assertEquals("2", popupText(R.id.tvQty));
        assertEquals("RMB 518.00", popupText(R.id.tvHandPrice));

        host.click(popup().findViewById(R.id.btnConfirm));
        awaitToast("已加入购物车");
        // The cart badge counts items: 2 here.
        host.await("the cart count", () -> "2".equals(shown(R.id.tvCartNum)));
        assertFalse(popupShowing());
        // The chosen SKU and quantity are joined into the row label with this exact spacing.
        assertEquals("已选：粉色;  100g;   × 2", shown(R.id.tvChoose));

        // Reopening the popup restores the chosen chips and quantity.
        host.click(R.id.llChoose);
        assertTrue(chip("粉色").isChecked());
        assertTrue(chip("100g").isChecked());
        assertEquals("2", popupText(R.id.tvQty));
    }

    @Test
    public void aSoldOutSkuCannotBeChosen() {
        host.launchHome();
        openProduct(102);
        host.click(R.id.tvAdd2Cart);
        host.click(chip("粉色"));
        // Pink 50g is sold out, so choosing pink disables 50g. Clicking pink again unchecks it,
        // and once 50g is chosen, pink is disabled instead.
        assertFalse(chip("50g").isEnabled());
        assertTrue(chip("100g").isEnabled());

        host.click(chip("粉色"));
        host.click(chip("50g"));
        assertFalse(chip("粉色").isEnabled());
        assertTrue(chip("白色").isEnabled());
        // Confirming with only a size asks for the colour and keeps the popup open.
        host.click(popup().findViewById(R.id.btnConfirm));
        awaitToast("请选择颜色");
        assertTrue(popupShowing());
    }

    @Test
    public void aQuantityOverTheStockLeftIsRefusedByTheStockCheck() {
        host.launchHome();
        host.logIn(server, PHONE);
        openProduct(102);
        host.click(R.id.tvAdd2Cart);
        host.click(chip("粉色"));
        host.click(chip("100g"));
        // Three increases from 1 reach 4, the most the popup allows, so the increase button
        // disables.
        for (int i = 0; i < 3; i++) {
            host.click(popup().findViewById(R.id.ivIncrease));
        }
        assertEquals("4", popupText(R.id.tvQty));
        assertFalse(popup().findViewById(R.id.ivIncrease).isEnabled());

        // One unit is taken from SKU 10204's stock on the server after the popup was set, leaving
        // 3 against the 4 asked. The stock check then refuses the add, and the cart stays empty.
        server.takeStock("10204", 1);
        host.click(popup().findViewById(R.id.btnConfirm));
        // The refusal shows as the app's generic network error toast.
        awaitToast(host.app.getString(R.string.http_net_error));
        assertEquals(View.GONE, host.view(R.id.tvCartNum).getVisibility());

        // back on the page it reloads: the saved quantity is cut to the stock left
        host.click(R.id.rlCart);
        host.awaitTop(ShoppingCartActivity_.class);
        host.back();
        // The saved quantity of 4 is cut to the 3 left.
        host.await("the label cut to the stock", () -> shown(R.id.tvChoose).equals("已选：粉色;  100g;   × 3"));
    }

    @Test
    public void loggedOutAddToCartLogsInFirstThenAdds() {
        host.launchHome();
        openProduct(102);
        host.click(R.id.tvAdd2Cart);
        host.click(chip("白色"));
        host.click(chip("50g"));
        host.click(popup().findViewById(R.id.btnConfirm));
        // Logged out, confirming opens login; after it the detail is on top again and the add
        // completes.
        host.logInOnScreen(server, PHONE);
        host.top(ProductDetailActivity_.class);
        awaitToast("已加入购物车");
        host.await("the cart count", () -> "1".equals(shown(R.id.tvCartNum)));
    }

    @Test
    public void buyNowOpensTheOrderConfirmationAndItsOkClosesTheDetail() {
        host.launchHome();
        host.logIn(server, PHONE);
        openProduct(102);
        host.click(R.id.tvBuy);
        // Buy now opens the popup with its confirm labelled for buying.
        assertEquals("立即购买", popupText(R.id.btnConfirm));
        host.click(chip("白色"));
        host.click(chip("50g"));
        host.click(popup().findViewById(R.id.btnConfirm));

        CartPerOrderActivity_ order = host.awaitTop(CartPerOrderActivity_.class);
        host.awaitText("颜色:白色 规格:50g");
        // Finishing the order screen with RESULT_OK closes the detail too, leaving the home screen
        // on top.
        order.setResult(Activity.RESULT_OK);
        order.finish();
        host.settle();
        host.top(HomeActivity_.class);
    }

    @Test
    public void pickingACouponClaimsItOnceAndAnActivityOpensItsTopic() {
        host.launchHome();
        host.logIn(server, PHONE);
        openProduct(102);
        host.click(R.id.llPromotion);
        assertEquals("满100减10", popupText(R.id.tvMsg));
        // The first click claims the coupon and closes the sheet; a second claim of the same
        // coupon is refused by its toast.
        host.click(popup().findViewById(R.id.llCouponBean));
        awaitToast("领取成功");
        assertFalse(popupShowing());

        host.click(R.id.llPromotion);
        host.click(popup().findViewById(R.id.llCouponBean));
        awaitToast("您已领取过该优惠券");

        host.click(R.id.llPromotion);
        // The activity row is clicked through the parent of its title, and it opens the topic page
        // with id 1.
        host.click((View) AppHost.withText(popup(), "满199减20").getParent());
        WebViewActivity_ topic = host.awaitTop(WebViewActivity_.class);
        assertTrue(topic.getIntent().getStringExtra("url").endsWith("web/topic?id=1"));
    }

    @Test
    public void anEndedLoginAsksForLoginAndThenClaimsTheCoupon() {
        host.launchHome();
        host.logIn(server, PHONE);
        openProduct(102);
        // The server drops its tokens while the app still holds one, so the claim asks for login
        // and then completes.
        server.expireTokens();
        host.click(R.id.llPromotion);
        host.click(popup().findViewById(R.id.llCouponBean));
        host.logInOnScreen(server, PHONE);
        host.top(ProductDetailActivity_.class);
        awaitToast("领取成功");
    }

    @Test
    public void theSkuImageShowsFromItsRouteAndFromTheSkuPicture() {
        host.launchHome();
        // The skuImg route takes the title from img_title, and tapping the image closes the
        // viewer.
        QLink.getInstance().open(host.top(), "kgcp://skuImg?img_url=" + server.getBaseUrl()
                + "img/p102_pink.png&img_title=粉色");
        host.settle();
        host.awaitTop(ShowImgActivity_.class);
        assertEquals("粉色", shown(R.id.tvTitle));
        host.click(R.id.rl);
        host.top(HomeActivity_.class);

        openProduct(102);
        host.click(R.id.tvAdd2Cart);
        host.click(chip("蓝色"));
        // The popup's SKU picture opens the viewer for the chosen colour, with the title prefixed
        // by the attribute name.
        host.click(popup().findViewById(R.id.ivSkuPic));
        ShowImgActivity_ image = host.awaitTop(ShowImgActivity_.class);
        assertEquals("颜色:蓝色", shown(R.id.tvTitle));
        assertTrue(image.getIntent().getStringExtra("img_url").endsWith("img/p102_blue.png"));
        host.click(R.id.rl);
        host.top(ProductDetailActivity_.class);
    }

    @Test
    public void theCartBarLogsInFirstThenOpensTheCartScreen() {
        host.launchHome();
        openProduct(102);
        // Logged out, the cart bar asks for login before opening the cart.
        host.click(R.id.rlCart);
        host.logInOnScreen(server, PHONE);
        host.awaitTop(ShoppingCartActivity_.class);
        host.awaitText("购物车");
        assertEquals(View.VISIBLE, host.view(R.id.mIvBack).getVisibility());
        host.click(R.id.mIvBack);
        host.top(ProductDetailActivity_.class);

        // the cart screen left before its cart arrives closes without a crash on the late reply
        TestScheduler io = new TestScheduler();
        // A TestScheduler as the IO scheduler holds every IO request until triggerActions, so the
        // cart's reply arrives after its screen was left.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        List<Throwable> crashes = new ArrayList<>();
        // Errors routed to RxJavaHooks.onError are collected instead of thrown.
        RxJavaHooks.setOnError(crashes::add);
        try {
            host.click(R.id.rlCart);
            host.awaitTop(ShoppingCartActivity_.class);
            host.back();
            io.triggerActions();
            host.settle();
        } finally {
            // reset restores the default hooks even when a step fails, so later tests get the real
            // schedulers back.
            RxJavaHooks.reset();
        }
        // The collected errors are compared with an empty list, so a failure prints them.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
