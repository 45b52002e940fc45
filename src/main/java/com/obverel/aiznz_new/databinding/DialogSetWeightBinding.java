/*
 * Wraps the dialog_set_weight layout, whose FrameLayout root must contain a RulerView with id
 * rv_weight_height_by. Both inflate overloads end in bind, which looks the ruler up and throws at
 * once if it is absent.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.RulerView;

/**
 * Holds the ruler of the age, height and weight dialogs.
 */
public final class DialogSetWeightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RulerView rvWeightHeightBy;

  private DialogSetWeightBinding(@NonNull FrameLayout rootView, @NonNull RulerView rvWeightHeightBy) {
    this.rootView = rootView;
    this.rvWeightHeightBy = rvWeightHeightBy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_set_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWeightBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the return and jump to the shared error path.
    // The label and the local string can share the name missingId because labels have their own
    // namespace.
    missingId: {
      id = R.id.rv_weight_height_by;
      RulerView rvWeightHeightBy = ViewBindings.findChildViewById(rootView, id);
      if (rvWeightHeightBy == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout.
      return new DialogSetWeightBinding((FrameLayout) rootView, rvWeightHeightBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
