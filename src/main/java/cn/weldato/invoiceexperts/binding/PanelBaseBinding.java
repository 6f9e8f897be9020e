/*
 * Base for toolbar bindings. It holds the seven views a subclass maps out of its inflated layout,
 * plus the TitleBarViewModel being bound, and leaves setViewModel abstract so that each subclass
 * marks its own dirty state.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

public abstract class PanelBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout firstActionLayout;
    @NonNull
    public final RelativeLayout secondActionLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final View referenceAxis;
    @NonNull
    public final View referenceAxisX;
    @Bindable
    protected TitleBarViewModel viewModel;
    
    protected PanelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout contentLayout
        , RelativeLayout firstActionLayout
        , RelativeLayout secondActionLayout
        , Toolbar toolbar
        , TextView rightText
        , View referenceAxis
        , View referenceAxisX
    ) {
        // localFieldCount is how many observable slots the subclass registers;
        // LayoutToolbarBindingImpl passes 8.
        super(bindingComponent, root, localFieldCount);
        // The views are stored exactly as the subclass passes them, in the order of the
        // parameters.
        this.contentLayout = contentLayout;
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.toolbar = toolbar;
        this.rightText = rightText;
        this.referenceAxis = referenceAxis;
        this.referenceAxisX = referenceAxisX;
    }
    /**
     * Implementations assign viewModel and request a rebind; LayoutToolbarBindingImpl also marks
     * dirty bit 0x100.
     */
    public abstract void setViewModel(@Nullable TitleBarViewModel viewModel);
}
