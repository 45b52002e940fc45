/*
 * Binds the phone input and country code label that the view_merge_phone_et merge layout adds to a
 * parent, which becomes the binding's root. inflate attaches the layout's children straight to
 * that parent and then passes the parent to bind, which looks up phone and then phone_country_code
 * beneath it. If a child is not found, bind throws a NullPointerException naming the first missing
 * id.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverel.aiznz_new.R;

/**
 * Country code and phone number field merged into PhoneEtView.
 */
public final class ViewMergePhoneEtBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final TextView phoneCountryCode;

  private ViewMergePhoneEtBinding(@NonNull View rootView, @NonNull AppCompatEditText phone, @NonNull TextView phoneCountryCode) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneCountryCode = phoneCountryCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergePhoneEtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so its children need a parent to land in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_merge_phone_et, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMergePhoneEtBinding bind(@NonNull View rootView) {
    int id;
    // When a break leaves this block, id still holds the lookup in progress, so the message below
    // names that view; phone is checked before phone_country_code.
    missingId: {
      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_country_code;
      TextView phoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountryCode == null) {
        break missingId;
      }

      return new ViewMergePhoneEtBinding(rootView, phone, phoneCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
