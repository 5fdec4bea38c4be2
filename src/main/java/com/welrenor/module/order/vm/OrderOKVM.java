/*
 * Drives the order confirmation screen: it gathers the products, address, coupon and coin amount
 * from the two event buses, asks the server to price the order and turns the reply into a flat
 * list of bound rows. Each address or coupon event, and the first priced reply when it carries
 * coupons, triggers a new pricing request, so the rows are rebuilt many times. When the user
 * submits, the order is placed once and its id is kept. Status checks then repeat up to a limit,
 * each after a delay, until the server reports success. On success the screen closes and the pay
 * route opens.
 */
package com.welrenor.module.order.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.OrderOkCheckResponseModel;
import com.welrenor.lib.common.model.rxbus.ProductsBean_Order;
import com.welrenor.lib.common.model.rxbus.RxResponseAddr;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.order.BR;
import com.welrenor.module.order.R;
import com.welrenor.module.order.model.YLCoin;
import com.welrenor.module.order.request.OrderAccountRequestModel;
import com.welrenor.module.order.request.OrderOkRequestModel;
import com.welrenor.module.order.response.OrderAccountResponseModel;
import com.welrenor.module.order.response.OrderOkResponseModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/**
 * Description:确认订单vm
 */
public class OrderOKVM extends BaseActivityVM {

    /**
     * Rows for the recycler, rebuilt from scratch by dataHandler; each RecyItemData pairs a
     * binding variable id, an item VM and its layout.
     */
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();
    /**
     * Total quantity from the latest priced reply.
     */
    public ObservableInt num = new ObservableInt();
    /**
     * Kept equal to the info row's grand_total_price through a property callback set up in
     * dataHandler.
     */
    public ObservableField<String> totalPrice = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();

    /**
     * Latest product selection from the sticky bus; both the pricing and the place request build
     * their product lists from it, and while it is null those lists are sent empty.
     */
    private ProductsBean_Order productsBean_order;
    /**
     * Reply of a successful place request, kept so that a later submit tap can reuse its
     * query_times and query_interval for status checks.
     */
    private OrderAccountResponseModel responseModel;

    /**
     * -1 means no address; set from the address event or from the address in each priced reply,
     * and submitting is refused while it is -1.
     */
    private int addrId = -1;
    /**
     * -1 means no coupon chosen (sent as 0 when pricing); overwritten by coupon events and by the
     * coupon the server reports as applied.
     */
    private int coupon_id = -1;
    /**
     * Coin amount from the last YLCoin event; it is only read when the info row is built and when
     * the order is placed.
     */
    private long use_ylcoin = 0;

    /**
     * Set together with selectAddr at the end of dataHandler.
     */
    public ObservableBoolean isSelectAddr = new ObservableBoolean();
    public ObservableField<String> selectAddr = new ObservableField<>();
    /**
     * Null until the first reply is rendered; accountHandler reads the agreement, note and notify
     * choices from it.
     */
    private OrderOKItemInfoVM orderOKItemInfoVM = null;

    /**
     * Number of status checks used when the server gives query_times of 0 or no place reply
     * exists.
     */
    private final int MAX_COUNT = 3;//订单最大重试次数
    /**
     * -1 until a place request succeeds; after that, submitting skips placing and only checks the
     * status again.
     */
    private long temporaryOrderId = -1;//服务端临时生成的订单编号

    /*
    * 标题栏点击事件
    * */
    public TitleLayout.TitleListener listener = new TitleLayout.TitleListener() {

        @Override
        public void onClick(View v, ActionType actionType) {
            // Only BACK closes the screen; any other title action is ignored.
            if (actionType == ActionType.BACK) {
                baseActivity.finish();
            }
        }
    };

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, e.g. 12.50 formats as
     * "12.5" and 3.0 as "3".
     */
    private DecimalFormat numberFormat = new DecimalFormat("#.##");

    /**
     * init runs inside the constructor, so all four bus subscriptions, each bound to the activity
     * lifecycle, exist before any other method is called.
     */
    public OrderOKVM(BaseActivity baseActivity) {
        super(baseActivity);
        init();
    }

