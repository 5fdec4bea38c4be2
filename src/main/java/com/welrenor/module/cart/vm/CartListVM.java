/*
 * Drives the shopping cart screen: it fetches the cart from the server, flattens shop blocks,
 * their products and the invalid items into one list of row items, and derives the total, the
 * selection label and the checkout button state. Row VMs report edits through listeners held here,
 * and each edit becomes an edit or remove request whose received response triggers a fresh cart
 * fetch, so rows are rebuilt from the server rather than patched locally. cartStatus selects empty
 * (0), login needed (1) or content (2), and loginOrGoshop acts on the first two. Checkout hands
 * the selected products to the order screen through a sticky bus.
 */
package com.welrenor.module.cart.vm;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.ProductsBean_Order;
import com.welrenor.lib.common.model.rxbus.RxFlag;
import com.welrenor.lib.common.model.rxbus.RxResponseAddr;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.cart.BR;
import com.welrenor.module.cart.R;
import com.welrenor.module.cart.request.CartEditRequestModel;
import com.welrenor.module.cart.response.CartListResponseModel;
import com.welrenor.module.cart.response.CartRemoveResponseModel;
import com.welrenor.module.cart.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * CartVM
 * 购物车VM
 */
public class CartListVM extends BaseFragmentVM {

    //list 详情 recyitemdata的数据
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();
    //显示的状态
    public ObservableInt cartStatus = new ObservableInt();
    //下拉刷新状态
    public ObservableBoolean isRefresh = new ObservableBoolean();
    //是否是第一次刷新
    public final ObservableBoolean isFirstRefresh = new ObservableBoolean();
    //总价格
    public ObservableField<String> totalPriceContent = new ObservableField<>();
    //选择的内容
    public ObservableField<String> selectCotent = new ObservableField<>();
    //选择框选择
    public ObservableBoolean selectCheck = new ObservableBoolean();
    //结算按钮是否可点击
    public ObservableBoolean checkoutClick = new ObservableBoolean();
    //结算按钮背景
    public ObservableInt checkoutRes = new ObservableInt();
    //店铺list
    private List<CartListResponseModel.BlocksBean> blocksBeanList;
    //失效list
    private List<CartListResponseModel.InvalidItemsBean> invalidItemsBeanList;
    //所有的产品的集合
    private List<CartListResponseModel.BlocksBean.ProductsBean> allProducts = new ArrayList<>();
    //选中的产品的集合
    private List<CartListResponseModel.BlocksBean.ProductsBean> allSelectProducts = new ArrayList<>();

    public CartListVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    protected void onNetworkChange(Boolean isConnected, NetType netType) {

    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
        // Start in the empty state (0) until a response arrives; loginOrGoshop treats 0 as going
        // back to the home page.
        cartStatus.set(0);
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
        // The cart is fetched again on every resume, not only once, and isFirstRefresh is raised
        // each time before the request starts.
        isFirstRefresh.set(true);
        requestCartlistData();
    }

