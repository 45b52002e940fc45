/*
 * Exposes the five views of the height step layout, among them a VerticalScaleScrollView, as
 * fields, and offers static helpers that inflate R.layout.activity_complete_user_height or bind a
 * tree built from it. Overloads without a component take DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. ActivityCompleteUserHeightBindingImpl
 * calls the protected constructor with the views it found.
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
 * The height step of completing the profile.
 */
public abstract class ActivityCompleteUserHeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final VerticalScaleScrollView myViewHeight;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvSelectedHeight;

  @NonNull
  public final TextView tvSkip;

  /**
   * Each field takes its argument unchanged; four of the five are TextViews, so their order has to
   * follow this list exactly.
   */
  protected ActivityCompleteUserHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      VerticalScaleScrollView myViewHeight,
      TextView next,
      TextView tvSelectedHeight,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.myViewHeight = myViewHeight;
    this.next = next;
    this.tvSelectedHeight = tvSelectedHeight;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityCompleteUserHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteUserHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout params and the view is not added to
    // it.
    return ViewDataBinding.<ActivityCompleteUserHeightBinding>inflateInternal(inflater, R.layout.activity_complete_user_height, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteUserHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCompleteUserHeightBinding>inflateInternal(inflater, R.layout.activity_complete_user_height, null, false, component);
  }

  public static ActivityCompleteUserHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteUserHeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id.
    return (ActivityCompleteUserHeightBinding) bind(component, view, R.layout.activity_complete_user_height);
  }
}
