/*
 * Wraps the title bar layout, whose ConstraintLayout root holds a status bar view, a left image,
 * and centre and right texts. The inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws with the
 * name of the first id that is absent. Callers then use the public fields instead of searching the
 * view tree.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverel.aiznz_new.R;

public final class IncludeTitleLeftivRighttextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View barStatus;

  @NonNull
  public final TextView titleCenterText;

  @NonNull
  public final ImageView titleLeftImg;

  @NonNull
  public final TextView titleRightText;

  private IncludeTitleLeftivRighttextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View barStatus, @NonNull TextView titleCenterText, @NonNull ImageView titleLeftImg,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.barStatus = barStatus;
    this.titleCenterText = titleCenterText;
    this.titleLeftImg = titleLeftImg;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleLeftivRighttextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleLeftivRighttextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view, while a non-null parent still
    // supplies layout parameters; attaching happens just below instead. parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_title_leftiv_righttext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleLeftivRighttextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it naming the
    // missing view. For example, if title_left_img is absent, the right-text lookup is skipped and
    // the error names title_left_img.
    missingId: {
      id = R.id.barStatus;
      View barStatus = ViewBindings.findChildViewById(rootView, id);
      if (barStatus == null) {
        break missingId;
      }

      id = R.id.title_center_text;
      TextView titleCenterText = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterText == null) {
        break missingId;
      }

      id = R.id.title_left_img;
      ImageView titleLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImg == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IncludeTitleLeftivRighttextBinding((ConstraintLayout) rootView, barStatus,
          titleCenterText, titleLeftImg, titleRightText);
    }
    // getResourceName turns the int id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
