/*
 * Calls success when the reply starts "bf", "01", and failed otherwise; a null callback is
 * skipped.
 */
package com.obverel.aiznz_new.ble

/**
 * 解析状态查询回包：bf 01 为成功，否则失败
 */
class QueryStatusCallback(private val success: (() -> Unit)?, private val failed: (() -> Unit)?) :
    (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        if (list.isNotEmpty() && list.size>=2 &&  list[0] == "bf" && list[1] == "01") {
            //查询指令回包成功
            success?.invoke()
        } else {
            failed?.invoke()
        }
    }
}
