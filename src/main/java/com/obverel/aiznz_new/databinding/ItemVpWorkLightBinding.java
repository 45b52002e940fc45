/*
 * Binds a page layout whose ShapeLinearLayout root holds a LedColorAdjustView and a
 * WorkFrequencyView. inflate creates the page, attaches it only when asked, and passes the root to
 * bind. bind looks up both views by id, color first, and either returns the binding or throws
 * naming the first missing id.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.LedColorAdjustView;
import com.obverel.aiznz_new.weight.WorkFrequencyView;

public final class ItemVpWorkLightBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LedColorAdjustView myLedColor;

  @NonNull
  public final WorkFrequencyView myLedLuminance;

  private ItemVpWorkLightBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LedColorAdjustView myLedColor, @NonNull WorkFrequencyView myLedLuminance) {
    this.rootView = rootView;
    this.myLedColor = myLedColor;
    this.myLedLuminance = myLedLuminance;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpWorkLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the page comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpWorkLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.item_vp_work_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpWorkLightBinding bind(@NonNull View rootView) {
    int id;
    // If my_led_color is missing, my_led_luminance is never looked up and the error names
    // my_led_color.
    missingId: {
      id = R.id.my_led_color;
      LedColorAdjustView myLedColor = ViewBindings.findChildViewById(rootView, id);
      if (myLedColor == null) {
        break missingId;
      }

      id = R.id.my_led_luminance;
      WorkFrequencyView myLedLuminance = ViewBindings.findChildViewById(rootView, id);
      if (myLedLuminance == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout.
      return new ItemVpWorkLightBinding((ShapeLinearLayout) rootView, myLedColor, myLedLuminance);
    }
    // getResourceName gives the readable id name that is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
