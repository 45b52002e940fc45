/*
 * Abstract binding for the activity_user_destroy layout, holding three TextViews named back,
 * destroy and tvUserName that callers reach directly as final fields. The overloads without a
 * component fetch DataBindingUtil's default one and forward it. The others pass
 * R.layout.activity_user_destroy to inflateInternal. bind attaches to a view that has already been
 * inflated.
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

/**
 * The account deletion screen.
 */
public abstract class ActivityUserDestroyBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and final afterwards, so callers may keep the reference.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView destroy;

  @NonNull
  public final TextView tvUserName;

  /**
   * The view parameters are in the same order as the fields, so the implementation passes its
   * slots as 1, 3, 2 to match.
   */
  protected ActivityUserDestroyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView destroy,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.destroy = destroy;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityUserDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root at once; false only borrows root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityUserDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDestroyBinding>inflateInternal(inflater, R.layout.activity_user_destroy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDestroyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent drops the root's layout params until the view is added to a
    // container.
    return ViewDataBinding.<ActivityUserDestroyBinding>inflateInternal(inflater, R.layout.activity_user_destroy, null, false, component);
  }

  public static ActivityUserDestroyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDestroyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for the view, so the cast holds only for views
    // inflated from activity_user_destroy.
    return (ActivityUserDestroyBinding) bind(component, view, R.layout.activity_user_destroy);
  }
}
