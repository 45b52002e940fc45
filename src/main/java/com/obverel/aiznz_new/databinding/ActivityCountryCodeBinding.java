/*
 * Exposes two views of R.layout.activity_country_code, a TextView and a RecyclerView, as final
 * fields, and provides static factories. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind. Calls
 * without a component supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.obverel.aiznz_new.R;

/**
 * The country code list.
 */
public abstract class ActivityCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  /**
   * The RecyclerView is passed in as it is; no adapter or layout manager is set anywhere here.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Receives the views a subclass found in the inflated tree and forwards _localFieldCount to
   * ViewDataBinding.
   */
  protected ActivityCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recycler = recycler;
  }

  /**
   * attachToRoot false with a parent applies the parent's layout params to the root without adding
   * the root.
   */
  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_country_code and casts the resulting binding to this type.
    return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater, R.layout.activity_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed at null and attachToRoot at false.
    return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater, R.layout.activity_country_code, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout.
   */
  public static ActivityCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.activity_country_code and casts it.
    return (ActivityCountryCodeBinding) bind(component, view, R.layout.activity_country_code);
  }
}
