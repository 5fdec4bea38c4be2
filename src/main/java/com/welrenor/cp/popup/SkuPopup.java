/*
 * Shows a product's selectable properties as rows of checkable chips, works out which chip
 * combinations lead to an in-stock SKU, and keeps the chosen SKU's price, stock, quantity and
 * image in step. A chip tap goes through toggleValue, which updates selectedMap and
 * selectedValueNames. Then refreshPrice resolves the SKU from the payload's pv map, and
 * refreshCheckStatus enables or disables every chip against the new selection. Selections and
 * quantity are stored per cacheKey in SkuConfigCache and replayed on construction by clicking the
 * remembered chips. The constructor must call loadCache, bindSkuProps, restoreCheckedStates and
 * refreshPrice in that order, because each step reads what the previous one built.
 */
package com.welrenor.cp.popup;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.activity.ShowImgActivity_;
import com.welrenor.cp.cache.SkuConfigCache;
import com.welrenor.cp.core.CartItem;
import com.welrenor.cp.core.CartStore;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.CPProductDetailPayload;
import com.welrenor.cp.net.payload.bean.SkuPriceBean;
import com.welrenor.cp.net.payload.bean.SkuPropsBean;
import com.welrenor.cp.net.payload.bean.SkuPropsImgBean;
import com.welrenor.cp.net.payload.bean.SkuPvMapBean;
import com.welrenor.cp.net.payload.bean.SkuQuantityBean;
import com.welrenor.cp.net.payload.bean.ValuesBean;
import com.welrenor.cp.viewgroup.FlowRadioGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuPopup extends BasePopup implements View.OnClickListener {
    private static final String TAG = SkuPopup.class.getSimpleName();

    RelativeLayout mainLayout;
    TextView titleView;
    LinearLayout skuLayout;

    ImageView skuPicView;
    TextView handPriceView;
    LinearLayout qtyLayout;
    ImageView reduceView;
    ImageView increaseView;
    TextView qtyView;
    TextView confirmView;

    /**
     * Id of the SKU matching the full current selection, or empty when the selection is partial or
     * matches nothing; a non-empty value is what lets confirm go straight to the listener.
     */
    String skuId;
    String skuItemId;
    String skuName;
    String imageUrl;
    /**
     * Starts as the product-level price and is replaced by the SKU price once one resolves;
     * refreshPrice strips spaces and "RMB" from it before parsing.
     */
    String price;
    /**
     * Upper bound for count; holds the product's total quantity until a SKU resolves, then that
     * SKU's quantity.
     */
    int stock = 0;
    /**
     * Purchase quantity, kept within 1..stock by the buttons, though refreshPrice lowers it to
     * stock, which makes it 0 when the resolved SKU has none.
     */
    int count = 1;

    OnConfirmListener listener;

    CPProductDetailPayload payload;
    /**
     * Key of this product's entry in the cached CartStore items map.
     */
    int cacheKey;
    /**
     * When false, loadCache starts from an empty store and saveCache writes nothing, so the
     * cached choices of other products stay.
     */
    boolean useCache;

    CartStore skuCache;
    HashMap<Integer, CartItem> skuCacheMap;
    CartItem skuItemCache = new CartItem();
    /**
     * Maps each chosen value name to its prop id; this is what gets persisted, and bindSkuProps
     * and restoreCheckedStates match chips against it by name.
     */
    HashMap<String, Integer> selectedValueNames = new HashMap<>();

    private View.OnClickListener valueClickListener = new View.OnClickListener() {
        @Override public void onClick(final View v) {
            CheckedTextView ctv = (CheckedTextView) v; 
            toggleValue(ctv);
        }
    };

    /**
     * One chosen value per property; since the key is the property bean taken from the group's
     * tag, putting a new value for the same property replaces the old one.
     */
    private Map<SkuPropsBean, ValuesBean> selectedMap = new HashMap<SkuPropsBean, ValuesBean>();

    /**
     * Linear scan of the payload's per-SKU stock; an id that is not listed counts as 0, which
     * makes it unavailable.
     */
    private int getQuantityBySkuId(String skuId) {
        for (SkuQuantityBean bean : this.payload.getStock_info().getSku_quantity()) {
            if (bean.getSku_id().equals(skuId)) {
                return bean.getQuantity();
            }
        }
        return 0;
    }

    /**
     * Turns a chip on or off. The chip's parent group carries its SkuPropsBean tag and the chip
     * carries its ValuesBean tag, both set in bindSkuProps. Turning on unchecks the group's other
     * chips so each property has at most one value, and looks for an image keyed "propId:valueId"
     * in sku_props_img; with several matches the last one wins. Turning off leaves imageUrl as it
     * was.
     */
    private void toggleValue(CheckedTextView ctv) {
        Log.d(TAG, "swithItemCheckedStatus,Name:" + ctv.getText() + ",Selected:" + !ctv.isChecked());
        FlowRadioGroup flowLayout =
                (FlowRadioGroup) ctv.getParent();
        SkuPropsBean prop = (SkuPropsBean) flowLayout.getTag();
        ValuesBean value = (ValuesBean) ctv.getTag();
        if (ctv.isChecked()) {
            ctv.setChecked(false);
            if (selectedMap.containsKey(prop)) {
                selectedMap.remove(prop);
            }
            if (selectedValueNames.containsKey(value.getName())) {
                selectedValueNames.remove(value.getName());
            }
        } else {
            ctv.setChecked(true);

            selectedMap.put(prop, value);
            selectedValueNames.put(value.getName(), prop.getProp_id());
            // Siblings must be unchecked and dropped from selectedValueNames by hand; selectedMap
            // needs no cleanup because the put above already replaced this property's entry.
            for (int i = 0; i < flowLayout.getChildCount(); i ++) {
                CheckedTextView other = (CheckedTextView) flowLayout.getChildAt(i);
                ValuesBean otherValue = (ValuesBean) other.getTag();
                if (other != ctv) {
                    other.setChecked(false);
                    if (selectedValueNames.containsKey(otherValue.getName())) {
                        selectedValueNames.remove(otherValue.getName());
                    }
                }
            }
            String prop_value_id = prop.getProp_id() + ":" + value.getValue_id();
            Log.d(TAG, "prop_value_id:" + prop_value_id);
            List<SkuPropsImgBean> imgs = this.payload.getSku_info().getSku_props_img();
            if (imgs != null && imgs.size() > 0) {
                for (SkuPropsImgBean img : this.payload.getSku_info().getSku_props_img()) {
                    if (img.getPv().equals(prop_value_id)) {
                        this.imageUrl = img.getImg();
                    }
                }
            }            
        }

        // refreshCheckStatus may call back into toggleValue to drop a choice that became
        // unavailable, which repeats both refreshes with the smaller selection.
        refreshPrice();
        refreshCheckStatus();

        Log.d(TAG, "SKUCache--->"+(new Gson()).toJson(skuCacheMap));
    }

    /**
     * Asks whether picking value_id for prop_id still leads somewhere, together with the choices
     * already made on the other properties.
     */
    private boolean isValueAvailable(int prop_id, int value_id) {
        List<String> pvList = buildPvList(prop_id, value_id);
        return isCheckItemEnabled(pvList);
    }

    /**
     * Recursively checks that list[i] and every later entry occur somewhere in mapPv, so it is a
     * subset test that ignores order. Example: list ["1:10","2:20"] against mapPv
     * ["2:20","1:10","3:30"] finds "1:10", recurses to i=1, finds "2:20" at the last index and
     * returns true. The list must not be empty, which buildPvList ensures.
     */
    private boolean matchesPath(int i, List<String> list, String[] mapPv) {
        String value = list.get(i);
        for (int j = 0; j < mapPv.length; j++) {
            if (value.equals(mapPv[j])) {
                if (i < list.size() - 1) {
                    return matchesPath(i + 1, list, mapPv);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A combination is enabled when some pv map entry contains it and, if it names an exact SKU,
     * that SKU has stock above 0. A partial combination with no exact SKU is enabled whatever the
     * stock. Example with two properties: ["1:10"] alone gives no SKU and size 1 != 2, so it is
     * enabled; ["1:10","2:20"] resolves to a SKU whose quantity decides.
     */
    private boolean isCheckItemEnabled(List<String> pvs) {
        boolean enabled = false;
        String pvString = "";
        for (String pv : pvs) {
            pvString += pv + ",";
        }
        Log.e(TAG, "getCheckItemIsEnabled,pvString:" + pvString);
        if (hasMatchingPv(pvs)) {
            String skuId = findSkuId(pvs);
            Log.e(TAG, "getCheckItemIsEnabled,skuId:" + skuId);
            if (!TextUtils.isEmpty(skuId)) {
                int quantity = getQuantityBySkuId(skuId);
                enabled = quantity > 0;
            } else {
                // Reached when every property is chosen yet no entry matches exactly; that case
                // stays disabled.
                if (pvs.size() != this.payload.getSku_info().getSku_props().size()) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }

    /**
     * Current choices for all other properties plus the candidate, each as "propId:valueId"; the
     * candidate's own property is skipped so its present choice is not tested alongside the
     * candidate.
     */
    private List<String> buildPvList(int prop_id, int value_id) {
        List<String> pvList = new ArrayList<String>();
        for (Map.Entry<SkuPropsBean, ValuesBean> entry : this.selectedMap.entrySet()) {
            if (entry.getKey().getProp_id() != prop_id) {
                pvList.add(entry.getKey().getProp_id() + ":" + entry.getValue().getValue_id());
            }
        }
        pvList.add(prop_id + ":" + value_id);
        return pvList;
    }

    /**
     * True if any pv map entry, split on commas, contains every pv in the list.
     */
    private boolean hasMatchingPv(List<String> pvs) {
        boolean enabled = false;
        for (SkuPvMapBean mapBean : this.payload.getSku_info().getSku_pv_map()) {
            String[] mapPv = mapBean.getPv().split(",");
            if (matchesPath(0, pvs, mapPv)) {
                enabled = true;
                break;
            }
        }
        return enabled;
    }

    /**
     * Exact match: an entry qualifies only if it has as many pvs as the list and each of its pvs
     * is in the list. A partial selection yields an empty string, as does missing sku_info or pv
     * map.
     */
    private String findSkuId(List<String> valuePVs) {
        if (this.payload.getSku_info() == null) {
            return "";
        }
        if (this.payload.getSku_info().getSku_pv_map() != null) {
            for (SkuPvMapBean map : this.payload.getSku_info().getSku_pv_map()) {
                String pv = map.getPv();
                String[] pvs = pv.split(",");
                if (pvs.length == valuePVs.size()) {
                    // Stays true only if every pv of this entry appears in the list; the loop
                    // keeps going after a miss, but the result is the same.
                    boolean allard = true;
                    for (String s : pvs) {
                        if (!valuePVs.contains(s)) {
                            allard = false;
                        }
                    }
                    if (allard) {
                        Log.d(TAG, "pv:" + pv);
                        return map.getSku_id();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Replays the cached selection by clicking each chip whose name is in selectedValueNames, so
     * selectedMap, image and price rebuild through the same toggleValue path as a real tap. Each
     * click also refreshes and can remove names from selectedValueNames while the scan runs; for
     * example, two cached names in one group leave only the first restored.
     */
    private void restoreCheckedStates() {
        Log.d(TAG, "refreshAllCheckStatus");
        for (int i = 0; i < skuLayout.getChildCount(); i ++) {
            View child = skuLayout.getChildAt(i);
            if (child instanceof FlowRadioGroup) {
                FlowRadioGroup prop = (FlowRadioGroup) child;
                SkuPropsBean props = (SkuPropsBean) prop.getTag();
                for (int j = 0; j < prop.getChildCount(); j ++) {
                    CheckedTextView value = (CheckedTextView) prop.getChildAt(j);
                    ValuesBean values = (ValuesBean) value.getTag();
                    if (selectedValueNames.containsKey(values.getName())) {
                        value.performClick();
                    }
                }
            }
        }
    }

    /**
     * Recomputes the SKU state from selectedMap and redraws the image, quantity controls and
     * total. When no SKU resolves, price and stock keep their last values, which start as the
     * product-level ones from bindSkuProps.
     */
    private void refreshPrice() {
        Log.d(TAG, "refreshPrice");
        this.skuName = buildSkuName();
        Log.d(TAG, "refreshPrice,sku_name:" + this.skuName);
        this.skuId = findSkuId(buildSelectedPvList());
        Log.d(TAG, "refreshPrice,sku_id:" + this.skuId);
        if (!TextUtils.isEmpty(this.skuId)) {
            for (SkuPvMapBean map : this.payload.getSku_info().getSku_pv_map()) {
                // Reset on each pass so it ends as the matched entry's sku_iid; a match always
                // exists because skuId came from this same map.
                this.skuItemId = "";
                if (map.getSku_id().equals(this.skuId)) {
                    this.skuItemId = map.getSku_iid();
                    Log.d(TAG, "refreshPrice,sku_iid:" + this.skuItemId);
                    break;
                }
            }
            for (SkuPriceBean priceBean : this.payload.getPrice_info().getSku_price()) {
                if (priceBean.getSku_id().equals(this.skuId)) {
                    this.price = priceBean.getPrice();
                    break;
                }
            }
            for (SkuQuantityBean quantityBean : this.payload.getStock_info().getSku_quantity()) {
                if (quantityBean.getSku_id().equals(this.skuId)) {
                    this.stock = quantityBean.getQuantity();
                    break;
                }
            }
        }
        ImageLoader.getInstance().displayImage(this.imageUrl, new ImageViewAware(this.skuPicView, false), UiUtils.getDisplayOptionsForLoading(R.mipmap.ic_default));
        // Clamps quantity after a SKU change; a SKU with stock 0 drives count to 0, which leaves
        // both buttons disabled.
        if (this.count > this.stock) {
            this.count = this.stock;
        }
        if (useCache) {
            saveCache();
        }
        this.reduceView.setEnabled(this.count > 1);
        this.increaseView.setEnabled(this.count < this.stock);
        this.qtyView.setText(String.valueOf(this.count));
        // The total is the unit price times count after removing spaces and "RMB": "RMB 12.50"
        // with count 3 gives 12.5 × 3 = 37.5 before formatDecimal. A price that is still not
        // numeric makes Float.parseFloat throw.
        this.price = this.price.replace(" ", "").replace("RMB", "");
        this.handPriceView.setText("RMB "+UiUtils.formatDecimal(Float.parseFloat(this.price) * this.count));
    }

    /**
     * Checks every chip against the current selection. When a checked chip has become unavailable,
     * it is toggled off and the scan stops, because toggleValue runs refreshPrice and this method
     * again with the smaller selection, which finishes the pass.
     */
    private void refreshCheckStatus() {
        Log.d(TAG, "refreshAllCheckStatus");
        for (int i = 0; i < skuLayout.getChildCount(); i ++) {
            View child = skuLayout.getChildAt(i);
            if (child instanceof FlowRadioGroup) {
                FlowRadioGroup prop = (FlowRadioGroup) child;
                SkuPropsBean props = (SkuPropsBean) prop.getTag();
                for (int j = 0; j < prop.getChildCount(); j ++) {
                    CheckedTextView value = (CheckedTextView) prop.getChildAt(j);
                    ValuesBean values = (ValuesBean) value.getTag();
                    boolean enabled = isValueAvailable(props.getProp_id(), values.getValue_id());
                    Log.d(TAG, "refreshAllCheckStatus," + props.getProp_name() + ":" + values.getName() + " = " + enabled);
                    value.setEnabled(enabled);
                    if (!enabled && value.isChecked()) {
                        Log.d(TAG, "refreshAllCheckStatus,取消选择!");
                        toggleValue(value);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The order follows HashMap iteration, which findSkuId tolerates since it compares the pvs as
     * sets.
     */
    private List<String> buildSelectedPvList() {
        List<String> pvList = new ArrayList<String>();
        for (Map.Entry<SkuPropsBean, ValuesBean> entry : this.selectedMap.entrySet()) {
            pvList.add(entry.getKey().getProp_id() + ":" + entry.getValue().getValue_id());
        }
        return pvList;
    }

    /**
     * Joins "propName:valueName" pairs with "; ", for example "Color:Red; Size:M". The order
     * follows HashMap iteration and is not fixed, and an empty selection gives an empty string.
     */
    private String buildSkuName() {
        String name = "";
        for (Map.Entry<SkuPropsBean, ValuesBean> entry : this.selectedMap.entrySet()) {
            name = TextUtils.isEmpty(name) ? name : name + "; ";
            name += entry.getKey().getProp_name() + ":" +entry.getValue().getName();
        }
        return name;
    }

    /**
     * Receives the chosen SKU on confirm, and is told after every cache write.
     */
    public interface OnConfirmListener {
        void onConfirm(String skuId, String skuItemId, int quantity);
        void onSkuCacheSaved();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * isBuy only chooses the confirm label; useCache decides whether the cached selection is read
     * in and written back.
     */
    public SkuPopup(Context context, CPProductDetailPayload payload, int cacheKey, boolean isBuy, boolean useCache) {
        super(context);
        this.payload = payload;
        this.cacheKey = cacheKey;
        this.useCache = useCache;
        inflateLayout(R.layout.popup_sku);

        mainLayout = (RelativeLayout) findView(R.id.rlMain);
        titleView = (TextView) findView(R.id.tvTitle);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        skuLayout = (LinearLayout) findView(R.id.llSKU);
        skuPicView = (ImageView) findView(R.id.ivSkuPic);
        handPriceView = (TextView) findView(R.id.tvHandPrice);
        qtyLayout = (LinearLayout) findView(R.id.llQtyLayout);
        reduceView = (ImageView) findView(R.id.ivReduce);
        increaseView = (ImageView) findView(R.id.ivIncrease);
        qtyView = (TextView) findView(R.id.tvQty);
        confirmView = (TextView) findView(R.id.btnConfirm);

        if (!isBuy) {
            this.confirmView.setText(getContext().getString(R.string.cp_product_detail_add_to_cart));
        }
        // A sale status of 2 disables confirm and shows the payload's start sale time in its
        // place.
        if (this.payload.getItem_info().getSale_status() == 2) {
            this.confirmView.setEnabled(false);
            this.confirmView.setText(getContext().getString(R.string.cp_product_detail_buy_wait, this.payload.getItem_info().getStart_sale_time()));
            this.confirmView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_76a8e2));
        }

        // The panel's parent must be a LinearLayout for this cast; its height becomes three
        // quarters of the screen, so a 1920 px screen gives 1440 px.
        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams)mainLayout.getLayoutParams();
        int screenHeight = this.getScreenHeight();
        rlParams.height = (int)(screenHeight * 0.75F);
        mainLayout.setLayoutParams(rlParams);

        this.findView(R.id.ivClose).setOnClickListener(this);
        this.findView(R.id.topView).setOnClickListener(this);
        this.reduceView.setOnClickListener(this);
        this.increaseView.setOnClickListener(this);
        this.confirmView.setOnClickListener(this);
        this.skuPicView.setOnClickListener(this);

        // loadCache must come first so bindSkuProps can drop cached names that are unavailable;
        // restoreCheckedStates needs the chips bindSkuProps creates, and refreshPrice then draws
        // the final state.
        loadCache();
        bindSkuProps();
        restoreCheckedStates();
        refreshPrice();
    }

    /**
     * Reads the stored CartStore, or starts an empty one when none exists or caching is off. It
     * then takes count and selectedValueNames from the item under cacheKey, falling back to a new
     * CartItem when the key is absent or maps to null.
     */
    void loadCache() {
        Log.d(TAG, "SKUConfig");
        skuCache = SkuConfigCache.getInstance(getContext()).getValue();
        if (skuCache == null || !useCache) {
            skuCache = new CartStore();
        }
        skuCacheMap = skuCache.getItems();
        if (skuCacheMap.containsKey(cacheKey)) {
            skuItemCache = skuCacheMap.get(cacheKey);
        }
        if (skuItemCache == null) {
            skuItemCache = new CartItem();
        }
        count = skuItemCache.getQuantity();
        selectedValueNames = skuItemCache.getAttributes();
    }

    /**
     * Builds a label and a FlowRadioGroup per property, tagging the group with its SkuPropsBean
     * and each CheckedTextView with its ValuesBean so toggleValue can read them back. It also
     * seeds price, stock and image with product-level values, so the payload must hold at least
     * one image. selectedMap is still empty here, so each chip's availability is judged on its own
     * value.
     */
    @SuppressWarnings("deprecation")
    void bindSkuProps() {
        this.stock = this.payload.getStock_info().getQuantity();

        this.titleView.setText(this.payload.getItem_info().getTitle());
        this.price = this.payload.getPrice_info().getPrice();

        this.reduceView.setEnabled(false);
        this.stock = this.payload.getStock_info().getQuantity();
        this.imageUrl = this.payload.getItem_info().getImgs().get(0);

        // 10 dp spacing and 28 dp chip height, converted to pixels.
        int padding = UiUtils.dpToPx(context, 10);
        int height = UiUtils.dpToPx(context, 28);

        LinearLayout.LayoutParams skuItemSpacingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        skuItemSpacingParams.setMargins(0, padding, 0, padding);

        RadioGroup.LayoutParams attrSpacingParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        attrSpacingParams.setMargins(0, padding, padding, padding);
        // These override two of the margins just set, leaving chips with 10 dp on the left and
        // bottom.
        attrSpacingParams.leftMargin = UiUtils.dpToPx(getContext(), 10);
        attrSpacingParams.bottomMargin = UiUtils.dpToPx(getContext(), 10);

        skuLayout.removeAllViews();

        if (this.payload.getSku_info() != null && this.payload.getSku_info().getSku_props() != null) {
            for (int i = 0; i < this.payload.getSku_info().getSku_props().size(); i ++) {
                SkuPropsBean prop = this.payload.getSku_info().getSku_props().get(i);
                TextView propLabel = new TextView(context);
                propLabel.setLayoutParams(skuItemSpacingParams);
                propLabel.setTextColor(ContextCompat.getColorStateList(context, R.color.color_3a3a3a));
                propLabel.setText(prop.getProp_name());

                FlowRadioGroup valuesContainer = new FlowRadioGroup(context);
                valuesContainer.setTag(prop);
                valuesContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                for (int j = 0; j < prop.getValues().size(); j ++) {
                    ValuesBean value = prop.getValues().get(j);
                    CheckedTextView ctv = new CheckedTextView(context);
                    ctv.setLayoutParams(attrSpacingParams);
                    ctv.setPadding(padding, 0, padding, 0);
                    ctv.setText(value.getName());
                    // 17 is Gravity.CENTER and unit 1 is TypedValue.COMPLEX_UNIT_DIP, so labels
                    // are centred at 12 dp.
                    ctv.setGravity(17);
                    ctv.setTextSize(1, 12.0F);
                    ctv.setTextColor(ContextCompat.getColorStateList(context, R.color.sku_radio_text));
                    ctv.setBackgroundResource(R.drawable.sku_radio);
                    ctv.setTag(value);

                    // A cached value that is not available now is dropped from selectedValueNames
                    // so restoreCheckedStates won't click it.
                    boolean enabled = isValueAvailable(prop.getProp_id(), value.getValue_id());
                    ctv.setEnabled(enabled);
                    if (!enabled && selectedValueNames.containsKey(value.getName())) {
                        selectedValueNames.remove(value.getName());
                    }

                    ctv.setOnClickListener(valueClickListener);
                    valuesContainer.addView(ctv);
                }
                valuesContainer.setTag(prop);
                skuLayout.addView(propLabel);
                skuLayout.addView(valuesContainer);
            }
        }

    }

    /**
     * With useCache, writes count, skuId (stored as the item's name) and the selection under
     * cacheKey and persists the whole store; then notifies the listener.
     */
    public void saveCache(){
        if (useCache) {
            skuItemCache.setQuantity(count);
            skuItemCache.setName(skuId);
            skuItemCache.setAttributes(selectedValueNames);
            skuCacheMap.put(cacheKey, skuItemCache);
            skuCache.setItems(skuCacheMap);
            SkuConfigCache.getInstance(getContext()).setValue(skuCache);
            SkuConfigCache.getInstance(getContext()).save();
        }
        if (listener != null) {
            listener.onSkuCacheSaved();
        }
    }

    public String getSkuName() {
        return skuName;
    }

    /**
     * Every branch that breaks falls through to saveCache at the end, including the dismiss
     * branches; confirm returns early instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.topView:
                dismiss();
                break;
            case R.id.ivReduce:
                // These bounds repeat the button enabling done in refreshPrice.
                if (this.count > 1) {
                    this.count --;
                    refreshPrice();
                }
                break;
            case R.id.ivIncrease:
                if (this.count < this.stock) {
                    this.count ++;
                    refreshPrice();
                }
                break;
            case R.id.btnConfirm:
                // A resolved SKU goes to the listener and closes the popup; otherwise toBuy
                // handles the incomplete choice.
                if (!TextUtils.isEmpty(skuId)) {
                    Log.d(TAG, "btnConfirm:" + skuId);
                    Log.d(TAG, "btnConfirm:" + skuItemId);
                    if (listener != null) {
                        listener.onConfirm(skuId, skuItemId, this.count);
                    }
                    this.dismiss();
                } else {
                    toBuy();
                }
                return;
            case R.id.ivSkuPic:
                Intent intent = new Intent(getContext(), ShowImgActivity_.class);
                intent.putExtra("img_url", this.imageUrl);
                intent.putExtra("img_title", this.getSkuName());
                getContext().startActivity(intent);
                break;
        }
        
        saveCache();
    }

    // Asks for the first property without a selected value; saves the cache once all are chosen.
    private void toBuy() {
        for (SkuPropsBean bean : this.payload.getSku_info().getSku_props()) {
            if (!selectedMap.containsKey(bean)) {
                ToastUtil.show(getContext(), "请选择"+bean.getProp_name()).show();
                return;
            }
        }
        // Reached only when every property has a value yet confirm found no SKU id.
        saveCache();
    }
}
