/*
 * Wraps ps_custom_fragment_selector, a ConstraintLayout holding a CustomTitleBar, a
 * CustomBottomNavBar, a CustomCompleteSelectView, a RecyclerPreloadView list, and two text views,
 * tv_current_data_time and tv_data_empty. Both inflate overloads funnel into bind. bind resolves
 * the six children in a fixed order and throws NullPointerException naming the first one it cannot
 * find. A returned binding therefore holds final non-null references to all six plus the root.
 */
package com.obverel.aiznz_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.img_selected.CustomBottomNavBar;
import com.obverel.aiznz_new.img_selected.CustomCompleteSelectView;
import com.obverel.aiznz_new.img_selected.CustomTitleBar;

public final class PsCustomFragmentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBottomNavBar bottomNarBar;

  @NonNull
  public final CustomCompleteSelectView psCompleteSelect;

  @NonNull
  public final RecyclerPreloadView recycler;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCurrentDataTime;

  @NonNull
  public final MediumBoldTextView tvDataEmpty;

  private PsCustomFragmentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBottomNavBar bottomNarBar, @NonNull CustomCompleteSelectView psCompleteSelect,
      @NonNull RecyclerPreloadView recycler, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvCurrentDataTime, @NonNull MediumBoldTextView tvDataEmpty) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.psCompleteSelect = psCompleteSelect;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.tvCurrentDataTime = tvCurrentDataTime;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which bind
    // relies on when it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.ps_custom_fragment_selector, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one that was not found.
    int id;
    // A break from any null check below skips the return and lands at the resource-name lookup
    // after the block.
    missingId: {
      id = R.id.bottom_nar_bar;
      CustomBottomNavBar bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CustomCompleteSelectView psCompleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (psCompleteSelect == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The found view must be a RecyclerPreloadView; a view of another class with this id causes
      // ClassCastException at this assignment.
      RecyclerPreloadView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_data_time;
      TextView tvCurrentDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDataTime == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      MediumBoldTextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new PsCustomFragmentSelectorBinding((ConstraintLayout) rootView, bottomNarBar,
          psCompleteSelect, recycler, titleBar, tvCurrentDataTime, tvDataEmpty);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a missing
    // tv_data_empty gives a name ending in id/tv_data_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
