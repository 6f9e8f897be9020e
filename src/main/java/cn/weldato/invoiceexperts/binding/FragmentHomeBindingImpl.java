/*
 * Binds the home fragment. The company card shows the view model's company name, tax number and
 * quota, four cards forward clicks to view-model handlers, and an included toolbar binding
 * receives the view model's toolbar object. Each text value is a SafeDataString registered in a
 * live-data slot, so a change reaches onFieldChange, which sets that slot's dirty bit and
 * schedules a rebind. executeBindings copies the bits, re-reads and re-registers only the values
 * whose masks match, writes the matching views, then runs the toolbar binding. The quota goes
 * through the binding component's StringWeaverAdapter, so that component must supply one.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Array of 12: index 0 is the coordinator, 1 the collapsing toolbar, 2 to 8 the cards and
        // texts, 9 the toolbar include, 10 the app bar and 11 the scroll view, both found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar include lives inside the collapsing toolbar at index 1, and its binding is
        // stored at index 9.
        sIncludes.setIncludes(1,
                new String[]{"layout_toolbar"},
                new int[]{9},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.nsl, 11);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final CollapsingToolbarLayout collapsingToolbar;
    @Nullable
    private final PanelBaseBinding toolbarBinding;
    @NonNull
    private final CardView cardCompany;
    @NonNull
    private final android.widget.TextView companyNameText;
    @NonNull
    private final android.widget.TextView taxNumberText;
    @NonNull
    private final android.widget.TextView quotaText;
    @NonNull
    private final CardView cardInvoices;
    @NonNull
    private final CardView cardManualRecognition;
    @NonNull
    private final CardView cardQuota;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bits 0-2: live data slots, bit 3: view model, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves the three live-data slots later filled by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[10]
                , (NestedScrollView) bindings[11]
        );

        // Fails early if the binding component lacks a StringWeaverAdapter, since executeBindings
        // calls getStringWeaverAdapter on it for quotaText.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.toolbarBinding = (PanelBaseBinding) bindings[9];
        setContainedBinding(this.toolbarBinding);
        this.cardCompany = (CardView) bindings[2];
        this.cardCompany.setTag(null);
        this.companyNameText = (android.widget.TextView) bindings[3];
        this.companyNameText.setTag(null);
        this.taxNumberText = (android.widget.TextView) bindings[4];
        this.taxNumberText.setTag(null);
        this.quotaText = (android.widget.TextView) bindings[5];
        this.quotaText.setTag(null);
        this.cardInvoices = (CardView) bindings[6];
        this.cardInvoices.setTag(null);
        this.cardManualRecognition = (CardView) bindings[7];
        this.cardManualRecognition.setTag(null);
        this.cardQuota = (CardView) bindings[8];
        this.cardQuota.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // Each ClickHandler carries the source id that onClick switches on: 1 company card, 2
        // invoices card, 3 manual recognition card, 4 quota card.
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the initial -1 with the full-rebind bit, so the first pass also attaches the
        // card listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask in executeBindings (0x19, 0x1a, 0x1c, 0x18
            // and 0x10) contains it.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, even when this binding's own flags are
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false without changing any state.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 3 is in every value mask but not in the listener mask 0x10, so a new view model
            // re-reads all three texts and the toolbar but leaves the click listeners as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes its live data under the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 holds the quota, 1 the
        // tax number and 2 the company name. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 1:
                return onChangeSubtitleData((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 2:
                return onChangeCountData((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleData(cn.ixmevan.basiclib.livedata.SafeDataString TitleData, int fieldId) {
        // Only field id 0 marks the slot dirty and returns true, which lets the base class
        // schedule a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleData(cn.ixmevan.basiclib.livedata.SafeDataString SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountData(cn.ixmevan.basiclib.livedata.SafeDataString CountData, int fieldId) {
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
        // Copy and clear under the lock, so changes arriving while views are written set fresh
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countDataStringValue = null;
        java.lang.String subtitleDataStringValue = null;
        cn.ixmevan.basiclib.livedata.SafeDataString countData = null;
        cn.ixmevan.basiclib.livedata.SafeDataString subtitleData = null;
        java.lang.String titleDataStringValue = null;
        cn.ixmevan.basiclib.livedata.SafeDataString titleData = null;
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel toolbarTitle = null;
        cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM viewModel = this.viewModel;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is full rebind, view model and slot 0. For example, if only the quota changes
            // the flags are 0x1: 0x1 & 0x19 is nonzero while 0x1a and 0x1c give zero, so only
            // quotaText is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quota
                        countData = viewModel.getQuota();
                    }
                // Re-registering slot 0 on each pass makes the binding observe whichever quota
                // object the current view model returns; a null view model registers null.
                updateLiveDataRegistration(0, countData);


                // With a null quota holder the string stays null and is passed to the adapter as
                // null.
                if (countData != null) {
                    // read viewModel.quota.stringValue
                    countDataStringValue = countData.getStringValue();
                }
            }
            // 0x1a is full rebind, view model and slot 1, the tax number.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxNumber
                        subtitleData = viewModel.getTaxNumber();
                    }
                updateLiveDataRegistration(1, subtitleData);


                if (subtitleData != null) {
                    // read viewModel.taxNumber.stringValue
                    subtitleDataStringValue = subtitleData.getStringValue();
                }
            }
            // 0x1c is full rebind, view model and slot 2, the company name.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyName
                        titleData = viewModel.getCompanyName();
                    }
                updateLiveDataRegistration(2, titleData);


                if (titleData != null) {
                    // read viewModel.companyName.stringValue
                    titleDataStringValue = titleData.getStringValue();
                }
            }
            // The toolbar object is not observed as live data, so it is re-read only on a
            // view-model change or a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.toolbar
                        toolbarTitle = viewModel.getToolbar();
                    }
            }
        }
        // With a null view model the toolbar binding receives null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarBinding.setViewModel(toolbarTitle);
        }
        // Listeners are attached only on a full rebind. They read this.viewModel when the click
        // happens, so swapping the view model does not require rebinding them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cardCompany.setOnClickListener(mCallback1);
            this.cardInvoices.setOnClickListener(mCallback2);
            this.cardManualRecognition.setOnClickListener(mCallback3);
            this.cardQuota.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // companyNameText shows the companyName value read through slot 2. The masks must stay
            // paired with their read branches above.
            TextViewBindingAdapter.setText(this.companyNameText, titleDataStringValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.taxNumberText, subtitleDataStringValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null WeaverArgs is passed explicitly. The quota text reaches quotaText through the
            // weaver adapter rather than plain setText.
            this.mBindingComponent.getStringWeaverAdapter().setWeaver(this.quotaText, countDataStringValue, (StringWeaverAdapter.WeaverArgs) null);
        }
        // Runs after setViewModel on the include, so the toolbar applies this pass's value.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Dispatches by the source id given to each ClickHandler; while no view model is set, a
        // click does nothing.
        switch (sourceId) {
            // Source id 1 comes from the company card.
            case 1: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM viewModel = this.viewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onCompanyCardClick();
                    }
                    break;
            }
            // Source id 2 comes from the invoices card.
            case 2: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM viewModel = this.viewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onInvoiceClick();
                    }
                    break;
            }
            // Source id 3 comes from the manual recognition card.
            case 3: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM viewModel = this.viewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onManualRecognitionClick();
                    }
                    break;
            }
            // Source id 4 comes from the quota card.
            case 4: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM viewModel = this.viewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onQuotaClick();
                    }
                    break;
            }
        }
    }
}
