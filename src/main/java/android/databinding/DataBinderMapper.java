package android.databinding;

import android.view.View;

import com.welrenor.cp.R;
import com.welrenor.lib.common.databinding.CommProgressContentBinding;
import com.welrenor.lib.webview.databinding.WebviewBinding;
import com.welrenor.main.databinding.InputCodeBinding;
import com.welrenor.main.databinding.InputPhoneBinding;
import com.welrenor.main.databinding.LaunchBinding;
import com.welrenor.main.databinding.LoginBinding;
import com.welrenor.main.databinding.MainTipMsgDiaBinding;
import com.welrenor.main.databinding.MainTipWechatDiaBinding;
import com.welrenor.main.databinding.TabBinding;
import com.welrenor.module.addr.databinding.AddrAddBinding;
import com.welrenor.module.addr.databinding.AddrListItemBinding;
import com.welrenor.module.addr.databinding.AddrListTitleBinding;
import com.welrenor.module.addr.databinding.AddrListpgeBinding;
import com.welrenor.module.addr.databinding.AddrSelectLayoutBinding;
import com.welrenor.module.addr.databinding.AddrSelectListItemBinding;
import com.welrenor.module.addr.databinding.AddrSelectWindowBinding;
import com.welrenor.module.addr.databinding.AddrTipMsgBinding;
import com.welrenor.module.cart.databinding.CartInvalidVMBinding;
import com.welrenor.module.cart.databinding.CartItemBlockVMBinding;
import com.welrenor.module.cart.databinding.CartItemHeaderVMBinding;
import com.welrenor.module.cart.databinding.CartItemInvalidProductVMBinding;
import com.welrenor.module.cart.databinding.CartItemInvalidVMBinding;
import com.welrenor.module.cart.databinding.CartItemProductVMBinding;
import com.welrenor.module.cart.databinding.CartListVMBinding;
import com.welrenor.module.cart.databinding.DeleteCartTipMsgBinding;
import com.welrenor.module.discover.databinding.DisCoverItemPageBinding;
import com.welrenor.module.discover.databinding.DisCoverItemTitlePageBinding;
import com.welrenor.module.discover.databinding.DisCoverpageBinding;
import com.welrenor.module.homepage.databinding.AdvantageBinding;
import com.welrenor.module.homepage.databinding.CouponBinding;
import com.welrenor.module.homepage.databinding.DetailsContentBinding;
import com.welrenor.module.homepage.databinding.DetailsDownBinding;
import com.welrenor.module.homepage.databinding.DetailsKnowBinding;
import com.welrenor.module.homepage.databinding.DetailsUpBinding;
import com.welrenor.module.homepage.databinding.GoodsDetailsBinding;
import com.welrenor.module.homepage.databinding.HomeBannersBinding;
import com.welrenor.module.homepage.databinding.HomeDetailsItemAdvantageBinding;
import com.welrenor.module.homepage.databinding.HomeDetailsItemAdvantagePopBinding;
import com.welrenor.module.homepage.databinding.HomeDetailsItemReviewImgBinding;
import com.welrenor.module.homepage.databinding.HomeDetailsItemShareBinding;
import com.welrenor.module.homepage.databinding.HomeEntriesBinding;
import com.welrenor.module.homepage.databinding.HomeHotsBinding;
import com.welrenor.module.homepage.databinding.HomeListFailureBinding;
import com.welrenor.module.homepage.databinding.HomeNormalBinding;
import com.welrenor.module.homepage.databinding.HomeReviewItemBinding;
import com.welrenor.module.homepage.databinding.HomeShareBinding;
import com.welrenor.module.homepage.databinding.HomepageBinding;
import com.welrenor.module.homepage.databinding.ItemAttrBinding;
import com.welrenor.module.homepage.databinding.ItemBannersBinding;
import com.welrenor.module.homepage.databinding.ItemCouponBinding;
import com.welrenor.module.homepage.databinding.ItemHotsBinding;
import com.welrenor.module.homepage.databinding.ItemImgBinding;
import com.welrenor.module.homepage.databinding.ItemSelectBinding;
import com.welrenor.module.homepage.databinding.ListMainBinding;
import com.welrenor.module.homepage.databinding.ListOtherBinding;
import com.welrenor.module.homepage.databinding.ReviewBinding;
import com.welrenor.module.homepage.databinding.ReviewInfoBinding;
import com.welrenor.module.homepage.databinding.SelectBinding;
import com.welrenor.module.mine.databinding.AboutUsVMVMBinding;
import com.welrenor.module.mine.databinding.ExitLoginTipMsgBinding;
import com.welrenor.module.mine.databinding.MineItemFirstpageBinding;
import com.welrenor.module.mine.databinding.MineItemLoginpageBinding;
import com.welrenor.module.mine.databinding.MineItemNoLoginpageBinding;
import com.welrenor.module.mine.databinding.MineItemSecondChildpageBinding;
import com.welrenor.module.mine.databinding.MineItemSecondpageBinding;
import com.welrenor.module.mine.databinding.MinepageBinding;
import com.welrenor.module.mine.databinding.SystemSettingsVMBinding;
import com.welrenor.module.order.databinding.OrderCouponSelectItemVMBinding;
import com.welrenor.module.order.databinding.OrderCouponSelectWindowBinding;
import com.welrenor.module.order.databinding.OrderOKItemAddrVMBinding;
import com.welrenor.module.order.databinding.OrderOKItemBlockVMBinding;
import com.welrenor.module.order.databinding.OrderOKItemHeaderVMBinding;
import com.welrenor.module.order.databinding.OrderOKItemInfoVMBinding;
import com.welrenor.module.order.databinding.OrderOKItemPackageVMBinding;
import com.welrenor.module.order.databinding.OrderOKItemProductVMBinding;
import com.welrenor.module.order.databinding.OrderOKVMBinding;
import com.welrenor.module.order.databinding.OrderOkHelpMsgBinding;
import com.welrenor.module.order.databinding.OrderPayVMBinding;

