/*
 * Wraps the popup_update_name layout, giving typed access to its edit field and the two
 * ShapeTextViews tv_left and tv_right under a ShapeConstraintLayout root. Both inflate overloads
 * lead into bind, which requires all three children, so every returned binding holds non-null
 * references to each.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obverel.aiznz_new.R;

public final class PopupUpdateNameBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final ShapeTextView tvRight;

  private PopupUpdateNameBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EditText edittext, @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the layout is inflated with no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout's own
    // root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.popup_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one that was not found.
    int id;
    // Children are checked in the order edittext, tv_left, tv_right; if several are missing, only
    // the first one in that order is reported.
    missingId: {
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView must be a ShapeConstraintLayout, or the cast throws ClassCastException.
      return new PopupUpdateNameBinding((ShapeConstraintLayout) rootView, edittext, tvLeft,
          tvRight);
    }
    // The message is "Missing required view with ID: " followed by the package-qualified resource
    // name, for example one ending in id/tv_left when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
