/*
 * Exposes the eight views of the firmware update layout as fields and supplies static helpers that
 * inflate R.layout.activity_ble_os_update or bind an existing view tree from it. The
 * component-free overloads obtain DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. ActivityBleOsUpdateBindingImpl hands the looked-up views to the protected
 * constructor.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

/**
 * The firmware update screen.
 */
public abstract class ActivityBleOsUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout bleNewOs;

  @NonNull
  public final TextView bleNoConn;

  @NonNull
  public final LinearLayout bleNoNewOs;

  @NonNull
  public final TextView tvNewOsExplain;

  @NonNull
  public final TextView tvNewOsTime;

  @NonNull
  public final TextView tvNewOsVer;

  @NonNull
  public final TextView update;

  /**
   * Fields are assigned straight from the arguments; six of them are TextViews, so a misordered
   * argument compiles and lands in the wrong field.
   */
  protected ActivityBleOsUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      LinearLayout bleNewOs,
      TextView bleNoConn,
      LinearLayout bleNoNewOs,
      TextView tvNewOsExplain,
      TextView tvNewOsTime,
      TextView tvNewOsVer,
      TextView update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bleNewOs = bleNewOs;
    this.bleNoConn = bleNoConn;
    this.bleNoNewOs = bleNoNewOs;
    this.tvNewOsExplain = tvNewOsExplain;
    this.tvNewOsTime = tvNewOsTime;
    this.tvNewOsVer = tvNewOsVer;
    this.update = update;
  }

  @NonNull
  public static ActivityBleOsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityBleOsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the view stays detached.
    return ViewDataBinding.<ActivityBleOsUpdateBinding>inflateInternal(inflater, R.layout.activity_ble_os_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleOsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleOsUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent means the root element's layout_ attributes get no LayoutParams until the caller
    // adds the view somewhere.
    return ViewDataBinding.<ActivityBleOsUpdateBinding>inflateInternal(inflater, R.layout.activity_ble_os_update, null, false, component);
  }

  public static ActivityBleOsUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleOsUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast of the binding ViewDataBinding.bind produces for this layout id.
    return (ActivityBleOsUpdateBinding) bind(component, view, R.layout.activity_ble_os_update);
  }
}
