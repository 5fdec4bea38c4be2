/*
 * Renders a shopping cart payload as one vertical section per block: a header row with a block
 * select-all toggle and a free-shipping hint, followed by one row per product with a checkbox,
 * quantity stepper and product details. bindPayload builds the rows and the shared products and
 * checkableProducts lists; the onClick handler then routes taps to selection, quantity or link
 * handlers. These handlers update the beans and the hints and report back through
 * OnShopChangeListener. Quantity changes are debounced through a Handler before the changed items
 * are pushed. The editMode field switches both the checked state and the lists that listeners
 * receive.
 */
package com.welrenor.cp.viewgroup;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.callback.OnItemClickListener;
import com.welrenor.cp.dialog.ThreeButtonDialog;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.CPCartPayload;
import com.welrenor.cp.net.payload.bean.BlocksBean;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qianka.framework.android.qlink.QLink;

import java.util.ArrayList;
import java.util.List;

public class CPCartView extends LinearLayout implements View.OnClickListener {
    private final int MODE_NONE = 0;
    private final int MODE_ONE = 1;
    private final String RULE_TYPE = "RULE";
    private final int MODE_TWO = 2;
    /**
     * Every product of every block in payload order; a row's global index (the second tag field)
     * indexes this list, and each bean's pid holds its block index.
     */
    List<ProductBean> products;
    /**
     * Built in bindPayload with the same bean instances as products, so a change made through
     * either list shows in both.
     */
    List<ProductBean> checkableProducts;
    /**
     * Items waiting to be reported through onChangedItems; updateChangedList replaces matching
     * entries, and changeQuantity clears it so that only the latest stepped item is sent.
     */
    List<ProductBean> changedProducts;
    private OnShopChangeListener shopChangeListener;
    private OnItemClickListener iconClickListener;
    private String helpTitle;
    private String helpContent;

    /**
     * Time of the most recent quantity change; syncRunnable compares against it to drop runs
     * superseded by a later change.
     */
    long lastChangeTime = 0;
    long debounceDelay = 100;
    private String skuIds = "";
    boolean editable = false;

    public CPCartView(Context context) {
        super(context);
    }

    public CPCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CPCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Normal mode hands listeners the full products list with is_selected flags; edit mode hands
     * them checkableProducts, whose isCheck flags carry the edit selection.
     */
    public void notifySelectionChanged() {
        if (shopChangeListener != null) {
            if (!editMode)
                if (products != null)
                    shopChangeListener.onCartChanged(products);
            if (editMode)
                if (checkableProducts != null)
                    shopChangeListener.onCheckedItemsChanged(checkableProducts);
        }
    }

    /**
     * pid is the block index, which is also the child index of its section. Child 0 is the header,
     * so rows start at 1. The header is checked only when every row is checked; for a block with
     * no rows, 0 equals 0 and it is checked.
     */
    void refreshBlockSelectAll(int pid) {
        ViewGroup group = (ViewGroup) getChildAt(pid);
        int checkCount = 0;
        for (int i = 1; i < group.getChildCount(); i++) {
            if (((CheckedTextView) group.getChildAt(i).findViewById(R.id.tvSelect)).isChecked())
                checkCount++;
        }
        ((CheckedTextView) group.getChildAt(0).findViewById(R.id.tvSelectAll)).setChecked(checkCount == group.getChildCount() - 1);
    }

    /**
     * Sum of every block's min_to_free_shipping, rebuilt by bindPayload.
     */
    private int maxFreeShip = 0;

    /**
     * Edit mode counts rows by isCheck and normal mode by is_selected, because the two modes keep
     * separate selection state on the same beans.
     */
    void updateShipHint(int total_min, int pid, double deliveryFee) {
        if (editMode) updateCheckedShipHint(total_min, pid, deliveryFee);
        else updateSelectedShipHint(total_min, pid, deliveryFee);
    }

    /**
     * The header's tag is its block index. Every row of that block is forced to the header's new
     * state in batch mode, so the header itself is not recomputed. Both notifications are sent
     * once after the loop.
     */
    void onSelectAllClicked(View v) {

        CheckedTextView textView = (CheckedTextView) v;
        textView.setChecked(!textView.isChecked());
        ViewGroup group = (ViewGroup) getChildAt(Integer.parseInt(v.getTag().toString()));
        for (int i = 1; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(R.id.tvSelect);
            setItemChecked(view, true, textView.isChecked(), false);
        }

        notifyChangedProducts(false);
        notifySelectionChanged();
    }

