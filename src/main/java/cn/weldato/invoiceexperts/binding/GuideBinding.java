/*
 * Abstract binding for a layout holding a ViewPager, with a GuideVM as its bindable view model;
 * the subclass passes the pager to the constructor.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.GuideVM;

public abstract class GuideBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ViewPager viewPager;
  // variables
  @Bindable
  protected GuideVM viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected GuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , ViewPager viewPager
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

}
