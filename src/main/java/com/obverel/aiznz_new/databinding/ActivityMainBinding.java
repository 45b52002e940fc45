/*
 * Holds the thirteen views of the main layout, which are two FrameLayouts, six ImageViews, three
 * LinearLayouts and two TextViews. It creates the binding through inflate or bind on
 * R.layout.activity_main. ActivityMainBindingImpl hands the located views to the protected
 * constructor once, and the final fields are never reassigned. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the deprecated one that
 * accepts it.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

/**
 * The main screen: fragment container, floating countdown and the three tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContext;

  /**
   * Mapped at slot 3 of ActivityMainBindingImpl's table, directly followed by ivFloatViewIcon,
   * tvFloatViewStr, tvFloatViewTime and ivFloatViewCloseIcon at slots 4 to 7.
   */
  @NonNull
  public final FrameLayout flFloatView;

  @NonNull
  public final ImageView ivFloatIcon;

  @NonNull
  public final ImageView ivFloatViewCloseIcon;

  @NonNull
  public final ImageView ivFloatViewIcon;

  @NonNull
  public final ImageView ivTabExplore;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  /**
   * Each tab row has an image mapped in the next slot: the home row is 8 with its image at 9,
   * explore is 10 with 11, and mine is 12 with 13.
   */
  @NonNull
  public final LinearLayout llMainTabExplore;

  @NonNull
  public final LinearLayout llMainTabHome;

  @NonNull
  public final LinearLayout llMainTabMine;

  @NonNull
  public final TextView tvFloatViewStr;

  @NonNull
  public final TextView tvFloatViewTime;

  /**
   * The parameter list is in alphabetical name order, not layout order, and several types repeat.
   * ActivityMainBindingImpl must therefore pass its slots in exactly this sequence; swapping two
   * ImageView arguments compiles but wires the wrong tab.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContext,
      FrameLayout flFloatView,
      ImageView ivFloatIcon,
      ImageView ivFloatViewCloseIcon,
      ImageView ivFloatViewIcon,
      ImageView ivTabExplore,
      ImageView ivTabHome,
      ImageView ivTabMine,
      LinearLayout llMainTabExplore,
      LinearLayout llMainTabHome,
      LinearLayout llMainTabMine,
      TextView tvFloatViewStr,
      TextView tvFloatViewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContext = flContext;
    this.flFloatView = flFloatView;
    this.ivFloatIcon = ivFloatIcon;
    this.ivFloatViewCloseIcon = ivFloatViewCloseIcon;
    this.ivFloatViewIcon = ivFloatViewIcon;
    this.ivTabExplore = ivTabExplore;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.llMainTabExplore = llMainTabExplore;
    this.llMainTabHome = llMainTabHome;
    this.llMainTabMine = llMainTabMine;
    this.tvFloatViewStr = tvFloatViewStr;
    this.tvFloatViewTime = tvFloatViewTime;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached to a parent; the caller places the returned root itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_main.
    return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
  }
}