    private void init() {
        //获取确认订单依赖的产品数据
        StickyRxBus.getInstance().toRelaySticky(ProductsBean_Order.class)
                .compose(baseActivity.<ProductsBean_Order>bindToLifecycle())
                .subscribe(new Consumer<ProductsBean_Order>() {
                    @Override
                    public void accept(ProductsBean_Order productsBean_order) throws Exception {
                        // A null event leaves the previous selection in place.
                        if (productsBean_order != null) {
                            OrderOKVM.this.productsBean_order = productsBean_order;
                        }
                    }
                });
        //获取地址
        StickyRxBus.getInstance().toRelaySticky(RxResponseAddr.class)
                .compose(baseActivity.<RxResponseAddr>bindToLifecycle())
                .subscribe(new Consumer<RxResponseAddr>() {
                    @Override
                    public void accept(RxResponseAddr responseAddr) throws Exception {
                        if (responseAddr != null) {
                            // -2 keeps the current addrId, but a new pricing request is still
                            // sent.
                            if (responseAddr.getAddrId() != -2) {
                                OrderOKVM.this.addrId = responseAddr.getAddrId();
                            }
                            // isFirst is false here, so the reply is rendered directly and no
                            // coupon is auto-picked.
                            requestData(false);
                        }
                    }
                });
        //获取优惠券
        RelayRxBus.getInstance().toRelay(OrderOkResponseModel.CouponBean.class)
                .compose(baseActivity.<OrderOkResponseModel.CouponBean>bindToLifecycle())
                .subscribe(new Consumer<OrderOkResponseModel.CouponBean>() {
                    @Override
                    public void accept(OrderOkResponseModel.CouponBean couponBean) {
                        if (couponBean != null) {
                            // Choosing a coupon triggers a new pricing request with that coupon.
                            OrderOKVM.this.coupon_id = couponBean.getId();
                            requestData(false);
                        }
                    }
                });
        //youlaiCoin
        RelayRxBus.getInstance().toRelay(YLCoin.class)
                .compose(baseActivity.<YLCoin>bindToLifecycle())
                .subscribe(new Consumer<YLCoin>() {
                    @Override
                    public void accept(YLCoin ylCoin) {
                        if (ylCoin != null) {
                            // No new request is sent; the amount takes effect at the next render
                            // or submit.
                            OrderOKVM.this.use_ylcoin = ylCoin.getCoin();
                        }
                    }
                });
    }

    @Override
    protected void onNetworkChange(Boolean aBoolean, NetType netType) {

    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
    }

    /*
    * 初始化订单信息
    * */
    public void requestData(boolean isFirst) {
        OrderOkRequestModel orderOkRequestModel = new OrderOkRequestModel();
        List<OrderOkRequestModel.ProductsBean> products = new ArrayList<>();
        // Without product data, an empty products list is still sent.
        if (productsBean_order != null) {
            List<ProductsBean_Order.ProductsBean> productsBeanList = productsBean_order.getProductsBeanList();
            if (productsBeanList != null) {
                for (int i = 0; i < productsBeanList.size(); i++) {
                    ProductsBean_Order.ProductsBean productsBean = productsBeanList.get(i);
                    // Null entries are skipped, so the request can hold fewer products than the
                    // source list.
                    if (productsBean != null) {
                        OrderOkRequestModel.ProductsBean productsBeanReq = new OrderOkRequestModel.ProductsBean();
                        productsBeanReq.setSku_iid(productsBean.getSku_iid());
                        productsBeanReq.setShop_id(productsBean.getShop_id());
                        productsBeanReq.setQuantity(productsBean.getQuantity());
                        productsBeanReq.setProduct_id(productsBean.getProduct_id());
                        products.add(productsBeanReq);
                    }
                }
            }
        }

        orderOkRequestModel.setProducts(products);
        // address_id stays unset while no address is known.
        if (addrId != -1) {
            orderOkRequestModel.setAddress_id(addrId);
        }
        // No chosen coupon is sent as coupon id 0.
        if (coupon_id != -1) {
            orderOkRequestModel.setCoupon_id(coupon_id);
        } else {
            orderOkRequestModel.setCoupon_id(0);
        }
        requestShopping(orderOkRequestModel, isFirst);
    }

