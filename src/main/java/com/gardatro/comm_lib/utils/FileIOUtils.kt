package com.gardatro.comm_lib.utils

import java.io.File

object FileIOUtils {


    /**
     * 读取文件数据到字节数组中
     *
     * 大文件读取稳定,建议在子线程中运行
     *
     * @param filePath: 文件路径
     * @return
     */
    fun readFile2BytesByStream(filePath: String): ByteArray {
        // Reads the whole file into memory, so large files cost memory equal to their size. Run it
        // off the main thread.
        return com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(filePath)
    }


    /**
     * 将数据写入到文件中
     *
     * 建议在子线程中运行
     *
     * @param file:  文件
     * @param bytes: 数据字节数组
     * @return
     */
    fun writeFileFromBytesByStream(file: File, bytes: ByteArray): Boolean {
        // Returns false if the write fails instead of throwing.
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(file, bytes)
    }

}
