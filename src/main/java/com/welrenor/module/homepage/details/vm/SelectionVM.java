/*
 * Drives the SKU-choice popup of the goods details screen. It seeds stock, unit price, reward,
 * image and shop data from the parent's detailsModel, and builds one ItemSelectionVM row per SKU
 * property. Property picks arrive as SkuPvMapModel events on RelayRxBus. Each pick updates the map
 * of chosen values, resolves the matching SKU, and refreshes stock, image, totals and the text of
 * chosen labels. Totals are recomputed as quantity times unit value whenever either one changes.
 * confirm acts only once a full SKU is resolved, and then either posts an add-to-cart request or
 * hands an order to the order screen.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.vm.BasePopupVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.ProductsBean_Order;
import com.welrenor.lib.common.model.rxbus.RxResponseAddr;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.request.AddCartModel;
import com.welrenor.module.homepage.model.request.ProductsModel;
import com.welrenor.module.homepage.model.response.CartQuantityModel;
import com.welrenor.module.homepage.model.response.SkuPriceModel;
import com.welrenor.module.homepage.model.response.SkuPropsImgModel;
import com.welrenor.module.homepage.model.response.SkuPropsModel;
import com.welrenor.module.homepage.model.response.SkuPvMapModel;
import com.welrenor.module.homepage.model.response.SkuQuantityModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class SelectionVM extends BasePopupVM<GoodsDetailsVM> {
    /**
     * Stock available for the current choice. It starts as the item's overall amount, updateAmount
     * replaces it per SKU, and add uses it as the cap for selectAmount.
     */
    public final ObservableInt amount = new ObservableInt();
    /**
     * Per-unit reward and price as decimal strings. Float.valueOf and Double.valueOf parse them
     * later, so non-numeric text throws NumberFormatException there.
     */
    public String reward = "0";
    public String price = "0";

    /**
     * Display strings for quantity times unit value. Until the quantity or SKU changes they hold
     * the raw unit strings.
     */
    public final ObservableField<String> totalReward = new ObservableField<>("0");
    public final ObservableField<String> totalPrice = new ObservableField<>("0");
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableInt isShopkeeper = new ObservableInt(0);

    /**
     * Chosen quantity, kept between 1 and amount by add and reduce.
     */
    public final ObservableInt selectAmount = new ObservableInt(1);

    /**
     * Comma-joined labels of the chosen property values, maintained by updateProperty.
     */
    public final ObservableField<String> property = new ObservableField<>("");

    public final ObservableList<RecyItemData> propertyList = new ObservableArrayList<>();
    /**
     * Set only by getSku_id when the choices resolve to a SKU, and nulled when they don't. confirm
     * does nothing while it is empty.
     */
    private String sku_iid;
    private int shop_id;
    private int productID;
    /**
     * true sends the choice to the cart; false starts a direct purchase.
     */
    private boolean type;
    /**
     * The pattern "#.##" rounds to at most two decimals and drops trailing zeros: 2 × 9.5 gives
     * "19", and 3 × 19.9f gives "59.7".
     */
    private NumberFormat numberFormat;

    public SelectionVM(GoodsDetailsVM baseVM, boolean type) {
        super(baseVM);
        initData();
        this.type = type;
        numberFormat = new DecimalFormat("#.##");
    }

    private void initData() {
        // With no parent nothing is loaded and no events are observed, so sku_iid stays null and
        // confirm never acts.
        if (baseVM != null) {
            amount.set(baseVM.detailsModel.getItem_info().getAmount());
            price = baseVM.detailsModel.getPrice_info().getPrice();
            reward = baseVM.detailsModel.getPrice_info().getReward();

            totalPrice.set(price);
            totalReward.set(reward);

            // Guards against an empty image list; img stays null in that case.
            if (baseVM.detailsModel.getItem_info().getImgs().size() > 0) {
                img.set(baseVM.detailsModel.getItem_info().getImgs().get(0));
            }

            isShopkeeper.set(baseVM.detailsModel.getUser_info().getIs_shopkeeper());
            shop_id = baseVM.detailsModel.getUser_info().getDefault_shop_id();
            productID = baseVM.detailsModel.getItem_info().getId();

            // Rows are collected first and added with one addAll, so the bound list receives a
            // single insertion notice.
            List<RecyItemData> tempPropertyList = new ArrayList<>();
            for (SkuPropsModel model : baseVM.detailsModel.getSku_info().getSku_props()) {
                ItemSelectionVM itemVM = new ItemSelectionVM();
                itemVM.initData(model, baseVM.detailsModel);
                RecyItemData item = new RecyItemData(BR.home_itemSelectVM, itemVM, R.layout.home_details_item_selection);
                tempPropertyList.add(item);
            }
            propertyList.addAll(tempPropertyList);
            // 处理事件
            handlePropertyEvent();
        }
    }

    /**
     * 增加数量
     */
    public void add() {
        // Steps up only while the quantity is below stock. With amount 3, a quantity of 2 becomes
        // 3 and 3 stays 3; a stock of 0 blocks any increase.
        if (selectAmount.get() <= (amount.get() - 1)) {
            selectAmount.set(selectAmount.get() + 1);

            float priceF = Float.valueOf(price);
            float rewardF = Float.valueOf(reward);
            totalPrice.set(numberFormat.format(selectAmount.get() * priceF));
            totalReward.set(numberFormat.format(selectAmount.get() * rewardF));
        }
    }

    /**
     * 减少数量
     */
    public void reduce() {
        int num = selectAmount.get();
        // The quantity never goes below 1.
        if (num >= 2) {
            selectAmount.set(num - 1);

            float priceF = Float.valueOf(price);
            float rewardF = Float.valueOf(reward);
            totalPrice.set(numberFormat.format(selectAmount.get() * priceF));
            totalReward.set(numberFormat.format(selectAmount.get() * rewardF));
        }
    }

    /**
     * 确定按钮
     */
    public void confirm() {
        // Ignored until every property resolves to a SKU.
        if (!TextUtils.isEmpty(sku_iid)) {
            if (type) {
                addCart();
            } else {
                buy();
            }
        }
    }

    /**
     * 加入购物车
     */
    private void addCart() {
        ProductsModel productsModel = new ProductsModel();
        productsModel.setDelta(selectAmount.get());
        productsModel.setSku_iid(sku_iid);
        productsModel.setShop_id(baseVM.detailsModel.getUser_info().getDefault_shop_id());

        List<ProductsModel> list = new ArrayList<>();
        list.add(productsModel);

        AddCartModel addCartModel = new AddCartModel();
        addCartModel.setProducts(list);

        requestAddCart(addCartModel);
    }


    /**
     * 立即购买
     */
    private void buy() {
        // 商品信息
        ProductsBean_Order orderModel = new ProductsBean_Order();
        // The order holds exactly one product built from the resolved SKU, the chosen quantity and
        // the current unit price.
        orderModel.setSource(1);

        List<ProductsBean_Order.ProductsBean> productsBeanList = new ArrayList<>();
        ProductsBean_Order.ProductsBean productsBean = new ProductsBean_Order.ProductsBean();
        productsBean.setProduct_id(productID);
        productsBean.setQuantity(selectAmount.get());
        productsBean.setShop_id(shop_id);
        productsBean.setSku_iid(sku_iid);
        productsBean.setUnit_price(Double.valueOf(price));
        productsBeanList.add(productsBean);
        orderModel.setProductsBeanList(productsBeanList);

        // Both the order and the address event are posted on the sticky bus before navigating to
        // the order route. The popup closes last.
        StickyRxBus.getInstance().postSticky(orderModel);
        // 地址id
        RxResponseAddr rxResponseAddr = new RxResponseAddr();
        rxResponseAddr.setAddrId(-1);
        StickyRxBus.getInstance().postSticky(rxResponseAddr);

        ARouterUtil.getInstance().navigation("/order/ok");
        isClose.set(true);
    }

    /**
     * 属性事件操作
     */
    private void handlePropertyEvent() {
        // One subscription per popup, bound to the activity lifecycle. Each event is one property
        // value picked in a row.
        RelayRxBus.getInstance().toRelay(SkuPvMapModel.class)
                .compose(baseVM.baseActivity.bindToLifecycle())
                .subscribe(new Observer<SkuPvMapModel>() {
                    // Chosen value per property id. It lives inside the observer, so it persists
                    // across all events of this subscription.
                    Map<String, String> userPV = new HashMap<>();

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Pv
                        for (SkuPropsModel propsModel : baseVM.detailsModel.getSku_info().getSku_props()) {
                            // Every property starts with an empty value. samePv rejects such a
                            // pair, because splitting "id:" yields one piece, so no SKU resolves
                            // through it until each property has a value.
                            userPV.put(String.valueOf(propsModel.getProp_id()), "");
                        }
                    }

                    @Override
                    public void onNext(SkuPvMapModel skuPvMapModel) {
                        // The event's pv must hold at least four colon-separated parts: property
                        // id, value id, the label to replace and the new label. Fewer parts throw
                        // ArrayIndexOutOfBoundsException.
                        String[] pv = skuPvMapModel.getPv().split(":");
                        userPV.put(pv[0], pv[1]);
                        // 库存
                        updateAmount(getSku_id(userPV));
                        // 图片
                        updateImg(pv[0] + ":" + pv[1]);
                        // 金额
                        updatePrice(getSku_id(userPV));
                        // 已选属性
                        updateProperty(pv[2], pv[3]);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Joins the choices as "id:value" pairs separated by commas and compares them to each SKU's
     * pv, either as that exact string or pair by pair regardless of order.
     * On a match it also stores sku_iid as a side effect; otherwise it returns -1 and clears
     * sku_iid.
     */
    private int getSku_id(Map<String, String> userPV) {
        // HashMap iteration order is unspecified, so this string may list the pairs in a different
        // order than the SKU's pv; samePv handles that case.
        String pv = null;
        for (Map.Entry<String, String> entry : userPV.entrySet()) {
            if (TextUtils.isEmpty(pv)) {
                pv = entry.getKey() + ":" + entry.getValue();
            } else {
                pv = pv + "," + entry.getKey() + ":" + entry.getValue();
            }
        }
        int sku_id;
        for (SkuPvMapModel pvMapModel : baseVM.detailsModel.getSku_info().getSku_pv_map()) {
            if (pvMapModel.getPv().equals(pv) || samePv(pvMapModel.getPv(), userPV)) {
                sku_iid = pvMapModel.getSku_iid();
                sku_id = pvMapModel.getSku_id();
                return sku_id;
            }
        }
        sku_iid = null;
        sku_id = -1;
        return sku_id;
    }

    /**
     * Example: skuPv "1:10,2:20" matches {2:20, 1:10}. Against {1:10} it fails on the count, and
     * any part without exactly one colon fails.
     */
    private boolean samePv(String skuPv, Map<String, String> userPV) {
        String[] parts = skuPv.split(",");
        if (parts.length != userPV.size()) {
            return false;
        }
        for (String part : parts) {
            String[] kv = part.split(":");
            if (kv.length != 2 || !kv[1].equals(userPV.get(kv[0]))) {
                return false;
            }
        }
        return true;
    }

    private void updateImg(String pv) {
        // Leaves img unchanged when no image entry matches.
        for (SkuPropsImgModel imgModel : baseVM.detailsModel.getSku_info().getSku_props_img()) {
            if (imgModel.getPv().equals(pv)) {
                img.set(imgModel.getImg());
                return;
            }
        }
    }

    private void updateAmount(int skuID) {
        for (SkuQuantityModel quantityModel : baseVM.detailsModel.getStock_info().getSku_quantity()) {
            if (quantityModel.getSku_id() == skuID) {
                amount.set(quantityModel.getQuantity());
                return;
            }
        }
    }

    /**
     * Only this method replaces price and reward, so add, reduce and buy later use the resolved
     * SKU's unit values.
     */
    private void updatePrice(int skuID) {
        for (SkuPriceModel priceModel : baseVM.detailsModel.getPrice_info().getSku_price()) {
            if (priceModel.getSku_id() == skuID) {
                price = priceModel.getPrice();
                reward = priceModel.getReward();

                float priceF = Float.valueOf(price);
                float rewardF = Float.valueOf(reward);
                totalPrice.set(numberFormat.format(selectAmount.get() * priceF));
                totalReward.set(numberFormat.format(selectAmount.get() * rewardF));
                return;
            }
        }
    }

    /**
     * Replaces the previous label of the same property when present as a whole comma-separated
     * entry, else appends.
     */
    private void updateProperty(String oldMsg, String newMsg) {
        // Example: with property "Red,M", oldMsg "Red" and newMsg "Blue", the result is "Blue,M".
        // With oldMsg empty or not found, the result is "Red,M,Blue".
        String msg = property.get();
        if (TextUtils.isEmpty(msg)) {
            msg = newMsg;
        } else {
            String[] parts = msg.split(",");
            boolean replaced = false;
            for (int i = 0; i < parts.length; i++) {
                if (!TextUtils.isEmpty(oldMsg) && parts[i].equals(oldMsg)) {
                    parts[i] = newMsg;
                    replaced = true;
                    break;
                }
            }
            if (replaced) {
                msg = TextUtils.join(",", parts);
            } else {
                msg = msg + "," + newMsg;
            }
        }
        property.set(msg);
    }

    private void requestAddCart(AddCartModel addCartModel) {
        Observable<ResponseBody> response = HttpService.getApi().editCart(addCartModel);
        // The response body is parsed into BaseModel<CartQuantityModel>, delivered on the main
        // thread, and dropped once the activity lifecycle ends.
        response.compose(GsonUtil.getInstance().json2Object(new TypeToken<BaseModel<CartQuantityModel>>() {
        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseVM.baseActivity.bindToLifecycle())
                .subscribe(new Observer<BaseModel<CartQuantityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress indicator is hidden again in onError or onComplete.
                        baseVM.isShowProgress.set(true);
                    }

                    @Override
                    public void onNext(BaseModel<CartQuantityModel> model) {
                        // On success the parent's skuAmount takes the cart quantity the server
                        // returns, and the popup closes. Otherwise the server's message is shown
                        // and the popup stays open.
                        if (baseVM.isOk(model)) {
                            baseVM.skuAmount.set(model.getPayload().getQuantity());
                            isClose.set(true);
                            ToastUtil.longShow(baseVM.baseActivity, baseVM.baseActivity.getString(R.string.home_details_addcart_ok));
                        } else {
                            ToastUtil.longShow(baseVM.baseActivity, model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseVM.isShowProgress.set(false);
                        LogUtil.i(e.toString());
                        ToastUtil.longShow(baseVM.baseActivity, baseVM.baseActivity.getString(R.string.comm_network_error));
                    }

                    @Override
                    public void onComplete() {
                        baseVM.isShowProgress.set(false);
                    }
                });
    }
}
