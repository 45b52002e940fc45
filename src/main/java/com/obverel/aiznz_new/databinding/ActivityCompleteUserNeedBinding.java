/*
 * Exposes the seven TextViews of the need step layout as fields and provides static helpers that
 * inflate R.layout.activity_complete_user_need or bind an existing view tree from it. Any overload
 * without a component reads DataBindingUtil's default component and forwards to the deprecated
 * overload, which passes this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and casts the result. Subclasses reach the protected constructor with views they have already
 * found.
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
 * The need step of completing the profile.
 */
public abstract class ActivityCompleteUserNeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvNeed1;

  @NonNull
  public final TextView tvNeed2;

  @NonNull
  public final TextView tvNeed3;

  @NonNull
  public final TextView tvNeed4;

  @NonNull
  public final TextView tvSkip;

  /**
   * All seven parameters are TextViews, so only their position decides which field receives which
   * view; tvNeed1 to tvNeed4 are kept in numeric order.
   */
  protected ActivityCompleteUserNeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView next,
      TextView tvNeed1,
      TextView tvNeed2,
      TextView tvNeed3,
      TextView tvNeed4,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.next = next;
    this.tvNeed1 = tvNeed1;
    this.tvNeed2 = tvNeed2;
    this.tvNeed3 = tvNeed3;
    this.tvNeed4 = tvNeed4;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityCompleteUserNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteUserNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false provides layout params only.
    return ViewDataBinding.<ActivityCompleteUserNeedBinding>inflateInternal(inflater, R.layout.activity_complete_user_need, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteUserNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserNeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment: the caller places the returned view.
    return ViewDataBinding.<ActivityCompleteUserNeedBinding>inflateInternal(inflater, R.layout.activity_complete_user_need, null, false, component);
  }

  public static ActivityCompleteUserNeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteUserNeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding ViewDataBinding.bind returns for this layout id is cast here.
    return (ActivityCompleteUserNeedBinding) bind(component, view, R.layout.activity_complete_user_need);
  }
}
