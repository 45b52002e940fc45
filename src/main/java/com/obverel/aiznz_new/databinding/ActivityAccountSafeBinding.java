/*
 * Exposes the four views of the account security layout as fields and gives static ways to inflate
 * R.layout.activity_account_safe or bind an already inflated view tree of it. Overloads without a
 * component fetch DataBindingUtil's default component and delegate to their deprecated twins,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast
 * the result. ActivityAccountSafeBindingImpl calls the protected constructor with views it has
 * already looked up.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

/**
 * The account security screen.
 */
public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout llDestroyUser;

  @NonNull
  public final LinearLayout llSetPsw;

  @NonNull
  public final TextView tvSetPsw;

  /**
   * Stores each view exactly as passed, so callers must keep this parameter order; llDestroyUser
   * and llSetPsw share a type, so swapping them would still compile.
   */
  protected ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      LinearLayout llDestroyUser,
      LinearLayout llSetPsw,
      TextView tvSetPsw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.llDestroyUser = llDestroyUser;
    this.llSetPsw = llSetPsw;
    this.tvSetPsw = tvSetPsw;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends its layout params to the inflated
    // view.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is left unattached for the caller to place.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }

  public static ActivityAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSafeBinding) bind(component, view, R.layout.activity_account_safe);
  }
}
