/*
 * Abstract binding that holds six views of R.layout.layout_version_switch as public fields:
 * layouts, a radio group with a radio button, and title, cancel and confirm texts. Its static
 * inflate methods inflate that layout through DataBindingUtil, which returns the binding created
 * for it.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;

public abstract class VersionSwitchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final RadioGroup versionGroup;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView titleText;
    
    protected VersionSwitchBinding(DataBindingComponent bindingComponent, View view, int localFieldCount
        , LinearLayout buttonLayout
        , RadioButton radioButton
        , RadioGroup versionGroup
        , TextView cancelText
        , TextView confirmText
        , TextView titleText
    ) {
        // localFieldCount is passed to ViewDataBinding unchanged, and the views are then stored as
        // given.
        super(bindingComponent, view, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.radioButton = radioButton;
        this.versionGroup = versionGroup;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
    }
    @NonNull
    public static VersionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component was set through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VersionSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToParent set to false, so the caller must add the
        // binding's root view to a hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_version_switch, null, false, bindingComponent);
    }
}
