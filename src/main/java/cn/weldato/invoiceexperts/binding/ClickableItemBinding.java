/*
 * Binds a NewsItemVM to a card layout: two text views show the view model's title and date, an
 * image is shown only while the view model's read status is 0, and a click on the card runs the
 * view model's onClick function. setViewModel and changes to the observable read status set bits
 * in a dirty-flag word and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. invalidateAll, called from
 * the constructor, forces the first full pass, and only such a full pass installs the click
 * listener, which routes clicks back into onClick through ClickHandler.Listener.
 */
package cn.weldato.invoiceexperts.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.invoicetype.NewsItemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ClickableItemBinding extends ImageLinearBinding implements ClickHandler.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ll_content view id to slot 4 of the bindings array, so that view is found by id;
     * slots 0 to 3, holding the root card, the two text views and the image view, come from the
     * layout's tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 4);
    }

    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView valueText;
    /**
     * Created once in the constructor with source id 1 and attached to the card only when flag 0x4
     * is set; onClick ignores the source id and the clicked view.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ClickableItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are allocated because the constructor below reads indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClickableItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0, which executeBindings fills with the
        // view model's readStatus through updateRegistration(0, ...) and onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
        );
        // The tags were only needed by mapBindings to locate the views, so they are cleared;
        // setRootTag then attaches this binding to the root view.
        this.imageView.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Replaces the initial all-set flag word (-1) with 0x4 and requests the first rebind, so
        // the views are filled and the click listener is attached even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings (0x7, 0x6 and 0x4)
            // contains bit 0x4, so this one bit makes the next pass refresh all views and reattach
            // the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit has not yet been consumed by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled and forwarded to setViewModel, where a value of another
        // type fails the cast with ClassCastException; any other id leaves the binding untouched
        // and returns false.
        if (3 == variableId) {
            setViewModel((NewsItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NewsItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls under masks 0x7 and 0x6, so the next pass refreshes title, date, the
            // read-status registration and the image visibility, but does not reattach the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0, the read status registered in executeBindings, is handled; every
        // other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelReadStatus((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelReadStatus(android.databinding.ObservableInt ViewModelReadStatus, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; it sets bit 0x1 alone, which matches mask 0x7 but not
            // 0x6 or 0x4, so the next pass recomputes only the image visibility and leaves the
            // text views and listener alone.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means updates that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local so the whole pass works on one view model even if
        // setViewModel runs meanwhile.
        NewsItemVM viewModel = this.viewModel;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelTitle = null;
        int viewModelReadStatusInt0x0ViewVISIBLEViewGONE = 0;
        android.databinding.ObservableInt viewModelReadStatus = null;
        int viewModelReadStatusGet = 0;
        boolean viewModelReadStatusInt0x0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // readStatus is read whenever any bit is set, even bit 0x1 alone, because the
            // registration below is renewed on every pass.
            if (viewModel != null) {
                // read viewModel.readStatus
                viewModelReadStatus = viewModel.getReadStatus();
            }


            // Registering in slot 0 replaces the earlier read-status observable, so after a new
            // view model is set only its readStatus leads to onFieldChange.
            updateRegistration(0, viewModelReadStatus);


            if (viewModelReadStatus != null) {
                // read viewModel.readStatus.get()
                viewModelReadStatusGet = viewModelReadStatus.get();
            }


            // read viewModel.readStatus.get() == 0
            viewModelReadStatusInt0x0 = ((viewModelReadStatusGet) == (0));


            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelReadStatusInt0x0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.readStatus.get() == 0 ? View.VISIBLE : View.GONE
            viewModelReadStatusInt0x0ViewVISIBLEViewGONE = (viewModelReadStatusInt0x0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // A read status of 0, including the default 0 when the view model or its readStatus is
        // null, makes the image VISIBLE; any other value, for example 1, makes it GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imageView.setVisibility(viewModelReadStatusInt0x0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation attaches the listener; it stays on the card across later
            // passes.
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The first text view gets viewModel.title and the second viewModel.date; both are set
            // to null when no view model is bound.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelDate);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        NewsItemVM viewModel = this.viewModel;

        // viewModel is copied to a local before the null checks so it cannot change between check
        // and use; with no view model or no onClick function the click does nothing.
        if ((viewModel) != (null)) {
            // read viewModel.getOnClick()
            Function0<Unit> viewModelOnClick = viewModel.getOnClick();

            if ((viewModelOnClick) != (null)) {
                viewModelOnClick.invoke();
            }
        }
    }
}
