/*
 * Binds a web page screen to a WebViewVM: the model's page URL, held in a SafeDataString watched
 * as LiveData, is loaded into the web view, and the model's toolbar model is handed to an included
 * toolbar binding. A URL change sets one dirty bit and setViewModel sets another. executeBindings
 * reloads the page whenever any bit is set, but refreshes the toolbar only on the first pass or a
 * model swap. The child binding follows this one's invalidation, lifecycle owner and pending
 * state.
 */
package cn.weldato.invoiceexperts.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.viewmodel.activity.WebViewVM;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

public class WebViewBinding extends WebViewBindingBase {
 
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; slot 1, the app bar, includes layout_toolbar, whose binding takes slot 3,
        // and slot 4 is the view with id swipe_refresh.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {cn.weldato.invoiceexperts.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.weldato.invoiceexperts.R.id.swipe_refresh, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final PanelBaseBinding mboundView3;
    public WebViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local slot is reserved, for the page URL registration.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        this.toolbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (PanelBaseBinding) bindings[3];
        // Marks the toolbar binding as owned here so executeBindingsOn drives it.
        setContainedBinding(this.mboundView3);
        this.webView.setTag(null);
        setRootTag(root);
        // Runs after mboundView3 is assigned, because invalidateAll also invalidates it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone still matches both masks 0x6 and 0x7, so the next pass loads the
                // URL and sets the toolbar model.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted here.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.WebViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.WebViewVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new model rebinds the toolbar and reloads its page
            // URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the toolbar's LiveData observers run under the same
        // lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrl((SafeDataString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrl(SafeDataString ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewVM viewModel = mViewModel;
        TitleBarViewModel toolbarViewModel = null;
        java.lang.String pageUrl = null;
        if ((dirtyFlags & 0x7L) != 0) {
            SafeDataString viewModelMUrl = null;
            if (viewModel != null) {
                viewModelMUrl = viewModel.getPageUrl();
            }
            // Registration id 0 matches case 0 in onFieldChange; a null source, when there is no
            // model, removes the previous observer.
            updateLiveDataRegistration(0, viewModelMUrl);
            if (viewModelMUrl != null) {
                pageUrl = viewModelMUrl.getStringValue();
            }
            // The toolbar model has no registration, so it is re-read only on initial binding or
            // model swap.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                toolbarViewModel = viewModel.getToolbar();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Because of mask 0x7, a URL change alone (flags 0x1) reloads the page but leaves the
            // toolbar as it was, since 0x1 & 0x6 is zero.
            this.webView.loadUrl(pageUrl);
        }
        // The toolbar runs its pending bindings after receiving its model.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPageUrl()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
      flag mapping end*/
}
