/*
 * Byte helpers that read a whole input stream into one array, print bytes as two-digit lowercase
 * hex text or as a list of those strings, and copy out a subrange.
 */
package com.obverel.aiznz_new.ble.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object ByteUtils {
    /**
     * Reads in 4096-byte chunks until read returns -1; on an IOException it prints the trace and
     * returns the bytes read so far.
     */
    fun stream2Bytes(input: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(0x1000)
        try {
            while (true) {
                val read: Int = input.read(buffer)
                if (-1 == read) break
                out.write(buffer, 0, read)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return out.toByteArray()
    }


    /**
     * For example, {0x0A, 0xFF} prints as "[0a, ff]", is stripped to "0a,ff" and split into ["0a",
     * "ff"]; an empty array gives a list holding one empty string.
     */
    fun byteArrayToList(data: ByteArray): List<String> {
        val str = byteArrayToListStr(data)
            .replace("[", "")
            .replace("]", "")
            .replace(" ", "")
        return str.split(",")
    }


    fun byteArrayToListStr(bytes: ByteArray?): String {

        if (bytes == null) {
            return "null"
        }

        val iMax = bytes.size - 1

        if (iMax == -1) {
            return "[]"
        }

        val answer = StringBuilder()
        answer.append('[')
        var i = 0
        while (true) {
            // A negative byte prints as its unsigned value, so -1 becomes "ff".
            answer.append(String.format("%02x", bytes[i]))
            if (i == iMax) {
                return answer.append(']').toString()
            }
            answer.append(", ")
            i++
        }
    }

    /**
     * Copies the half-open range from start up to end, so start 1 and end 3 give two bytes, and
     * start equal to end gives an empty array.
     */
    fun subArray(source: ByteArray, start: Int, end: Int): ByteArray {
        if (start < 0 || end > source.size || start > end) {
            throw IllegalArgumentException("Invalid start or end range")
        }
        val sub = ByteArray(end - start)
        System.arraycopy(source, start, sub, 0, end - start)
        return sub
    }
}
