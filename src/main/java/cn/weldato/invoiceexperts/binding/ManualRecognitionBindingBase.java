/*
 * Abstract binding base that holds a ManualRecognitionVM; subclasses set it through setViewModel.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM;

public abstract class ManualRecognitionBindingBase extends ViewDataBinding {

    @Bindable
    protected ManualRecognitionVM mViewModel;

    protected ManualRecognitionBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
                                   ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ManualRecognitionVM ViewModel);

}
