/*
 * Immutable bus event holding a single connection-state flag, isConn.
 */
package com.obverel.aiznz_new.bus

class SyncBleConnStatus(val isConn: Boolean)
