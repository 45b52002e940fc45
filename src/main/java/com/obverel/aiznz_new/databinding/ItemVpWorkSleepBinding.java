/*
 * Binds a page layout whose ShapeLinearLayout root holds a remaining-time row and text, a
 * WorkFrequencyView, a TimeAdjustView, a selected-time text and a title text. inflate creates the
 * page and passes it to bind. bind resolves all six children by id in a fixed order. It returns
 * the binding only when every child is found; otherwise it throws with the name of the first
 * missing one. Callers reach each child through the public final fields.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.TimeAdjustView;
import com.obverel.aiznz_new.weight.WorkFrequencyView;

public final class ItemVpWorkSleepBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llSurplusTime;

  @NonNull
  public final WorkFrequencyView myDynamicsSelected;

  @NonNull
  public final TimeAdjustView myTimeSelected;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTractionSleepRateTitle;

  private ItemVpWorkSleepBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llSurplusTime, @NonNull WorkFrequencyView myDynamicsSelected,
      @NonNull TimeAdjustView myTimeSelected, @NonNull TextView tvSelectedTime,
      @NonNull TextView tvSurplusTime, @NonNull TextView tvTractionSleepRateTitle) {
    this.rootView = rootView;
    this.llSurplusTime = llSurplusTime;
    this.myDynamicsSelected = myDynamicsSelected;
    this.myTimeSelected = myTimeSelected;
    this.tvSelectedTime = tvSelectedTime;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTractionSleepRateTitle = tvTractionSleepRateTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpWorkSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the page is neither attached nor given a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpWorkSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added afterwards when
    // attachToParent is true, and a null parent in that case makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_vp_work_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpWorkSleepBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. For example, if both tv_selected_time and
    // tv_surplus_time are missing, the break happens at tv_selected_time and only that id is
    // reported.
    missingId: {
      id = R.id.ll_surplus_time;
      LinearLayout llSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (llSurplusTime == null) {
        break missingId;
      }

      id = R.id.my_dynamics_selected;
      WorkFrequencyView myDynamicsSelected = ViewBindings.findChildViewById(rootView, id);
      if (myDynamicsSelected == null) {
        break missingId;
      }

      id = R.id.my_time_selected;
      // The lookup result is assigned straight to the declared type. A view with this id but a
      // different class would fail with ClassCastException instead of the missing-view error.
      TimeAdjustView myTimeSelected = ViewBindings.findChildViewById(rootView, id);
      if (myTimeSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_time;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_traction_sleep_rate_title;
      TextView tvTractionSleepRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTractionSleepRateTitle == null) {
        break missingId;
      }

      // All six references are known to be non-null at this point, which holds up the NonNull
      // annotations on the fields. The root must be a ShapeLinearLayout for the cast to succeed.
      return new ItemVpWorkSleepBinding((ShapeLinearLayout) rootView, llSurplusTime,
          myDynamicsSelected, myTimeSelected, tvSelectedTime, tvSurplusTime,
          tvTractionSleepRateTitle);
    }
    // The numeric id is turned into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
