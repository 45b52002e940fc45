package com.obverel.aiznz_new.ble.model

/**
 * The advertisement record as the framework parses it (android.bluetooth.le.ScanRecord).
 */
typealias ScanRecord = android.bluetooth.le.ScanRecord
