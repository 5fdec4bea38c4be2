/*
 * Connects the web page layout to a WebviewVM. The constructor picks the views out of the inflated
 * layout, and executeBindings later attaches click listeners to the back, close and refresh icons.
 * Clicks arrive in _internalCallbackOnClick with a source id and are forwarded to whichever
 * view-model was last given through setWebviewVM or setVariable. A long of dirty bits, guarded by
 * synchronized(this), records what must be rebound, and executeBindings reads and clears it in one
 * step before touching any view.
 */
package com.welrenor.lib.webview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.lib.webview.BR;
import com.welrenor.lib.webview.R;
import com.welrenor.lib.webview.jsbridge.JSBridgeWebView;
import com.welrenor.lib.webview.view.WebviewVM;

public class WebviewBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag, here slots 4 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_details_title, 4);
        sViewsWithIds.put(R.id.web_title, 5);
        sViewsWithIds.put(R.id.webview_progress, 6);
        sViewsWithIds.put(R.id.webview, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final RelativeLayout homeDetailsTitle;
    public final ImageView webBack;
    public final ImageView webClose;
    public final ImageView webRefresh;
    public final TextView webTitle;
    public final JSBridgeWebView webview;
    public final ProgressBar webviewProgress;
    // variables
    private WebviewVM mWebviewVM;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Bit 0x1 marks a new view-model and bit 0x2 a full rebind. The field starts with every bit
     * set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 8 views: slots 0 to 3 come from the views tagged in the layout, and
        // slots 4 to 7 come through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.homeDetailsTitle = (RelativeLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the tagged views.
        this.mboundView0.setTag(null);
        this.webBack = (ImageView) bindings[1];
        this.webBack.setTag(null);
        this.webClose = (ImageView) bindings[2];
        this.webClose.setTag(null);
        this.webRefresh = (ImageView) bindings[3];
        this.webRefresh.setTag(null);
        this.webTitle = (TextView) bindings[5];
        this.webview = (JSBridgeWebView) bindings[7];
        this.webviewProgress = (ProgressBar) bindings[6];
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last so that the listener fields exist before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-rebind bit set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch (variableId) {
        
            case BR.webviewVM :
                setWebviewVM((WebviewVM) variable);
                return true;
        }
        // Ids other than BR.webviewVM return false. Passing a non-WebviewVM object with that id
        // throws ClassCastException from the cast.
        return variableSet;
    }

    public void setWebviewVM(WebviewVM WebviewVM) {
        this.mWebviewVM = WebviewVM;
        synchronized(this) {
            // Sets only 0x1, which executeBindings does not test, so the listeners are not
            // reassigned. Clicks still reach the new view-model because each callback reads
            // mWebviewVM when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.webviewVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the constructor passed 0 to super), so there is never
        // a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebviewVM webviewVM = mWebviewVM;
        if ((dirtyFlags & 0x2L) != 0) {
            this.webBack.setOnClickListener(mCallback10);
            this.webClose.setOnClickListener(mCallback11);
            this.webRefresh.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // In every case a null view-model makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // webviewVM != null
                boolean webviewVMJavaLangObjectNull = false;
                // webviewVM
                WebviewVM webviewVM = mWebviewVM;



                webviewVMJavaLangObjectNull = (webviewVM) != (null);
                if (webviewVMJavaLangObjectNull) {


                    webviewVM.close();
                }
                break;
            }
            case 3: {
                // webviewVM != null
                boolean webviewVMJavaLangObjectNull = false;
                // webviewVM
                WebviewVM webviewVM = mWebviewVM;



                webviewVMJavaLangObjectNull = (webviewVM) != (null);
                if (webviewVMJavaLangObjectNull) {


                    webviewVM.refresh();
                }
                break;
            }
            case 1: {
                // webviewVM != null
                boolean webviewVMJavaLangObjectNull = false;
                // webviewVM
                WebviewVM webviewVM = mWebviewVM;



                webviewVMJavaLangObjectNull = (webviewVM) != (null);
                if (webviewVMJavaLangObjectNull) {


                    webviewVM.back();
                }
                break;
            }
        }
    }
    public static WebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this exact layout tag is accepted, and any other tag throws.
        if (!"layout/webview_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebviewBinding(bindingComponent, view);
    }
}
