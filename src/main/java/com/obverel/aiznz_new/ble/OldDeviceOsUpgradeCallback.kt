/*
 * Sends an upgrade reply headed "fe fe fe 69" to the start or result callback, depending on its
 * entry at index 10.
 */
package com.obverel.aiznz_new.ble

/**
 * 解析升级回包：第 10 位为 01 表示开始接收，否则回报结果（02 为成功）
 */
class OldDeviceOsUpgradeCallback(
    private val osReceiveStart: (() -> Unit)?,
    private val osReceiveResult: ((Boolean) -> Unit)?
) :
    (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        // Requiring size > 10 makes index 10 safe to read; a short or foreign reply reports false
        // and never signals start.
        if (list.isNotEmpty() && list.size > 10 && list[0] == "fe" && list[1] == "fe" && list[2] == "fe" && list[3] == "69") {
            if (list[10] == "01") {
                osReceiveStart?.invoke()
            } else {
                // For example, "02" reports true and "03" reports false.
                osReceiveResult?.invoke(list[10] == "02")
            }
        } else {
            osReceiveResult?.invoke(false)
        }
    }
}
