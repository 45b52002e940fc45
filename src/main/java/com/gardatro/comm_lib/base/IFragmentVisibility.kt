/*
 * Declares a required isVisibleToUser flag plus visibility callbacks with empty defaults, so
 * implementers override only those they need.
 */
package com.gardatro.comm_lib.base

interface IFragmentVisibility {


    /**
     * 是否显示给用户
     */
    val isVisibleToUser: Boolean


    /**
     * 当界面被显示第一次时回调当方法
     */
    fun onFragmentFirstVisible() {}

    /**
     * 当界面完全可见时时回调当方法
     */
    fun onFragmentVisible() {}

    /**
     * 当界面完全不可见时时回调当方法
     */
    fun onFragmentInvisible() {}

    /**
     * 显示但不是第一次显示
     */
    fun onVisibleExceptFirst() {}
}
