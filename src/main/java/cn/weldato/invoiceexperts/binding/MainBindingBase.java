/*
 * Abstract base for the main screen binding. It holds the tab group, its four radio tabs, the
 * content frame, the floating action button and two plain views as public final fields, set once
 * by the constructor. It also holds the bindable MainActVM that setViewModel implementations
 * assign.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.weldato.invoiceexperts.viewmodel.activity.MainActVM;

public abstract class MainBindingBase extends ViewDataBinding {
  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabInvoice;

  @NonNull
  public final RadioButton tabMine;

  @NonNull
  public final RadioButton tabSetting;

  /**
   * Unlike the other views this one is nullable, so callers must check it before use.
   */
  @Nullable
  public final View vHasMessage;

  @NonNull
  public final View vLineView;

  /**
   * The concrete subclass passes the views already extracted from the layout, in this parameter
   * order.
   */
  protected MainBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RadioGroup tabGroup, FrameLayout contentFrame, FloatingActionButton fab,
      RadioButton tabHome, RadioButton tabInvoice, RadioButton tabMine, RadioButton tabSetting,
      View vHasMessage, View vLineView) {
    super(bindingComponent, root, localFieldCount);
    this.tabGroup = tabGroup;
    this.contentFrame = contentFrame;
    this.fab = fab;
    this.tabHome = tabHome;
    this.tabInvoice = tabInvoice;
    this.tabMine = tabMine;
    this.tabSetting = tabSetting;
    this.vHasMessage = vHasMessage;
    this.vLineView = vLineView;
  }

  public abstract void setViewModel(@Nullable MainActVM viewModel);

  @Bindable
  protected MainActVM viewModel;
}
