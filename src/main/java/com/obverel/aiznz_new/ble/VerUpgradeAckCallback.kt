/*
 * Sorts version-upgrade replies by their third field: "01" calls osSendStart, "02" reports
 * success, and anything else reports failure. A short reply or one without the "bf","aa" prefix
 * also reports failure.
 */
package com.obverel.aiznz_new.ble

internal class VerUpgradeAckCallback(
    private val osSendStart: (() -> Unit)?,
    private val osSendResult: ((Boolean) -> Unit)?,
) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        if (list.isNotEmpty() && list.size >= 3 && list[0] == "bf" && list[1] == "aa") {
            if (list[2]=="01"){
                osSendStart?.invoke()
            } else {
                osSendResult?.invoke(list[2]=="02")
            }
        } else {
            osSendResult?.invoke(false)
        }
    }
}
