/*
 * Abstract binding for the about screen that keeps the app bar and title text views as public
 * non-null fields and holds a bindable AboutActVM. Subclasses decide how a view model set through
 * setViewModel reaches the views.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import cn.weldato.invoiceexperts.viewmodel.activity.AboutActVM;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AboutActVM viewModel;

  protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model in viewModel and schedule the views to refresh from it.
   */
  public abstract void setViewModel(@Nullable AboutActVM viewModel);
}
