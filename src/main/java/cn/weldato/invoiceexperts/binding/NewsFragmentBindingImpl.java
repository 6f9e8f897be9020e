/*
 * Binds the news fragment layout to a NewsFrgVM and to the shared SettingsStore tip, passing the
 * header, title bar and list view models to three included layouts. setViewModel and tip changes
 * set bits in mDirtyFlags. executeBindings snapshots those bits, rereads only what they cover, and
 * switches between the login tip and the list depending on whether the tip is empty. The included
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.dao.SettingsStore;
import cn.weldato.invoiceexperts.viewmodel.fragment.NewsFrgVM;
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;
import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel;

public class NewsFragmentBindingImpl extends FragmentNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. Slot 2, a FrameLayout, includes the login tip in slot 4 and the
        // swipe list in slot 5; slot 1, the app bar, includes the toolbar in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"layout_login_tip", "layout_recycle_swipe"},
            new int[] {4, 5},
            new int[] {R.layout.layout_login_tip,
                R.layout.layout_recycle_swipe});
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // No view is mapped by id alone; every needed view comes from tags or includes.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 SettingsStore tip changed, 0x2 view model replaced, 0x4 full refresh. Every access
     * outside this initializer is under the instance lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final ActionBindingBase mboundView21;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final PanelBaseBinding mboundView11;
    @NonNull
    private final AppBarLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final ListBindingBase mboundView22;

    public NewsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the tip live value registered as field 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (PanelBaseBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The login-tip binding from slot 4; its root visibility follows the tip and it receives
        // the header view model.
        this.mboundView21 = (ActionBindingBase) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ListBindingBase) bindings[5];
        setContainedBinding(this.mboundView22);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings, 0x6 and 0x5, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x4L;
        }
        // Each included binding keeps its own dirty state and is invalidated separately.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three includes counts, since it runs inside this binding's
        // executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id that setViewModel notifies; others return
        // false.
        if (4 == variableId) {
            setViewModel((NewsFrgVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NewsFrgVM ViewModel) {
        this.newsViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rereads the header, title bar and list. It does not reread the tip, which
            // comes from SettingsStore.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three includes share the owner, so their live-data observers follow the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the SettingsStore tip, is observed; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((SafeDataString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(SafeDataString TitleObject, int fieldId) {
        // fieldId 0 marks the tip bit and returns true so that a rebind is requested.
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
        // The bits are taken and cleared under the lock, so changes during binding are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTipViewBtnVisibleInt = 0;
        WeChatLoginViewModel viewModelTip = null;
        int viewModelTipViewVisibleInt = 0;
        SettingsStore settingsStore = null;
        NewsFrgVM newsViewModel = this.newsViewModel;
        RecyclerViewModel newsViewModelItems = null;
        TitleBarViewModel newsViewModelTitleBar = null;
        SafeDataString settingsStoreTip = null;
        java.lang.String viewModelTipGetStringValue = null;
        boolean androidTextUtilsIsEmptyViewModelTipGetStringValue = false;

        // The header, title bar and list come from plain getters reread on a new view model or a
        // full refresh. A null view model leaves all three null, and those nulls are then passed
        // to the includes.
        if ((dirtyFlags & 0x6L) != 0) {

            if (newsViewModel != null) {
                viewModelTip = newsViewModel.getHeader();
                newsViewModelTitleBar = newsViewModel.getTitleBar();
                newsViewModelItems = newsViewModel.getList();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            settingsStore = SettingsStore.INSTANCE;
        }
        // Example: a null or empty tip makes isEmpty true, so the login-tip include is VISIBLE and
        // the list include is GONE; any non-empty tip gives the reverse.
        if (((dirtyFlags & 0x5l) != 0)) {
                if (settingsStore != null) {
                    // read SettingsStore.tip
                    settingsStoreTip = settingsStore.getTip();
                }
            // Registering even a null tip drops any observer of an earlier object.
            updateLiveDataRegistration(0, settingsStoreTip);


                if (settingsStoreTip != null) {
                    // read SettingsStore.tip.stringValue
                    viewModelTipGetStringValue = settingsStoreTip.getStringValue();
                }


                // read android.text.TextUtils.isEmpty(SettingsStore.tip.stringValue)
                androidTextUtilsIsEmptyViewModelTipGetStringValue = TextUtils.isEmpty(viewModelTipGetStringValue);
            if((dirtyFlags & 0x5l) != 0) {
                if(androidTextUtilsIsEmptyViewModelTipGetStringValue) {
                        dirtyFlags |= 0x10l;
                        dirtyFlags |= 0x40l;
                }
                else {
                        dirtyFlags |= 0x8l;
                        dirtyFlags |= 0x20l;
                }
            }

                // read android.text.TextUtils.isEmpty(SettingsStore.tip.stringValue) ? View.VISIBLE : View.GONE
                viewModelTipViewVisibleInt = androidTextUtilsIsEmptyViewModelTipGetStringValue ? View.VISIBLE : View.GONE;
                // read android.text.TextUtils.isEmpty(SettingsStore.tip.stringValue) ? View.GONE : View.VISIBLE
                viewModelTipViewBtnVisibleInt = androidTextUtilsIsEmptyViewModelTipGetStringValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6l) != 0) {

            this.mboundView11.setViewModel(newsViewModelTitleBar);
            this.mboundView21.setViewModel(viewModelTip);
            // Hands the list view model to the swipe-list include.
            this.mboundView22.setItems(newsViewModelItems);
        }
        if ((dirtyFlags & 0x5l) != 0) {

            this.mboundView21.getRoot().setVisibility(viewModelTipViewVisibleInt);
            this.mboundView22.getRoot().setVisibility(viewModelTipViewBtnVisibleInt);
        }
        // The includes run last, so they see the view models and visibility set above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
}
