package com.obverel.aiznz_new.ble

/**
 * Settings of the BLE stack; times are in milliseconds.
 */
class Options {
    var scanPeriod = 10000L
    var connectTimeout = 10000L
    var isAutoConnect = false
    var throwBleException = false
    var connectFailedRetryCount = 3
    var serviceBindFailedRetryCount = 3
    var maxConnectNum = 7
}
