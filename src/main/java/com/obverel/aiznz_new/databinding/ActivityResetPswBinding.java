/*
 * Holds the views of activity_reset_psw: a back TextView, an ImageView, two PswEtView inputs and a
 * yes TextView. inflate creates the layout and its binding in one call, while bind attaches to a
 * view that is already inflated. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and then use the deprecated forms, which reach
 * ViewDataBinding with the layout id.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.PswEtView;

/**
 * The new password step of a password reset.
 */
public abstract class ActivityResetPswBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView ivIsokPrivate;

  /**
   * myPsw1 and myPsw2 are the app's own PswEtView type, so the layout must declare that class at
   * these ids.
   */
  @NonNull
  public final PswEtView myPsw1;

  @NonNull
  public final PswEtView myPsw2;

  @NonNull
  public final TextView yes;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityResetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      ImageView ivIsokPrivate,
      PswEtView myPsw1,
      PswEtView myPsw2,
      TextView yes) {
    // The superclass takes the root and component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivIsokPrivate = ivIsokPrivate;
    this.myPsw1 = myPsw1;
    this.myPsw2 = myPsw2;
    this.yes = yes;
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only provides layout parameters.
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view stays detached until the caller adds it.
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, null, false, component);
  }

  public static ActivityResetPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (ActivityResetPswBinding) bind(component, view, R.layout.activity_reset_psw);
  }
}
