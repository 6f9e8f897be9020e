/*
 * Abstract binding for a form of two text inputs with two labels and a divider, holding a
 * ForgetPasswordVM as its bindable view model; a subclass passes in the views and supplies
 * setViewModel.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
  // views
  @NonNull
  public final EditText firstInput;
  @NonNull
  public final EditText secondInput;
  @NonNull
  public final TextView firstLabel;
  @NonNull
  public final TextView secondLabel;
  @NonNull
  public final View divider;
  // variables
  @Bindable
  protected ForgetPasswordVM viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass registers.
   */
  protected ForgetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , EditText firstInput
          , EditText secondInput
          , TextView firstLabel
          , TextView secondLabel
          , View divider
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.divider = divider;
  }
  /**
   * The implementation stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable ForgetPasswordVM viewModel);

}
