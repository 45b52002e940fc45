/*
 * Binds a layout whose children are inflated straight into a caller-supplied parent, which then
 * acts as the binding's root. inflate adds the layout's content to parent and calls bind on that
 * same parent. bind finds the image and the explanation text under it by id, or throws naming the
 * first one missing. getRoot returns the caller's container, not a view built here.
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

public final class PopupGuideTopToBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeImageView ivContent;

  @NonNull
  public final ShapeTextView tvExplain;

  private PopupGuideTopToBottomBinding(@NonNull View rootView,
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
  public static PopupGuideTopToBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A non-null parent is required because the content has no root of its own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This overload of inflate attaches the content to parent. The ids below are then searched
    // within that container, so any views the parent already holds with the same ids could be
    // found instead.
    inflater.inflate(R.layout.popup_guide_top_to_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static PopupGuideTopToBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first; if it is missing, the text lookup is skipped and the error
      // names iv_content.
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

      // No cast is applied, so the parent may be any View type.
      return new PopupGuideTopToBottomBinding(rootView, ivContent, tvExplain);
    }
    // The id is turned into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
