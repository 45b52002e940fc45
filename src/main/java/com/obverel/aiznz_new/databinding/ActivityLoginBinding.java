/*
 * Holds typed references to the fourteen views of the login layout and supplies the static
 * factories that produce a binding for it. A caller either inflates R.layout.activity_login
 * through an inflate overload or wraps an existing view with bind. The concrete
 * ActivityLoginBindingImpl then hands the located views to the protected constructor, which fills
 * these final fields once. Each overload without a component argument reads DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one, so both paths share a
 * single call into ViewDataBinding.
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
import com.obverel.aiznz_new.weight.PhoneEtView;

/**
 * The login screen with its first-run guide animation.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btnGetSmsCode;

  @NonNull
  public final ImageView ivGuideAnim;

  @NonNull
  public final ImageView ivUserIsokPrivate;

  @NonNull
  public final LinearLayout llLoginContext;

  @NonNull
  public final PhoneEtView myPhone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGuestLogin;

  @NonNull
  public final TextView tvGuideAnimBtn;

  @NonNull
  public final TextView tvGuideAnimMsg;

  @NonNull
  public final TextView tvLoginTitle1;

  @NonNull
  public final TextView tvLoginTitle2;

  @NonNull
  public final TextView tvPswLogin;

  /**
   * The view parameters are positional and several share the TextView type, so their order must
   * match the order in which ActivityLoginBindingImpl passes its slots. A swap still compiles but
   * wires, say, title to the back view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView btnGetSmsCode,
      ImageView ivGuideAnim,
      ImageView ivUserIsokPrivate,
      LinearLayout llLoginContext,
      PhoneEtView myPhone,
      TextView title,
      TextView tvAgreement,
      TextView tvGuestLogin,
      TextView tvGuideAnimBtn,
      TextView tvGuideAnimMsg,
      TextView tvLoginTitle1,
      TextView tvLoginTitle2,
      TextView tvPswLogin) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ActivityLoginBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnGetSmsCode = btnGetSmsCode;
    this.ivGuideAnim = ivGuideAnim;
    this.ivUserIsokPrivate = ivUserIsokPrivate;
    this.llLoginContext = llLoginContext;
    this.myPhone = myPhone;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvGuestLogin = tvGuestLogin;
    this.tvGuideAnimBtn = tvGuideAnimBtn;
    this.tvGuideAnimMsg = tvGuideAnimMsg;
    this.tvLoginTitle1 = tvLoginTitle1;
    this.tvLoginTitle2 = tvLoginTitle2;
    this.tvPswLogin = tvPswLogin;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the top view and the caller adds it later.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means nothing is attached, and the top view's layout parameters are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_login; the cast below assumes the view
   * came from that layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
  }
}
