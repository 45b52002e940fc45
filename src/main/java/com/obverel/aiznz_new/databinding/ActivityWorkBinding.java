/*
 * Abstract binding for the activity_work layout, giving callers twelve views as final fields.
 * These are a FrameLayout, seven ImageViews (back, start, three tabs, ivLedColorChangeBjcolor and
 * ivWorkGif), the title and two start-state TextViews, and a ViewPager2. The constructor copies
 * each argument into the field of the same name. The static inflate and bind overloads create or
 * attach an instance through R.layout.activity_work, and the ones without a component supply
 * DataBindingUtil's default.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obverel.aiznz_new.R;

/**
 * The traction, breathing and light screen.
 */
public abstract class ActivityWorkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWorkLed;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLedColorChangeBjcolor;

  @NonNull
  public final ImageView ivStart;

  /**
   * The three tab images, ivTabLed, ivTabSleep and ivTabTraction, are separate fields. Nothing
   * here ties them to vpWork pages, so any link is up to the caller.
   */
  @NonNull
  public final ImageView ivTabLed;

  @NonNull
  public final ImageView ivTabSleep;

  @NonNull
  public final ImageView ivTabTraction;

  @NonNull
  public final ImageView ivWorkGif;

  @NonNull
  public final TextView title;

  /**
   * tvStartOff and tvStartOn are two distinct TextViews; the binding holds both and sets the
   * content of neither.
   */
  @NonNull
  public final TextView tvStartOff;

  @NonNull
  public final TextView tvStartOn;

  /**
   * ViewPager2 comes from androidx.viewpager2, so that library must be on the classpath for this
   * class to load.
   */
  @NonNull
  public final ViewPager2 vpWork;

  /**
   * The parameters follow the field order, which is alphabetical. An implementation must pass its
   * slots in this order, whatever numbers its id table gives them.
   */
  protected ActivityWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWorkLed,
      ImageView ivBack,
      ImageView ivLedColorChangeBjcolor,
      ImageView ivStart,
      ImageView ivTabLed,
      ImageView ivTabSleep,
      ImageView ivTabTraction,
      ImageView ivWorkGif,
      TextView title,
      TextView tvStartOff,
      TextView tvStartOn,
      ViewPager2 vpWork) {
    // _localFieldCount sizes the parent's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.flWorkLed = flWorkLed;
    this.ivBack = ivBack;
    this.ivLedColorChangeBjcolor = ivLedColorChangeBjcolor;
    this.ivStart = ivStart;
    this.ivTabLed = ivTabLed;
    this.ivTabSleep = ivTabSleep;
    this.ivTabTraction = ivTabTraction;
    this.ivWorkGif = ivWorkGif;
    this.title = title;
    this.tvStartOff = tvStartOff;
    this.tvStartOn = tvStartOn;
    this.vpWork = vpWork;
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkBinding>inflateInternal(inflater, R.layout.activity_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached and its layout params are ignored.
    return ViewDataBinding.<ActivityWorkBinding>inflateInternal(inflater, R.layout.activity_work, null, false, component);
  }

  public static ActivityWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is built by layout id, so the cast holds only for views inflated from
    // activity_work.
    return (ActivityWorkBinding) bind(component, view, R.layout.activity_work);
  }
}
