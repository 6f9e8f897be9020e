/*
 * Binds a card layout so that two taps reach the view model: a tap on the linear layout calls
 * loginWithWeChat and a tap on the text view calls goToLogin. The constructor takes the three
 * views from mapBindings and creates ClickHandler callbacks with ids 1 and 2. It then calls
 * invalidateAll, so the first executeBindings attaches those callbacks. Setters and
 * executeBindings share dirtyFlags under the object's lock. No observable fields are watched, so
 * onFieldChange always returns false.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel;

public class ActionItemBinding extends ActionBindingBase implements cn.weldato.invoiceexperts.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView textView;
    @Nullable
    private final View.OnClickListener firstClickCallback;
    @Nullable
    private final View.OnClickListener secondClickCallback;

    // dirty flag
    private long dirtyFlags = -1;
    public ActionItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        // The count 3 makes mapBindings return an array of three views; indexes 0, 1 and 2 become
        // cardView, linearLayout and textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (CardView) bindings[0];
        // Clears the tag that mapBindings used to find the view, so the view no longer carries
        // binding markup.
        this.cardView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickCallback = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 1);
        this.secondClickCallback = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, the single bit executeBindings tests, so the next pass reattaches
            // both click listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false and leaves the binding unchanged.
        if (4 == variableId) {
            setViewModel((WeChatLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeChatLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the binding dirty so that hasPendingBindings stays true until the next
            // executeBindings clears the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bit set by another thread after
        // this point triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel viewModel = this.viewModel;
        // Listeners are attached only on the 0x2 bit. A new view model does not need them
        // reattached, because onClick reads this.viewModel when the tap happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.linearLayout.setOnClickListener(this.firstClickCallback);
            this.textView.setOnClickListener(this.secondClickCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int viewId, android.view.View handler) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // When viewModel is null at tap time, either case does nothing.
        switch (viewId) {

            case 1: {
                // viewModel
                cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loginWithWeChat();
                }
                break;
            }
            case 2: {
                // viewModel
                cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToLogin();
                }
                break;
            }
        }
    }
}
