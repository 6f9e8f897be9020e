/*
 * Abstract binding for the payment-result screen that exposes the card view as a public non-null
 * field and holds a bindable PayResultVM; ActivityPayResultBindingImpl implements setViewModel.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.PayResultVM;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @Bindable
  protected PayResultVM viewModel;

  protected ActivityPayResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setViewModel(@Nullable PayResultVM viewModel);
}
