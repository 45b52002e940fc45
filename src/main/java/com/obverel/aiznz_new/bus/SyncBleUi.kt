/*
 * Field-less bus event whose type alone carries the signal.
 */
package com.obverel.aiznz_new.bus

class SyncBleUi
