package com.obverel.aiznz_new.ble

/**
 * Reply "bf aa 01" signals start; "bf aa 02" reports success, any other reply reports failure.
 */
internal class VerUpgradeAckCallback(
    private val osSendStart: (() -> Unit)?,
    private val osSendResult: ((Boolean) -> Unit)?,
) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        if (it.isNotEmpty() && it.size >= 3 && it[0] == "bf" && it[1] == "aa") {
            if (it[2]=="01"){
                osSendStart?.invoke()
            } else {
                osSendResult?.invoke(it[2]=="02")
            }
        } else {
            osSendResult?.invoke(false)
        }
    }
}
