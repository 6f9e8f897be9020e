/*
 * Typed handle for layout_job. inflate returns it without the caller knowing the generated
 * subclass, and setViewModel is left to that subclass.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.filter.JobPositionViewModel;

/**
 * Base for the job position dialog layout, with the card root and a JobPositionViewModel variable.
 */
public abstract class LayoutJobBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;
    @Bindable
    protected JobPositionViewModel viewModel;

    /**
     * cardRoot comes from the subclass's view lookup; localFieldCount is that subclass's number of
     * observed fields.
     */
    protected LayoutJobBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardRoot) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
    }

    public abstract void setViewModel(@Nullable JobPositionViewModel viewModel);
    @NonNull
    public static LayoutJobBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component that App installs, so adapters resolve without passing one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent and not attached; the caller places the root.
        return DataBindingUtil.inflate(inflater, R.layout.layout_job, null, false, bindingComponent);
    }
}