/**
 * Package-private and placed in the android.databinding package, so it and its package-private
 * methods are reachable only from classes in that same package.
 */
class DataBinderMapper {
  /**
   * Minimum platform API level, kept as a package-visible compile-time constant.
   */
  final static int TARGET_MIN_SDK = 16;

  /**
   * No setup is needed: the instance carries no state, so methods can be called in any order and
   * give the same results.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding object for a single-root layout. The switch picks the generated class that
   * matches layoutId and calls its static bind(view, bindingComponent), which wraps the already
   * inflated view rather than inflating a new one. The view should be the root inflated from that
   * same layout, and bindingComponent is passed to bind unchanged. An id with no case, including
   * the 0 that getLayoutId gives for an unknown tag, returns null, so callers must check the
   * result before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels are R.layout fields, which Java accepts here only because they are compile-time
    // constants. There are 78 cases, one per layout, and no default, so any unmatched id leaves
    // the switch and reaches the return null below.
    switch(layoutId) {
      // Adding a layout means adding a case here and a matching tag case in getLayoutId. With only
      // the tag case, the view resolves to an id that binds to null; with only this case, the view
      // is never found by its tag.
      case R.layout.addr_add_act:
        return AddrAddBinding.bind(view, bindingComponent);
      // Binding class names do not follow the layout file names, so addr_list_act binds through
      // AddrListpgeBinding. Look each pairing up here instead of deriving the class from the file
      // name.
      case R.layout.addr_list_act:
        return AddrListpgeBinding.bind(view, bindingComponent);
      case R.layout.addr_list_item:
        return AddrListItemBinding.bind(view, bindingComponent);
      case R.layout.addr_list_tile_item:
        return AddrListTitleBinding.bind(view, bindingComponent);
      case R.layout.addr_select_layout:
        return AddrSelectLayoutBinding.bind(view, bindingComponent);
      case R.layout.addr_select_list_item:
        return AddrSelectListItemBinding.bind(view, bindingComponent);
      case R.layout.addr_select_window:
        return AddrSelectWindowBinding.bind(view, bindingComponent);
      case R.layout.addr_tip_msg:
        return AddrTipMsgBinding.bind(view, bindingComponent);
      // cart_frag pairs with CartListVMBinding, another pairing where the file name and the class
      // name differ.
      case R.layout.cart_frag:
        return CartListVMBinding.bind(view, bindingComponent);
      case R.layout.cart_invalid_act:
        return CartInvalidVMBinding.bind(view, bindingComponent);
      case R.layout.cart_item_block:
        return CartItemBlockVMBinding.bind(view, bindingComponent);
      case R.layout.cart_item_header:
        return CartItemHeaderVMBinding.bind(view, bindingComponent);
      case R.layout.cart_item_invalid:
        return CartItemInvalidVMBinding.bind(view, bindingComponent);
      case R.layout.cart_item_product:
        return CartItemProductVMBinding.bind(view, bindingComponent);
      // cart_item_product_invalid maps to CartItemInvalidProductVMBinding, while cart_item_invalid
      // above maps to CartItemInvalidVMBinding. The word order differs between file and class, so
      // the two are easy to swap by mistake.
      case R.layout.cart_item_product_invalid:
        return CartItemInvalidProductVMBinding.bind(view, bindingComponent);
      // comm_progress_content, and webview_act at the end, bind through classes imported from the
      // lib packages instead of the main and module packages. Their ids still come from the single
      // R class imported at the top.
      case R.layout.comm_progress_content:
        return CommProgressContentBinding.bind(view, bindingComponent);
      case R.layout.delete_cart_tip_msg:
        return DeleteCartTipMsgBinding.bind(view, bindingComponent);
      // dis_discover_frag binds through DisCoverpageBinding, and the two item layouts below bind
      // through DisCoverItemPageBinding and DisCoverItemTitlePageBinding.
      case R.layout.dis_discover_frag:
        return DisCoverpageBinding.bind(view, bindingComponent);
      case R.layout.dis_discover_item:
        return DisCoverItemPageBinding.bind(view, bindingComponent);
      case R.layout.dis_discover_title_item:
        return DisCoverItemTitlePageBinding.bind(view, bindingComponent);
      case R.layout.exit_login_tip_msg:
        return ExitLoginTipMsgBinding.bind(view, bindingComponent);
      case R.layout.home_banners:
        return HomeBannersBinding.bind(view, bindingComponent);
      // Layouts named home_content_item_* and some home_details_item_* bind through short class
      // names such as ItemAttrBinding, ItemImgBinding and ItemCouponBinding. Others keep the Home
      // prefix, for example HomeDetailsItemShareBinding.
      case R.layout.home_content_item_attr:
        return ItemAttrBinding.bind(view, bindingComponent);
      case R.layout.home_content_item_img:
        return ItemImgBinding.bind(view, bindingComponent);
      // The two similar pop layouts map to different classes: home_details_advantage_pop goes to
      // AdvantageBinding here, and home_details_item_advantage_pop goes to
      // HomeDetailsItemAdvantagePopBinding below.
      case R.layout.home_details_advantage_pop:
        return AdvantageBinding.bind(view, bindingComponent);
      case R.layout.home_details_content_frag:
        return DetailsContentBinding.bind(view, bindingComponent);
      case R.layout.home_details_coupon:
        return CouponBinding.bind(view, bindingComponent);
      case R.layout.home_details_down_act:
        return DetailsDownBinding.bind(view, bindingComponent);
      case R.layout.home_details_item_advantage:
        return HomeDetailsItemAdvantageBinding.bind(view, bindingComponent);
      case R.layout.home_details_item_advantage_pop:
        return HomeDetailsItemAdvantagePopBinding.bind(view, bindingComponent);
      case R.layout.home_details_item_coupon:
        return ItemCouponBinding.bind(view, bindingComponent);
      case R.layout.home_details_item_review_img:
        return HomeDetailsItemReviewImgBinding.bind(view, bindingComponent);
      case R.layout.home_details_item_selection:
        return ItemSelectBinding.bind(view, bindingComponent);
      case R.layout.home_details_item_share:
        return HomeDetailsItemShareBinding.bind(view, bindingComponent);
      case R.layout.home_details_know_frag:
        return DetailsKnowBinding.bind(view, bindingComponent);
      // home_details_main_act binds as GoodsDetailsBinding, and home_main_frag further down binds
      // as HomepageBinding. A caller that casts the ViewDataBinding result must use these class
      // names.
      case R.layout.home_details_main_act:
        return GoodsDetailsBinding.bind(view, bindingComponent);
      case R.layout.home_details_review:
        return ReviewBinding.bind(view, bindingComponent);
      case R.layout.home_details_selection:
        return SelectBinding.bind(view, bindingComponent);
      case R.layout.home_details_share:
        return HomeShareBinding.bind(view, bindingComponent);
      case R.layout.home_details_up_act:
        return DetailsUpBinding.bind(view, bindingComponent);
      case R.layout.home_entries:
        return HomeEntriesBinding.bind(view, bindingComponent);
      case R.layout.home_hots:
        return HomeHotsBinding.bind(view, bindingComponent);
      case R.layout.home_item_banners:
        return ItemBannersBinding.bind(view, bindingComponent);
      case R.layout.home_item_hots:
        return ItemHotsBinding.bind(view, bindingComponent);
      case R.layout.home_item_normal:
        return HomeNormalBinding.bind(view, bindingComponent);
      case R.layout.home_list_failure:
        return HomeListFailureBinding.bind(view, bindingComponent);
      case R.layout.home_list_main_frag:
        return ListMainBinding.bind(view, bindingComponent);
      case R.layout.home_list_other_frag:
        return ListOtherBinding.bind(view, bindingComponent);
      case R.layout.home_main_frag:
        return HomepageBinding.bind(view, bindingComponent);
      case R.layout.home_review_info_frag:
        return ReviewInfoBinding.bind(view, bindingComponent);
      case R.layout.home_review_item:
        return HomeReviewItemBinding.bind(view, bindingComponent);
      // The main_* activity layouts drop both the Main prefix and the act suffix, so
      // main_inputcode_act becomes InputCodeBinding and main_tab_act becomes TabBinding.
      case R.layout.main_inputcode_act:
        return InputCodeBinding.bind(view, bindingComponent);
      case R.layout.main_inputphone_act:
        return InputPhoneBinding.bind(view, bindingComponent);
      case R.layout.main_launch_act:
        return LaunchBinding.bind(view, bindingComponent);
      case R.layout.main_login_act:
        return LoginBinding.bind(view, bindingComponent);
      case R.layout.main_tab_act:
        return TabBinding.bind(view, bindingComponent);
      case R.layout.main_tip_msg_dia:
        return MainTipMsgDiaBinding.bind(view, bindingComponent);
      case R.layout.main_tip_wechat_dia:
        return MainTipWechatDiaBinding.bind(view, bindingComponent);
      // mine_about_us_act binds via the class named AboutUsVMVMBinding, spelled exactly as
      // written.
      case R.layout.mine_about_us_act:
        return AboutUsVMVMBinding.bind(view, bindingComponent);
      case R.layout.mine_first_item:
        return MineItemFirstpageBinding.bind(view, bindingComponent);
      case R.layout.mine_frag:
        return MinepageBinding.bind(view, bindingComponent);
      case R.layout.mine_login_item:
        return MineItemLoginpageBinding.bind(view, bindingComponent);
      case R.layout.mine_no_login_item:
        return MineItemNoLoginpageBinding.bind(view, bindingComponent);
      case R.layout.mine_second_item:
        return MineItemSecondpageBinding.bind(view, bindingComponent);
      case R.layout.mine_second_item_child:
        return MineItemSecondChildpageBinding.bind(view, bindingComponent);
      case R.layout.mine_system_settings_act:
        return SystemSettingsVMBinding.bind(view, bindingComponent);
      // The order layouts share the order_ok_ prefix, but order_ok_pay_act binds through
      // OrderPayVMBinding, which has no OK in its name.
      case R.layout.order_ok_act:
        return OrderOKVMBinding.bind(view, bindingComponent);
      // The coupon window and its row do not share a name pattern. order_ok_coupon_select_window
      // maps to OrderCouponSelectWindowBinding, and order_ok_select_coupon_item further down maps
      // to OrderCouponSelectItemVMBinding.
      case R.layout.order_ok_coupon_select_window:
        return OrderCouponSelectWindowBinding.bind(view, bindingComponent);
      case R.layout.order_ok_help_msg:
        return OrderOkHelpMsgBinding.bind(view, bindingComponent);
      case R.layout.order_ok_item_addr:
        return OrderOKItemAddrVMBinding.bind(view, bindingComponent);
      case R.layout.order_ok_item_block:
        return OrderOKItemBlockVMBinding.bind(view, bindingComponent);
      case R.layout.order_ok_item_header:
        return OrderOKItemHeaderVMBinding.bind(view, bindingComponent);
      case R.layout.order_ok_item_info:
        return OrderOKItemInfoVMBinding.bind(view, bindingComponent);
      case R.layout.order_ok_item_package:
        return OrderOKItemPackageVMBinding.bind(view, bindingComponent);
      case R.layout.order_ok_item_product:
        return OrderOKItemProductVMBinding.bind(view, bindingComponent);
      case R.layout.order_ok_pay_act:
        return OrderPayVMBinding.bind(view, bindingComponent);
      case R.layout.order_ok_select_coupon_item:
        return OrderCouponSelectItemVMBinding.bind(view, bindingComponent);
      // This is the last case. Any other id reaches the return below.
      case R.layout.webview_act:
        return WebviewBinding.bind(view, bindingComponent);
    }
    // Null means the id had no case above. It is handed to the caller unchanged, and the caller
    // must handle it.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. It ignores its arguments and returns null
   * for any input, so every layout listed here binds only through the single-view overload above.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a view tag to a layout id. The switch first narrows by the tag's String.hashCode and
   * then confirms with equals, because two different strings can share a hash code. For example,
   * "layout/cart_frag_0" selects the case whose block compares against that literal, equals
   * succeeds, and R.layout.cart_frag is returned. "layout/cart_frag_1" matches no literal and ends
   * at 0.
   */
  int getLayoutId(String tag) {
    // A null tag cannot be hashed, so it is checked first and reported as 0, the same result as an
    // unknown tag. 0 is never a valid Android resource id, which is why it can serve as the
    // no-match value.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and switched on. A case value only routes to a candidate string;
    // it never decides the result by itself.
    final int code = tag.hashCode();
    // Each case value must equal the hashCode of the literal tag it checks. If a tag string is
    // edited and its case value is not, that tag can never be reached, because its new hash
    // selects another block or none. Both lists hold 78 entries.
    switch(code) {
      // Every block has the same shape: confirm the exact tag with equals, return the R.layout id,
      // otherwise break. A hash match whose string differs breaks out of the switch and ends at
      // return 0.
      case 1777846918: {
        if(tag.equals("layout/comm_progress_content_0")) {
          return com.welrenor.cp.R.layout.comm_progress_content;
        }
        break;
      }
      case -744748308: {
        if(tag.equals("layout/cart_item_block_0")) {
          return com.welrenor.cp.R.layout.cart_item_block;
        }
        break;
      }
      case -2063035696: {
        if(tag.equals("layout/cart_item_header_0")) {
          return com.welrenor.cp.R.layout.cart_item_header;
        }
        break;
      }
      case -1501440991: {
        if(tag.equals("layout/home_details_item_review_img_0")) {
          return com.welrenor.cp.R.layout.home_details_item_review_img;
        }
        break;
      }
      case 631786569: {
        if(tag.equals("layout/main_inputphone_act_0")) {
          return com.welrenor.cp.R.layout.main_inputphone_act;
        }
        break;
      }
      case 387194698: {
        if(tag.equals("layout/main_tip_msg_dia_0")) {
          return com.welrenor.cp.R.layout.main_tip_msg_dia;
        }
        break;
      }
      // Hash codes of Java strings are signed ints, so negative case values like this one are
      // ordinary.
      case -1471401998: {
        if(tag.equals("layout/home_hots_0")) {
          return com.welrenor.cp.R.layout.home_hots;
        }
        break;
      }
      case 2105343905: {
        if(tag.equals("layout/cart_invalid_act_0")) {
          return com.welrenor.cp.R.layout.cart_invalid_act;
        }
        break;
      }
      case 792878424: {
        if(tag.equals("layout/main_launch_act_0")) {
          return com.welrenor.cp.R.layout.main_launch_act;
        }
        break;
      }
      case -1437860452: {
        if(tag.equals("layout/exit_login_tip_msg_0")) {
          return com.welrenor.cp.R.layout.exit_login_tip_msg;
        }
        break;
      }
      case -1145033935: {
        if(tag.equals("layout/mine_no_login_item_0")) {
          return com.welrenor.cp.R.layout.mine_no_login_item;
        }
        break;
      }
      case -533298920: {
        if(tag.equals("layout/main_tab_act_0")) {
          return com.welrenor.cp.R.layout.main_tab_act;
        }
        break;
      }
      case -1167745514: {
        if(tag.equals("layout/home_details_advantage_pop_0")) {
          return com.welrenor.cp.R.layout.home_details_advantage_pop;
        }
        break;
      }
      case 416963464: {
        if(tag.equals("layout/home_item_hots_0")) {
          return com.welrenor.cp.R.layout.home_item_hots;
        }
        break;
      }
      case 808144725: {
        if(tag.equals("layout/home_details_main_act_0")) {
          return com.welrenor.cp.R.layout.home_details_main_act;
        }
        break;
      }
      case -142776952: {
        if(tag.equals("layout/home_details_item_advantage_0")) {
          return com.welrenor.cp.R.layout.home_details_item_advantage;
        }
        break;
      }
      case -1447248070: {
        if(tag.equals("layout/mine_first_item_0")) {
          return com.welrenor.cp.R.layout.mine_first_item;
        }
        break;
      }
      case -1314778911: {
        if(tag.equals("layout/order_ok_item_product_0")) {
          return com.welrenor.cp.R.layout.order_ok_item_product;
        }
        break;
      }
      case -266813861: {
        if(tag.equals("layout/mine_about_us_act_0")) {
          return com.welrenor.cp.R.layout.mine_about_us_act;
        }
        break;
      }
      // This tag spells tile, matching the file addr_list_tile_item rather than the
      // AddrListTitleBinding class, because tags follow file names, not class names.
      case 86127613: {
        if(tag.equals("layout/addr_list_tile_item_0")) {
          return com.welrenor.cp.R.layout.addr_list_tile_item;
        }
        break;
      }
      case 1162017035: {
        if(tag.equals("layout/addr_list_act_0")) {
          return com.welrenor.cp.R.layout.addr_list_act;
        }
        break;
      }
      case 1530123736: {
        if(tag.equals("layout/webview_act_0")) {
          return com.welrenor.cp.R.layout.webview_act;
        }
        break;
      }
      case -1919270751: {
        if(tag.equals("layout/home_details_review_0")) {
          return com.welrenor.cp.R.layout.home_details_review;
        }
        break;
      }
      case 1023950527: {
        if(tag.equals("layout/home_details_know_frag_0")) {
          return com.welrenor.cp.R.layout.home_details_know_frag;
        }
        break;
      }
      case -1220788695: {
        if(tag.equals("layout/home_item_normal_0")) {
          return com.welrenor.cp.R.layout.home_item_normal;
        }
        break;
      }
      case 1578731486: {
        if(tag.equals("layout/delete_cart_tip_msg_0")) {
          return com.welrenor.cp.R.layout.delete_cart_tip_msg;
        }
        break;
      }
      case -479122249: {
        if(tag.equals("layout/home_details_up_act_0")) {
          return com.welrenor.cp.R.layout.home_details_up_act;
        }
        break;
      }
      case -1921176450: {
        if(tag.equals("layout/order_ok_item_info_0")) {
          return com.welrenor.cp.R.layout.order_ok_item_info;
        }
        break;
      }
      case -1675128735: {
        if(tag.equals("layout/mine_login_item_0")) {
          return com.welrenor.cp.R.layout.mine_login_item;
        }
        break;
      }
      case 686731553: {
        if(tag.equals("layout/order_ok_help_msg_0")) {
          return com.welrenor.cp.R.layout.order_ok_help_msg;
        }
        break;
      }
      case 2115569915: {
        if(tag.equals("layout/addr_select_window_0")) {
          return com.welrenor.cp.R.layout.addr_select_window;
        }
        break;
      }
      case 1384766416: {
        if(tag.equals("layout/mine_system_settings_act_0")) {
          return com.welrenor.cp.R.layout.mine_system_settings_act;
        }
        break;
      }
      case 454256188: {
        if(tag.equals("layout/home_details_item_share_0")) {
          return com.welrenor.cp.R.layout.home_details_item_share;
        }
        break;
      }
      case 1544557501: {
        if(tag.equals("layout/cart_frag_0")) {
          return com.welrenor.cp.R.layout.cart_frag;
        }
        break;
      }
      // Tags keep the full file name plus the _0 suffix, and equals needs an exact match, so a
      // prefix or a different suffix number does not match.
      case 10776398: {
        if(tag.equals("layout/home_main_frag_0")) {
          return com.welrenor.cp.R.layout.home_main_frag;
        }
        break;
      }
      case -271724243: {
        if(tag.equals("layout/home_content_item_attr_0")) {
          return com.welrenor.cp.R.layout.home_content_item_attr;
        }
        break;
      }
      case -213665111: {
        if(tag.equals("layout/home_details_item_selection_0")) {
          return com.welrenor.cp.R.layout.home_details_item_selection;
        }
        break;
      }
      case 1570486635: {
        if(tag.equals("layout/home_details_item_coupon_0")) {
          return com.welrenor.cp.R.layout.home_details_item_coupon;
        }
        break;
      }
      // mine_second_item_child and mine_second_item further down are separate tags with separate
      // hashes. equals tells them apart exactly, so neither can resolve to the other.
      case -310247451: {
        if(tag.equals("layout/mine_second_item_child_0")) {
          return com.welrenor.cp.R.layout.mine_second_item_child;
        }
        break;
      }
      case 173274911: {
        if(tag.equals("layout/order_ok_pay_act_0")) {
          return com.welrenor.cp.R.layout.order_ok_pay_act;
        }
        break;
      }
      case -2054413657: {
        if(tag.equals("layout/order_ok_select_coupon_item_0")) {
          return com.welrenor.cp.R.layout.order_ok_select_coupon_item;
        }
        break;
      }
      case -1393777345: {
        if(tag.equals("layout/order_ok_item_block_0")) {
          return com.welrenor.cp.R.layout.order_ok_item_block;
        }
        break;
      }
      case -2028395025: {
        if(tag.equals("layout/home_details_coupon_0")) {
          return com.welrenor.cp.R.layout.home_details_coupon;
        }
        break;
      }
      case -1954978022: {
        if(tag.equals("layout/home_details_item_advantage_pop_0")) {
          return com.welrenor.cp.R.layout.home_details_item_advantage_pop;
        }
        break;
      }
      case -421091580: {
        if(tag.equals("layout/dis_discover_item_0")) {
          return com.welrenor.cp.R.layout.dis_discover_item;
        }
        break;
      }
      case 818474699: {
        if(tag.equals("layout/dis_discover_title_item_0")) {
          return com.welrenor.cp.R.layout.dis_discover_title_item;
        }
        break;
      }
      case -43000276: {
        if(tag.equals("layout/main_login_act_0")) {
          return com.welrenor.cp.R.layout.main_login_act;
        }
        break;
      }
      case 1671748478: {
        if(tag.equals("layout/home_details_down_act_0")) {
          return com.welrenor.cp.R.layout.home_details_down_act;
        }
        break;
      }
      case -733815194: {
        if(tag.equals("layout/home_entries_0")) {
          return com.welrenor.cp.R.layout.home_entries;
        }
        break;
      }
      case -417899179: {
        if(tag.equals("layout/home_list_failure_0")) {
          return com.welrenor.cp.R.layout.home_list_failure;
        }
        break;
      }
      case 1942017402: {
        if(tag.equals("layout/main_inputcode_act_0")) {
          return com.welrenor.cp.R.layout.main_inputcode_act;
        }
        break;
      }
      case -1122159737: {
        if(tag.equals("layout/home_item_banners_0")) {
          return com.welrenor.cp.R.layout.home_item_banners;
        }
        break;
      }
      case 771411877: {
        if(tag.equals("layout/home_details_selection_0")) {
          return com.welrenor.cp.R.layout.home_details_selection;
        }
        break;
      }
      case 11200152: {
        if(tag.equals("layout/order_ok_coupon_select_window_0")) {
          return com.welrenor.cp.R.layout.order_ok_coupon_select_window;
        }
        break;
      }
      case 1022594369: {
        if(tag.equals("layout/home_details_content_frag_0")) {
          return com.welrenor.cp.R.layout.home_details_content_frag;
        }
        break;
      }
      case 1200562329: {
        if(tag.equals("layout/main_tip_wechat_dia_0")) {
          return com.welrenor.cp.R.layout.main_tip_wechat_dia;
        }
        break;
      }
      case 1724220677: {
        if(tag.equals("layout/addr_tip_msg_0")) {
          return com.welrenor.cp.R.layout.addr_tip_msg;
        }
        break;
      }
      case -508951005: {
        if(tag.equals("layout/dis_discover_frag_0")) {
          return com.welrenor.cp.R.layout.dis_discover_frag;
        }
        break;
      }
      case -1935995171: {
        if(tag.equals("layout/home_banners_0")) {
          return com.welrenor.cp.R.layout.home_banners;
        }
        break;
      }
      case -708099363: {
        if(tag.equals("layout/order_ok_item_header_0")) {
          return com.welrenor.cp.R.layout.order_ok_item_header;
        }
        break;
      }
      case 1745304362: {
        if(tag.equals("layout/mine_frag_0")) {
          return com.welrenor.cp.R.layout.mine_frag;
        }
        break;
      }
      case 2074294384: {
        if(tag.equals("layout/home_review_item_0")) {
          return com.welrenor.cp.R.layout.home_review_item;
        }
        break;
      }
      case 1812416584: {
        if(tag.equals("layout/mine_second_item_0")) {
          return com.welrenor.cp.R.layout.mine_second_item;
        }
        break;
      }
      case -1387072119: {
        if(tag.equals("layout/home_content_item_img_0")) {
          return com.welrenor.cp.R.layout.home_content_item_img;
        }
        break;
      }
      case 2135465729: {
        if(tag.equals("layout/order_ok_item_addr_0")) {
          return com.welrenor.cp.R.layout.order_ok_item_addr;
        }
        break;
      }
      case -368132274: {
        if(tag.equals("layout/cart_item_product_0")) {
          return com.welrenor.cp.R.layout.cart_item_product;
        }
        break;
      }
      case 1907090876: {
        if(tag.equals("layout/addr_list_item_0")) {
          return com.welrenor.cp.R.layout.addr_list_item;
        }
        break;
      }
      case -1053929853: {
        if(tag.equals("layout/home_list_main_frag_0")) {
          return com.welrenor.cp.R.layout.home_list_main_frag;
        }
        break;
      }
      case -2044444584: {
        if(tag.equals("layout/home_list_other_frag_0")) {
          return com.welrenor.cp.R.layout.home_list_other_frag;
        }
        break;
      }
      case -1704865034: {
        if(tag.equals("layout/order_ok_act_0")) {
          return com.welrenor.cp.R.layout.order_ok_act;
        }
        break;
      }
      case -1453604266: {
        if(tag.equals("layout/cart_item_invalid_0")) {
          return com.welrenor.cp.R.layout.cart_item_invalid;
        }
        break;
      }
      case -1381597464: {
        if(tag.equals("layout/home_review_info_frag_0")) {
          return com.welrenor.cp.R.layout.home_review_info_frag;
        }
        break;
      }
      case -1142195925: {
        if(tag.equals("layout/addr_select_list_item_0")) {
          return com.welrenor.cp.R.layout.addr_select_list_item;
        }
        break;
      }
      case -489655972: {
        if(tag.equals("layout/addr_add_act_0")) {
          return com.welrenor.cp.R.layout.addr_add_act;
        }
        break;
      }
      // cart_item_product_invalid and cart_item_product above differ only by a suffix. Each
      // resolves only through its own exact literal.
      case -343925498: {
        if(tag.equals("layout/cart_item_product_invalid_0")) {
          return com.welrenor.cp.R.layout.cart_item_product_invalid;
        }
        break;
      }
      case 1169447224: {
        if(tag.equals("layout/home_details_share_0")) {
          return com.welrenor.cp.R.layout.home_details_share;
        }
        break;
      }
      case 1539112568: {
        if(tag.equals("layout/order_ok_item_package_0")) {
          return com.welrenor.cp.R.layout.order_ok_item_package;
        }
        break;
      }
      // This is the last block. Any hash that is not listed, and any listed hash whose string
      // differs, leaves the switch and reaches return 0.
      case 1939685813: {
        if(tag.equals("layout/addr_select_layout_0")) {
          return com.welrenor.cp.R.layout.addr_select_layout;
        }
        break;
      }
    }
    // Reached when no case matched, or when equals failed after a hash match. Passing this 0 to
    // getDataBinder finds no case there and yields null.
    return 0;
  }

