/*
 * Binds a layout whose children are inflated directly into a caller-supplied parent, which then
 * serves as the binding's root. inflate adds the layout's content to parent and calls bind on
 * parent itself. bind finds the image and the explanation text under that parent by id, or throws
 * naming the first one missing. getRoot therefore returns the caller's container, not a view
 * created here.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obverel.aiznz_new.R;

public final class PopupGuideBottomToTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeImageView ivContent;

  @NonNull
  public final ShapeTextView tvExplain;

  private PopupGuideBottomToTopBinding(@NonNull View rootView,
      @NonNull ShapeImageView ivContent, @NonNull ShapeTextView tvExplain) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGuideBottomToTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the content has no root view of its own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the content to parent, and binding is then done on parent,
    // so the ids must be unique within that container.
    inflater.inflate(R.layout.popup_guide_bottom_to_top, parent);
    return bind(parent);
  }

  @NonNull
  public static PopupGuideBottomToTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_content is not found, tv_explain is never looked up and the error names iv_content.
      id = R.id.iv_content;
      ShapeImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      ShapeTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type is accepted.
      return new PopupGuideBottomToTopBinding(rootView, ivContent, tvExplain);
    }
    // The numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
