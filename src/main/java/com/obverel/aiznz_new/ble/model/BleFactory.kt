/*
 * Subclasses may override create to build device objects from an address and optional name.
 */
package com.obverel.aiznz_new.ble.model

/**
 * 描述：工厂类，用于生成蓝牙对象
 */
abstract class BleFactory {
    /***
     * 创建蓝牙对象
     */
    open fun create(address: String, name: String?): BleDevice {
        return BleDevice(address, name)
    }

}
