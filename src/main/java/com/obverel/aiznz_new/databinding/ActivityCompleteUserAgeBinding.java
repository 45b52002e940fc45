/*
 * Exposes the four views of the age step layout, including a WheelView, as fields, with static
 * helpers that inflate R.layout.activity_complete_user_age or bind an existing tree from it.
 * Helpers called without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * ActivityCompleteUserAgeBindingImpl builds instances through the protected constructor.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.obverel.aiznz_new.R;

/**
 * The age step of completing the profile.
 */
public abstract class ActivityCompleteUserAgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final WheelView myAgeSelected;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvSkip;

  /**
   * Views are stored as passed; back, next and tvSkip are all TextViews, so their order must match
   * this parameter list.
   */
  protected ActivityCompleteUserAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      WheelView myAgeSelected,
      TextView next,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.myAgeSelected = myAgeSelected;
    this.next = next;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityCompleteUserAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteUserAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is used only for the new view's layout params.
    return ViewDataBinding.<ActivityCompleteUserAgeBinding>inflateInternal(inflater, R.layout.activity_complete_user_age, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteUserAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent leaves the inflated view detached.
    return ViewDataBinding.<ActivityCompleteUserAgeBinding>inflateInternal(inflater, R.layout.activity_complete_user_age, null, false, component);
  }

  public static ActivityCompleteUserAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteUserAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (ActivityCompleteUserAgeBinding) bind(component, view, R.layout.activity_complete_user_age);
  }
}
