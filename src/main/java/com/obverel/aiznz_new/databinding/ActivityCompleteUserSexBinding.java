/*
 * Exposes six views of R.layout.activity_complete_user_sex as final fields and gives static ways
 * to get an instance. inflate builds the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that was already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated ones, so every path
 * ends in one of those two calls.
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

/**
 * The sex step of completing the profile.
 */
public abstract class ActivityCompleteUserSexBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView ivSexBoy;

  @NonNull
  public final ImageView ivSexGirl;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvSkip;

  /**
   * A subclass resolves these views from the inflated tree and hands them in; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivityCompleteUserSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      ImageView ivSexBoy,
      ImageView ivSexGirl,
      LinearLayout llSex,
      TextView next,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivSexBoy = ivSexBoy;
    this.ivSexGirl = ivSexGirl;
    this.llSex = llSex;
    this.next = next;
    this.tvSkip = tvSkip;
  }

  /**
   * Given a parent with attachToRoot false, the root takes layout params from that parent but is
   * not added to it.
   */
  @NonNull
  public static ActivityCompleteUserSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteUserSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_complete_user_sex and returns its binding cast to this type.
    return ViewDataBinding.<ActivityCompleteUserSexBinding>inflateInternal(inflater, R.layout.activity_complete_user_sex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteUserSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent and the attach flag are fixed at null and false here.
    return ViewDataBinding.<ActivityCompleteUserSexBinding>inflateInternal(inflater, R.layout.activity_complete_user_sex, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityCompleteUserSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteUserSexBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.activity_complete_user_sex and casts it to this type.
    return (ActivityCompleteUserSexBinding) bind(component, view, R.layout.activity_complete_user_sex);
  }
}
