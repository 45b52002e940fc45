/*
 * Wraps a popup layout with a ShapeLinearLayout root and no child references. inflate creates the
 * view, attaches it only on request, and passes it to bind. bind just checks the root for null and
 * casts it.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obverel.aiznz_new.R;

public final class PopupGuideBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private PopupGuideBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent true makes the addView below throw.
    View root = inflater.inflate(R.layout.popup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGuideBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only failure checked, reported as
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ShapeLinearLayout.
    return new PopupGuideBinding((ShapeLinearLayout) rootView);
  }
}
