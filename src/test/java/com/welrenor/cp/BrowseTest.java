/*
 * Robolectric tests of the shop's browsing screens, driven through ShopTest's host and test
 * server: the home and category tabs, the category product list with its pager, the manufacturer
 * list and detail, and the add-on shop. Screens are opened through QLink, counts and texts are
 * awaited with host.await, and pull-to-refresh is simulated with real touch events from pull. Some
 * tests replace RxJava's IO scheduler through RxJavaHooks, to hold replies back or run them at
 * once, and reset it in finally.
 */
package com.welrenor.cp;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.activity.JoinShopActivity_;
import com.welrenor.cp.activity.ManufacturerDetailActivity_;
import com.welrenor.cp.activity.ManufacturerListActivity_;
import com.welrenor.cp.activity.ProductDetailActivity_;
import com.welrenor.cp.activity.ProductListActivity_;
import com.welrenor.cp.gui.CPListView;
import com.welrenor.cp.host.AppHost;
import com.welrenor.cp.host.ShopTest;
import com.welrenor.cp.ui.item.ShopViewHolder;
import com.welrenor.cp.viewgroup.CPProductLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ShopTest {

    @Test
    public void homeTabShowsManufacturersAndProductsAndReloadsOnPull() {
        host.launchHome();
        host.awaitText("保税 保湿精华液 30ml");
        LinearLayout makers = host.view(R.id.llManufacturers);
        View firstRow = makers.getChildAt(0);
        // Three manufacturer rows and six visible product cards on the first load.
        assertEquals(3, makers.getChildCount());
        assertEquals(6, cards(host.view(R.id.llProducts)));

        pull(host.view(R.id.scrollView), 300);
        // The rows are rebuilt on reload, so a new first child shows the reload is done.
        host.await("the reload", () -> makers.getChildAt(0) != firstRow);

        // each top bar shows its own image (the server's images are 16 px, the placeholders wider)
        ImageView top = host.view(R.id.ivTop);
        ImageView moving = host.view(R.id.ivTopMove);
        host.await("the top images", () -> bitmap(top).getWidth() == 16 && bitmap(moving).getWidth() == 16);
        // Different corner pixels show the two bars got different images.
        assertNotEquals(bitmap(top).getPixel(0, 0), bitmap(moving).getPixel(0, 0));

        // a failed reload keeps the products without the empty view over them
        server.stop();
        // With the server stopped, this pull fails.
        pull(host.view(R.id.scrollView), 300);
        // String.valueOf turns a missing toast into the text null, so the wait keeps polling
        // instead of throwing.
        host.await("the failed reload", () -> host.app.getString(R.string.http_net_error)
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, host.view(R.id.emptyView).getVisibility());
        // The six cards from before the failure are still shown.
        assertEquals(6, cards(host.view(R.id.llProducts)));

        // a tile shows its manufacturer; the last one keeps its own "more" texts and opens the list
        ViewGroup firstTile = (ViewGroup) ((ViewGroup) makers.getChildAt(0)).getChildAt(0);
        assertEquals("森岚", ((TextView) firstTile.findViewById(R.id.tvName)).getText().toString());
        ViewGroup lastRow = (ViewGroup) makers.getChildAt(2);
        assertEquals("查看全部", ((TextView) lastRow.getChildAt(0).findViewById(R.id.tvDesc)).getText().toString());
        // The last row's first tile is the "more" tile, and tapping it opens the manufacturer
        // list.
        host.click(lastRow.getChildAt(0));
        host.awaitTop(ManufacturerListActivity_.class);
    }

    @Test
    public void categoryTabShowsEachCategoryAndOpensItsList() {
        host.launchHome();
        LinearLayout tabs = host.view(R.id.llMenu);
        // Taps the second menu entry, which brings up the categories.
        host.click(tabs.getChildAt(1).findViewById(R.id.llBodyView));
        host.awaitText("面部护理");
        assertTrue(host.screenText().contains("森岚"));
        host.click(withText("母婴用品"));
        host.awaitText("奶粉辅食");
        // Choosing another top category replaces the sub-categories, so the first one's are gone.
        assertFalse(host.screenText().contains("面部护理"));

        host.click(withText("奶粉辅食"));
        host.awaitTop(ProductListActivity_.class);
        // The product list opens titled with the parent category.
        host.awaitText("母婴用品");
    }

    @Test
    public void categoryListPagesTheChosenSubCategoryAndOpensAProduct() {
        open("kgcp://productCategoryList?category_id=1&sub_category_id=11");
        ProductListActivity_ list = host.awaitTop(ProductListActivity_.class);
        host.awaitText("美妆护肤");
        ViewPager pager = host.view(R.id.id_stickynavlayout_viewpager);
        // The pager opens at index 1, the page of the sub-category named in the link.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        RecyclerView grid = grid(list, 1);
        // Eight products plus two adapter items that are not products.
        host.await("the first page", () -> grid.getAdapter().getItemCount() == 8 + 2);
        host.advance(Duration.ofMillis(300));
        // A scroll far past the end reaches the bottom and asks for the next page, which adds one
        // product.
        grid.scrollBy(0, 100000);
        host.await("the second page", () -> grid.getAdapter().getItemCount() == 9 + 2);

        // a tab of the strip turns to its sub-category's page
        host.click(withText("彩妆香氛"));
        assertEquals(2, pager.getCurrentItem());
        // The tab tap turns the pager, and the new page loads its own four products.
        host.await("the other sub-category", () -> grid(list, 2).getAdapter().getItemCount() == 4 + 2);

        // grid still refers to page 1's grid.
        grid.scrollToPosition(1);
        host.settle();
        // a card reused from a product without a tag shows its own product's tag
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            if (holder instanceof ShopViewHolder) {
                TextView tag = ((ShopViewHolder) holder).color;
                // A tag is visible exactly when it has text, so no reused card keeps the tag of
                // its earlier product.
                assertEquals(tag.length() > 0, tag.getVisibility() == View.VISIBLE);
            }
        }
        host.click(grid.findViewHolderForAdapterPosition(1).itemView);
        host.awaitTop(ProductDetailActivity_.class);
    }

    @Test
    public void categoryListLeftBeforeItsProductsArriveClosesQuietly() {
        // the requests wait until the test lets them go: the tabs', then the page's after leaving
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        // an exception in a reply's callback reaches this hook on its way to crashing the app
        List<Throwable> crashes = new ArrayList<>();
        RxJavaHooks.setOnError(crashes::add);
        try {
            open("kgcp://productCategoryList?category_id=1&sub_category_id=11");
            ProductListActivity_ list = host.awaitTop(ProductListActivity_.class);
            io.triggerActions();
            host.awaitText("美妆护肤");
            host.advance(Duration.ofMillis(300));
            host.back();
            // The page's reply is released only after back, when the activity is already going
            // away.
            io.triggerActions();
            host.settle();
            assertTrue(list.isDestroyed());
            // Comparing with an empty list makes a failure print every caught throwable.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void categoryListOfAnUnknownCategoryShowsTheServersMessage() {
        open("kgcp://productCategoryList?category_id=9&sub_category_id=0");
        host.awaitTop(ProductListActivity_.class);
        host.awaitText("分类不存在");
        // The empty view and its retry button both show for a reply the server rejected.
        assertEquals(View.VISIBLE, host.view(R.id.emptyView).getVisibility());
        assertEquals(View.VISIBLE, host.view(R.id.exception_button).getVisibility());
    }

    @Test
    public void manufacturerListPagesUpAndStartsOverOnPullDown() {
        open("kgcp://productManufacturerList");
        host.awaitTop(ManufacturerListActivity_.class);
        CPListView list = host.view(R.id.mListView);
        ListView rows = list.getRefreshableView();
        // Six manufacturers plus one footer item.
        host.await("the first page", () -> rows.getAdapter().getCount() == 6 + 1);

        rows.setSelection(6);
        host.advance(Duration.ofMillis(50));
        pull(list, -300);
        // The second page adds two manufacturers.
        host.await("the second page", () -> rows.getAdapter().getCount() == 8 + 1);

        rows.setSelection(0);
        host.advance(Duration.ofMillis(50));
        pull(list, 300);
        // A pull from the top starts over, leaving only the first page.
        host.await("page one again", () -> rows.getAdapter().getCount() == 6 + 1);

        rows.performItemClick(null, 6, 6); // the footer line opens nothing
        host.settle();
        assertTrue(host.top() instanceof ManufacturerListActivity_);
        // A real row view at position 1 opens that manufacturer's detail.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        host.settle();
        host.awaitTop(ManufacturerDetailActivity_.class);
        host.awaitText("禾木");
    }

    @Test
    public void manufacturerDetailPagesItsProductsAsThePageScrolls() {
        open("kgcp://productManufacturer?manufacturer_id=1");
        host.awaitTop(ManufacturerDetailActivity_.class);
        CPProductLayout products = host.view(R.id.llProducts);
        // Eight cards on the first page, with the header fully transparent at the top.
        host.await("the first page", () -> cards(products) == 8);
        View header = host.view(R.id.flTitle);
        assertEquals(0f, header.getAlpha(), 0f);

        ScrollView scroll = host.view(R.id.scrollView);
        host.advance(Duration.ofMillis(50));
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        host.await("the second page", () -> cards(products) == 11);
        // At the bottom the header is fully opaque, and the second page has added three cards.
        assertEquals(1f, header.getAlpha(), 0f);
        assertEquals(View.GONE, host.view(R.id.llBottom).getVisibility());

        host.advance(Duration.ofMillis(50));
        // the last, empty page is fetched at once, so its reply is in when the scroll has settled
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            host.settle();
        } finally {
            RxJavaHooks.reset();
        }
        // products are listed, so the empty-products view stays hidden
        assertEquals(View.GONE, host.view(R.id.llBottom).getVisibility());
        // The empty last page adds no cards.
        assertEquals(11, cards(products));
    }

    @Test
    public void addOnShopPagesProductsAndAddingOneLowersTheHint() {
        host.launchHome();
        host.logIn(server, "13800000005");
        // a SKU choice kept on another product's page
        open("kgcp://productDetail?product_id=111");
        host.awaitText("请选择 规格");
        host.click(R.id.llChoose);
        View sku = host.await("the SKU popup", host::popup);
        host.click(AppHost.withText(sku, "两件装"));
        host.click(sku.findViewById(R.id.ivIncrease));
        host.click(sku.findViewById(R.id.ivClose));
        // The choice is kept on the product page after the popup closes.
        String kept = host.<TextView>view(R.id.tvChoose).getText().toString();
        assertTrue(kept, kept.startsWith("已选：两件装"));
        host.back();

        // The shop shows the warehouse's name and how many more items are needed for free
        // shipping.
        open("kgcp://joinCart?warehouse_id=1");
        host.awaitTop(JoinShopActivity_.class);
        host.awaitText("再买2件即可包邮");
        assertTrue(host.screenText().contains("保税一号仓"));
        PullToRefreshListView list = host.view(R.id.mllShop);
        ListView rows = list.getRefreshableView();
        // The first page holds six products; the pull up from row 5 brings six more.
        host.await("the first page", () -> rows.getAdapter().getCount() == 6);

        rows.setSelection(5);
        host.advance(Duration.ofMillis(50));
        pull(list, -300);
        host.await("the second page", () -> rows.getAdapter().getCount() == 12);

        rows.setSelection(0);
        host.advance(Duration.ofMillis(50));
        // Adding one product lowers the missing count from 2 to 1.
        host.click(addOne(rows).findViewById(R.id.btnConfirm));
        host.awaitText("再买1件即可包邮");

        // a second add lowers the hint again; + and - in this popup keep no SKU choice
        View content = addOne(rows);
        host.click(content.findViewById(R.id.ivIncrease));
        host.click(content.findViewById(R.id.ivReduce));
        host.click(content.findViewById(R.id.btnConfirm));
        // Increase then reduce leaves one item, so the second add reaches the threshold.
        host.awaitText("已包邮");

        host.back();
        open("kgcp://productDetail?product_id=111");
        // The product page still shows the choice saved before, so the add-on popup's +, - and SKU
        // picks did not overwrite it.
        host.awaitText(kept);
    }

    /** Opens the SKU popup of the add-on shop's first product and picks a SKU. */
    private View addOne(ListView rows) {
        // Taps the add button of the first visible row and waits for its popup.
        host.click(rows.getChildAt(0).findViewById(R.id.mTvAddCart));
        View content = host.await("the SKU popup", host::popup);
        ViewGroup skus = content.findViewById(R.id.llSKU);
        // Only odd children are searched as value groups: with four children, 1 and 3.
        for (int i = 1; i < skus.getChildCount(); i += 2) {
            ViewGroup values = (ViewGroup) skus.getChildAt(i);
            for (int j = 0; j < values.getChildCount(); j++) {
                // Takes the first enabled value in each group and stops there; a group with none
                // enabled gets no tap.
                if (values.getChildAt(j).isEnabled()) {
                    host.click(values.getChildAt(j));
                    break;
                }
            }
        }
        return content;
    }

    @Test
    public void addOnShopFailedFirstPageShowsTheRetryOverlay() throws Exception {
        // Keeps the port so the restarted server comes back where the app already points.
        int port = server.getPort();
        server.stop();
        open("kgcp://joinCart?warehouse_id=1");
        host.awaitTop(JoinShopActivity_.class);
        // With the server down the first page fails and shows the off-line error text.
        host.awaitText(host.app.getString(R.string.cp_api_error_off));

        server.start(port);
        // The retry button loads again now that the server is back.
        host.click(R.id.widget_host_button);
        host.awaitText("再买2件即可包邮");
        ListView rows = ((PullToRefreshListView) host.view(R.id.mllShop)).getRefreshableView();
        host.await("the first page", () -> rows.getAdapter().getCount() == 6);
        // The error overlay is gone once the page loads.
        assertFalse(host.screenText().contains(host.app.getString(R.string.cp_api_error_off)));
    }

    private static Bitmap bitmap(ImageView view) {
        // Throws ClassCastException unless the image is a BitmapDrawable, which the width checks
        // rely on.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The product grid of the category list's page at this position. */
    private static RecyclerView grid(ProductListActivity_ list, int position) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<item id>, and the tag
        // built here uses the position as the item id; a page not yet created gives null, and the
        // next line throws.
        Fragment page = list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_stickynavlayout_viewpager + ":" + position);
        return page.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
    }

    private void open(String url) {
        // Routes open from the top activity when there is one, otherwise from the application
        // context.
        Object from = host.top() != null ? host.top() : host.app;
        QLink.getInstance().open((android.content.Context) from, url);
        // Settling lets the route start its activity before the caller looks for it.
        host.settle();
    }

    /** The product cards a CPProductLayout shows. */
    private static int cards(CPProductLayout layout) {
        int count = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) layout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                // Only visible cards count, so a hidden slot in a row is skipped.
                if (row.getChildAt(j).getVisibility() == View.VISIBLE) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The showing view of the top screen with exactly this text. */
    private View withText(String text) {
        View found = AppHost.withText(host.top().getWindow().getDecorView(), text);
        if (found == null) {
            // Fails with the text instead of handing null to the caller.
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        // the tap goes to the nearest view that takes clicks
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** A drag on a pull-to-refresh view, down (positive) or up (negative), then the release. */
    private void pull(View view, int distance) {
        // Events go to the middle of the view, both horizontally and vertically.
        float y = view.getHeight() / 2f;
        int step = distance > 0 ? 20 : -20;
        long down = SystemClock.uptimeMillis();
        // For distance 300 the points are y, y+20, y+300, y+300: a small first step, then the full
        // drag, then the release where the drag ended.
        float[] ys = {y, y + step, y + distance, y + distance};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // All events share the down time, and each comes 10 ms after the one before.
            MotionEvent event = MotionEvent.obtain(down, down + i * 10, actions[i], view.getWidth() / 2f, ys[i], 0);
            view.dispatchTouchEvent(event);
            // Each obtained event is returned to the pool once dispatched.
            event.recycle();
        }
        host.settle();
    }
}
