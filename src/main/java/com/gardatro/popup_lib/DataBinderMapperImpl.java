package com.gardatro.popup_lib;

/**
 * This module has view bindings only, so its data-binding mapper maps no layout.
 */
public class DataBinderMapperImpl extends com.gardatro.comm_lib.DataBinderMapperImpl {
}
