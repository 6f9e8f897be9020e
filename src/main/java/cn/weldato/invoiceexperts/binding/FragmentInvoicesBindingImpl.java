/*
 * Binds the invoices fragment. A token read from SettingsStore decides whether the login tip or
 * the content and list are shown. The view model supplies toolbar, login header and list objects
 * to three included bindings, two section titles show icons from live drawable holders, and three
 * sections forward clicks to sort and filter handlers. Three live-data slots (token, kprqIcon,
 * createTimeIcon) set dirty bits through onFieldChange, setViewModel sets bit 3, and invalidateAll
 * sets the full-rebind bit. executeBindings copies these bits, re-reads only what each mask
 * covers, updates views, then runs every included binding in turn.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.dao.SettingsStore;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;

public class FragmentInvoicesBindingImpl extends FragmentInvoicesBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Array of 13: index 0 is the coordinator, 1 the collapsing toolbar, 2 to 8 the content
        // layout, sections and titles, 9 to 11 the three includes, and 12 the app bar found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"layout_toolbar"},
                new int[]{9},
                new int[]{R.layout.layout_toolbar});
        // Both the login tip and the list include sit inside the fourth section frame at index 8,
        // with their bindings stored at 10 and 11.
        sIncludes.setIncludes(8,
                new String[]{"layout_login_tip", "layout_recycle_swipe"},
                new int[]{10, 11},
                new int[]{R.layout.layout_login_tip, R.layout.layout_recycle_swipe});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 12);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final CollapsingToolbarLayout collapsingToolbar;
    @Nullable
    private final PanelBaseBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.FrameLayout sectionFirst;
    @NonNull
    private final android.widget.TextView sectionFirstTitle;
    @NonNull
    private final android.widget.FrameLayout sectionSecond;
    @NonNull
    private final android.widget.TextView sectionSecondTitle;
    @NonNull
    private final android.widget.FrameLayout sectionThird;
    @NonNull
    private final android.widget.FrameLayout sectionFourth;
    @Nullable
    private final ActionBindingBase loginTipBinding;
    @Nullable
    private final ListBindingBase recycleSwipeBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // bits 0-2: live data slots, bit 3: view model, bit 4: full rebind, bits 5-8: token branch
    private long mDirtyFlags = -1L;

    public FragmentInvoicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentInvoicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves the token, kprqIcon and createTimeIcon slots.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[12]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.toolbarBinding = (PanelBaseBinding) bindings[9];
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.sectionFirst = (android.widget.FrameLayout) bindings[3];
        this.sectionFirst.setTag(null);
        this.sectionFirstTitle = (android.widget.TextView) bindings[4];
        this.sectionFirstTitle.setTag(null);
        this.sectionSecond = (android.widget.FrameLayout) bindings[5];
        this.sectionSecond.setTag(null);
        this.sectionSecondTitle = (android.widget.TextView) bindings[6];
        this.sectionSecondTitle.setTag(null);
        this.sectionThird = (android.widget.FrameLayout) bindings[7];
        this.sectionThird.setTag(null);
        this.sectionFourth = (android.widget.FrameLayout) bindings[8];
        this.sectionFourth.setTag(null);
        this.loginTipBinding = (ActionBindingBase) bindings[10];
        setContainedBinding(this.loginTipBinding);
        this.recycleSwipeBinding = (ListBindingBase) bindings[11];
        setContainedBinding(this.recycleSwipeBinding);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // Source ids for onClick: 1 first section, 2 second section, 3 third section.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the initial -1 with the full-rebind bit, so the first pass covers every branch,
        // including the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches every branch, because each mask (0x1e, 0x18, 0x1a, 0x1c, 0x11 and
            // 0x10) contains it.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        // All three includes are invalidated, so each rewrites its views when it runs at the end
        // of the next pass.
        loginTipBinding.invalidateAll();
        recycleSwipeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any of the three includes counts, even when this binding's own flags are
        // clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loginTipBinding.hasPendingBindings()) {
            return true;
        }
        if (recycleSwipeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false and leave the binding unchanged.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM ViewModel) {
        this.invoicesViewModel = ViewModel;
        synchronized (this) {
            // Bit 3 appears in masks 0x18, 0x1a and 0x1c but not in 0x11, so a new view model
            // leaves the token-based visibility as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to all three includes so their live data follows the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loginTipBinding.setLifecycleOwner(lifecycleOwner);
        recycleSwipeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration in executeBindings: 0 is the token, 1
        // kprqIcon and 2 createTimeIcon.
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 1:
                return onChangeStartIconData((MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2:
                return onChangeEndIconData((MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleData(cn.ixmevan.basiclib.livedata.SafeDataString TitleData, int fieldId) {
        // Only field id 0 marks the slot dirty and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStartIconData(MutableLiveData<android.graphics.drawable.Drawable> StartIconData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEndIconData(MutableLiveData<android.graphics.drawable.Drawable> EndIconData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes that arrive during the pass set fresh bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel toolbarTitle = null;
        MutableLiveData<android.graphics.drawable.Drawable> kprqIconStartIcon = null;
        int viewModelHasTokenViewVISIBLEViewGONE = 0;
        cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel viewModelHeader = null;
        cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM viewModel = this.invoicesViewModel;
        android.graphics.drawable.Drawable kprqIconStartIconValue = null;
        MutableLiveData<android.graphics.drawable.Drawable> createTimeIconStartIcon = null;
        android.graphics.drawable.Drawable createTimeIconStartIconValue = null;
        int contentLayoutViewVISIBLEViewGONE = 0;
        cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel viewModelListViewModel = null;

        // 0x1e is full rebind, view model, slot 2 and slot 1; a token-only change (bit 0) skips
        // this whole block.
        if ((dirtyFlags & 0x1eL) != 0) {

                // Header, toolbar and list objects are not observed as live data, so they are
                // re-read only on a view-model change or a full rebind.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                        // read viewModel.toolbar
                        toolbarTitle = viewModel.getToolbar();
                        // read viewModel.listViewModel
                        viewModelListViewModel = viewModel.getListViewModel();
                    }
                }
                // Re-registering slot 1 on each pass makes the binding observe the kprqIcon holder
                // of the current view model; a null model registers null.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.kprqIcon
                            kprqIconStartIcon = viewModel.getKprqIcon();
                        }
                    updateLiveDataRegistration(1, kprqIconStartIcon);


                    // A null holder or a null value leaves the drawable null, which clears the
                    // icon.
                    if (kprqIconStartIcon != null) {
                        // read viewModel.kprqIcon value
                        kprqIconStartIconValue = kprqIconStartIcon.getValue();
                    }
                }
                // Same pattern as above for createTimeIcon in slot 2, under mask 0x1c.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.createTimeIcon
                            createTimeIconStartIcon = viewModel.getCreateTimeIcon();
                        }
                    updateLiveDataRegistration(2, createTimeIconStartIcon);


                    if (createTimeIconStartIcon != null) {
                        // read viewModel.createTimeIcon value
                        createTimeIconStartIconValue = createTimeIconStartIcon.getValue();
                    }
                }
        }

        // 0x11 is full rebind plus slot 0. The token comes straight from SettingsStore.INSTANCE
        // rather than the view model, so it is read even while no view model is set.
        if ((dirtyFlags & 0x11L) != 0) {


                    SettingsStore settingsStore = SettingsStore.INSTANCE;
                    cn.ixmevan.basiclib.livedata.SafeDataString tokenGet = null;
                    if (settingsStore != null) {
                        // read SettingsStore.instance.token
                        tokenGet = settingsStore.getToken();
                    }

                    // Registering slot 0 means a token change reaches onFieldChange slot 0, sets
                    // bit 0 and reruns only this branch.
                    updateLiveDataRegistration(0, tokenGet);


                    java.lang.String tokenGetGet = null;
                    if (tokenGet != null) {
                        // read SettingsStore.instance.token string value
                        tokenGetGet = tokenGet.getStringValue();
                    }


                // TextUtils.isEmpty is true for null or zero length, so a null INSTANCE, a null
                // holder or a null value all count as no token.
                boolean tokenJavaLangOb = android.text.TextUtils.isEmpty(tokenGetGet);
                // Records which token case was taken in the local copy of the flags: no token sets
                // 0x40 and 0x100, a token sets 0x20 and 0x80.
                if((dirtyFlags & 0x11L) != 0) {
                    if(tokenJavaLangOb) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // no token: login tip shown, content hidden
                viewModelHasTokenViewVISIBLEViewGONE = tokenJavaLangOb ? android.view.View.VISIBLE : android.view.View.GONE;
                // Example: a token "abc" gives isEmpty false, so the login tip becomes GONE and
                // the content and list become VISIBLE; a null token gives the reverse.
                contentLayoutViewVISIBLEViewGONE = tokenJavaLangOb ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // With a null view model all three includes receive null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarBinding.setViewModel(toolbarTitle);
            this.loginTipBinding.setViewModel(viewModelHeader);
            this.recycleSwipeBinding.setItems(viewModelListViewModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The list root reuses the content visibility, so it hides and shows together with the
            // content layout.
            this.contentLayout.setVisibility(contentLayoutViewVISIBLEViewGONE);
            this.loginTipBinding.getRoot().setVisibility(viewModelHasTokenViewVISIBLEViewGONE);
            this.recycleSwipeBinding.getRoot().setVisibility(contentLayoutViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind; they read invoicesViewModel when the click
        // happens, so a new view model needs no rebinding of them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.sectionFirst.setOnClickListener(mCallback1);
            this.sectionSecond.setOnClickListener(mCallback2);
            this.sectionThird.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same drawable is applied as both the end and the right compound drawable of the
            // title.
            TextViewBindingAdapter.setDrawableEnd(this.sectionFirstTitle, kprqIconStartIconValue);
            TextViewBindingAdapter.setDrawableRight(this.sectionFirstTitle, kprqIconStartIconValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.sectionSecondTitle, createTimeIconStartIconValue);
            TextViewBindingAdapter.setDrawableRight(this.sectionSecondTitle, createTimeIconStartIconValue);
        }
        // Includes run after their values were handed over above, so they apply this pass's
        // toolbar, header and list.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loginTipBinding);
        executeBindingsOn(recycleSwipeBinding);
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Dispatches by ClickHandler source id: 1 calls the kprq sort handler, 2 the create-time
        // sort handler and 3 the filter handler. While no view model is set, a click does nothing.
        switch (sourceId) {
            case 1: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM viewModel = this.invoicesViewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onKprqSortClick();
                    }
                    break;
            }
            case 2: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM viewModel = this.invoicesViewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onCreateTimeSortClick();
                    }
                    break;
            }
            case 3: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM viewModel = this.invoicesViewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onFilterClick();
                    }
                    break;
            }
        }
    }
}
