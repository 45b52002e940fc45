/*
 * Error callback for the new-OS lookup: it ignores the code and message and reports false.
 */
package com.obverel.aiznz_new.base

class OsNewInfoErrorHandler(
    private val result: ((Boolean) -> Unit)?
) {
    fun invoke(error: Int, message: String?) {
        result?.invoke(false)
    }
}