    /**
     * 请求购物车列表数据
     */
    public void requestCartlistData() {

        //从接口请求数据
        Observable<ResponseBody> response = HttpService.getApi().cart();
        // The raw body is parsed by GsonUtil into BaseModel<CartListResponseModel>, results are
        // delivered on the main thread, and bindToLifecycle ties the subscription to the
        // fragment's lifecycle so callbacks stop with it.
        response.compose(GsonUtil.getInstance()
                //转换接口数据
                .json2Object(new TypeToken<BaseModel<CartListResponseModel>>() {
                }.getType()))
                //主线程        //绑定生命周期
                .observeOn(AndroidSchedulers.mainThread()).compose(baseFragment.bindToLifecycle())
                //观察者模式observer
                .subscribe(new Observer<BaseModel<CartListResponseModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel<CartListResponseModel> responseModel) {
                        // Success rebuilds everything in handlerData; code 40100 switches to
                        // status 1, the state in which loginOrGoshop opens the login route,
                        // without a toast; any other code shows the server message.
                        if (isOk(responseModel)) {
                            //取出数据
                            handlerData(responseModel.getPayload());
                        } else if (40100 == responseModel.getCode()) {
                            cartStatus.set(1);
                            //异常处理吐司
                        } else {
                            ToastUtil.longShow(baseFragment.getContext(),
                                    responseModel.getMessage());
                        }

                    }

                    // A network or parse failure only logs and toasts; handlerData is not called,
                    // so the list keeps its previous rows.
                    @Override
                    public void onError(Throwable e) {
                        //异常堆栈
                        LogUtil.i(e.toString());
                        //提示网络错误
                        ToastUtil.shortShow(baseFragment.getContext(),
                                baseFragment.getContext()
                                        .getString(R.string.comm_network_error));
                        // isRefresh is set true here and in onComplete, so it ends up true
                        // whichever way the request finishes.
                        isRefresh.set(true);

                    }

                    //完成
                    @Override
                    public void onComplete() {
                        isRefresh.set(true);
                    }
                });

    }

    /**
     * 下拉刷新
     */
    public SwipeRefreshLayout.OnRefreshListener mRefreshListener = () -> {

    };


    /**
     * 从购物车删除
     */
    public void removeFromCart(int adapterPosition) {
        //1.show dialog
        Activity activity = baseFragment.getActivity();
        // The confirm dialog needs a BaseActivity; if the host activity is another type, no dialog
        // is shown and nothing is removed.
        BaseActivity baseAct = null;
        if (activity instanceof BaseActivity) {
            baseAct = (BaseActivity) activity;
        }
        if (null != baseAct) {
            DialogVM vm = DialogUtils.showDialog(baseAct,
                    baseFragment.getString(R.string.cart_delete_tip),
                    "",
                    baseFragment.getActivity().getString(R.string.cart_delete_cancel),
                    baseFragment.getActivity().getString(R.string.cart_delete_ok));
            // ObservableBoolean notifies only when its value changes, so this runs when
            // rightAction turns rightClick from false to true; the row is looked up at that
            // moment, and the size check covers a list rebuilt to fewer rows while the dialog was
            // open.
            vm.rightClick.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                    //2.remove Product or Invalid item
                    if (adapterPosition < list.size()) {
                        RecyItemData itemData = list.get(adapterPosition);
                        Object vmItemData = itemData.getVm();
                        if (vmItemData != null) {
                            // Only product rows lead to a removal, by the product's id; block rows
                            // and the invalid-items row are ignored.
                            if (vmItemData instanceof CartItemProductVM) {
                                CartListResponseModel.BlocksBean.ProductsBean bean =
                                        ((CartItemProductVM) vmItemData)
                                                .getProductsBean();
                                if (bean != null) {
                                    //3.request remove
                                    requestRemoveFromCart(String.valueOf(bean.getId()));
                                }
                            }
                        }
                    }

                }
            });
        }


    }

    /**
     * 发送请求
     *
     * @param ids
     */
    public void requestRemoveFromCart(String ids) {
        Observable<ResponseBody> response = HttpService.getApi()
                .removeFromCart(ids);
        // Same parse, main-thread and lifecycle chain as the cart fetch, with the remove payload
        // type.
        response.compose(GsonUtil.getInstance()
                .json2Object(new TypeToken<BaseModel<CartRemoveResponseModel>>() {
                }.getType()))
                .observeOn(AndroidSchedulers.mainThread()).compose(baseFragment.bindToLifecycle())
                .subscribe(new Observer<BaseModel<CartRemoveResponseModel>>() {
                    // Progress shows on subscribe and is hidden again in onError or onComplete.
                    @Override
                    public void onSubscribe(Disposable d) {
                        //显示进度
                        isShowProgress.set(true);
                    }

                    @Override
                    public void onNext(BaseModel<CartRemoveResponseModel> responseModel) {
                        // On success a non-empty payload message is toasted; on failure the server
                        // message is always toasted and code 40100 also moves to status 1. Either
                        // way the cart is refetched afterwards so the list matches the server.
                        if (isOk(responseModel)) {
                            CartRemoveResponseModel responseModelData = responseModel.getPayload();
                            if (responseModelData != null && !TextUtils.isEmpty(responseModelData.getMessage())) {
                                ToastUtil.longShow(baseFragment.getContext(),
                                        responseModelData.getMessage());
                            }
                        } else {
                            if (40100 == responseModel.getCode()) {
                                cartStatus.set(1);
                            }
                            //异常处理吐司
                            ToastUtil.longShow(baseFragment.getContext(),
                                    responseModel.getMessage());
                        }

                        //再次拉取数据
                        requestCartlistData();
                    }

                    // No refetch happens on a failed call, so the list stays as it was.
                    @Override
                    public void onError(Throwable e) {
                        //隐藏进度
                        isShowProgress.set(false);
                        //异常堆栈
                        LogUtil.i(e.toString());
                        //提示网络错误
                        ToastUtil.shortShow(baseFragment.getContext(),
                                baseFragment.getContext()
                                        .getString(R.string.comm_network_error));

                    }

                    //完成
                    @Override
                    public void onComplete() {
                        //隐藏进度
                        isShowProgress.set(false);
                    }
                });


    }

    /**
     * 修改购物车
     */
    public void requestEditCart(CartEditRequestModel requestModel) {
        //null
        if (null != requestModel) {
            // A null request is ignored without any network call.
            Observable<ResponseBody> response = HttpService.getApi()
                    .editCart(requestModel);
            // The payload is parsed as a plain Object because only the response status is checked.
            response.compose(GsonUtil.getInstance()
                    .json2Object(new TypeToken<BaseModel<Object>>() {
                    }.getType()))
                    .observeOn(AndroidSchedulers.mainThread()).compose(baseFragment.bindToLifecycle())
                    .subscribe(new Observer<BaseModel<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            isShowProgress.set(true);
                        }

                        @Override
                        public void onNext(BaseModel<Object> responseModel) {
                            // Failures other than 40100 are silent here; in every case the cart is
                            // fetched again, so the rows show the server's state after the edit.
                            if (!isOk(responseModel)) {
                                if (40100 == responseModel.getCode()) {
                                    cartStatus.set(1);
                                }
                            }

                            //再次拉取数据
                            requestCartlistData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            //隐藏进度
                            isShowProgress.set(false);
                            //异常堆栈
                            LogUtil.i(e.toString());
                            //提示网络错误
                            ToastUtil.shortShow(baseFragment.getContext(),
                                    baseFragment.getContext()
                                            .getString(R.string.comm_network_error));
                        }

                        @Override
                        public void onComplete() {
                            //隐藏进度
                            isShowProgress.set(false);
                        }
                    });
        }
    }


    /**
     * 处理购物车数据
     *
     * @param responseModelData
     */

    //组成Recyitemdata list 集合
    private void handlerData(CartListResponseModel responseModelData) {
        // A null payload, or one with neither blocks nor invalid items, means the empty state (0).
        if (responseModelData == null) {
            cartStatus.set(0);
        } else {
            blocksBeanList = responseModelData.getBlocks();
            invalidItemsBeanList = responseModelData.getInvalid_items();
            if ((blocksBeanList == null || blocksBeanList.isEmpty())
                    && (invalidItemsBeanList == null || invalidItemsBeanList
                    .isEmpty())
                    )
            {
                cartStatus.set(0);
            } else {
                // Status 2 shows content; the list and both product collections are cleared first
                // so rows and selections from the previous response do not remain.
                cartStatus.set(2);
                list.clear();
                allProducts.clear();
                allSelectProducts.clear();
                // totalPrice sums each block's sub_total_price rather than product prices, and
                // selectCount sums the quantities of selected products rather than counting them:
                // selected products with quantities 2 and 3 give 5.
                double totalPrice = 0.0D;
                int selectCount = 0;
                //1.将blockBeanList 展示出来
                if (!(blocksBeanList == null || blocksBeanList.isEmpty())) {
                    for (int i = 0, size = blocksBeanList.size(); i < size; i++) {
                        CartListResponseModel.BlocksBean blocksBean = blocksBeanList.get(i);
                        if (blocksBean != null) {
                            // Each non-null block gives one block row followed by one row per
                            // non-null product, so rows follow the server's block order.
                            CartItemBlockVM blockVM = new CartItemBlockVM(baseFragment);
                            blockVM.setData(blocksBean, onCartEditListener);
                            RecyItemData blockItemdata = new RecyItemData(BR.cartItemBlockVM,
                                    blockVM, R.layout.cart_item_block);
                            list.add(blockItemdata);
                            // A block's subtotal is added even when it has no product rows.
                            totalPrice += blocksBean.getSub_total_price();
                            List<CartListResponseModel.BlocksBean.ProductsBean> prostList =
                                    blocksBean.getProducts();
                            //2.将productBeans 展示出来
                            if (!(prostList == null || prostList.isEmpty())) {
                                for (int j = 0, z = prostList.size(); j < z; j++) {
                                    CartListResponseModel.BlocksBean.ProductsBean productsBean
                                            = prostList.get(j);

                                    if (productsBean != null) {
                                        //全部产品
                                        allProducts.add(productsBean);

                                        // Only the string "1" counts as selected; any other value,
                                        // including null, is treated as unselected.
                                        if ("1".equals(productsBean.getIs_selected())) {
                                            selectCount += productsBean.getQuantity();
                                            //全部选中产品
                                            allSelectProducts.add(productsBean);
                                        }

                                        CartItemProductVM productVM =
                                                new CartItemProductVM(baseFragment);
                                        productVM.setData(productsBean, onProductEditListener);
                                        RecyItemData productsItemdata = new RecyItemData(BR.cartItemProductVM,
                                                productVM, R.layout.cart_item_product);
                                        list.add(productsItemdata);

                                    }
                                }

                            }


                        }
                    }
                }

                //3.将invalidList 展示出来
                if (!(invalidItemsBeanList == null || invalidItemsBeanList
                        .isEmpty())) {
                    // All invalid items share one row, placed after every block and product row.
                    CartItemInvalidVM invalidVM = new CartItemInvalidVM(baseFragment);
                    invalidVM.setData(invalidItemsBeanList, onClickInvalidListener);

                    RecyItemData recyItemDataProduct = new RecyItemData(BR.cartItemInvalidVM,
                            invalidVM, R.layout.cart_item_invalid);
                    list.add(recyItemDataProduct);
                }

                //4.计算价格和内容
                totalPriceContent.set(baseFragment.getString(R.string.comm_rmb_flag) + numberFormat.format(totalPrice));
                // The total above is the currency prefix plus DecimalFormat "#.##", which keeps at
                // most two decimals and drops trailing zeros: subtotals 12.5 and 3.0 show 15.5,
                // and 10.0 shows 10. With nothing selected the box is unchecked, the label is the
                // all-select text and checkout is disabled.
                if (selectCount == 0) {
                    selectCheck.set(false);
                    selectCotent.set(baseFragment.getActivity()
                            .getString(R.string.cart_all_select));
                    checkoutClick.set(false);
                    // checkoutRes holds a resolved color value from getColor, not a resource id.
                    checkoutRes.set(baseFragment.getResources().getColor(R.color.comm_button_disabled));
                } else {
                    // Any selection at all makes selectCheck true, even when only some products
                    // are selected, and the label is formatted with the summed quantity, e.g. 5.
                    String selectStr = String.format(baseFragment.getActivity().getString(R.string.cart_already_select),
                            selectCount);
                    selectCheck.set(true);
                    selectCotent.set(selectStr);
                    checkoutClick.set(true);
                    checkoutRes.set(baseFragment.getResources().getColor(R.color.comm_button_press));


                }


            }
        }
    }

    /**
     * 登录 购物
     */
    public void loginOrGoshop() {
        // Status 0 posts RxFlag.HOME on the relay bus for the home view pager, status 1 opens the
        // login route with the module's transition, and status 2 does nothing.
        if (cartStatus.get() == 0) {
            //发送回首页view pager
            RelayRxBus.getInstance().post(RxFlag.HOME);

        } else if (cartStatus.get() == 1) {
            ARouter.getInstance().build("/login/login")
                    .withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act)
                    .navigation();

        }
    }

    /**
     * item接口(产品)
     */
    private CartItemProductVM.OnProductEditListener onProductEditListener =
            new CartItemProductVM.OnProductEditListener() {
                @Override
                public void onEditListener(int type,
                                           CartListResponseModel.BlocksBean.ProductsBean bean) {
                    productEditHandler(type, bean);
                }
            };

    /**
     * productEditHandler 处理单个产品（点击item）
     */
    private void productEditHandler(int type,
                                    CartListResponseModel.BlocksBean.ProductsBean bean) {
        // Builds a one-product edit request from the bean's current values.
        CartEditRequestModel requestModel = new CartEditRequestModel();
        List<CartEditRequestModel.ProductsBean> proList = new ArrayList<>();
        CartEditRequestModel.ProductsBean productsBean = new CartEditRequestModel.ProductsBean();
        String sku_id = bean.getSku_iid();
        String shop_id = bean.getShop_id();
        int quantity = 0;
        String is_selected = "1";
        // Type 0 sends quantity minus one and type 1 plus one, both keeping the selection; type 2
        // keeps the quantity and flips the selection. Example: quantity 3 with is_selected "1"
        // sends 2 for type 0, 4 for type 1 and selected 0 for type 2.
        if (type == 0) {
            //-
            quantity = bean.getQuantity() - 1;
            is_selected = bean.getIs_selected();
        } else if (type == 1) {
            //+
            quantity = bean.getQuantity() + 1;
            is_selected = bean.getIs_selected();

        } else if (type == 2) {
            //check
            quantity = bean.getQuantity();
            if ("1".equals(bean.getIs_selected())) {
                is_selected = "0";
            } else {
                is_selected = "1";
            }

        }
        productsBean.setSku_iid(sku_id);
        // is_selected must be a numeric string at this point, since Integer.parseInt throws on
        // anything else.
        productsBean.setIs_selected(Integer.parseInt(is_selected));
        productsBean.setQuantity(quantity);
        productsBean.setShop_id(shop_id);
        proList.add(productsBean);
        requestModel.setProducts(proList);
        requestEditCart(requestModel);

    }

    /**
     * cart 接口
     */
    private CartItemBlockVM.OnCartEditListener onCartEditListener = new CartItemBlockVM.OnCartEditListener() {
        @Override
        public void onEditListener(int type,
                                   CartListResponseModel.BlocksBean bean) {
            cartEditHandler(type, bean);
        }
    };

    /**
     * 处理整个blockItem
     *
     * @param type
     * @param bean
     */
    private void cartEditHandler(int type,
                                 CartListResponseModel.BlocksBean bean) {
        //选中
        if (type == 2) {
            // Only the select toggle (type 2) is handled for a block. The target is the opposite
            // of the block's own flag: a block marked "1" deselects, any other value selects.
            if (bean != null) {

                int select = 0;
                if ("1".equals(bean.getIs_selected())) {
                    select = 0;
                } else {
                    select = 1;
                }

                // This local list is the block's products and shadows the field of the same name.
                List<CartListResponseModel.BlocksBean.ProductsBean> allProducts = bean.getProducts();
                if (allProducts != null) {
                    CartEditRequestModel requestModel = new CartEditRequestModel();

                    List<CartEditRequestModel.ProductsBean> proList = new ArrayList<>();
                    for (int i = 0, size = allProducts.size(); i < size; i++) {

                        CartListResponseModel.BlocksBean.
                                ProductsBean cartProduct = allProducts.get(i);

                        if (cartProduct != null) {
                            // Only products whose state differs from the target are sent: for an
                            // unselected block holding one selected and one unselected product,
                            // only the unselected one goes out, with 1. If none differ, an empty
                            // product list is still sent.
                            if (select != ("1".equals(cartProduct.getIs_selected()) ? 1 : 0)) {
                                CartEditRequestModel.ProductsBean productsBean
                                        = new CartEditRequestModel.ProductsBean();
                                productsBean.setSku_iid(cartProduct.getSku_iid());
                                productsBean.setIs_selected(select);
                                productsBean.setQuantity(cartProduct.getQuantity());
                                productsBean.setShop_id(cartProduct.getShop_id());
                                proList.add(productsBean);
                            }
                        }

                    }
                    requestModel.setProducts(proList);
                    requestEditCart(requestModel);

                }
            }
        }

    }

    /**
     * 处理产品选中事件
     */
    public void productSelect() {
        // The target comes from selectCheck, which is true when any product is selected: with some
        // selected, click is false and only allSelectProducts are sent with 0; with none selected,
        // every product is sent with 1.
        boolean click = !selectCheck.get();
        List<CartListResponseModel.BlocksBean.ProductsBean> editProducts;
        //全选时取全部产品，取消全选时取已选中的产品
        if (click) {
            editProducts = allProducts;
        } else {
            editProducts = allSelectProducts;
        }
        // Nothing is sent when the chosen collection is empty, as with an empty cart.
        if (!(editProducts == null || editProducts.isEmpty())) {
            CartEditRequestModel requestModel = new CartEditRequestModel();

            List<CartEditRequestModel.ProductsBean> proList = new ArrayList<>();
            for (int i = 0, size = editProducts.size(); i < size; i++) {

                CartListResponseModel.BlocksBean.
                        ProductsBean cartProduct = editProducts.get(i);

                if (cartProduct != null) {
                    CartEditRequestModel.ProductsBean productsBean
                            = new CartEditRequestModel.ProductsBean();
                    productsBean.setSku_iid(cartProduct.getSku_iid());
                    productsBean.setIs_selected(click ? 1 : 0);
                    productsBean.setQuantity(cartProduct.getQuantity());
                    productsBean.setShop_id(cartProduct.getShop_id());
                    proList.add(productsBean);
                }

            }
            requestModel.setProducts(proList);
            requestEditCart(requestModel);
        }


    }

    /**
     * 失效接口
     */
    private CartItemInvalidVM.OnClickInvalidListener onClickInvalidListener = new CartItemInvalidVM.OnClickInvalidListener() {
        @Override
        public void onClean() {
            cleanInvalidHandler();
        }
    };

    /**
     * 清空全部失效商品
     */
    private void cleanInvalidHandler() {
        //1.show dialog
        Activity activity = baseFragment.getActivity();
        // Same BaseActivity requirement and confirm-button callback as removeFromCart.
        BaseActivity baseAct = null;
        if (activity instanceof BaseActivity) {
            baseAct = (BaseActivity) activity;
        }
        if (null != baseAct) {
            DialogVM vm = DialogUtils.showDialog(baseAct,
                    baseFragment.getString(R.string.cart_clear_invalid_tip),
                    "",
                    baseFragment.getActivity().getString(R.string.cart_delete_cancel),
                    baseFragment.getActivity().getString(R.string.cart_delete_ok));
            vm.rightClick.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                    //2.remove Invalid items
                    if (invalidItemsBeanList != null) {
                        String ids = "";
                        for (int i = 0; i < invalidItemsBeanList.size(); i++) {
                            CartListResponseModel.InvalidItemsBean bean
                                    = invalidItemsBeanList.get(i);
                            if (bean != null) {
                                ids += bean.getId();
                                if (i != invalidItemsBeanList.size() - 1) {
                                    ids += ",";
                                }
                            }
                        }
                        requestRemoveFromCart(ids);
                    }

                }
            });
        }
    }

    /**
     * Declared after its use in handlerData, but field initializers run during construction, so it
     * is set before any response is handled.
     */
    private NumberFormat numberFormat = new DecimalFormat("#.##");

    /**
     * 结算
     */
    public void checkout() {
        // Uses the selected products collected by the last handlerData run, sent with source 2.
        if (allSelectProducts != null) {

            ProductsBean_Order productsOrder = new ProductsBean_Order();
            productsOrder.setSource(2);
            List<ProductsBean_Order.ProductsBean> proList = new ArrayList<>();
            for (int i = 0, size = allSelectProducts.size(); i < size; i++) {

                CartListResponseModel.BlocksBean.
                        ProductsBean cartProduct = allSelectProducts.get(i);

                if (cartProduct != null) {
                    ProductsBean_Order.ProductsBean productsBean
                            = new ProductsBean_Order.ProductsBean();
                    productsBean.setProduct_id(cartProduct.getProduct_id());
                    productsBean.setQuantity(cartProduct.getQuantity());
                    // shop_id must be a numeric string here, since Integer.parseInt throws
                    // otherwise.
                    productsBean.setShop_id(Integer.parseInt(cartProduct.getShop_id()));
                    productsBean.setSku_iid(cartProduct.getSku_iid());
                    productsBean.setUnit_price(cartProduct.getUnit_price());
                    proList.add(productsBean);
                }

            }
            productsOrder.setProductsBeanList(proList);

            // The order and an address with id -1 are both posted sticky before navigating, so
            // they are already on the bus when the order screen opens.
            StickyRxBus.getInstance().postSticky(productsOrder);

            RxResponseAddr addr = new RxResponseAddr();
            addr.setAddrId(-1);
            StickyRxBus.getInstance().postSticky(addr);
            ARouter.getInstance().build("/order/ok")
                    .withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act)
                    .navigation();
        }
    }

    /**
     * Manual refetch; its result reaches the list through handlerData like any other fetch.
     */
    public void refresh() {
        requestCartlistData();
    }
}
