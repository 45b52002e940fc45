/*
 * Exposes five views of R.layout.activity_complete_user_weight as final fields, including a
 * VerticalScaleScrollView, and offers static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated variant.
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
import com.obverel.aiznz_new.weight.VerticalScaleScrollView;

/**
 * The weight step of completing the profile.
 */
public abstract class ActivityCompleteUserWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  /**
   * Typed as the app's own VerticalScaleScrollView, so the view with this id in the layout must be
   * that class.
   */
  @NonNull
  public final VerticalScaleScrollView myViewWeight;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvSelectedWeight;

  @NonNull
  public final TextView tvSkip;

  /**
   * A subclass passes the views it resolved from the inflated tree; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityCompleteUserWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      VerticalScaleScrollView myViewWeight,
      TextView next,
      TextView tvSelectedWeight,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.myViewWeight = myViewWeight;
    this.next = next;
    this.tvSelectedWeight = tvSelectedWeight;
    this.tvSkip = tvSkip;
  }

  /**
   * With a non-null root and attachToRoot false, the layout root gets that parent's layout params
   * without being added to it.
   */
  @NonNull
  public static ActivityCompleteUserWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteUserWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds R.layout.activity_complete_user_weight and returns the matching binding cast to this
    // type.
    return ViewDataBinding.<ActivityCompleteUserWeightBinding>inflateInternal(inflater, R.layout.activity_complete_user_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteUserWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityCompleteUserWeightBinding>inflateInternal(inflater, R.layout.activity_complete_user_weight, null, false, component);
  }

  /**
   * For a view already inflated from this layout, this returns its binding using the default
   * component.
   */
  public static ActivityCompleteUserWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteUserWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the lookup for R.layout.activity_complete_user_weight returns to this type.
    return (ActivityCompleteUserWeightBinding) bind(component, view, R.layout.activity_complete_user_weight);
  }
}
