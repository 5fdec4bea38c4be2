/*
 * Binds an OrderCouponSelectItemVM to a coupon row of seven views. It watches five observable
 * fields of the view model and copies their strings and booleans into three text views and a check
 * box. It also switches two views' visibility on isUse and forwards row clicks to itemClick.
 * Changes are recorded as bits in mDirtyFlags, listed in the flag mapping at the end, and applied
 * in one pass by executeBindings. That pass reads and clears the flags under the object lock. A
 * new view model marks all five fields dirty; a single field change marks only its own bit, so
 * only the views that depend on it are touched.
 */
package com.welrenor.module.order.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welrenor.module.order.BR;

public class OrderCouponSelectItemVMBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.CheckBox mboundView6;
  // variables
  private com.welrenor.module.order.vm.OrderCouponSelectItemVM mOrderCouponSelectItemVM;
  // listeners
  private final android.view.View.OnClickListener mCallback57;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public OrderCouponSelectItemVMBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the number of observable slots this binding can listen to. It matches local field
    // ids 0 to 4, used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 5);
      // Collects the 7 tagged views under root into an array indexed 0 to 6; there are no included
      // layouts and no extra id lookups.
      final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each view's tag was needed only to locate it, so it is cleared once the view is stored.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.CheckBox) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root so it can be found again from the view.
    setRootTag(root);
    // listeners
    mCallback57 = new OnClickListener(this, 1);
    // Starts fully dirty, so the first executeBindings sets every view and the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x40 alone forces a full rebind, because every mask tested in executeBindings includes
      // it. For example, 0x40 & 0x61 = 0x40 and 0x40 & 0x70 = 0x40, both non-zero.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits from a rebind that was requested but has not
      // yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this one variable id is accepted. Any other id returns false and leaves state
    // untouched. An object of another type passed under this id fails at the cast.
    if (BR.orderCouponSelectItemVM == variableId) {
      setOrderCouponSelectItemVM((com.welrenor.module.order.vm.OrderCouponSelectItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOrderCouponSelectItemVM(@Nullable com.welrenor.module.order.vm.OrderCouponSelectItemVM OrderCouponSelectItemVM) {
    this.mOrderCouponSelectItemVM = OrderCouponSelectItemVM;
    synchronized(this) {
      // Bit 0x20 is in each field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view model
      // re-reads and re-registers all five fields. The click listener is not reset, because it
      // depends only on 0x40.
      mDirtyFlags |= 0x20L;
    }
    // Lets observers of this binding know the variable was replaced.
    notifyPropertyChanged(BR.orderCouponSelectItemVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 least_pay, 1 isUse, 2 title, 3
    // isCheck, 4 free_pay. A true result makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeOrderCouponSelectItemVMLeastPay((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeOrderCouponSelectItemVMIsUse((android.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeOrderCouponSelectItemVMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeOrderCouponSelectItemVMIsCheck((android.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeOrderCouponSelectItemVMFreePay((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOrderCouponSelectItemVMLeastPay(android.databinding.ObservableField<java.lang.String> OrderCouponSelectItemVMLeastPay, int fieldId) {
    // fieldId 0 is the whole-value change that ObservableField and ObservableBoolean report from
    // set. Any other id is ignored and returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x1 marks least_pay, which feeds only mboundView2's text.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOrderCouponSelectItemVMIsUse(android.databinding.ObservableBoolean OrderCouponSelectItemVMIsUse, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x2 marks isUse, which drives the visibility of mboundView1 and mboundView5.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOrderCouponSelectItemVMTitle(android.databinding.ObservableField<java.lang.String> OrderCouponSelectItemVMTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x4 marks title, which feeds only mboundView4's text.
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOrderCouponSelectItemVMIsCheck(android.databinding.ObservableBoolean OrderCouponSelectItemVMIsCheck, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x8 marks isCheck, which feeds only the check box mboundView6.
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeOrderCouponSelectItemVMFreePay(android.databinding.ObservableField<java.lang.String> OrderCouponSelectItemVMFreePay, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x10 marks free_pay, which feeds only mboundView3's text.
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and clearing under the lock means a change arriving during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int orderCouponSelectItemVMIsUseViewINVISIBLEViewVISIBLE = 0;
    android.databinding.ObservableField<java.lang.String> orderCouponSelectItemVMLeastPay = null;
    android.databinding.ObservableBoolean orderCouponSelectItemVMIsUse = null;
    android.databinding.ObservableField<java.lang.String> orderCouponSelectItemVMTitle = null;
    java.lang.String orderCouponSelectItemVMLeastPayGet = null;
    com.welrenor.module.order.vm.OrderCouponSelectItemVM orderCouponSelectItemVM = mOrderCouponSelectItemVM;
    int orderCouponSelectItemVMIsUseViewVISIBLEViewINVISIBLE = 0;
    java.lang.String orderCouponSelectItemVMTitleGet = null;
    android.databinding.ObservableBoolean orderCouponSelectItemVMIsCheck = null;
    android.databinding.ObservableField<java.lang.String> orderCouponSelectItemVMFreePay = null;
    java.lang.String orderCouponSelectItemVMFreePayGet = null;
    boolean orderCouponSelectItemVMIsUseGet = false;
    boolean orderCouponSelectItemVMIsCheckGet = false;

    // 0x7f covers bits 0 to 6: the five fields, the view model and the full-invalidate bit. With
    // none of them set, nothing is read.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {

                // With a null view model every observable stays null, so texts are set to null and
                // both booleans stay false.
                if (orderCouponSelectItemVM != null) {
                    // read orderCouponSelectItemVM.least_pay
                    orderCouponSelectItemVMLeastPay = orderCouponSelectItemVM.least_pay;
                }
                // Listens to the current least_pay observable and drops any earlier registration
                // in slot 0. Passing null only removes the old one.
                updateRegistration(0, orderCouponSelectItemVMLeastPay);


                if (orderCouponSelectItemVMLeastPay != null) {
                    // read orderCouponSelectItemVM.least_pay.get()
                    orderCouponSelectItemVMLeastPayGet = orderCouponSelectItemVMLeastPay.get();
                }
        }
        // Example: isUse true gives mboundView1 VISIBLE and mboundView5 INVISIBLE. False gives the
        // reverse, and so does a null view model or observable, since the boolean then stays
        // false.
        if ((dirtyFlags & 0x62L) != 0) {

                if (orderCouponSelectItemVM != null) {
                    // read orderCouponSelectItemVM.isUse
                    orderCouponSelectItemVMIsUse = orderCouponSelectItemVM.isUse;
                }
                updateRegistration(1, orderCouponSelectItemVMIsUse);


                if (orderCouponSelectItemVMIsUse != null) {
                    // read orderCouponSelectItemVM.isUse.get()
                    orderCouponSelectItemVMIsUseGet = orderCouponSelectItemVMIsUse.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(orderCouponSelectItemVMIsUseGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read orderCouponSelectItemVM.isUse.get() ? View.INVISIBLE : View.VISIBLE
                orderCouponSelectItemVMIsUseViewINVISIBLEViewVISIBLE = ((orderCouponSelectItemVMIsUseGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read orderCouponSelectItemVM.isUse.get() ? View.VISIBLE : View.INVISIBLE
                orderCouponSelectItemVMIsUseViewVISIBLEViewINVISIBLE = ((orderCouponSelectItemVMIsUseGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (orderCouponSelectItemVM != null) {
                    // read orderCouponSelectItemVM.title
                    orderCouponSelectItemVMTitle = orderCouponSelectItemVM.title;
                }
                updateRegistration(2, orderCouponSelectItemVMTitle);


                if (orderCouponSelectItemVMTitle != null) {
                    // read orderCouponSelectItemVM.title.get()
                    orderCouponSelectItemVMTitleGet = orderCouponSelectItemVMTitle.get();
                }
        }
        // Only the view-model-to-box direction is bound; nothing in this class writes the box's
        // own toggling back to isCheck.
        if ((dirtyFlags & 0x68L) != 0) {

                if (orderCouponSelectItemVM != null) {
                    // read orderCouponSelectItemVM.isCheck
                    orderCouponSelectItemVMIsCheck = orderCouponSelectItemVM.isCheck;
                }
                updateRegistration(3, orderCouponSelectItemVMIsCheck);


                if (orderCouponSelectItemVMIsCheck != null) {
                    // read orderCouponSelectItemVM.isCheck.get()
                    orderCouponSelectItemVMIsCheckGet = orderCouponSelectItemVMIsCheck.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (orderCouponSelectItemVM != null) {
                    // read orderCouponSelectItemVM.free_pay
                    orderCouponSelectItemVMFreePay = orderCouponSelectItemVM.free_pay;
                }
                updateRegistration(4, orderCouponSelectItemVMFreePay);


                if (orderCouponSelectItemVMFreePay != null) {
                    // read orderCouponSelectItemVM.free_pay.get()
                    orderCouponSelectItemVMFreePayGet = orderCouponSelectItemVMFreePay.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback57);
    }
    // Both visibilities come from the single isUse value computed above, so the two views always
    // show opposite states.
    if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(orderCouponSelectItemVMIsUseViewVISIBLEViewINVISIBLE);
            this.mboundView5.setVisibility(orderCouponSelectItemVMIsUseViewINVISIBLEViewVISIBLE);
    }
    // TextViewBindingAdapter.setText skips the call when the new text equals the current one, so
    // unchanged values cause no relayout.
    if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderCouponSelectItemVMLeastPayGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderCouponSelectItemVMFreePayGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderCouponSelectItemVMTitleGet);
    }
    // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs from the
    // value.
    if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, orderCouponSelectItemVMIsCheckGet);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // orderCouponSelectItemVM != null
    boolean orderCouponSelectItemVMJavaLangObjectNull = false;
    // orderCouponSelectItemVM
    com.welrenor.module.order.vm.OrderCouponSelectItemVM orderCouponSelectItemVM = mOrderCouponSelectItemVM;



    // sourceId is not checked, because mCallback57, created with id 1, is the only callback routed
    // here. A click with no view model bound is dropped.
    orderCouponSelectItemVMJavaLangObjectNull = (orderCouponSelectItemVM) != (null);
    if (orderCouponSelectItemVMJavaLangObjectNull) {


        orderCouponSelectItemVM.itemClick();
    }
  }
  @NonNull
  public static OrderCouponSelectItemVMBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Accepts only a root whose tag equals this layout's tag string. Any other view, including one
    // with no tag, throws before a binding is built.
    if (!"layout/order_ok_select_coupon_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OrderCouponSelectItemVMBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): orderCouponSelectItemVM.least_pay
      flag 1 (0x2L): orderCouponSelectItemVM.isUse
      flag 2 (0x4L): orderCouponSelectItemVM.title
      flag 3 (0x8L): orderCouponSelectItemVM.isCheck
      flag 4 (0x10L): orderCouponSelectItemVM.free_pay
      flag 5 (0x20L): orderCouponSelectItemVM
      flag 6 (0x40L): null
      flag 7 (0x80L): orderCouponSelectItemVM.isUse.get() ? View.VISIBLE : View.INVISIBLE
      flag 8 (0x100L): orderCouponSelectItemVM.isUse.get() ? View.VISIBLE : View.INVISIBLE
      flag 9 (0x200L): orderCouponSelectItemVM.isUse.get() ? View.INVISIBLE : View.VISIBLE
      flag 10 (0x400L): orderCouponSelectItemVM.isUse.get() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
