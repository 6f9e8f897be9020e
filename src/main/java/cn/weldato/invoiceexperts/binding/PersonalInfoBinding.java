/*
 * Abstract binding for the personal-info screen that holds a bindable PersonalInfoVM;
 * ActivityPersonalInfoBinding extends it and implements setViewModel, which stores the model and
 * schedules a rebind.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.PersonalInfoVM;

public abstract class PersonalInfoBinding extends ViewDataBinding {
  @Bindable
  protected PersonalInfoVM viewModel;

  protected PersonalInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PersonalInfoVM viewModel);
}
