/*
 * Holds typed references to the views of the activity_multi_language layout. These are a back
 * TextView and four rows, each a LinearLayout paired with an ImageView marker. The static inflate
 * methods create the view tree and the binding together through ViewDataBinding.inflateInternal,
 * while bind wraps a tree that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 * ActivityMultiLanguageBindingImpl locates the views and passes them to the constructor.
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
 * The app language screen.
 */
public abstract class ActivityMultiLanguageBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it refers to the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final TextView back;

  /**
   * Each ImageView field pairs by name with one of the LinearLayout rows declared below.
   */
  @NonNull
  public final ImageView ivChineseSelected;

  @NonNull
  public final ImageView ivChineseTwSelected;

  @NonNull
  public final ImageView ivEnglishSelected;

  @NonNull
  public final ImageView ivJaSelected;

  @NonNull
  public final LinearLayout llChinese;

  @NonNull
  public final LinearLayout llChineseTw;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llJa;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ActivityMultiLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      ImageView ivChineseSelected,
      ImageView ivChineseTwSelected,
      ImageView ivEnglishSelected,
      ImageView ivJaSelected,
      LinearLayout llChinese,
      LinearLayout llChineseTw,
      LinearLayout llEnglish,
      LinearLayout llJa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivChineseSelected = ivChineseSelected;
    this.ivChineseTwSelected = ivChineseTwSelected;
    this.ivEnglishSelected = ivEnglishSelected;
    this.ivJaSelected = ivJaSelected;
    this.llChinese = llChinese;
    this.llChineseTw = llChineseTw;
    this.llEnglish = llEnglish;
    this.llJa = llJa;
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app sets one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMultiLanguageBinding>inflateInternal(inflater, R.layout.activity_multi_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached to any
    // parent.
    return ViewDataBinding.<ActivityMultiLanguageBinding>inflateInternal(inflater, R.layout.activity_multi_language, null, false, component);
  }

  public static ActivityMultiLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityMultiLanguageBinding) bind(component, view, R.layout.activity_multi_language);
  }
}
