/*
 * Holds the views of activity_sms_code_login: back, login, tvHint, tvSmsCodeCountDown and
 * userPhone text views, plus a SmsCodeEtView input. inflate creates the layout and its binding in
 * one step, and bind wraps a layout that is already inflated. The overloads that omit the
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which
 * pass the layout id to ViewDataBinding.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.SmsCodeEtView;

/**
 * The SMS code step of login, password reset and account deletion.
 */
public abstract class ActivitySmsCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView login;

  /**
   * mySmsCodeEt is the app's SmsCodeEtView, so the layout must declare that class at this id.
   */
  @NonNull
  public final SmsCodeEtView mySmsCodeEt;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSmsCodeCountDown;

  @NonNull
  public final TextView userPhone;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields are used.
   */
  protected ActivitySmsCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView login,
      SmsCodeEtView mySmsCodeEt,
      TextView tvHint,
      TextView tvSmsCodeCountDown,
      TextView userPhone) {
    // The root and component are registered with the superclass before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.login = login;
    this.mySmsCodeEt = mySmsCodeEt;
    this.tvHint = tvHint;
    this.tvSmsCodeCountDown = tvSmsCodeCountDown;
    this.userPhone = userPhone;
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the layout to root and using root only for layout
    // parameters.
    return ViewDataBinding.<ActivitySmsCodeLoginBinding>inflateInternal(inflater, R.layout.activity_sms_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the returned root unattached to any parent.
    return ViewDataBinding.<ActivitySmsCodeLoginBinding>inflateInternal(inflater, R.layout.activity_sms_code_login, null, false, component);
  }

  public static ActivitySmsCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because the base bind is typed as ViewDataBinding.
    return (ActivitySmsCodeLoginBinding) bind(component, view, R.layout.activity_sms_code_login);
  }
}
