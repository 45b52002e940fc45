/*
 * Stand-in for Android-PickerView's resources (com.bigkoo.pickerview), which no reachable registry
 * serves: its slide animation is the framework's bottom slide-in window animation.
 */
package com.bigkoo.pickerview;

public final class R {
  public static final class style {
    public static final int picker_view_slide_anim = android.R.style.Animation_InputMethod;
  }
}
