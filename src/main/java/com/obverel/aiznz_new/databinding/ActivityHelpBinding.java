/*
 * Exposes four views of R.layout.activity_help as final fields, two TextViews and two
 * LinearLayouts, and provides static factories. inflate goes through
 * ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind, both with this
 * layout id. Overloads without a component supply DataBindingUtil.getDefaultComponent().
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
 * The help and feedback screen.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned only in the constructor.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final TextView tvEmail;

  /**
   * A subclass passes the views it found in the inflated tree; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      LinearLayout llCallPhone,
      LinearLayout llFaq,
      TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.llCallPhone = llCallPhone;
    this.llFaq = llFaq;
    this.tvEmail = tvEmail;
  }

  /**
   * With a parent and attachToRoot false, the root gets the parent's layout params but is not
   * added to it.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_help and returns its binding cast to this type.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed at null and attachToRoot at false.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, using the default component.
   */
  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.activity_help to this type.
    return (ActivityHelpBinding) bind(component, view, R.layout.activity_help);
  }
}