    private Handler handler = new Handler();
    // Pushes pending quantity changes once no further change arrived within debounceDelay.
    Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            // Each change posts its own run, so only a run that finds no newer change fires. With
            // clicks at 0 ms and 60 ms, the first run at 100 ms sees 40 ms and skips; the second,
            // at 160 ms, sees 100 ms and sends.
            if (System.currentTimeMillis() - lastChangeTime >= debounceDelay) {
                Log.e("TIMESTEMP", System.currentTimeMillis() + "-" + lastChangeTime + "=" + (System.currentTimeMillis() - lastChangeTime));
                // Forced, so the sync reaches the listener in edit mode too.
                notifyChangedProducts(true);
            }
        }
    };

    /**
     * type 0 adds one and any other value removes one. The stepper siblings are found through v's
     * parent, so the add, reduce and count views must share a parent.
     */
    void changeQuantity(View v, int type) {
        if (v.getTag() != null) {
            // tag format: blockIndex_itemIndex_minToFreeShipping_shippingCost
            String posString = v.getTag().toString();
            int pos = Integer.valueOf(posString.split("_")[1]);
            int pid = Integer.valueOf(posString.split("_")[0]);
            int total_min = Integer.valueOf(posString.split("_")[2]);
            double delivery_fee = Double.valueOf(posString.split("_")[3]);

            TextView tvAdd = (TextView) ((View) v.getParent()).findViewById(R.id.mTvAdd);
            TextView tvReduce = (TextView) ((View) v.getParent()).findViewById(R.id.mTvReduce);
            TextView tvCount = (TextView) ((View) v.getParent()).findViewById(R.id.mTvCount);
            // pos is the global row index, matching the order of products.
            ProductBean productBean = products.get(pos);
            int q = productBean.getQuantity();
            tvCount.setText(type == 0 ? q + 1 + "" : q - 1 + "");
            productBean.setQuantity(type == 0 ? q + 1 : q - 1);
            checkableProducts.get(pos).setQuantity(productBean.getQuantity());
            // Delta is the signed step, +1 or -1. For example, q=2 with limit 3 and add gives
            // quantity 3, delta 1, and a disabled add button.
            productBean.setDelta(productBean.getQuantity() - q);
            checkableProducts.get(pos).setDelta(productBean.getDelta());
            tvAdd.setEnabled(productBean.getQuantity() < productBean.getLimit());
            tvReduce.setEnabled(productBean.getQuantity() > 1);
            notifySelectionChanged();
            updateShipHint(total_min, pid, delivery_fee);

            // The timestamp must be set before the post so that this change's own run passes the
            // elapsed check.
            lastChangeTime = System.currentTimeMillis();
            changedProducts.clear();
            updateChangedList(productBean, true);
            handler.postDelayed(syncRunnable, debounceDelay);
        }
    }

    /**
     * batch=true applies value as given; otherwise the box toggles and value is ignored. The tag
     * must be in the four-field underscore format, or parsing throws.
     */
    void setItemChecked(View v, boolean batch, boolean value, boolean asyncChanges) {
        String posString = v.getTag().toString();
        int pos = Integer.valueOf(posString.split("_")[1]);
        int pid = Integer.valueOf(posString.split("_")[0]);
        int total_min = Integer.valueOf(posString.split("_")[2]);
        double delivery_fee = Double.valueOf(posString.split("_")[3]);

        CheckedTextView cb = (CheckedTextView) v;
        if (!batch)
            value = !cb.isChecked();
        cb.setChecked(value);
        // Outside edit mode, an invalid item's box always ends up checked whatever was requested;
        // in edit mode the requested state stands.
        cb.setChecked(!editMode && products.get(pos).getIs_invalid() == 1 || cb.isChecked());
        products.get(pos).setDelta(0);
        // is_selected is the normal-mode selection and is never changed for invalid items here;
        // edit mode uses the bean's check flag instead.
        if (!editMode && products.get(pos).getIs_invalid() == 0)
            products.get(pos).setIs_selected(cb.isChecked() ? 1 : 0);

        // Batch callers set the header themselves, so it is only recomputed for single taps.
        if (!batch) refreshBlockSelectAll(pid);

        updateChangedList(products.get(pos), true);

        // Only single taps push changes immediately; batch callers call notifyChangedProducts once
        // after their loop.
        if (asyncChanges) notifyChangedProducts(false);

        if (editMode) checkableProducts.get(pos).setCheck(cb.isChecked());
        updateShipHint(total_min, pid, delivery_fee);
        notifySelectionChanged();
    }

    /**
     * The format arguments are always the remaining quantity (total_min - total) and the fee; the
     * resource string picks which to show. With min 3, selecting nothing gives the free_fill text,
     * selecting 1 gives a count text with 2 remaining (cart or order wording by editable), and
     * selecting 3 or more gives free_ship. The view is enabled only while quantity remains; a min
     * of 0 goes straight to free_ship.
     */
    void updateFreeShipText(TextView textView, int total_min, int total, double delivery_fee) {

        boolean shipEnable = total_min - total > 0;
        int diff = total_min - total;
        textView.setEnabled(shipEnable);
        String text = String.format(getResources().getString(diff > 0 ? diff == total_min ? R.string.cp_cart_free_fill : editable ? R.string.cp_cart_free_count_cart : R.string.cp_cart_free_count_order : R.string.cp_cart_free_ship), total_min - total, delivery_fee);
        textView.setText(text);
    }

    /**
     * Defaults to an editable cart, drawn for the current edit mode.
     */
    public void setPayload(CPCartPayload payload) {
        setPayload(payload, true);
    }

    public void setPayload(CPCartPayload payload, boolean editable) {
        bindPayload(payload, editable, editMode);
    }

    /**
     * Discards all rows and per-bind state before rebuilding, so repeated binds do not accumulate.
     * The editMode parameter only shapes the rows built here; the editMode field keeps its value.
     */
    public void bindPayload(CPCartPayload payload, boolean editable, boolean editMode) {
        this.editable = editable;
        removeAllViews();
        changedProducts = new ArrayList<>();
        lastChangeTime = System.currentTimeMillis();
        products = new ArrayList<>();
        checkableProducts = new ArrayList<>();
        setOrientation(VERTICAL);
        maxFreeShip = 0;
        skuIds = "";
        helpTitle = payload.getHelp_title();
        helpContent = payload.getHelp_content();
        // A running row index across all blocks; it becomes the position into products used by
        // every row tag.
        int item = 0;
        List<BlocksBean> blocks = payload.getBlocks();


        if (blocks != null) {

            for (int i = 0; i < blocks.size(); i++) {
                BlocksBean block = blocks.get(i);
                List<ProductBean> products = block.getProducts();
                LinearLayout pkgLayout = new LinearLayout(getContext());
                pkgLayout.setOrientation(LinearLayout.VERTICAL);
                // The header reuses the row layout with the body and divider hidden.
                View group = View.inflate(getContext(), R.layout.view_cart_item, null);
                pkgLayout.addView(group);
                group.findViewById(R.id.rlbody).setVisibility(View.GONE);
                group.findViewById(R.id.split).setVisibility(View.GONE);
                CheckedTextView selectAll = (CheckedTextView) group.findViewById(R.id.tvSelectAll);
                selectAll.setOnClickListener(this);
                // The block index is read back by onSelectAllClicked to find this section.
                selectAll.setTag(i);
                selectAll.setText(block.getBlock_title());
                // A non-editable cart shows the block title without a checkbox icon and hides the
                // rule link.
                if (!editable) {
                    selectAll.setEnabled(false);
                    selectAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    group.findViewById(R.id.tvRule).setVisibility(View.GONE);
                }

                TextView lastTextView = (TextView) group.findViewById(R.id.tvJoin);
                int total_min = block.getMin_to_free_shipping();
                double delivery_fee = block.getBlock_shipping_cost();
                // The scheme opened by onClick when this hint is tapped.
                lastTextView.setTag(block.getBlock_scheme());
                lastTextView.setOnClickListener(this);
                group.findViewById(R.id.tvRule).setOnClickListener(this);
                LayoutParams layoutParams = (LayoutParams) group.getLayoutParams();
                layoutParams.topMargin = UiUtils.dpToPx(getContext(), i > 0 ? 10.0F : 0.0F);
                group.setLayoutParams(layoutParams);
                maxFreeShip += total_min;
                int invalid = 0;
                int validE = 0;
                int total = 0;
                // j walks this block's products while item keeps counting across blocks.
                for (int j = 0; j < products.size(); j++, item++) {
                    ProductBean productsBean = products.get(j);
                    productsBean.setPid(i);
                    this.products.add(productsBean);
                    checkableProducts.add(productsBean);
                    // Sku ids are appended with no separator.
                    skuIds += productsBean.getSku_iid();
                    View view = View.inflate(getContext(), R.layout.view_cart_item, null);
                    ((RelativeLayout) view.findViewById(R.id.rlbody)).setBackgroundResource(productsBean.getIs_invalid() == 1 ? R.color.color_fafafa : R.color.color_ffffff);
                    view.setTag(item);
                    RelativeLayout rllc = (RelativeLayout) view.findViewById(R.id.llc);
                    rllc.setOnClickListener(this);
                    // Block index, global row index, free-shipping minimum and block shipping
                    // cost, parsed back by changeQuantity and setItemChecked.
                    rllc.setTag(i + "_" + item + "_" + total_min + "_" + delivery_fee);
                    ImageView tvExpire = (ImageView) view.findViewById(R.id.tvExpire);
                    tvExpire.setVisibility(productsBean.getIs_invalid() == 1 ? View.VISIBLE : View.GONE);
                    ((LinearLayout) view.findViewById(R.id.llCount)).setVisibility(productsBean.getIs_invalid() == 1 ? View.GONE : View.VISIBLE);

                    TextView textView = (TextView) view.findViewById(R.id.mTvShopTitle);
                    textView.setText(productsBean.getProduct_title());
                    textView.setOnClickListener(this);
                    textView.setTag(item);
                    CheckedTextView tvProperty = (CheckedTextView) view.findViewById(R.id.mTvShopProperty);

                    tvProperty.setText(productsBean.getIs_invalid() == 1 ? productsBean.getInvalid_info() : productsBean.getSku_info());
                    tvProperty.setChecked(productsBean.getIs_invalid() == 1);
                    ImageView imageView = (ImageView) view.findViewById(R.id.mTvShopIcon);
                    ImageLoader.getInstance().displayImage(productsBean.getImage(), imageView, UiUtils.getDefaultDisplayOptions());
                    imageView.setOnClickListener(this);
                    imageView.setTag(item);

                    TextView mTvAdd = (TextView) view.findViewById(R.id.mTvAdd);
                    mTvAdd.setEnabled(productsBean.getQuantity() < productsBean.getLimit());
                    mTvAdd.setOnClickListener(this);
                    mTvAdd.setTag(i + "_" + item + "_" + total_min + "_" + delivery_fee);

                    TextView mTvReduce = (TextView) view.findViewById(R.id.mTvReduce);
                    mTvReduce.setEnabled(productsBean.getQuantity() > 1);
                    mTvReduce.setOnClickListener(this);
                    mTvReduce.setTag(i + "_" + item + "_" + total_min + "_" + delivery_fee);

                    TextView tvPrice = (TextView) view.findViewById(R.id.mTvShopMoney);
                    String priceString = String.format(getResources().getString(R.string.cp_cart_price), productsBean.getUnit_price());
                    tvPrice.setText(priceString);

                    TextView tvQuantity = (TextView) view.findViewById(R.id.mTvCount);
                    tvQuantity.setText(productsBean.getQuantity() + "");


                    CheckedTextView selectItem = (CheckedTextView) view.findViewById(R.id.tvSelect);
                    selectItem.setOnClickListener(this);
                    selectItem.setTag(i + "_" + item + "_" + total_min + "_" + delivery_fee);
                    // Invalid items always start checked and are hidden from selection;
                    // is_selected is then forced to 1 for them to match.
                    selectItem.setChecked(productsBean.getIs_invalid() == 1 || productsBean.getIs_selected() == 1);
                    selectItem.setVisibility(editable ? productsBean.getIs_invalid() == 1 ? View.GONE : View.VISIBLE : View.GONE);
                    productsBean.setIs_selected(productsBean.getIs_invalid() == 1 ? 1 : productsBean.getIs_selected());
                    // In edit mode every row starts unchecked and visible, so the block total
                    // below is 0.
                    if (editMode) {
                        selectItem.setChecked(false);
                        selectItem.setVisibility(VISIBLE);
                    }
                    // Only checked valid items add their quantity toward the free-shipping
                    // minimum.
                    total += !selectItem.isChecked() ? 0 :
                            productsBean.getIs_invalid() == 0 ? productsBean.getQuantity() : 0;
                    // Counts checked rows, including invalid ones that are force-checked, so a
                    // block whose valid items are all selected gets a checked header.
                    validE += selectItem.isChecked() ? 1 : 0;
                    view.findViewById(R.id.split).setVisibility(j == products.size() - 1 ? View.GONE : View.VISIBLE);
                    view.findViewById(R.id.llpkg).setVisibility(View.GONE);

                    pkgLayout.addView(view);
                    if (productsBean.getIs_invalid() == 1) {
                        invalid++;
                        tvProperty.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_shixiao), null, null, null);
                    }
                }

                updateFreeShipText(lastTextView, total_min, total, delivery_fee);
                // The header's llpkg area is hidden when every product in the block is invalid.
                group.findViewById(R.id.llpkg).setVisibility(invalid == products.size() ? View.GONE : View.VISIBLE);
                selectAll.setChecked(products.size() == validE);
                addView(pkgLayout);
            }

            // Listeners get one selection callback after the whole cart is built.
            notifySelectionChanged();
        }
    }

    /**
     * Ignored in edit mode unless syncAll is set. An earlier entry is replaced only when its
     * product id, quantity, selection and sku id all match temp; entries differing in any field
     * stay. Invalid items are never added. The ids must be non-null for equals.
     */
    void updateChangedList(ProductBean temp, boolean syncAll) {
        if (!editMode || syncAll) {
            int exist = -1;
            for (int i = 0; i < changedProducts.size(); i++) {
                if (changedProducts.get(i).getProduct_id().equals(temp.getProduct_id())
                        && (changedProducts.get(i).getQuantity() == temp.getQuantity())
                        && (changedProducts.get(i).getIs_selected() == temp.getIs_selected())
                        && (changedProducts.get(i).getSku_iid().equals(temp.getSku_iid()))
                        ) {
                    exist = i;
                    break;
                }
            }
            if (exist > -1)
                changedProducts.remove(exist);
            if (temp.getIs_invalid() == 0)
                changedProducts.add(temp);
        }
    }

    /**
     * Sets every header and row to b; setItemChecked still notifies per row, and one more
     * changed-items and selection notification follows.
     */
    public void selectAll(boolean b) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup group = (ViewGroup) getChildAt(i);
            for (int j = 0; j < group.getChildCount(); j++) {
                if (j == 0) {
                    CheckedTextView tvSelectAll = ((CheckedTextView) group.getChildAt(j).findViewById(R.id.tvSelectAll));
                    tvSelectAll.setChecked(b);
                } else {
                    setItemChecked(group.getChildAt(j).findViewById(R.id.tvSelect), true, b, false);
                }
            }
        }

        notifyChangedProducts(false);
        notifySelectionChanged();
    }

    /**
     * Adds the quantities of the valid, selected products whose pid equals this block and writes
     * the result into that block's header hint.
     */
    void updateSelectedShipHint(int total_min, int pid, double delivery_fee) {
        int total_selected_quantity = 0;
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getPid() == pid && products.get(i).getIs_selected() == 1 && products.get(i).getIs_invalid() == 0) {
                total_selected_quantity += products.get(i).getQuantity();
            }
        }

        TextView textView = (TextView) ((ViewGroup) getChildAt(pid)).getChildAt(0).findViewById(R.id.tvJoin);
        updateFreeShipText(textView, total_min, total_selected_quantity, delivery_fee);
    }

    /**
     * A single tap toggles the box and pushes changes at once.
     */
    void onItemClicked(View v) {
        setItemChecked(v, false, false, true);
    }

    public boolean editMode = false;

    /**
     * Rebuilds only the check state and hint text, not the rows. Entering edit mode clears every
     * box and shows the checkboxes; leaving it checks every box and hides them, even in an
     * editable cart.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup group = (ViewGroup) getChildAt(i);
            TextView lastTextView = (TextView) group.findViewById(R.id.tvJoin);
            CheckedTextView tvSelectAll = (CheckedTextView) group.findViewById(R.id.tvSelectAll);
            tvSelectAll.setChecked(!editMode);

            for (int j = 1; j < group.getChildCount(); j++) {
                CheckedTextView selectItem = (CheckedTextView) group.getChildAt(j).findViewById(R.id.tvSelect);
                String posString = selectItem.getTag().toString();
                int pos = Integer.valueOf(posString.split("_")[1]);
                int total_min = Integer.valueOf(posString.split("_")[2]);
                // Invalid items count as selected only outside edit mode, matching their
                // forced-checked box.
                if (products.get(pos).getIs_invalid() == 1)
                    products.get(pos).setIs_selected(editMode ? 0 : 1);
                // Edit mode starts with every check flag cleared, as its boxes are.
                if (editMode)
                    products.get(pos).setCheck(false);
                // Every row resets the header hint to the unfilled text with the block minimum,
                // regardless of selection.
                lastTextView.setText(Html.fromHtml(String.format(getResources().getString(R.string.cp_cart_free_fill), total_min)));
                selectItem.setVisibility(editMode ? VISIBLE : GONE);
                selectItem.setChecked(!editMode);
            }
        }
    }

    /**
     * Same sum as updateSelectedShipHint, but counts beans whose check flag is set.
     */
    void updateCheckedShipHint(int total_min, int pid, double delivery_fee) {
        int total_selected_quantity = 0;
        for (int i = 0; i < checkableProducts.size(); i++) {
            if (checkableProducts.get(i).getPid() == pid && checkableProducts.get(i).isCheck()
                    && checkableProducts.get(i).getIs_invalid() == 0)
                total_selected_quantity += checkableProducts.get(i).getQuantity();
        }

        TextView textView = (TextView) ((ViewGroup) getChildAt(pid)).getChildAt(0).findViewById(R.id.tvJoin);
        updateFreeShipText(textView, total_min, total_selected_quantity, delivery_fee);
    }

    /**
     * Outside edit mode the list is sent whenever it exists; in edit mode it is sent only when
     * forced by the debounced quantity sync.
     */
    void notifyChangedProducts(boolean force) {
        if (shopChangeListener != null && ((!editMode && changedProducts != null) || force)) {
            shopChangeListener.onChangedItems(changedProducts);
            changedProducts = new ArrayList<>();
        }
    }

    public int getMaxFreeShip() {
        return maxFreeShip;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public String getSkuiid() {
        return skuIds;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvJoin:
                if (v.getTag() != null) {
                    String scheme = v.getTag().toString();
                    // An empty or missing scheme is ignored.
                    if (!TextUtils.isEmpty(scheme))
                        QLink.getInstance().open(getContext(), Uri.parse(scheme));
                }
                break;
            case R.id.tvSelectAll:
                onSelectAllClicked(v);
                break;
            case R.id.llc:
                // A tap anywhere on the row container is treated as a tap on that row's checkbox.
                View check = v.findViewById(R.id.tvSelect);
                onItemClicked(check);
                break;
            case R.id.tvSelect:
                onItemClicked(v);
                break;

            case R.id.mTvShopIcon:
            case R.id.mTvShopTitle:
                if (iconClickListener != null)
                    iconClickListener.onItemClick(v, Integer.valueOf(v.getTag().toString()));
                break;
            case R.id.mTvReduce:
                // The reduce button maps to any non-zero type in changeQuantity, and the add
                // button to 0.
                changeQuantity(v, 1);
                break;
            case R.id.mTvAdd:
                changeQuantity(v, 0);
                break;
            case R.id.tvRule:
                Log.e("tvRule", "tvRule");
                BlocksBean block = (BlocksBean) v.getTag();
                ThreeButtonDialog dialog =
                        new ThreeButtonDialog(getContext());
                // The rule dialog always shows the payload's help text, whichever block's link was
                // tapped.
                dialog.setTitle(helpTitle);
                dialog.setMessage(helpContent);
                dialog.setNeutralButton(getResources().getString(R.string.cp_cart_rule_ok), null);
                dialog.show();
                Log.e("tvRule", "tvRule-end");
                break;
            default:

                break;
        }
    }

    public void setOnIconClickListener(OnItemClickListener onIconClickListener) {
        this.iconClickListener = onIconClickListener;
    }

    public void setOnShopChangeListener(OnShopChangeListener onShopChangeListener) {
        this.shopChangeListener = onShopChangeListener;
    }

    /**
     * onCartChanged and onCheckedItemsChanged carry the whole current selection, while
     * onChangedItems carries only the items collected since the last push.
     */
    public interface OnShopChangeListener {
        void onCartChanged(List<ProductBean> products);
        void onChangedItems(List<ProductBean> products);
        void onCheckedItemsChanged(List<ProductBean> checkableProducts);
    }
}
