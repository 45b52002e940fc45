/*
 * Binds the four ShapeEditText boxes that view_merge_sms_code_et adds to a parent, with the parent
 * as the binding's root. inflate attaches the merge layout's children directly to the parent and
 * then calls bind on it, which looks the boxes up in order from 1 to 4. A binding is built only
 * when all four are found; otherwise the first missing id is reported in a NullPointerException.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.obverel.aiznz_new.R;

/**
 * The four code boxes merged into SmsCodeEtView.
 */
public final class ViewMergeSmsCodeEtBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeEditText etSmscode1;

  @NonNull
  public final ShapeEditText etSmscode2;

  @NonNull
  public final ShapeEditText etSmscode3;

  @NonNull
  public final ShapeEditText etSmscode4;

  private ViewMergeSmsCodeEtBinding(@NonNull View rootView, @NonNull ShapeEditText etSmscode1, @NonNull ShapeEditText etSmscode2, @NonNull ShapeEditText etSmscode3, @NonNull ShapeEditText etSmscode4) {
    this.rootView = rootView;
    this.etSmscode1 = etSmscode1;
    this.etSmscode2 = etSmscode2;
    this.etSmscode3 = etSmscode3;
    this.etSmscode4 = etSmscode4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be the view the boxes belong in, because the merge layout has no root of its
   * own; the returned binding's getRoot is that parent.
   */
  @NonNull
  public static ViewMergeSmsCodeEtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_merge_sms_code_et, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMergeSmsCodeEtBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that box; for example, if box 3 is
    // missing the message names et_smscode_3 and box 4 is never checked.
    missingId: {
      id = R.id.et_smscode_1;
      ShapeEditText etSmscode1 = ViewBindings.findChildViewById(rootView, id);
      if (etSmscode1 == null) {
        break missingId;
      }

      id = R.id.et_smscode_2;
      ShapeEditText etSmscode2 = ViewBindings.findChildViewById(rootView, id);
      if (etSmscode2 == null) {
        break missingId;
      }

      id = R.id.et_smscode_3;
      ShapeEditText etSmscode3 = ViewBindings.findChildViewById(rootView, id);
      if (etSmscode3 == null) {
        break missingId;
      }

      id = R.id.et_smscode_4;
      ShapeEditText etSmscode4 = ViewBindings.findChildViewById(rootView, id);
      if (etSmscode4 == null) {
        break missingId;
      }

      return new ViewMergeSmsCodeEtBinding(rootView, etSmscode1, etSmscode2, etSmscode3, etSmscode4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