    /*
    * 逻辑代码抽离（网络请求）
    * */
    public void requestShopping(final OrderOkRequestModel requestModel, final boolean isFirst) {
        // A null request does nothing; otherwise the body is parsed by Gson into BaseModel,
        // delivered on the main thread and dropped once the activity lifecycle ends.
        if (requestModel != null) {
            Observable<ResponseBody> response = HttpService.getApi().shopping(requestModel);
            response.compose(GsonUtil.getInstance().<BaseModel<OrderOkResponseModel>>
                    json2Object(new TypeToken<BaseModel<OrderOkResponseModel>>() {
                    }.getType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(baseActivity.<BaseModel<OrderOkResponseModel>>bindToLifecycle())
                    .subscribe(new Observer<BaseModel<OrderOkResponseModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress indicator is shown here and hidden again in onError or
                            // onComplete.
                            isShowProgress.set(true);
                        }

                        @Override
                        public void onNext(BaseModel<OrderOkResponseModel> model) {
                            if (isOk(model)) {
                                // On a first load whose reply lists coupons, the first coupon is
                                // posted and this reply is not rendered. The coupon subscriber in
                                // init then sets coupon_id and calls requestData(false). The
                                // second reply, priced with that coupon, is the one shown.
                                // Example: coupons [A, B] leads to A being posted, a second
                                // request with A's id, and that reply reaching dataHandler.
                                if (isFirst) {
                                    OrderOkResponseModel orderOkResponseModel = model.getPayload();
                                    if (orderOkResponseModel != null) {
                                        List<OrderOkResponseModel.CouponBean> couponBeanList
                                                = orderOkResponseModel.getCoupons();
                                        if (couponBeanList != null && !couponBeanList.isEmpty()) {
                                            OrderOkResponseModel.CouponBean couponBean = couponBeanList.get(0);
                                            if (couponBean != null) {
                                                RelayRxBus.getInstance().post(couponBean);
                                                return;
                                            }
                                        }
                                    }
                                }
                                dataHandler(model.getPayload());
                            } else {
                                // Concatenating with "" makes a null message show as the text
                                // "null".
                                ToastUtil.longShow(baseActivity, model.getMessage() + "");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            isShowProgress.set(false);
                            LogUtil.i(e.toString());
                            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                        }

                        @Override
                        public void onComplete() {
                            isShowProgress.set(false);
                        }
                    });
        }
    }

    /*
    * 数据业务处理
    * */
    private void dataHandler(OrderOkResponseModel orderOkResponseModel) {
        // A null payload only shows a toast; the current rows are kept.
        if (orderOkResponseModel == null) {
            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
        } else {
            // Clearing first makes each reply replace every row. The order is header, address, the
            // nested blocks, then the info row last.
            list.clear();
            OrderOKItemHeaderVM orderOKItemHeaderVM = new OrderOKItemHeaderVM(baseActivity);
            RecyItemData recyItemDataHeader = new RecyItemData(BR.orderOKItemHeaderVM, orderOKItemHeaderVM
                    , R.layout.order_ok_item_header);
            list.add(recyItemDataHeader);

            OrderOKItemAddrVM orderOKItemAddrVM = new OrderOKItemAddrVM(baseActivity);
            orderOKItemAddrVM.setData(orderOkResponseModel, orderOkResponseModel.getAddress());
            RecyItemData recyItemDataAddr = new RecyItemData(BR.orderOKItemAddrVM, orderOKItemAddrVM
                    , R.layout.order_ok_item_addr);
            list.add(recyItemDataAddr);

            OrderOkResponseModel.AddressBean orderOkResponseModelAddress = orderOkResponseModel.getAddress();
            // The server's address replaces addrId, so submitting uses the address that was shown.
            if (orderOkResponseModelAddress != null) {
                addrId = orderOkResponseModelAddress.getId();
            }

            // Blocks, their groups and the groups' items are flattened depth first. Example: one
            // block with two groups of one item each gives header, address, block, package,
            // product, package, product, info (8 rows). Null entries at any level are skipped, and
            // a skipped block also drops its groups.
            List<OrderOkResponseModel.BlocksBean> blocksBeanList = orderOkResponseModel.getBlocks();
            if (blocksBeanList != null && !blocksBeanList.isEmpty()) {
                for (int i = 0; i < blocksBeanList.size(); i++) {
                    OrderOkResponseModel.BlocksBean blocksBean = blocksBeanList.get(i);
                    if (blocksBean != null) {

                        OrderOKItemBlockVM orderOKItemBlockVM = new OrderOKItemBlockVM(baseActivity);
                        orderOKItemBlockVM.setData(blocksBean);
                        RecyItemData recyItemDataBlock = new RecyItemData(BR.orderOKItemBlockVM, orderOKItemBlockVM
                                , R.layout.order_ok_item_block);
                        list.add(recyItemDataBlock);

                        List<OrderOkResponseModel.BlocksBean.GroupsBean> groupsBeanList = blocksBean.getGroups();
                        if (groupsBeanList != null && !groupsBeanList.isEmpty()) {
                            for (int j = 0; j < groupsBeanList.size(); j++) {
                                OrderOkResponseModel.BlocksBean.GroupsBean groupsBean = groupsBeanList.get(j);
                                if (groupsBean != null) {

                                    OrderOKItemPackageVM orderOKItemPackageVM = new OrderOKItemPackageVM(baseActivity);
                                    orderOKItemPackageVM.setData(groupsBean);
                                    RecyItemData recyItemDataPackage = new RecyItemData(BR.orderOKItemPackageVM, orderOKItemPackageVM
                                            , R.layout.order_ok_item_package);
                                    list.add(recyItemDataPackage);

                                    List<OrderOkResponseModel.BlocksBean.GroupsBean.ItemsBean> itemsBeanList
                                            = groupsBean.getItems();
                                    if (itemsBeanList != null && !itemsBeanList.isEmpty()) {
                                        for (int k = 0; k < itemsBeanList.size(); k++) {
                                            OrderOkResponseModel.BlocksBean.GroupsBean.ItemsBean itemsBean
                                                    = itemsBeanList.get(k);
                                            if (itemsBean != null) {

                                                OrderOKItemProductVM orderOKItemProductVM = new OrderOKItemProductVM(baseActivity);
                                                orderOKItemProductVM.setData(itemsBean);
                                                RecyItemData recyItemDataProduct = new RecyItemData(BR.orderOKItemProductVM, orderOKItemProductVM
                                                        , R.layout.order_ok_item_product);
                                                list.add(recyItemDataProduct);

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A new info VM is made on each render and replaces the field, so accountHandler
            // always reads the latest one.
            orderOKItemInfoVM = new OrderOKItemInfoVM(baseActivity);
            // The callback is attached before setData, so any change to grand_total_price made
            // during setData also reaches totalPrice.
            orderOKItemInfoVM.grand_total_price.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                    totalPrice.set(orderOKItemInfoVM.grand_total_price.get());
                }
            });
            orderOKItemInfoVM.setData(orderOkResponseModel, use_ylcoin);
            RecyItemData recyItemDataInfo = new RecyItemData(BR.orderOKItemInfoVM, orderOKItemInfoVM
                    , R.layout.order_ok_item_info);
            list.add(recyItemDataInfo);

            num.set(orderOkResponseModel.getTotal_quantity());
            OrderOkResponseModel.DiscountBean discountBean = orderOkResponseModel.getDiscount();
            // The coupon the server reports as applied becomes coupon_id, so later pricing and the
            // place request use it.
            if (discountBean != null) {
                OrderOkResponseModel.DiscountBean.CouponBean couponBean = discountBean.getCoupon();
                if (couponBean != null) {
                    coupon_id = couponBean.getId();
                }
            }
            OrderOkResponseModel.AddressBean addressBean = orderOkResponseModel.getAddress();
            // An address whose text is empty counts as not selected.
            if (addressBean != null && !TextUtils.isEmpty(addressBean.getAddress())) {
                isSelectAddr.set(true);
                selectAddr.set(addressBean.getAddress());
            } else {
                isSelectAddr.set(false);
                selectAddr.set("");
            }


        }
    }

    /*
    * 提交订单逻辑处理（网络请求）
    * */
    public void accountHandler() {
        // The address is checked before the agreement, so only one toast appears per tap.
        if (addrId == -1) {
            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.order_account_no_addr));
        } else if (orderOKItemInfoVM == null || !orderOKItemInfoVM.isCheckAgreement.get()) {
            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.order_account_no_rule));
        } else {
            // First submit: the place request is built from the current state.
            if (temporaryOrderId == -1) {//第一次生成临时的订单
                OrderAccountRequestModel orderAccountRequestModel = new OrderAccountRequestModel();
                orderAccountRequestModel.setUse_ylcoin(use_ylcoin);
                if (addrId != -1) {
                    orderAccountRequestModel.setAddress_id(addrId);
                }
                List<Integer> coupon_ids = new ArrayList<>();
                // The place request takes a list, but it always holds exactly the one current
                // coupon_id.
                coupon_ids.add(coupon_id);
                orderAccountRequestModel.setCoupon_ids(coupon_ids);
                orderAccountRequestModel.setNote(orderOKItemInfoVM.note.get());
                // The notify checkbox is sent as 1 or 0.
                orderAccountRequestModel.setNeed_notify(orderOKItemInfoVM.isReceiveMsg.get() ? 1 : 0);
                if (productsBean_order != null) {
                    orderAccountRequestModel.setSource(productsBean_order.getSource());
                }

                // Unlike the pricing request, each product here also carries its unit price.
                List<OrderAccountRequestModel.ProductsBean> products = new ArrayList<>();
                if (productsBean_order != null && productsBean_order.getProductsBeanList() != null) {

                    List<ProductsBean_Order.ProductsBean> productsBeanList = productsBean_order.getProductsBeanList();
                    for (int i = 0; i < productsBeanList.size(); i++) {
                        ProductsBean_Order.ProductsBean productsBean = productsBeanList.get(i);
                        if (productsBean != null) {
                            OrderAccountRequestModel.ProductsBean productsBeanRequest
                                    = new OrderAccountRequestModel.ProductsBean();
                            productsBeanRequest.setUnit_price(productsBean.getUnit_price());
                            productsBeanRequest.setProduct_id(productsBean.getProduct_id());
                            productsBeanRequest.setQuantity(productsBean.getQuantity());
                            productsBeanRequest.setShop_id(productsBean.getShop_id());
                            productsBeanRequest.setSku_iid(productsBean.getSku_iid());
                            products.add(productsBeanRequest);
                        }
                    }
                }
                orderAccountRequestModel.setProducts(products);
                requestAccount(orderAccountRequestModel);
            } else {//已经生成了订单，点击支付直接走判断状态的环节
                // Resetting count lets a full new round of status checks run for the order already
                // placed.
                count = 0;
                requestOrderCheckData(String.valueOf(temporaryOrderId), responseModel);
            }
        }
    }

    /*
    * 逻辑代码抽离（网络请求）
    * */
    public void requestAccount(final OrderAccountRequestModel requestModel) {
        if (requestModel != null) {
            // Same parse, thread and lifecycle pipeline as requestShopping, aimed at the place
            // endpoint.
            Observable<ResponseBody> response = HttpService.getApi().place(requestModel);
            response.compose(GsonUtil.getInstance().<BaseModel<OrderAccountResponseModel>>
                    json2Object(new TypeToken<BaseModel<OrderAccountResponseModel>>() {
                    }.getType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(baseActivity.<BaseModel<OrderAccountResponseModel>>bindToLifecycle())
                    .subscribe(new Observer<BaseModel<OrderAccountResponseModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            isShowProgress.set(true);
                        }

                        @Override
                        public void onNext(BaseModel<OrderAccountResponseModel> model) {
                            if (isOk(model)) {
                                // Only a successful reply reaches dataAccountHandler; a failed one
                                // only shows its message.
                                dataAccountHandler(model.getPayload());
                            } else {
                                ToastUtil.longShow(baseActivity, model.getMessage() + "");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            isShowProgress.set(false);
                            LogUtil.i(e.toString());
                            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                        }

                        @Override
                        public void onComplete() {
                            isShowProgress.set(false);
                        }
                    });
        }
    }

    /*
    * 提交订单数据业务处理
    * */
    private void dataAccountHandler(final OrderAccountResponseModel orderAccountResponseModel) {
        // With a null payload, temporaryOrderId stays -1, so the next tap places the order again.
        if (orderAccountResponseModel == null) {
            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.order_ok_account_fail));
        } else {
            // Storing the id and reply here switches later taps to the status-only path in
            // accountHandler.
            temporaryOrderId = orderAccountResponseModel.getOrder_id();
            responseModel = orderAccountResponseModel;
            // count starts at 0 so the first check is sent without delay and beforTime is reset.
            count = 0;
            requestOrderCheckData(String.valueOf(orderAccountResponseModel.getOrder_id()), responseModel);
        }
    }

    /**
     * Attempt counter shared by one chain of recursive status checks; accountHandler and
     * dataAccountHandler reset it before starting a chain.
     */
    private int count = 0;
    /**
     * Time in milliseconds at which the current chain of checks started.
     */
    private long beforTime = 0;

    /*
    * 逻辑代码抽离（订单状态检查网络请求）
    *
    * */
    public void requestOrderCheckData(final String id, final OrderAccountResponseModel responseModel) {
        // The limit and the delay come from the place reply. A missing reply or a query_times of 0
        // gives MAX_COUNT, and a missing reply also gives a delay of 0.
        int maxCount = 0;
        int query_interval = 0;
        if (responseModel != null) {

            maxCount = responseModel.getQuery_times();
            query_interval = responseModel.getQuery_interval();
        }
        if (maxCount == 0) {
            maxCount = MAX_COUNT;
        }
        // count is 0 only at the start of a chain.
        if (count == 0) {
            beforTime = System.currentTimeMillis();
        }
        // A chain ends once a check has succeeded or count has reached the limit; calls after that
        // return without a request.
        if (!checkOrderSuccess && count < maxCount) {
            long currentTime =  System.currentTimeMillis();
            if (count != 0) {
            }
            Observable<ResponseBody> response = HttpService.getApi().checkStatus(id);
            // The first check is sent at once; each later one waits query_interval milliseconds.
            response.delaySubscription(count != 0 ? query_interval : 0, TimeUnit.MILLISECONDS)
                    .compose(GsonUtil.getInstance().<BaseModel<OrderOkCheckResponseModel>>
                    json2Object(new TypeToken<BaseModel<OrderOkCheckResponseModel>>() {
                    }.getType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(baseActivity.<BaseModel<OrderOkCheckResponseModel>>bindToLifecycle())
                    .subscribe(new Observer<BaseModel<OrderOkCheckResponseModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            isShowProgress.set(true);
                            // count is raised when a check is subscribed, so it counts checks that
                            // were started.
                            count++;
                        }

                        @Override
                        public void onNext(BaseModel<OrderOkCheckResponseModel> model) {
                            if (isOk(model)) {
                                final OrderOkCheckResponseModel orderOkCheckResponseModel = model.getPayload();
                                if (orderOkCheckResponseModel != null) {
                                    // Status 1: the flag stops any further checks, the screen
                                    // closes, and the check reply is posted sticky before
                                    // navigating to the pay route.
                                    if (orderOkCheckResponseModel.getStatus() == 1) {
                                        checkOrderSuccess = true;
                                        baseActivity.finish();
                                        StickyRxBus.getInstance().postSticky(orderOkCheckResponseModel);
                                        ARouter.getInstance().build("/order/pay")
                                                .withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act)
                                                .navigation();
                                    } else {
                                        checkOrderSuccess = false;
                                        // The limit check below runs before the next status query
                                        // is started, and each later query waits query_interval
                                        // milliseconds before it is sent.
                                        if (responseModel != null) {
                                            // The limit is worked out the same way as at the start
                                            // of requestOrderCheckData.
                                            int maxCount = responseModel.getQuery_times();
                                            if (maxCount == 0) {
                                                maxCount = MAX_COUNT;
                                            }
                                            // The toast is shown only after the last allowed
                                            // check. Status 0 falls back to the still-processing
                                            // tip, and any other status falls back to the failure
                                            // text, when the server gives no message. Without a
                                            // place reply no toast is shown here, though the
                                            // checks still stop at MAX_COUNT.
                                            if (count == maxCount) {
                                                String msg = orderOkCheckResponseModel.getMessage();
                                                if (orderOkCheckResponseModel.getStatus() == 0) {

                                                    if (TextUtils.isEmpty(msg)) {
                                                        msg = baseActivity.getString(R.string.order_ok_account_handleing_tip);
                                                    }
                                                } else {
                                                    if (TextUtils.isEmpty(msg)) {
                                                        msg = baseActivity.getString(R.string.order_ok_account_fail);
                                                    }
                                                }
                                                ToastUtil.shortShow(baseActivity, msg);
                                            }
                                        }
                                        // The recursive call sends the next check or, at the
                                        // limit, ends the chain. Example with query_times 0 and
                                        // status 0 each time: checks run with count going to 1, 2
                                        // and 3, the third brings the toast, and the next call
                                        // returns because 3 < 3 fails.
                                        requestOrderCheckData(String.valueOf(temporaryOrderId), responseModel);

                                    }
                                } else {
                                    // A null payload ends the chain with no further check; the
                                    // next submit tap starts a new one.
                                    checkOrderSuccess = false;
                                    ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.order_ok_account_fail));
                                }
                            } else {
                                // A failed reply shows its message and ends the chain.
                                checkOrderSuccess = false;
                                ToastUtil.longShow(baseActivity, model.getMessage() + "");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error ends the chain; submitting again restarts it with
                            // count reset.
                            checkOrderSuccess = false;
                            isShowProgress.set(false);
                            LogUtil.i(e.toString());
                            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                        }

                        @Override
                        public void onComplete() {
                            isShowProgress.set(false);
                        }
                    });
        }
    }

    /**
     * Starts false and is set true only by a status-1 check; once true, requestOrderCheckData
     * sends no more checks.
     */
    private boolean checkOrderSuccess;

    /**
     * Getter that exposes the title field.
     */
    public ObservableField<String> getTitle() {
        return title;
    }
}
