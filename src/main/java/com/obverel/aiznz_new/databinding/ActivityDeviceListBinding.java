/*
 * Exposes six views of R.layout.activity_device_list as final fields: three ImageViews, a
 * RecyclerView and two TextViews. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing view through
 * ViewDataBinding.bind. The versions without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so these two calls are the only
 * ones that produce an instance.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obverel.aiznz_new.R;

/**
 * The device search and list screen.
 */
public abstract class ActivityDeviceListBinding extends ViewDataBinding {
  /**
   * Every field is final and set only by the constructor.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScanBle;

  @NonNull
  public final ImageView ivScaning;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvBleScanState;

  @NonNull
  public final TextView tvSkip;

  /**
   * A subclass supplies the views it resolved from the layout; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivScanBle,
      ImageView ivScaning,
      RecyclerView rvDeviceList,
      TextView tvBleScanState,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivScanBle = ivScanBle;
    this.ivScaning = ivScaning;
    this.rvDeviceList = rvDeviceList;
    this.tvBleScanState = tvBleScanState;
    this.tvSkip = tvSkip;
  }

  /**
   * With a parent and attachToRoot false, the root receives the parent's layout params but is not
   * added.
   */
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_device_list and returns the binding as this type.
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Both the null parent and attachToRoot false are fixed here.
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout, this returns its binding using the default
   * component.
   */
  public static ActivityDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.activity_device_list to this type.
    return (ActivityDeviceListBinding) bind(component, view, R.layout.activity_device_list);
  }
}
