package com.obverel.aiznz_new.ble.model

/**
 * A large payload (a firmware image) written in packets of packLength bytes; without auto-write
 * mode each packet waits delay ms after the previous one's write callback.
 */
class EntityData(
    val address: String,
    val isAutoWriteMode: Boolean,
    val data: ByteArray,
    val delay: Long,
    val packLength: Int,
) {
    class Builder {
        private var address = ""
        private var autoWriteMode = false
        private var data = ByteArray(0)
        private var delay = 0L
        private var packLength = 20

        fun setAddress(address: String) = apply { this.address = address }
        fun setAutoWriteMode(autoWriteMode: Boolean) = apply { this.autoWriteMode = autoWriteMode }
        fun setData(data: ByteArray) = apply { this.data = data }
        fun setDelay(delay: Long) = apply { this.delay = delay }
        fun setPackLength(packLength: Int) = apply { this.packLength = packLength }
        fun build() = EntityData(address, autoWriteMode, data, delay, packLength)
    }
}
