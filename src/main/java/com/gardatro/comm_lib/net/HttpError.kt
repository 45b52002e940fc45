package com.gardatro.comm_lib.net

import androidx.annotation.StringRes
import com.gardatro.comm_lib.R

/**
 * What went wrong with a request that got no usable answer; message is the text shown for it.
 */
enum class HttpError(@StringRes val message: Int) {
    NETWORK(R.string.http_error_network),
    TIMEOUT(R.string.http_error_timeout),
    SERVER(R.string.http_error_server),
    PARSE(R.string.http_error_parse),
    UNKNOWN(R.string.http_error_unknown),
}
