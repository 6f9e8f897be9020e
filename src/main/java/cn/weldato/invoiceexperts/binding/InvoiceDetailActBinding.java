/*
 * Binds the invoice detail screen to an InvoiceDetailViewModel. Two message strings fill the title
 * and subtitle texts, and a page-state integer decides which of the content layout, the left
 * button and the right button are shown. A boolean expands or collapses the app bar, and the
 * toolbar and list models are handed to two included layouts. Changes set bits in mDirtyFlags
 * through setViewModel, invalidateAll and LiveData callbacks routed by onFieldChange.
 * executeBindings takes and clears those bits and rewrites only the affected views, and both
 * buttons report clicks through onClick.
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
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixmevan.basiclib.livedata.SafeDataBoolean;
import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.InvoiceDetailViewModel;
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

/**
 * Extends InvoiceDetailBinding, which receives appBarLayout, the FrameLayout found by R.id.fl_save
 * and the viewModel field; this class adds the remaining views and all binding logic.
 */
public class InvoiceDetailActBinding extends InvoiceDetailBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twelve slots. Slot 0 is the CoordinatorLayout root. Slots 1 to 8 are views
        // whose tags are cleared in the constructor. Slots 9 and 10 hold the toolbar and
        // recycle-swipe includes, and slot 11 is the view with id fl_save.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar include sits inside slot 2, the collapsing toolbar layout, and the list
        // include sits inside slot 6, the relative layout.
        sIncludes.setIncludes(2,
                new String[] {"layout_toolbar"},
                new int[] {9},
                new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(6,
                new String[] {"layout_recycle_swipe"},
                new int[] {10},
                new int[] {R.layout.layout_recycle_swipe});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_save, 11);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final CollapsingToolbarLayout collapsingToolbarLayout;
    @Nullable
    private final cn.weldato.invoiceexperts.binding.PanelBaseBinding toolbarBinding;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final RelativeLayout relativeLayout;
    @Nullable
    private final cn.weldato.invoiceexperts.binding.ListBindingBase recycleSwipeBinding;
    @NonNull
    private final AppCompatButton leftButton;
    @NonNull
    private final AppCompatButton rightButton;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;

    /**
     * Bits 0x1 message2, 0x2 message, 0x4 page state, 0x8 visible flag, 0x10 view model and 0x20
     * full refresh. Higher bits are set only on the local copy in executeBindings, where 0x200
     * gates the message2 check. The initial all-set value is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public InvoiceDetailActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, by local id: 0 message2, 1 message, 2 page state, 3 visible flag.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[11]
            );
        this.appBarLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbarLayout.setTag(null);
        this.toolbarBinding = (cn.weldato.invoiceexperts.binding.PanelBaseBinding) bindings[9];
        setContainedBinding(this.toolbarBinding);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[6];
        this.relativeLayout.setTag(null);
        this.recycleSwipeBinding = (cn.weldato.invoiceexperts.binding.ListBindingBase) bindings[10];
        setContainedBinding(this.recycleSwipeBinding);
        this.leftButton = (AppCompatButton) bindings[7];
        this.leftButton.setTag(null);
        this.rightButton = (AppCompatButton) bindings[8];
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        recycleSwipeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (recycleSwipeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((InvoiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InvoiceDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        recycleSwipeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((SafeDataString) object, fieldId);
            case 1 :
                return onSubtitleChanged((SafeDataString) object, fieldId);
            case 2 :
                return onCountChanged((SafeDataInt) object, fieldId);
            case 3 :
                return onFlagChanged((SafeDataBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is message2, which feeds subtitleText and the right button's visibility.
     */
    private boolean onTitleChanged(SafeDataString message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is message, which feeds titleText.
     */
    private boolean onSubtitleChanged(SafeDataString message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The page state feeds all three visibility decisions, which is why 0x4 appears in masks 0x34
     * and 0x35.
     */
    private boolean onCountChanged(SafeDataInt pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The visible flag drives only the app bar's expanded state.
     */
    private boolean onFlagChanged(SafeDataBoolean visibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass schedules a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceDetailViewModel viewModel = this.viewModel;
        // Holds the right button's visibility. It starts at 0, which is View.VISIBLE, and is set
        // to GONE below unless the button qualifies.
        int intYes = 0;
        SafeDataString viewModelMessage2;
        String viewModelMessage2StringValue;
        boolean pageStateValueInt1JavaLangObjectNull1;
        String viewModelMessageStringValue;
        TitleBarViewModel viewModelToolbar;
        int viewModelPageStateIntValueJavaLangObjectNullViewGONEViewVISIBLE;
        int pageStateValueInt1ViewGONEViewVISIBLE;
        boolean viewModelVisibleFlagBooleanValue;
        RecyclerViewModel viewModelListModel;

        // 0x3f means anything is dirty. If the snapshot is zero, every value keeps its default and
        // only the includes are run.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMessage2()
                    viewModelMessage2 = viewModel.getMessage2();
                } else {
                    viewModelMessage2 = null;
                }
                // Slot 0 follows the current message2 object; a null model removes its observer.
                updateLiveDataRegistration(0, viewModelMessage2);

                if (viewModelMessage2 != null) {
                    // read viewModel.getMessage2().getStringValue()
                    viewModelMessage2StringValue = viewModelMessage2.getStringValue();
                } else {
                    viewModelMessage2StringValue = null;
                }
            } else {
                viewModelMessage2 = null;
                viewModelMessage2StringValue = null;
            }
            // Starts true and is cleared below when page state is not 1. If neither page state nor
            // message2 nor the model is dirty, the else branch sets it false instead.
            pageStateValueInt1JavaLangObjectNull1 = true;
            if ((dirtyFlags & 0x32L) != 0) {
                SafeDataString viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(1, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.getMessage().getStringValue()
                    viewModelMessageStringValue = viewModelMessage.getStringValue();
                } else {
                    viewModelMessageStringValue = null;
                }
            } else {
                viewModelMessageStringValue = null;
            }
            // The toolbar and list models are not observed, so a swap inside the model shows only
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.getToolbar()
                viewModelToolbar = viewModel.getToolbar();
                // read viewModel.getListModel()
                viewModelListModel = viewModel.getListModel();
            } else {
                viewModelToolbar = null;
                viewModelListModel = null;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                SafeDataInt viewModelPageState = null;
                if (viewModel != null) {
                    // read viewModel.getPageState()
                    viewModelPageState = viewModel.getPageState();
                }
                // A null page-state object or value unboxes to 0, which counts as "not 1": the
                // content layout is hidden and leftButton is shown.
                updateLiveDataRegistration(2, viewModelPageState);

                // read viewModel.getPageState().getIntValue() == 1
                if (ViewDataBinding.safeUnbox(viewModelPageState != null ? viewModelPageState.getIntValue() : null) != 1) {
                    pageStateValueInt1JavaLangObjectNull1 = false;
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(pageStateValueInt1JavaLangObjectNull1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x200 records that page state is 1, so the message2 emptiness check after this
                // block runs only in that case.
                if((dirtyFlags & 0x35L) != 0) {
                    if(pageStateValueInt1JavaLangObjectNull1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: state 1 shows containerLayout and hides leftButton, while state 0 or 2
                // does the reverse. A change to message2 alone skips this, and the views are left
                // as they are.
                if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.getPageState().getIntValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelPageStateIntValueJavaLangObjectNullViewGONEViewVISIBLE = ((pageStateValueInt1JavaLangObjectNull1) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.getPageState().getIntValue() == 1 ? View.GONE : View.VISIBLE
                    pageStateValueInt1ViewGONEViewVISIBLE = ((pageStateValueInt1JavaLangObjectNull1) ? (View.GONE) : (View.VISIBLE));
                } else {
                    viewModelPageStateIntValueJavaLangObjectNullViewGONEViewVISIBLE = 0;
                    pageStateValueInt1ViewGONEViewVISIBLE = 0;
                }
            } else {
                pageStateValueInt1JavaLangObjectNull1 = false;
                viewModelPageStateIntValueJavaLangObjectNullViewGONEViewVISIBLE = 0;
                pageStateValueInt1ViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                SafeDataBoolean viewModelVisibleFlag = null;
                if (viewModel != null) {
                    // read viewModel.getVisibleFlag()
                    viewModelVisibleFlag = viewModel.getVisibleFlag();
                }
                // Slot 3 follows the flag; a null flag or value unboxes to false.
                updateLiveDataRegistration(3, viewModelVisibleFlag);

                // read viewModel.getVisibleFlag().getBooleanValue()
                viewModelVisibleFlagBooleanValue = ViewDataBinding.safeUnbox(viewModelVisibleFlag != null ? viewModelVisibleFlag.getBooleanValue() : null);
            } else {
                viewModelVisibleFlagBooleanValue = false;
            }
        } else {
            // Nothing is dirty, so these defaults are not written to any view.
            viewModelMessage2 = null;
            viewModelMessage2StringValue = null;
            viewModelListModel = null;
            viewModelMessageStringValue = null;
            viewModelToolbar = null;
            viewModelVisibleFlagBooleanValue = false;
            pageStateValueInt1JavaLangObjectNull1 = false;
            viewModelPageStateIntValueJavaLangObjectNullViewGONEViewVISIBLE = 0;
            pageStateValueInt1ViewGONEViewVISIBLE = 0;
        }
        boolean message2Empty;
        // Reached only when page state is 1. message2 is read again here because, when only the
        // page state changed (0x4), the earlier branch guarded by 0x31 was skipped and left the
        // message2 value null.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.getMessage2()
                viewModelMessage2 = viewModel.getMessage2();
            }
            updateLiveDataRegistration(0, viewModelMessage2);

            if (viewModelMessage2 != null) {
                // read viewModel.getMessage2().getStringValue()
                viewModelMessage2StringValue = viewModelMessage2.getStringValue();
            }
            // read TextUtils.isEmpty(viewModel.getMessage2().getStringValue())
            message2Empty = TextUtils.isEmpty(viewModelMessage2StringValue);
        } else {
            message2Empty = false;
        }
        // Example: state 1 with a null or empty message2 keeps intYes at 0 (VISIBLE). State 1 with
        // non-empty text, or any other state, sets it to GONE.
        if ((dirtyFlags & 0x35L) != 0) {
            // the right button only shows while the page state is 1 and message2 is empty
            if (!pageStateValueInt1JavaLangObjectNull1) {
                message2Empty = false;
            }
            if((dirtyFlags & 0x35L) != 0) {
                if(message2Empty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if (!message2Empty) {
                intYes = View.GONE;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // True expands the app bar and false collapses it, and false is also used when the
            // flag or model is null.
            this.appBarLayout.setExpanded(viewModelVisibleFlagBooleanValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarBinding.setViewModel(viewModelToolbar);
            // The list include receives the model's list model, or null when there is no model.
            this.recycleSwipeBinding.setItems(viewModelListModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.containerLayout.setVisibility(viewModelPageStateIntValueJavaLangObjectNullViewGONEViewVISIBLE);
            this.leftButton.setVisibility(pageStateValueInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // titleText shows message and subtitleText shows message2, each null when its object
            // or the model is missing.
            TextViewBindingAdapter.setText(this.titleText, viewModelMessageStringValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMessage2StringValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full refresh, and onClick reads the model at click
            // time.
            this.leftButton.setOnClickListener(firstClickListener);
            this.rightButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.rightButton.setVisibility(intYes);
        }
        // The includes run after this binding's views, and only if they have pending work.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(recycleSwipeBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                InvoiceDetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitInvoice();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                InvoiceDetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitInvoice();
                }
                break;
            }
        }
    }
}
