/*
 * Lets an implementer supply a debug flag and a base URL string.
 */
package com.gardatro.comm_lib.net.interceptor

interface HttpRequestInterface {

    fun isDebug(): Boolean

    fun baseUrl(): String

}
