/*
 * Carries a server error code and message as an unchecked exception, thrown by
 * ApiResponse.apiData.
 */
package com.obverel.aiznz_new.net

data class ApiException(val code: Int, override val message: String?) : RuntimeException()
