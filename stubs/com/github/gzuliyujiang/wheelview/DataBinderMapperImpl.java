/*
 * Stand-in for AndroidPicker WheelView's data-binding mapper (com.github.gzuliyujiang.wheelview),
 * which no reachable registry serves. The app's DataBinderMapperImpl collects it; the library has
 * no data-binding layouts, so it maps nothing.
 */
package com.github.gzuliyujiang.wheelview;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
