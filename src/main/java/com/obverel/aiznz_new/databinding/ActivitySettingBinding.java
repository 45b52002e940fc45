/*
 * Exposes the views of activity_setting as final fields: a back TextView, an ImageView, five
 * LinearLayout rows and an outLogin TextView. The static inflate overloads build the tree together
 * with its binding, while bind attaches to a tree inflated elsewhere. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and call the deprecated forms, which
 * pass R.layout.activity_setting to ViewDataBinding.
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

/**
 * The settings screen.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView ivOsNewVer;

  /**
   * The five LinearLayout fields come from the layout's clickable rows, as named.
   */
  @NonNull
  public final LinearLayout llAccountSafe;

  @NonNull
  public final LinearLayout llBleOsUpdate;

  @NonNull
  public final LinearLayout llMultiLanguage;

  @NonNull
  public final LinearLayout llPrivateAgreement;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView outLogin;

  /**
   * _localFieldCount is 0 from the subclass, because nothing in the layout is observed.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      ImageView ivOsNewVer,
      LinearLayout llAccountSafe,
      LinearLayout llBleOsUpdate,
      LinearLayout llMultiLanguage,
      LinearLayout llPrivateAgreement,
      LinearLayout llUserAgreement,
      TextView outLogin) {
    // The superclass is set up with the root and component before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivOsNewVer = ivOsNewVer;
    this.llAccountSafe = llAccountSafe;
    this.llBleOsUpdate = llBleOsUpdate;
    this.llMultiLanguage = llMultiLanguage;
    this.llPrivateAgreement = llPrivateAgreement;
    this.llUserAgreement = llUserAgreement;
    this.outLogin = outLogin;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root becomes the parent; with false, it only provides layout
    // parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the returned root view is detached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
  }
}
