/*
 * Abstract binding for the activity_user_info layout, exposing eighteen views as final fields.
 * These are a back TextView, a head ImageView, two ShapeLinearLayouts (llBoy, llGirl) with
 * matching icons and labels, and LinearLayout rows with value TextViews for name, phone, age,
 * height and weight. The constructor stores each argument in the field of the same name. The
 * static inflate and bind overloads create or attach an instance through
 * R.layout.activity_user_info.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obverel.aiznz_new.R;

/**
 * The user profile screen.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView ivBoyIcon;

  @NonNull
  public final ImageView ivGirlIcon;

  @NonNull
  public final ImageView ivHeadImg;

  /**
   * These are typed as ShapeLinearLayout, so the layout must use that class for ll_boy and ll_girl
   * or the implementation's cast fails at inflation.
   */
  @NonNull
  public final ShapeLinearLayout llBoy;

  @NonNull
  public final ShapeLinearLayout llGirl;

  /**
   * The five LinearLayout rows and the five value TextViews share suffixes (Age, Height, Name,
   * Phone, Weight). Both are exposed, so a caller can reach a row and its text separately.
   */
  @NonNull
  public final LinearLayout llUserAge;

  @NonNull
  public final LinearLayout llUserHeight;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llUserPhone;

  @NonNull
  public final LinearLayout llUserWeight;

  @NonNull
  public final TextView tvBoyStr;

  @NonNull
  public final TextView tvGirlStr;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserWeight;

  /**
   * The parameters follow the field order, which is alphabetical. The implementation must pass its
   * array slots in this order rather than slot order. A type that does not match a slot only shows
   * up as a ClassCastException at inflation.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      ImageView ivBoyIcon,
      ImageView ivGirlIcon,
      ImageView ivHeadImg,
      ShapeLinearLayout llBoy,
      ShapeLinearLayout llGirl,
      LinearLayout llUserAge,
      LinearLayout llUserHeight,
      LinearLayout llUserName,
      LinearLayout llUserPhone,
      LinearLayout llUserWeight,
      TextView tvBoyStr,
      TextView tvGirlStr,
      TextView tvUserAge,
      TextView tvUserHeight,
      TextView tvUserName,
      TextView tvUserPhone,
      TextView tvUserWeight) {
    // _localFieldCount sizes the parent's table of observed objects. The implementation passes 0,
    // and its onFieldChange reports no changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivBoyIcon = ivBoyIcon;
    this.ivGirlIcon = ivGirlIcon;
    this.ivHeadImg = ivHeadImg;
    this.llBoy = llBoy;
    this.llGirl = llGirl;
    this.llUserAge = llUserAge;
    this.llUserHeight = llUserHeight;
    this.llUserName = llUserName;
    this.llUserPhone = llUserPhone;
    this.llUserWeight = llUserWeight;
    this.tvBoyStr = tvBoyStr;
    this.tvGirlStr = tvGirlStr;
    this.tvUserAge = tvUserAge;
    this.tvUserHeight = tvUserHeight;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserWeight = tvUserWeight;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root to build layout params for the
    // new root view.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and its layout params are not applied.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so a view from another layout will
    // not yield this type.
    return (ActivityUserInfoBinding) bind(component, view, R.layout.activity_user_info);
  }
}
