/*
 * Exposes the home layout's views as public final fields and offers static factories that inflate
 * or bind R.layout.fragment_home. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and hands off to its deprecated twin. That twin calls
 * inflateInternal, or ViewDataBinding.bind for the bind pair. The class is abstract:
 * FragmentHomeBindingImpl finds the views and passes them to the constructor, which only stores
 * them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

/**
 * The home tab.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get no ImageView methods from it. The subclass fills it from
   * slot 1.
   */
  @NonNull
  public final View barStatusImageViewFragmentFakeStatusBar;

  /**
   * This is the layout's root ConstraintLayout (slot 0), not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * The ImageView fields run in alphabetical order, matching the constructor's parameters. Their
   * slots in the subclass are scattered: ivAddDevice is slot 5, while ivBreathingIcon is 28.
   */
  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivBreathingIcon;

  @NonNull
  public final ImageView ivBreathingOff;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivLedIcon;

  @NonNull
  public final ImageView ivLedOff;

  @NonNull
  public final ImageView ivMassageModel;

  /**
   * ivPillowHeightAdd and ivPillowHeightSub come from slots 41 and 39. The tvPillowHeightAddsubNum
   * text sits between them at slot 40.
   */
  @NonNull
  public final ImageView ivPillowHeightAdd;

  @NonNull
  public final ImageView ivPillowHeightSub;

  @NonNull
  public final ImageView ivRelieveModelIcon;

  @NonNull
  public final ImageView ivSleepModelIcon;

  @NonNull
  public final ImageView ivSleepModelOff;

  @NonNull
  public final ImageView ivSmartModelIcon;

  @NonNull
  public final ImageView ivSmartModelOff;

  @NonNull
  public final ImageView ivTractionIcon;

  @NonNull
  public final ImageView ivTractionOff;

  @NonNull
  public final ImageView ivVoiceCheck;

  /**
   * The LinearLayout fields are also alphabetical; llAutoSet is filled from slot 9. Reordering
   * them here shifts every later argument the subclass passes.
   */
  @NonNull
  public final LinearLayout llAutoSet;

  @NonNull
  public final LinearLayout llBreathing;

  @NonNull
  public final LinearLayout llEasyMode;

  @NonNull
  public final LinearLayout llHomeAutoModel;

  @NonNull
  public final LinearLayout llHomeManualModel;

  @NonNull
  public final LinearLayout llLed;

  @NonNull
  public final LinearLayout llPillowHeight;

  @NonNull
  public final LinearLayout llPressureMode;

  @NonNull
  public final LinearLayout llSmartMode;

  @NonNull
  public final LinearLayout llTraction;

  @NonNull
  public final LinearLayout llVoiceCheck;

  /**
   * The TextView fields close the parameter list. tvUserName, the last, comes from slot 4.
   */
  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvBleConnected;

  @NonNull
  public final TextView tvBreathingArgs;

  @NonNull
  public final TextView tvBreathingOff;

  @NonNull
  public final TextView tvLedArgs;

  @NonNull
  public final TextView tvLedOff;

  @NonNull
  public final TextView tvPillowHeight;

  @NonNull
  public final TextView tvPillowHeightAddsubNum;

  @NonNull
  public final TextView tvTractionArgs;

  @NonNull
  public final TextView tvTractionOff;

  @NonNull
  public final TextView tvUserName;

  /**
   * The subclass passes views by position. Adding or reordering a parameter here needs the same
   * change in its super call; many parameters share a type, so a mismatch still compiles but puts
   * views in the wrong fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barStatusImageViewFragmentFakeStatusBar,
      ConstraintLayout clHome,
      ConstraintLayout clUserInfo,
      ImageView ivAddDevice,
      ImageView ivBreathingIcon,
      ImageView ivBreathingOff,
      ImageView ivHeadImg,
      ImageView ivLedIcon,
      ImageView ivLedOff,
      ImageView ivMassageModel,
      ImageView ivPillowHeightAdd,
      ImageView ivPillowHeightSub,
      ImageView ivRelieveModelIcon,
      ImageView ivSleepModelIcon,
      ImageView ivSleepModelOff,
      ImageView ivSmartModelIcon,
      ImageView ivSmartModelOff,
      ImageView ivTractionIcon,
      ImageView ivTractionOff,
      ImageView ivVoiceCheck,
      LinearLayout llAutoSet,
      LinearLayout llBreathing,
      LinearLayout llEasyMode,
      LinearLayout llHomeAutoModel,
      LinearLayout llHomeManualModel,
      LinearLayout llLed,
      LinearLayout llPillowHeight,
      LinearLayout llPressureMode,
      LinearLayout llSmartMode,
      LinearLayout llTraction,
      LinearLayout llVoiceCheck,
      TextView tvAddDevice,
      TextView tvBleConnected,
      TextView tvBreathingArgs,
      TextView tvBreathingOff,
      TextView tvLedArgs,
      TextView tvLedOff,
      TextView tvPillowHeight,
      TextView tvPillowHeightAddsubNum,
      TextView tvTractionArgs,
      TextView tvTractionOff,
      TextView tvUserName) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.barStatusImageViewFragmentFakeStatusBar = barStatusImageViewFragmentFakeStatusBar;
    this.clHome = clHome;
    this.clUserInfo = clUserInfo;
    this.ivAddDevice = ivAddDevice;
    this.ivBreathingIcon = ivBreathingIcon;
    this.ivBreathingOff = ivBreathingOff;
    this.ivHeadImg = ivHeadImg;
    this.ivLedIcon = ivLedIcon;
    this.ivLedOff = ivLedOff;
    this.ivMassageModel = ivMassageModel;
    this.ivPillowHeightAdd = ivPillowHeightAdd;
    this.ivPillowHeightSub = ivPillowHeightSub;
    this.ivRelieveModelIcon = ivRelieveModelIcon;
    this.ivSleepModelIcon = ivSleepModelIcon;
    this.ivSleepModelOff = ivSleepModelOff;
    this.ivSmartModelIcon = ivSmartModelIcon;
    this.ivSmartModelOff = ivSmartModelOff;
    this.ivTractionIcon = ivTractionIcon;
    this.ivTractionOff = ivTractionOff;
    this.ivVoiceCheck = ivVoiceCheck;
    this.llAutoSet = llAutoSet;
    this.llBreathing = llBreathing;
    this.llEasyMode = llEasyMode;
    this.llHomeAutoModel = llHomeAutoModel;
    this.llHomeManualModel = llHomeManualModel;
    this.llLed = llLed;
    this.llPillowHeight = llPillowHeight;
    this.llPressureMode = llPressureMode;
    this.llSmartMode = llSmartMode;
    this.llTraction = llTraction;
    this.llVoiceCheck = llVoiceCheck;
    this.tvAddDevice = tvAddDevice;
    this.tvBleConnected = tvBleConnected;
    this.tvBreathingArgs = tvBreathingArgs;
    this.tvBreathingOff = tvBreathingOff;
    this.tvLedArgs = tvLedArgs;
    this.tvLedOff = tvLedOff;
    this.tvPillowHeight = tvPillowHeight;
    this.tvPillowHeightAddsubNum = tvPillowHeightAddsubNum;
    this.tvTractionArgs = tvTractionArgs;
    this.tvTractionOff = tvTractionOff;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home into root and returns its binding. attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_home tree. The inner bind takes the
    // component first, unlike this method's own argument order.
    return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
  }
}
