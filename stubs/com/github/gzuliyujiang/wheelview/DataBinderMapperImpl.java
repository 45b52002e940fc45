/*
 * Stand-in for AndroidPicker WheelView's data-binding mapper (com.github.gzuliyujiang.wheelview),
 * which no reachable registry serves. The app's DataBinderMapperImpl collects it; the library has
 * no data-binding layouts, so it maps nothing, like the app's modules without them.
 */
package com.github.gzuliyujiang.wheelview;

public class DataBinderMapperImpl extends com.gardatro.comm_lib.DataBinderMapperImpl {
}
