package com.gardatro.comm_lib.utils

import java.io.File

object FileUtils {


    /**
     * 将文件对象转换成大小（保留两位小数）
     *
     * @param filePath 文件路径
     * @return 返回文件的大小
     */
    fun getSize(filePath: String): String {
        // Returns a human-readable size string from blankj, not a number of bytes.
        return com.blankj.utilcode.util.FileUtils.getSize(filePath)
    }


    /**
     * 根据文件对象获取后缀
     *
     * @param file:  文件对象
     * @return
     */
    fun getFileExtension(file: File): String {
        // The extension excludes the dot; a file with no dot yields an empty string.
        return com.blankj.utilcode.util.FileUtils.getFileExtension(file)
    }


    /**
     * 根据文件删除旧文件,并创建文件
     *
     * @param file: 文件对象
     * @return
     */
    fun createFileByDeleteOldFile(file: File): Boolean {
        // Any existing file at that path is deleted before a new empty file is created.
        return com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file)
    }

}
