/*
 * Binds the password input and eye icon that view_merge_psw_et adds to a parent, with that parent
 * as the binding's root. inflate attaches the merge layout's children to the parent and hands the
 * parent to bind, which finds et_psw and then iv_psw_eye beneath it. A missing child ends in a
 * NullPointerException carrying its resource name.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverel.aiznz_new.R;

/**
 * Password field and eye toggle merged into PswEtView.
 */
public final class ViewMergePswEtBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etPsw;

  @NonNull
  public final ImageView ivPswEye;

  private ViewMergePswEtBinding(@NonNull View rootView, @NonNull AppCompatEditText etPsw, @NonNull ImageView ivPswEye) {
    this.rootView = rootView;
    this.etPsw = etPsw;
    this.ivPswEye = ivPswEye;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergePswEtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating, since the children of a merge layout need a parent to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_merge_psw_et, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMergePswEtBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view that was not found, so getResourceName reports that view
    // rather than a later one.
    missingId: {
      id = R.id.et_psw;
      AppCompatEditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.iv_psw_eye;
      ImageView ivPswEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPswEye == null) {
        break missingId;
      }

      return new ViewMergePswEtBinding(rootView, etPsw, ivPswEye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
