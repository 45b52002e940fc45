/*
 * Exposes the fragment_mine views as public final fields and supplies the inflate and bind
 * factories for that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated Object-typed variants.
 * Those call inflateInternal or ViewDataBinding.bind. The abstract class only stores views;
 * FragmentMineBindingImpl finds them and calls the constructor.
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
 * The mine tab.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Typed TextView and filled from slot 2 in the subclass. It is the first constructor parameter.
   */
  @NonNull
  public final TextView back;

  /**
   * A plain View, filled from slot 1.
   */
  @NonNull
  public final View barStatusImageViewFragmentFakeStatusBar;

  /**
   * The root is not among these fields. FragmentMineBindingImpl keeps its ScrollView root
   * privately, so callers reach the root through getRoot().
   */
  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivClickSoundState;

  @NonNull
  public final ImageView ivUserHeadimg;

  @NonNull
  public final ImageView ivUserInfoEdit;

  @NonNull
  public final ImageView ivVoiceState;

  @NonNull
  public final LinearLayout llAboutWe;

  /**
   * llDeviceConn (slot 7) and llDeviceConnNo (slot 12) are separate views. In slot order, the text
   * fields at slots 8 to 11 fall between them.
   */
  @NonNull
  public final LinearLayout llDeviceConn;

  @NonNull
  public final LinearLayout llDeviceConnNo;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llMineClickSound;

  @NonNull
  public final LinearLayout llMineSetting;

  @NonNull
  public final LinearLayout llMineVoiceOff;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvCurrentModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLedColor;

  @NonNull
  public final TextView tvPillowHeight;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views arrive by position in this order, and the subclass's super call must follow it. Several
   * share a type, so a swap would compile and assign the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      View barStatusImageViewFragmentFakeStatusBar,
      ConstraintLayout clUserInfo,
      ImageView ivClickSoundState,
      ImageView ivUserHeadimg,
      ImageView ivUserInfoEdit,
      ImageView ivVoiceState,
      LinearLayout llAboutWe,
      LinearLayout llDeviceConn,
      LinearLayout llDeviceConnNo,
      LinearLayout llHelp,
      LinearLayout llMineClickSound,
      LinearLayout llMineSetting,
      LinearLayout llMineVoiceOff,
      TextView tvAddDevice,
      TextView tvCurrentModel,
      TextView tvDeviceName,
      TextView tvLedColor,
      TextView tvPillowHeight,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.barStatusImageViewFragmentFakeStatusBar = barStatusImageViewFragmentFakeStatusBar;
    this.clUserInfo = clUserInfo;
    this.ivClickSoundState = ivClickSoundState;
    this.ivUserHeadimg = ivUserHeadimg;
    this.ivUserInfoEdit = ivUserInfoEdit;
    this.ivVoiceState = ivVoiceState;
    this.llAboutWe = llAboutWe;
    this.llDeviceConn = llDeviceConn;
    this.llDeviceConnNo = llDeviceConnNo;
    this.llHelp = llHelp;
    this.llMineClickSound = llMineClickSound;
    this.llMineSetting = llMineSetting;
    this.llMineVoiceOff = llMineVoiceOff;
    this.tvAddDevice = tvAddDevice;
    this.tvCurrentModel = tvCurrentModel;
    this.tvDeviceName = tvDeviceName;
    this.tvLedColor = tvLedColor;
    this.tvPillowHeight = tvPillowHeight;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mine under root. With attachToRoot false, the view is returned unattached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no layout params from a parent are applied to the root view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order flips to component, view, layout in this call. The cast assumes view is a
    // fragment_mine root.
    return (FragmentMineBinding) bind(component, view, R.layout.fragment_mine);
  }
}
