/*
 * Exposes the email-login layout through one reference, the binding of its included title bar,
 * plus factories that inflate R.layout.activity_login_email or wrap an existing view. Overloads
 * without a component argument read DataBindingUtil's default component and forward to the ones
 * that take it.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

/**
 * The email login screen.
 */
public abstract class ActivityLoginEmailBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: the title bar's own views are reached through it.
   * ActivityLoginEmailBindingImpl builds it from the view in its slot 1.
   */
  @NonNull
  public final IncludeTitleLeftivRighttextBinding includeTitle;

  protected ActivityLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleLeftivRighttextBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginEmailBinding>inflateInternal(inflater, R.layout.activity_login_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached; the caller adds the result to a hierarchy, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityLoginEmailBinding>inflateInternal(inflater, R.layout.activity_login_email, null, false, component);
  }

  public static ActivityLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginEmailBinding) bind(component, view, R.layout.activity_login_email);
  }
}
