/*
 * Abstract data-binding class for a layout driven by a LimitDetailActVM. It holds the bindable
 * view-model reference and leaves setViewModel to the concrete class, which stores the reference
 * and schedules a rebind.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.LimitDetailActVM;

public abstract class LimitDetailBindingBase extends ViewDataBinding {
  protected LimitDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setViewModel(@Nullable LimitDetailActVM viewModel);

  @Bindable
  protected LimitDetailActVM viewModel;
}