  /**
   * Returns the name stored at position id in the lookup table, so the id is simply an array
   * index: 0 gives "_all", 1 gives "aboutUsVM", and 74 gives "webviewVM".
   */
  String convertBrIdToString(int id) {
    // The table has 75 entries, so valid ids run from 0 to 74. A negative id, or any id from 75
    // up, returns null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The stored String is returned directly. Strings are immutable, so callers cannot change the
    // table through it.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder class: the JVM initializes it, and so builds the array, on first access to sKeys. Being
   * private, it is reached only from within this class, and convertBrIdToString is the only place
   * that does so.
   */
  private static class InnerBrLookup {
    /**
     * Names are positional, so each index is its id. Inserting, removing or reordering an entry
     * changes the name returned for every id after that point, so the order must stay aligned with
     * whatever assigns these integer ids.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"aboutUsVM"
      ,"addrAddVM"
      ,"addrListItemVM"
      ,"addrListVm"
      ,"addrSelectItemVM"
      ,"addrSelectVM"
      ,"cartInvalidVM"
      ,"cartItemBlockVM"
      ,"cartItemHeaderVM"
      ,"cartItemInvalidProductVM"
      ,"cartItemInvalidVM"
      ,"cartItemProductVM"
      ,"cartListVM"
      ,"comm_progressdialogVM"
      ,"dialogVM"
      ,"disCoverItemTitleVM"
      ,"disCoverItemVM"
      ,"disCoverVM"
      ,"entriesVM"
      ,"helpDialogVM"
      ,"home_advantagePopVM"
      ,"home_bannersVM"
      ,"home_couponVM"
      ,"home_detailsDownVM"
      ,"home_detailsUpVM"
      ,"home_details_contentVM"
      ,"home_details_itemAdvantageVM"
      ,"home_details_itemReviewImgVM"
      ,"home_details_knowVM"
      ,"home_goodsDetailsVM"
      ,"home_homepageVM"
      ,"home_itemAdvanPopVM"
      ,"home_itemAttrVM"
      ,"home_itemCouponVM"
      ,"home_itemImgVM"
      ,"home_itemSelectVM"
      ,"home_itemShareVM"
      ,"home_itembannersVM"
      ,"home_itemhotsVM"
      ,"home_listFailureVM"
      ,"home_mainListVM"
      ,"home_otherListVM"
      ,"home_reviewInfoVM"
      ,"home_reviewVM"
      ,"home_review_itemVM"
      ,"home_selectVM"
      ,"home_shareVM"
      ,"hotsVM"
      ,"itemNormalVM"
      ,"itemVM"
      ,"main_inputCodeVM"
      ,"main_inputPhoneVM"
      ,"main_launchVM"
      ,"main_loginVM"
      ,"main_wechatDialogVM"
      ,"mineItemFirstVM"
      ,"mineItemLoginVM"
      ,"mineItemNoLoginVM"
      ,"mineItemSecondChildVM"
      ,"mineItemSecondVM"
      ,"mineVM"
      ,"orderCouponSelectItemVM"
      ,"orderCouponSelectVM"
      ,"orderOKItemAddrVM"
      ,"orderOKItemBlockVM"
      ,"orderOKItemHeaderVM"
      ,"orderOKItemInfoVM"
      ,"orderOKItemPackageVM"
      ,"orderOKItemProductVM"
      ,"orderOKVM"
      ,"orderPayVM"
      ,"systemSettingsVM"
      ,"tabVM"
      ,"webviewVM"};
  }
}
