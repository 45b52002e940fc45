/*
 * BleException subtype that carries only a message and marks write errors by its type.
 */
package com.obverel.aiznz_new.ble.exception

class BleWriteException(message: String?) : BleException(message) {
    companion object {
        private const val serialVersionUID = -6886122979840622897L
    }
}
