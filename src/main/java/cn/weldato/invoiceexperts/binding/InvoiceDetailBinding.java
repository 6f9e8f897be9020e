/*
 * Abstract binding that exposes an AppBarLayout and a FrameLayout from its layout and keeps an
 * InvoiceDetailViewModel as the bindable view model; subclasses implement setViewModel.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;

import cn.weldato.invoiceexperts.viewmodel.activity.InvoiceDetailViewModel;

public abstract class InvoiceDetailBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final FrameLayout contentFrame;
  // variables
  @Bindable
  protected InvoiceDetailViewModel viewModel;

  /**
   * Passes the local field count to ViewDataBinding and keeps the two views as public fields for
   * callers.
   */
  protected InvoiceDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , AppBarLayout appBarLayout
          , FrameLayout contentFrame
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
  }
  public abstract void setViewModel(@Nullable InvoiceDetailViewModel viewModel);

}
