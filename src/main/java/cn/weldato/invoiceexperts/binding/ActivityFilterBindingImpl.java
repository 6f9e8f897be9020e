/*
 * Binds a filter screen to an InvoiceFilterViewModel. Four text views show the start, end, second
 * start and second end dates. A RecyclerView takes its adapter, layout manager and item decoration
 * from the view model's type list. The four text views and two buttons pass clicks back to the
 * view model. Pending work is kept as bits in mDirtyFlags: setViewModel, invalidateAll and the
 * five observed fields (through onFieldChange) set bits and ask for a rebind, and executeBindings
 * later takes and clears the bits and updates only the views whose masks match. Clicks reach
 * onClick through six ClickHandler listeners, told apart by the id each was built with.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.component.adapter.CommonHolder;

public class ActivityFilterBindingImpl extends ActivityFilterBinding implements cn.weldato.invoiceexperts.generated.callback.ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings creates no child bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; R.id.ll_button is placed in slot 8 of the
     * bindings array and handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_button, 8);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    /**
     * Shows the end date; a click calls showEndDatePicker.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Shows the second start date; a click calls showSecondStartDatePicker.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows the second end date; a click calls showSecondEndDatePicker.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * A click on this button calls resetDates.
     */
    @NonNull
    private final AppCompatButton mboundView6;
    /**
     * A click on this button calls submitFilter.
     */
    @NonNull
    private final AppCompatButton mboundView7;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Maps the root into 9 slots (views in 0 to 7 and ll_button in 8), then hands the array to the
     * private constructor.
     */
    public ActivityFilterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the registrations 0 to 4 made in
        // executeBindings; slots 0, 8 and 5 become the superclass's FrameLayout, LinearLayout and
        // RecyclerView.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // The tags that mapBindings used to find the views are cleared, leaving setTag free for
        // other use.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 1);
        // Each ClickHandler gets the id that onClick later receives as sourceId: 1 start date, 2
        // submit, 3 second start date, 4 second end date, 5 reset, 6 end date.
        mCallback9 = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 4);
        mCallback5 = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 2);
        mCallback12 = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 6);
        mCallback11 = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 5);
        mCallback8 = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 3);
        // Runs last, so every field is set before the first rebind. It replaces the initial -1
        // flags with 0x40, which every mask in executeBindings includes, so the first pass reads
        // all values and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Defers the view updates to a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the flags go back to 0 only inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 4 is the id of the viewModel variable; any other id is not handled and false is
            // returned.
            if (4 == variableId) {
                setViewModel((cn.weldato.invoiceexperts.viewmodel.filter.InvoiceFilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.filter.InvoiceFilterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every data mask, so a new view model refreshes all four texts and
            // the list. It does not re-attach the click listeners, which only 0x40 sets.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under in executeBindings;
        // each slot sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartDate((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 1 :
                return onChangeViewModelSecondEndDate((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 2 :
                return onChangeViewModelTypeListAdapter((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter<cn.weldato.invoiceexperts.component.adapter.CommonHolder>>) object, fieldId);
            case 3 :
                return onChangeViewModelEndDate((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 4 :
                return onChangeViewModelSecondStartDate((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1; the handlers below do the same for slot 1 (0x2), slot 2 (0x4), slot 3
     * (0x8) and slot 4 (0x10).
     */
    private boolean onChangeViewModelStartDate(cn.ixmevan.basiclib.livedata.SafeDataString ViewModelStartDate, int fieldId) {
        // Only a fieldId of 0 counts as a change; any other field id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondEndDate(cn.ixmevan.basiclib.livedata.SafeDataString ViewModelSecondEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeListAdapter(ObservableField<RecyclerView.Adapter<CommonHolder>> ViewModelTypeListAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(cn.ixmevan.basiclib.livedata.SafeDataString ViewModelEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondStartDate(cn.ixmevan.basiclib.livedata.SafeDataString ViewModelSecondStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are 0x1 start date, 0x2 second end date, 0x4 type list adapter, 0x8 end date, 0x10
     * second start date, 0x20 view model and 0x40 full invalidation. Each view's mask is its own
     * bit plus 0x60, so 0x68 covers the end date text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndDateToString = null;
        cn.ixmevan.basiclib.livedata.SafeDataString viewModelEndDate = null;
        java.lang.String viewModelStartDateToString = null;
        java.lang.String viewModelSecondEndDateToString = null;
        cn.ixmevan.basiclib.livedata.SafeDataString viewModelStartDate = null;
        java.lang.String viewModelSecondStartDateToString = null;
        cn.ixmevan.basiclib.livedata.SafeDataString viewModelSecondStartDate = null;
        cn.ixmevan.basiclib.livedata.SafeDataString viewModelSecondEndDate = null;
        cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel typeListViewModel = null;
        android.support.v7.widget.RecyclerView.ItemDecoration typeListViewModelItemDecoration = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter<? extends android.support.v7.widget.RecyclerView.ViewHolder>> viewModelTypeListAdapter = null;
        android.support.v7.widget.RecyclerView.Adapter<? extends android.support.v7.widget.RecyclerView.ViewHolder> viewModelTypeListAdapterGet = null;
        android.support.v7.widget.RecyclerView.LayoutManager typeListViewModelLayoutManager = null;
        cn.weldato.invoiceexperts.viewmodel.filter.InvoiceFilterViewModel viewModel = this.viewModel;

        // 0x7f covers every bit; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.startDate
                            viewModelStartDate = viewModel.getStartDate();
                        }
                        // Moves slot 0's observation to the current startDate, or drops it when
                        // the view model or field is null, so later changes reach onFieldChange as
                        // localFieldId 0.
                        updateLiveDataRegistration(0, viewModelStartDate);


                        // With a null view model or field the text stays null, and null is passed
                        // to setText below.
                        if (viewModelStartDate != null) {
                            // read viewModel.startDate.getString()
                            viewModelStartDateToString = viewModelStartDate.getStringValue();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.secondEndDate
                            viewModelSecondEndDate = viewModel.getSecondEndDate();
                        }
                        updateLiveDataRegistration(1, viewModelSecondEndDate);


                        if (viewModelSecondEndDate != null) {
                            // read viewModel.secondEndDate.getString()
                            viewModelSecondEndDateToString = viewModelSecondEndDate.getStringValue();
                        }
            }
            // For example, when only endDate changed, dirtyFlags is 0x8: 0x61, 0x62, 0x64 and 0x70
            // all AND to 0 but 0x68 does not, so only this block runs and only mboundView2 is
            // updated below.
            if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.endDate
                            viewModelEndDate = viewModel.getEndDate();
                        }
                        updateLiveDataRegistration(3, viewModelEndDate);


                        if (viewModelEndDate != null) {
                            // read viewModel.endDate.getString()
                            viewModelEndDateToString = viewModelEndDate.getStringValue();
                        }
            }
            // Runs for an adapter change (0x4) as well as for a new view model, so the type list
            // is read again to reach its current adapter field.
            if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.typeList
                            typeListViewModel = viewModel.getTypeList();
                        }


                // The layout manager and decoration are not observed, so they are read again only
                // when the view model is set or everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0) {


                            if (typeListViewModel != null) {
                                // read viewModel.typeList.layoutManager
                                typeListViewModelLayoutManager = typeListViewModel.getLayoutManager();
                                // read viewModel.typeList.itemDecoration
                                typeListViewModelItemDecoration = typeListViewModel.getItemDecoration();
                            }
                }


                        if (typeListViewModel != null) {
                            // read viewModel.typeList.adapter
                            viewModelTypeListAdapter = typeListViewModel.getAdapter();
                        }
                        // The adapter holder is an ObservableField, so it uses updateRegistration
                        // rather than the LiveData form, and a set() on it comes back as slot 2.
                        updateRegistration(2, viewModelTypeListAdapter);


                        if (viewModelTypeListAdapter != null) {
                            // read viewModel.typeList.adapter.get()
                            viewModelTypeListAdapterGet = viewModelTypeListAdapter.get();
                        }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.secondStartDate
                            viewModelSecondStartDate = viewModel.getSecondStartDate();
                        }
                        updateLiveDataRegistration(4, viewModelSecondStartDate);


                        if (viewModelSecondStartDate != null) {
                            // read viewModel.secondStartDate.getString()
                            viewModelSecondStartDateToString = viewModelSecondStartDate.getStringValue();
                        }
            }
        }
        // The listeners are final fields, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView6.setOnClickListener(mCallback11);
            this.mboundView7.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStartDateToString);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEndDateToString);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSecondStartDateToString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSecondEndDateToString);
        }
        // Uses the values read under 0x60 above; the layout manager is passed on even when it is
        // null.
        if ((dirtyFlags & 0x60L) != 0) {

            // addItemDecoration appends, so the decoration is taken off before it is added again
            // and a null one is not added.
            if (typeListViewModelItemDecoration != null) {
                this.recyclerView.removeItemDecoration(typeListViewModelItemDecoration);
                this.recyclerView.addItemDecoration(typeListViewModelItemDecoration);
            }
            this.recyclerView.setLayoutManager(typeListViewModelLayoutManager);
        }
        // A null adapter is passed on as well, which removes the list's adapter.
        if ((dirtyFlags & 0x64L) != 0) {

            this.recyclerView.setAdapter(viewModelTypeListAdapterGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.weldato.invoiceexperts.viewmodel.filter.InvoiceFilterViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull1 = false;
        boolean viewModelJavaLangObjectNull2 = false;
        boolean viewModelJavaLangObjectNull3 = false;

        // sourceId is the id given to the ClickHandler. Each case calls the view model read once
        // at entry and does nothing when it is null; an unknown id does nothing.
        switch (sourceId) {
            case 4: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.showSecondEndDatePicker();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.submitFilter();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.resetDates();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showEndDatePicker();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.showSecondStartDatePicker();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showStartDatePicker();
                }
                break;
            }
        }
    }
}
