/*
 * Abstract binding for the message screen that holds a bindable MessageActVM;
 * ActivityMessageBindingImpl supplies setViewModel and the code that pushes the model into the
 * views.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.MessageActVM;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @Bindable
  protected MessageActVM viewModel;

  protected ActivityMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MessageActVM viewModel);
}
