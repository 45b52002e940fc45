/*
 * Holds the views of activity_sms_code_set_psw: back, confirm, tvPhoneNumHint and
 * tvSmsCodeCountDown text views, plus a SmsCodeEtView input. The static inflate methods build the
 * tree and its binding together, while bind wraps a tree inflated elsewhere. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and reach ViewDataBinding with
 * R.layout.activity_sms_code_set_psw. The constructor is protected, so only a subclass can supply
 * the views.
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
 * The SMS code check before setting a login password.
 */
public abstract class ActivitySmsCodeSetPswBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so it keeps pointing to the same
   * view.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView confirm;

  /**
   * The layout must declare the app's SmsCodeEtView class at this id.
   */
  @NonNull
  public final SmsCodeEtView mySmsCodeEt;

  @NonNull
  public final TextView tvPhoneNumHint;

  @NonNull
  public final TextView tvSmsCodeCountDown;

  /**
   * _localFieldCount is how many observable fields the binding tracks.
   */
  protected ActivitySmsCodeSetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView confirm,
      SmsCodeEtView mySmsCodeEt,
      TextView tvPhoneNumHint,
      TextView tvSmsCodeCountDown) {
    // The superclass receives the root and component before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.mySmsCodeEt = mySmsCodeEt;
    this.tvPhoneNumHint = tvPhoneNumHint;
    this.tvSmsCodeCountDown = tvSmsCodeCountDown;
  }

  @NonNull
  public static ActivitySmsCodeSetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app sets one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivitySmsCodeSetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivitySmsCodeSetPswBinding>inflateInternal(inflater, R.layout.activity_sms_code_set_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsCodeSetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsCodeSetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySmsCodeSetPswBinding>inflateInternal(inflater, R.layout.activity_sms_code_set_psw, null, false, component);
  }

  public static ActivitySmsCodeSetPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsCodeSetPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind returns a ViewDataBinding.
    return (ActivitySmsCodeSetPswBinding) bind(component, view, R.layout.activity_sms_code_set_psw);
  }
}
