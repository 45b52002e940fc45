/*
 * Binds a device list row whose ShapeLinearLayout root holds a connection icon and a name text.
 * inflate creates the row, attaches it only on request, and calls bind. bind finds both children
 * by id and returns the binding, or throws with the name of the first id it could not find.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obverel.aiznz_new.R;

public final class ItemAdapterDeviceBindListBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivBleConnected;

  @NonNull
  public final TextView tvBleName;

  private ItemAdapterDeviceBindListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivBleConnected, @NonNull TextView tvBleName) {
    this.rootView = rootView;
    this.ivBleConnected = ivBleConnected;
    this.tvBleName = tvBleName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterDeviceBindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterDeviceBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row, and attaching then happens by hand.
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_adapter_device_bind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterDeviceBindListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: the icon first, then the name. If both are absent, only the
    // icon's id is reported.
    missingId: {
      id = R.id.iv_ble_connected;
      ImageView ivBleConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConnected == null) {
        break missingId;
      }

      id = R.id.tv_ble_name;
      TextView tvBleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBleName == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, so a differently typed root throws
      // ClassCastException.
      return new ItemAdapterDeviceBindListBinding((ShapeLinearLayout) rootView, ivBleConnected,
          tvBleName);
    }
    // This resolves the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
