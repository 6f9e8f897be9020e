/*
 * Abstract binding for the QR code scan screen that exposes the ZXingView scanner view as a public
 * non-null field and holds a bindable QRCodeScanVM. Subclasses implement setViewModel to store the
 * model and refresh the views.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.weldato.invoiceexperts.viewmodel.activity.QRCodeScanVM;

public abstract class QRCodeScanBinding extends ViewDataBinding {
  @Bindable
  protected QRCodeScanVM viewModel;

  @NonNull
  public final ZXingView zxingView;

  protected QRCodeScanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ZXingView zxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zxingView = zxingView;
  }

  public abstract void setViewModel(@Nullable QRCodeScanVM viewModel);
}
