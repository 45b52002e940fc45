/*
 * Stand-in for Android-PickerView's item interface (com.contrarywind.interfaces), which no
 * reachable registry serves. Written from the app's calls (AreaBean, DialogUtilsExt): the text a
 * picker shows for an item. Java, so that Kotlin callers can read it as pickerViewText.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
  String getPickerViewText();
}
