/*
 * Exposes the three views of the pillow height layout as fields, with static helpers that inflate
 * R.layout.activity_adjust or bind a view tree built from it. Each overload lacking a component
 * argument looks up DataBindingUtil's default component and forwards to its deprecated
 * counterpart, which passes this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ActivityAdjustBindingImpl builds instances through the protected
 * constructor.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.WorkFrequencyView;

/**
 * The pillow height screen.
 */
public abstract class ActivityAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeightGif;

  @NonNull
  public final WorkFrequencyView myHeightSet;

  /**
   * The views are kept as passed; ivBack and ivHeightGif share a type, so mixing up their order
   * would go unnoticed by the compiler.
   */
  protected ActivityAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivHeightGif,
      WorkFrequencyView myHeightSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHeightGif = ivHeightGif;
    this.myHeightSet = myHeightSet;
  }

  @NonNull
  public static ActivityAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false shapes the new view's layout params without adding
    // it to root.
    return ViewDataBinding.<ActivityAdjustBinding>inflateInternal(inflater, R.layout.activity_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdjustBinding>inflateInternal(inflater, R.layout.activity_adjust, null, false, component);
  }

  public static ActivityAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for this layout id is cast to ActivityAdjustBinding.
    return (ActivityAdjustBinding) bind(component, view, R.layout.activity_adjust);
  }
}
