/*
 * Binds a centered popup layout whose ShapeConstraintLayout root holds an icon, a title, a
 * message, and left and right ShapeTextView items. inflate creates the popup, attaches it if
 * asked, and calls bind. bind resolves the five children by id, in order, and either returns the
 * binding or throws naming the first one that is missing.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obverel.aiznz_new.R;

public final class PopupCenterBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ShapeTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private PopupCenterBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ShapeTextView tvLeft, @NonNull TextView tvMsg, @NonNull ShapeTextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLeft = tvLeft;
    this.tvMsg = tvMsg;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the popup view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; attaching happens below. attachToParent true with
    // a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.popup_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCenterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out leaves it naming the view that was not found.
    // For example, a missing tv_msg stops the search before tv_right and tv_title.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_left;
      // The left and right items must be ShapeTextView in the layout, because the lookup result is
      // typed that way.
      ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout; a different root type throws
      // ClassCastException.
      return new PopupCenterBinding((ShapeConstraintLayout) rootView, ivIcon, tvLeft, tvMsg,
          tvRight, tvTitle);
    }
    // The message ends with the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
