/*
 * Wraps ps_custom_item_grid_audio, a SquareRelativeLayout cell holding a check hit area, mask and
 * picture images, a check label and a duration label. inflate builds the cell and passes its root
 * to bind. bind resolves the five children by id in order and throws on the first missing one, so
 * each field of a returned binding is non-null.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.obverel.aiznz_new.R;

public final class PsCustomItemGridAudioBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * This field is typed as View, so btnCheck is found whatever its concrete class is.
   */
  @NonNull
  public final View btnCheck;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final MediumBoldTextView tvCheck;

  @NonNull
  public final MediumBoldTextView tvDuration;

  /**
   * The constructor is private; bind is the only caller and supplies children it has already
   * checked for null.
   */
  private PsCustomItemGridAudioBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull View btnCheck, @NonNull ImageView ivMask, @NonNull ImageView ivPicture,
      @NonNull MediumBoldTextView tvCheck, @NonNull MediumBoldTextView tvDuration) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivMask = ivMask;
    this.ivPicture = ivPicture;
    this.tvCheck = tvCheck;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomItemGridAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomItemGridAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the cell root for bind's cast; adding it to
    // parent happens below only on request.
    View root = inflater.inflate(R.layout.ps_custom_item_grid_audio, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomItemGridAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one that was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported: btnCheck, iv_mask, ivPicture, tvCheck,
      // tv_duration. If both iv_mask and tv_duration are missing, the message names iv_mask.
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      MediumBoldTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // A view with this id that is not a MediumBoldTextView throws ClassCastException on
      // assignment.
      MediumBoldTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SquareRelativeLayout.
      return new PsCustomItemGridAudioBinding((SquareRelativeLayout) rootView, btnCheck, ivMask,
          ivPicture, tvCheck, tvDuration);
    }
    // Reached only after a break; the message ends with the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
