/*
 * Binds an InvoiceTypeItemViewModel to a container layout holding two text views, a title and a
 * content text. Setting the view model, or a change in its selection ObservableInt, sets bits in
 * mDirtyFlags. executeBindings later takes and clears those bits and pushes only the affected
 * values into the views, using TextViewBindingAdapter and the binding component's
 * StringWeaverAdapter for colours. The selection observable is registered again on each pass, so
 * later changes to it start another pass. A click on the container reaches onClick, which runs the
 * view model's click action.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceTypeItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DrawableTextBinding extends SpacebetweenTextBinding implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout containerLayout;

    @NonNull
    private final TextView titleView;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 is the selection observable, bit 2 the view model and bit 4 a full invalidation;
     * invalidateAll in the constructor replaces this starting value with 4.
     */
    private long mDirtyFlags = -1L;

    public DrawableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of the layout into an array: index 0 is the
        // container, 1 the title and 2 the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludedLayouts, sViewsWithIds));
    }

    private DrawableTextBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // One local field slot is reserved, for the selection observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]);

        // Fails at construction when the binding component lacks a StringWeaverAdapter, since
        // executeBindings calls it for text colours.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);

        this.containerLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);

        // onClick ignores the id, so 1 only identifies this single click source.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed: 4 matches the masks 7, 6 and 4 checked in
            // executeBindings, so the next pass writes every view and attaches the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean native_setVariable = false;
        // Only variable id 3, the view model, is handled; any other id returns false so the caller
        // knows it was not taken.
        if (3 == variableId) {
            setViewModel((InvoiceTypeItemViewModel) variable);
            native_setVariable = true;
        }
        return native_setVariable;
    }

    @Override
    public void setViewModel(@Nullable InvoiceTypeItemViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // OR keeps bits already pending; for example, a selection change (1) followed by this
            // call leaves 3.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onObservableChanged(ObservableInt observable, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty; returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        Drawable titleLeftDrawable = null;
        int contentColor = 0;
        Drawable contentRightDrawable = null;
        float titleFontSize = 0;
        int titleColor = 0;
        String content = null;
        float contentFontSize = 0;

        String title = null;

        ObservableInt selection = null;
        int selectionSelection = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceTypeItemViewModel viewModel = mViewModel;

        // Mask 7 is any pending change; the selection is read only when something is dirty.
        if ((dirtyFlags & 7) != 0) {
            // Mask 6 leaves out bit 1, so a selection change alone skips re-reading the text,
            // colour, size and drawable values; the write block below uses the same mask, so those
            // views are left untouched.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    titleLeftDrawable = viewModel.getText1Drawable();
                    contentColor = viewModel.getText2Color();
                    contentRightDrawable = viewModel.getText2Drawable();
                    titleFontSize = viewModel.getText1Size();
                    titleColor = viewModel.getText1Color();
                    content = viewModel.getText2Content();
                    contentFontSize = viewModel.getText2Size();
                    title = viewModel.getText1Content();
                }
            }
            if (viewModel != null) {
                selection = viewModel.getSelection();
            }
            // Registering slot 0 moves the listener to the current selection observable, or drops
            // it when that is null, so its changes come back through onFieldChange.
            updateRegistration(0, selection);

            // With no view model or no selection observable, selectionSelection stays 0.
            if (selection != null) {
                selectionSelection = selection.get();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener is attached only on a full invalidation, because the same listener
            // object is used for the binding's whole life.
            this.containerLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // The selection value is passed unchanged as the container's visibility.
            this.containerLayout.setVisibility(selectionSelection);
        }
        if ((dirtyFlags & 6) != 0) {
            // The same drawable is set in both the end and the right slot of the title view.
            TextViewBindingAdapter.setDrawableEnd(this.titleView, titleLeftDrawable);
            TextViewBindingAdapter.setDrawableRight(this.titleView, titleLeftDrawable);
            TextViewBindingAdapter.setText(this.titleView, title);

            // Colours go through the component's StringWeaverAdapter; with a null view model the
            // colour passed is 0 and the size 0.
            mBindingComponent.getStringWeaverAdapter().setTextColor(this.titleView, titleColor);
            TextViewBindingAdapter.setTextSize(this.titleView, titleFontSize);

            TextViewBindingAdapter.setDrawableEnd(this.textView, contentRightDrawable);
            TextViewBindingAdapter.setDrawableRight(this.textView, contentRightDrawable);
            TextViewBindingAdapter.setText(this.textView, content);
            mBindingComponent.getStringWeaverAdapter().setTextColor(this.textView, contentColor);
            TextViewBindingAdapter.setTextSize(this.textView, contentFontSize);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        Function0<Unit> action;

        // The view model is read once into a local so the null check and the call use the same
        // object.
        InvoiceTypeItemViewModel viewModel = mViewModel;
        if (viewModel != null) {
            action = viewModel.getClickAction();
            // A missing view model or a null click action makes the click do nothing.
            if (action != null) {
                action.invoke();
            }
        }
    }
}
