package com.welrenor.cp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.qianka.framework.android.qlink.QLink;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrenor.cp.activity.PayActivity_;
import com.welrenor.cp.activity.PayResultActivity_;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.host.ShopTest;
import com.welrenor.cp.net.ApiService;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.net.payload.bean.PaymentMethodBean;
import com.welrenor.cp.net.payload.bean.PlaceBean;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.welrenor.cp.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends ShopTest {

    /** Alipay as it answers a completed payment; only the test that asks for it uses it. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected String pay(String orderInfo, boolean showPayLoading) {
            // The resultStatus in braces is the one the app reads as a completed payment, and the
            // order info is echoed back as the result.
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
    }

    private ApiService api() {
        // The same API client the app uses, reached through the application context.
        return ContextApiClient.getInstance(host.app).getApiService();
    }

    /**
     * Logs in and places one item from each warehouse through the app's own API client, as the
     * checkout does: two orders of 139.00 (129 + fee 10) and 57.00 (49 + fee 8).
     */
    private String placeOrders() {
        host.launchHome();
        host.logIn(server, "13800000008");
        // toBlocking().single() blocks for the one response and throws if the call yields no item
        // or more than one.
        int addressId = api().createAddress("张三", "13800000008", 1, 101, 10101, "江东路 1 号", 1)
                .toBlocking().single().getId();
        List<ProductBean> products = new ArrayList<>();
        for (String skuIid : new String[] {"10101", "10501"}) {
            ProductBean product = new ProductBean();
            product.setSku_iid(skuIid);
            product.setQuantity(1);
            products.add(product);
        }
        PlaceBean place = new PlaceBean();
        place.setAddress_id(String.valueOf(addressId));
        place.setProducts(products);
        String placement = api().preOrder(place).toBlocking().single().getOrder_id();
        // The first status reply is dropped; the ids come from the second, which must list exactly
        // two orders, one per warehouse.
        api().checkOrderStatus(placement).toBlocking().single();
        String[] ids = api().checkOrderStatus(placement).toBlocking().single().getOrder_ids();
        assertEquals(2, ids.length);
        // Returns "id1,id2", the form the route's order_ids parameter takes.
        return ids[0] + "," + ids[1];
    }

    private PayActivity_ openPay(String url) {
        QLink.getInstance().open(host.top(), url);
        host.settle();
        return host.awaitTop(PayActivity_.class);
    }

    private String price() {
        return host.<TextView>view(R.id.tvAmount).getText().toString();
    }

    @Test
    public void alipayUnpaidShowsFailureAndTheOrderStaysUnpaid() throws Exception {
        String ids = placeOrders();
        openPay("kgcp://orderPay?order_ids=" + ids);
        // The total of both orders: 139.00 + 57.00 = 196.00.
        host.await("the total", () -> "¥196.00".equals(price()));
        List<PaymentMethodBean> methods = methods();
        // The first listed method is payment method 1, and it comes selected.
        assertEquals(1, methods.get(0).getPayment_method());
        assertEquals(1, methods.get(0).getIs_selected());

        // No PayTask shadow is set here, so the result screen shows failure and offers to pay
        // again.
        host.click(R.id.tvPay);
        host.awaitTop(PayResultActivity_.class);
        host.awaitText("支付失败");
        assertTrue(host.screenText().contains("重新支付"));

        host.click(R.id.tvOrderDetail);
        WebViewActivity_ web = host.awaitTop(WebViewActivity_.class);
        String page = web.getIntent().getStringExtra("url");
        assertTrue(page, page.endsWith("web/order?order_ids=" + ids));
        String html;
        // The order page is fetched over HTTP from the fake server; try-with-resources closes the
        // stream.
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), "UTF-8");
        }
        // With limit -1, split keeps trailing empty parts, so the part count minus one is how
        // often the unpaid label appears: two, one per order.
        assertEquals(2, html.split("待付款", -1).length - 1);
        assertFalse(html.contains("已付款"));
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void alipayPaidShowsSuccessAndContinueLeavesThePayScreen() {
        String ids = placeOrders();
        // from=cart: after success and leaving, the UPDATE_CART broadcast is expected.
        // leavingAsksToConfirm checks that from=web sends none.
        PayActivity_ pay = openPay("kgcp://orderPay?order_ids=" + ids + "&from=cart");
        host.await("the total", () -> "¥196.00".equals(price()));

        host.click(R.id.tvPay);
        host.awaitTop(PayResultActivity_.class);
        host.awaitText("支付成功");
        assertFalse(host.screenText().contains("重新支付"));

        // The result screen's back button also destroys the pay screen beneath it.
        host.click(R.id.tvBack);
        assertTrue(pay.isDestroyed());
        assertTrue(broadcast("com.welrenor.cp.UPDATE_CART"));
    }

    @Test
    public void wechatIsDisabledWithoutTheWechatApp() {
        String ids = placeOrders();
        openPay("kgcp://orderPay?order_ids=" + ids);
        // Two methods are listed; the second is WeChat, labelled as needing the app installed.
        host.await("the methods", () -> methods().size() == 2);
        assertTrue(host.screenText().contains("微信支付(请先安装微信)"));

        ListView list = host.view(R.id.lvPayment);
        // Clicking the disabled second row leaves the first method selected and the pay button
        // enabled, and paying still reaches the result screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        host.settle();
        assertEquals(1, methods().get(0).getIs_selected());
        assertEquals(0, methods().get(1).getIs_selected());
        assertTrue(host.view(R.id.tvPay).isEnabled());

        host.click(R.id.tvPay);
        host.awaitTop(PayResultActivity_.class);
    }

    @Test
    public void wechatPayResponsesReachTheirResult() {
        String ids = placeOrders();
        // The prepay id comes from a pay call made directly through the API, and the faked
        // responses below carry it.
        String prepayId = api().pay(ids, 2, 3).toBlocking().single().getWechatpay().getPrepayid();

        PayActivity_ pay = openPay("kgcp://orderPay?order_ids=" + ids);
        host.await("the total", () -> "¥196.00".equals(price()));
        // A non-zero errCode (-2) shows failure, keeps the pay screen and sends no WX_PAY_SUCCEED
        // broadcast.
        deliverWechatPayResponse(prepayId, -2);
        host.awaitTop(WXPayEntryActivity.class);
        host.awaitText("支付失败");
        assertFalse(pay.isFinishing());
        assertFalse(broadcast("com.welrenor.cp.WX_PAY_SUCCEED"));
        // Repay returns to the same pay screen instance.
        host.click(R.id.tvRepay);
        assertEquals(pay, host.top());

        // errCode 0 shows success, broadcasts WX_PAY_SUCCEED and closes the pay screen.
        deliverWechatPayResponse(prepayId, 0);
        host.awaitTop(WXPayEntryActivity.class);
        host.awaitText("支付成功");
        assertTrue(broadcast("com.welrenor.cp.WX_PAY_SUCCEED"));
        host.await("the pay screen to close", pay::isDestroyed);
    }

    @Test
    public void aNetworkErrorOffersRetry() throws Exception {
        String ids = placeOrders();
        // Binding port 0 gets a free port from the OS, and closing it at once leaves a local port
        // with nothing listening, so requests to it are refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // The API URL is changed before the pay screen opens, so its first load fails and the
        // retry button shows.
        new AppSettings(host.app).apiUrl().put("http://127.0.0.1:" + closed.getLocalPort() + "/");
        openPay("kgcp://orderPay?order_ids=" + ids);
        host.await("the retry button", () -> host.view(R.id.widget_host_button).isShown());

        // With the server URL restored, retry loads the total and hides the button.
        new AppSettings(host.app).apiUrl().put(server.getBaseUrl());
        host.click(R.id.widget_host_button);
        host.await("the total", () -> "¥196.00".equals(price()));
        assertFalse(host.view(R.id.widget_host_button).isShown());
    }

    @Test
    public void leavingAsksToConfirm() {
        String ids = placeOrders();
        // from=web: leaving asks to confirm, and unlike from=cart no UPDATE_CART broadcast
        // follows.
        PayActivity_ pay = openPay("kgcp://orderPay?order_ids=" + ids + "&from=web");
        host.back();
        assertTrue(host.screenText().contains("确认要放弃付款?"));
        // The negative button keeps the same pay screen open.
        host.click(R.id.tvNegativeButton);
        assertEquals(pay, host.top());
        assertFalse(pay.isFinishing());

        // The back icon raises the same confirmation, and the positive button closes the pay
        // screen.
        host.click(R.id.ivBack);
        host.click(R.id.tvPositiveButton);
        assertTrue(pay.isDestroyed());
        assertFalse(broadcast("com.welrenor.cp.UPDATE_CART"));
    }

    @Test
    public void anUnknownOrderIsRefused() {
        host.launchHome();
        host.logIn(server, "13800000009");
        // CP999999 is an order the server does not know; it answers with a refusal toast, and the
        // method list stays empty.
        openPay("kgcp://orderPay?order_ids=CP999999");
        host.await("the refusal", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(methods().isEmpty());
    }

    /**
     * Copies the adapter's items in order; the cast assumes every item is a PaymentMethodBean.
     */
    private List<PaymentMethodBean> methods() {
        ListView list = host.view(R.id.lvPayment);
        List<PaymentMethodBean> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add((PaymentMethodBean) list.getAdapter().getItem(i));
        }
        return out;
    }

    private boolean broadcast(String action) {
        // Robolectric keeps every broadcast the application sent during the test, so this finds an
        // action sent at any earlier point, not just the latest.
        for (Intent intent : shadowOf(host.app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the pay entry screen as WeChat does after a payment: the response's bundle with the
     * SDK's message extras and their checksum, made by the SDK's own (obfuscated) checksum
     * function.
     */
    private void deliverWechatPayResponse(String prepayId, int errCode) {
        // The response is written into a Bundle by the SDK's own toBundle, so the entry activity
        // reads it as the SDK would.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx";
        String wechat = "com.tencent.mm";
        // The extras copy what the WeChat app sends: content, SDK version, sender package and
        // message token. The checksum is computed over the same three values, so the SDK's check
        // of the sender passes. NEW_TASK lets the application context start the activity, and
        // SINGLE_TOP reuses an entry activity already on top.
        Intent intent = new Intent()
                .setClassName(host.app.getPackageName(), WXPayEntryActivity.class.getName())
                .putExtras(extras)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, wechat)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, wechat))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        host.start(intent);
    }
}
