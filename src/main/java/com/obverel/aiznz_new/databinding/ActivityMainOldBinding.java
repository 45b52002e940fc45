/*
 * Holds the sixteen views of the main_old layout, a side DrawerLayout among them. It creates the
 * binding through inflate or bind on R.layout.activity_main_old. Unlike the other screens, the
 * layout's root view is itself one of the fields, mainSidebarDrawer. ActivityMainOldBindingImpl
 * supplies every view once to the protected constructor, and each overload without a component
 * argument takes DataBindingUtil's default component and forwards to the deprecated one that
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.obverel.aiznz_new.R;

/**
 * The earlier main screen with its side drawer.
 */
public abstract class ActivityMainOldBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContext;

  @NonNull
  public final ImageView ivMainBleStatus;

  @NonNull
  public final ImageView ivMainSetting;

  @NonNull
  public final LinearLayout llMainTabAdjust;

  @NonNull
  public final LinearLayout llMainTabSleepaid;

  /**
   * In ActivityMainOldBindingImpl's table this row is slot 5 and tvHomeTabTraction is slot 6. The
   * two names differ, so search for both when tracing this row.
   */
  @NonNull
  public final LinearLayout llMainTabTowing;

  @NonNull
  public final LinearLayout llUserDestroy;

  @NonNull
  public final TextView mainSidebarAboutUs;

  /**
   * The layout's root view, filled from slot 0; the other fifteen fields are views found inside
   * it.
   */
  @NonNull
  public final DrawerLayout mainSidebarDrawer;

  @NonNull
  public final ImageView mainSidebarOnOffIv;

  @NonNull
  public final TextView mainSidebarPrivateStatement;

  @NonNull
  public final TextView mainSidebarTips;

  @NonNull
  public final TextView mainSidebarUserStatement;

  @NonNull
  public final TextView tvHomeTabAdjust;

  @NonNull
  public final TextView tvHomeTabSleepaid;

  @NonNull
  public final TextView tvHomeTabTraction;

  /**
   * There are sixteen positional parameters with many repeated types, listed in name order rather
   * than layout order. ActivityMainOldBindingImpl must pass its slots in exactly this sequence,
   * since a swap compiles but wires the wrong view.
   */
  protected ActivityMainOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContext,
      ImageView ivMainBleStatus,
      ImageView ivMainSetting,
      LinearLayout llMainTabAdjust,
      LinearLayout llMainTabSleepaid,
      LinearLayout llMainTabTowing,
      LinearLayout llUserDestroy,
      TextView mainSidebarAboutUs,
      DrawerLayout mainSidebarDrawer,
      ImageView mainSidebarOnOffIv,
      TextView mainSidebarPrivateStatement,
      TextView mainSidebarTips,
      TextView mainSidebarUserStatement,
      TextView tvHomeTabAdjust,
      TextView tvHomeTabSleepaid,
      TextView tvHomeTabTraction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContext = flContext;
    this.ivMainBleStatus = ivMainBleStatus;
    this.ivMainSetting = ivMainSetting;
    this.llMainTabAdjust = llMainTabAdjust;
    this.llMainTabSleepaid = llMainTabSleepaid;
    this.llMainTabTowing = llMainTabTowing;
    this.llUserDestroy = llUserDestroy;
    this.mainSidebarAboutUs = mainSidebarAboutUs;
    this.mainSidebarDrawer = mainSidebarDrawer;
    this.mainSidebarOnOffIv = mainSidebarOnOffIv;
    this.mainSidebarPrivateStatement = mainSidebarPrivateStatement;
    this.mainSidebarTips = mainSidebarTips;
    this.mainSidebarUserStatement = mainSidebarUserStatement;
    this.tvHomeTabAdjust = tvHomeTabAdjust;
    this.tvHomeTabSleepaid = tvHomeTabSleepaid;
    this.tvHomeTabTraction = tvHomeTabTraction;
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters for the
    // top view.
    return ViewDataBinding.<ActivityMainOldBinding>inflateInternal(inflater, R.layout.activity_main_old, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached; the caller must place the returned root, which here is the
    // DrawerLayout.
    return ViewDataBinding.<ActivityMainOldBinding>inflateInternal(inflater, R.layout.activity_main_old, null, false, component);
  }

  public static ActivityMainOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_main_old.
    return (ActivityMainOldBinding) bind(component, view, R.layout.activity_main_old);
  }
}
