/*
 * Gives typed access to the activity_set_login_psw layout: back, tvTitle and yes text views, plus
 * three PswEtView inputs named for an old password and two new ones. inflate creates the tree and
 * the binding, and bind wraps an inflated tree. Each overload without a component takes the
 * default from DataBindingUtil and delegates, so ViewDataBinding always receives the layout id
 * R.layout.activity_set_login_psw.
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
import com.obverel.aiznz_new.weight.PswEtView;

/**
 * The set or change login password screen.
 */
public abstract class ActivitySetLoginPswBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  /**
   * The three PswEtView fields need the layout to declare that app class at their ids.
   */
  @NonNull
  public final PswEtView myViewOldPsw;

  @NonNull
  public final PswEtView myViewPsw1;

  @NonNull
  public final PswEtView myViewPsw2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yes;

  /**
   * _localFieldCount is 0 from the subclass, since no observable fields exist.
   */
  protected ActivitySetLoginPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      PswEtView myViewOldPsw,
      PswEtView myViewPsw1,
      PswEtView myViewPsw2,
      TextView tvTitle,
      TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.myViewOldPsw = myViewOldPsw;
    this.myViewPsw1 = myViewPsw1;
    this.myViewPsw2 = myViewPsw2;
    this.tvTitle = tvTitle;
    this.yes = yes;
  }

  @NonNull
  public static ActivitySetLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivitySetLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated root
    // view.
    return ViewDataBinding.<ActivitySetLoginPswBinding>inflateInternal(inflater, R.layout.activity_set_login_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetLoginPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetLoginPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to attach the returned root.
    return ViewDataBinding.<ActivitySetLoginPswBinding>inflateInternal(inflater, R.layout.activity_set_login_psw, null, false, component);
  }

  public static ActivitySetLoginPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetLoginPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is narrowed here.
    return (ActivitySetLoginPswBinding) bind(component, view, R.layout.activity_set_login_psw);
  }
}
