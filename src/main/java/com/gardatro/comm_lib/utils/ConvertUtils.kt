package com.gardatro.comm_lib.utils

import java.io.InputStream

object ConvertUtils {


    /**
     * 转输入流
     *
     * @param bytes 字节数组
     * @return 输入流
     */
    fun bytes2InputStream(bytes: ByteArray): InputStream {
        // Delegates to blankj; the returned stream reads the given array.
        return com.blankj.utilcode.util.ConvertUtils.bytes2InputStream(bytes)
    }

}
