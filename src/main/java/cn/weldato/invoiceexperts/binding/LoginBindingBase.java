/*
 * Abstract base for the login screen binding. The constructor receives nine views that the
 * concrete class extracts from the layout and stores them in public final fields. Screen code can
 * therefore reach the phone and password inputs, the clear icon and the two action views directly.
 * The bindable viewModel field holds the LoginVM that setViewModel implementations assign.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.weldato.invoiceexperts.viewmodel.activity.LoginVM;

public abstract class LoginBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etpassword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final ScrollView scrollParent;

  @NonNull
  public final CardView tvLogin;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLine;

  /**
   * The subclass passes the views already cast. localFieldCount is the number of observable slots
   * the subclass registers, which is four in LoginBindingImpl.
   */
  protected LoginBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText etPhone, EditText etpassword, ImageView ivClear, LinearLayout llPassword,
      LinearLayout llPhoneNumber, ScrollView scrollParent, CardView tvLogin, TextView tvSubmit,
      View vLine) {
    super(bindingComponent, root, localFieldCount);
    this.etPhone = etPhone;
    this.etpassword = etpassword;
    this.ivClear = ivClear;
    this.llPassword = llPassword;
    this.llPhoneNumber = llPhoneNumber;
    this.scrollParent = scrollParent;
    this.tvLogin = tvLogin;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Bindable
  protected LoginVM viewModel;
}
