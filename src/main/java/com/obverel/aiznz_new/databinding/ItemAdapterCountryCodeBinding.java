/*
 * Gives typed access to a list row layout with a LinearLayout root, an inner item container, a
 * split line, and texts for code and country. inflate builds the row, attaches it if asked, and
 * hands it to bind. bind resolves the four children by id in order and fails fast, naming the
 * first one that is missing. Each row inflated this way gets its own binding that holds references
 * to that row's views.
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

import com.obverel.aiznz_new.R;

public final class ItemAdapterCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  private ItemAdapterCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull View splitLine, @NonNull TextView tvCode,
      @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.splitLine = splitLine;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the row is neither attached nor given a parent's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by LayoutInflater. A null parent combined with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that was not found.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new ItemAdapterCountryCodeBinding((LinearLayout) rootView, llItem, splitLine, tvCode,
          tvCountry);
    }
    // The message carries the resource name rather than the raw int, for example ending in
    // id/tv_code when that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
