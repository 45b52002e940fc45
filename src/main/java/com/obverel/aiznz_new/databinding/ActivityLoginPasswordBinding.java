/*
 * Gives typed access to the nine views of the password-login layout: four TextViews, two
 * ImageViews, a LinearLayout, a PhoneEtView and a PswEtView. It creates the binding through
 * inflate or bind on R.layout.activity_login_password. ActivityLoginPasswordBindingImpl supplies
 * the views once to the protected constructor, after which the final fields never change. Factory
 * overloads without a component take DataBindingUtil's default and forward to the deprecated ones.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.PhoneEtView;
import com.obverel.aiznz_new.weight.PswEtView;

/**
 * The password login screen.
 */
public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView ivSavePsw;

  @NonNull
  public final ImageView ivUserIsokPrivate;

  /**
   * Mapped at slot 4 of ActivityLoginPasswordBindingImpl's table, just before ivSavePsw at slot 5.
   */
  @NonNull
  public final LinearLayout llSavePsw;

  @NonNull
  public final TextView login;

  @NonNull
  public final PhoneEtView myPhone;

  @NonNull
  public final PswEtView myPsw;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPsw;

  /**
   * Parameters are positional and four are TextView, so the Impl must pass its slots in exactly
   * this order. Swapping login and tvForgetPsw would compile yet bind the wrong views.
   */
  protected ActivityLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      ImageView ivSavePsw,
      ImageView ivUserIsokPrivate,
      LinearLayout llSavePsw,
      TextView login,
      PhoneEtView myPhone,
      PswEtView myPsw,
      TextView tvAgreement,
      TextView tvForgetPsw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivSavePsw = ivSavePsw;
    this.ivUserIsokPrivate = ivUserIsokPrivate;
    this.llSavePsw = llSavePsw;
    this.login = login;
    this.myPhone = myPhone;
    this.myPsw = myPsw;
    this.tvAgreement = tvAgreement;
    this.tvForgetPsw = tvForgetPsw;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for the top view's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means nothing is attached, and the caller places the returned root.
    return ViewDataBinding.<ActivityLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_login_password, null, false, component);
  }

  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_login_password.
    return (ActivityLoginPasswordBinding) bind(component, view, R.layout.activity_login_password);
  }
}
