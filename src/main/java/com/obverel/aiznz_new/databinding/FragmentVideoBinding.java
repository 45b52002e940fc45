/*
 * Exposes six views of fragment_video as public final fields, including a WorkFrequencyView, and
 * provides inflate and bind factories for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed variants. Those do the work
 * through inflateInternal or ViewDataBinding.bind.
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
import com.obverel.aiznz_new.weight.WorkFrequencyView;

/**
 * The explore tab.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final WorkFrequencyView cvGears;

  @NonNull
  public final ImageView ivStartSelected;

  @NonNull
  public final LinearLayout llDurationMin;

  @NonNull
  public final LinearLayout llSlowFast;

  @NonNull
  public final TextView tvBreathTime;

  @NonNull
  public final TextView tvGearsTitle;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass views in exactly this
   * order. The two LinearLayouts, or the two TextViews, could be swapped without a compile error.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorkFrequencyView cvGears,
      ImageView ivStartSelected,
      LinearLayout llDurationMin,
      LinearLayout llSlowFast,
      TextView tvBreathTime,
      TextView tvGearsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGears = cvGears;
    this.ivStartSelected = ivStartSelected;
    this.llDurationMin = llDurationMin;
    this.llSlowFast = llSlowFast;
    this.tvBreathTime = tvBreathTime;
    this.tvGearsTitle = tvGearsTitle;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the layout root gets no layout params from a parent.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of fragment_video. The static bind here takes the component first.
    return (FragmentVideoBinding) bind(component, view, R.layout.fragment_video);
  }
}
