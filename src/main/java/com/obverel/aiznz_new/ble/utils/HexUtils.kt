/*
 * Converts between hex text, bytes and numbers, and packs a timestamp's local year since 2020,
 * month, day, hour and minute into one integer stored as four little-endian bytes.
 * millisToByteArray formats each field through getSafeDateFormat and packs the fields with
 * timeToCode. It then pads the hex to eight digits and writes the lowest byte first.
 * timeByteArrayTomillis reads four such bytes back into the packed code, not into milliseconds.
 */
package com.obverel.aiznz_new.ble.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

object HexUtils {
    /**
     * Keeps one map of formatters per thread, since a SimpleDateFormat instance is not meant to be
     * shared across threads.
     */
    private val SDF_THREAD_LOCAL: ThreadLocal<Map<String, SimpleDateFormat>> =
        object : ThreadLocal<Map<String, SimpleDateFormat>>() {
            override fun initialValue(): Map<String, SimpleDateFormat> {
                return HashMap<String, SimpleDateFormat>()
            }
        }

    // hex转十进制
    fun hexToTen(hex: String): Long {
        return hex.toLong(16)
    }

    /**
     * Odd-length input is left-padded with a 0, so "abc" becomes "0abc" and gives [0x0a, 0xbc].
     */
    fun hexStrToByteArray(hex: String): ByteArray {
        var hex = hex
        if (hex.length % 2 != 0) {
            hex = "0$hex"
        }
        val byteArray = ByteArray(hex.length / 2)
        var i = 0
        while (i < byteArray.size) {
            val subStr = hex.substring(2 * i, 2 * i + 2)
            byteArray[i] = subStr.toInt(16).toByte()
            ++i
        }
        return byteArray
    }


    // 十六进制转换
    fun hexToByte(hex: String): Byte {
        // Only the low eight bits are kept, so "1ff" gives -1.
        return hex.toLong(16).toInt().toByte()
    }

    // byte转十六进制字符串
    fun byteToHex(b: Byte): String {
        return String.format("%02x", b)
    }

    fun timeByteArrayTomillis(byteArray: ByteArray): Long {
        // Needs at least four bytes; [0xa0, 0x79, 0x22, 0x00] reads as "002279a0", which is
        // 2259360.
        val str3 = byteToHex(byteArray[3]) + byteToHex(byteArray[2]) + byteToHex(
            byteArray[1]
        ) + byteToHex(byteArray[0])
        return hexToTen(str3)
    }

    // 编码值按小端序写入4个字节
    fun millisToByteArray(timestamp: Long): ByteArray {
        val year =
            (millis2String(timestamp, "yyyy").toInt() - 2020)
        val month =
            (millis2String(timestamp, "MM").toInt())
        val day =
            (millis2String(timestamp, "dd").toInt())
        val hour =
            (millis2String(timestamp, "HH").toInt())
        val min =
            (millis2String(timestamp, "mm").toInt())
        val str =
            timeToCode(year, month, day, hour, min).toString(16)
        //补成8位数
        val binaryString = Integer.toBinaryString(0x1 shl 8)
        val substring = binaryString.substring(1)

        // Left-pads the hex code to eight digits, so 0x2279a0 becomes "002279a0" and is written as
        // the bytes a0, 79, 22, 00, lowest first.
        val s = substring.substring(0 until 8 - str.length) + str
        return byteArrayOf(
            hexStrToByteArray(s.substring(6..7))[0],
            hexStrToByteArray(s.substring(4..5))[0],
            hexStrToByteArray(s.substring(2..3))[0],
            hexStrToByteArray(s.substring(0..1))[0]
        )
    }


    fun millis2String(millis: Long, pattern: String): String {
        return millis2String(millis, getSafeDateFormat(pattern))
    }

    fun getSafeDateFormat(pattern: String): SimpleDateFormat {
        val sdfMap = SDF_THREAD_LOCAL.get().toMutableMap()
        var sdf = sdfMap[pattern]
        if (sdf == null) {
            sdf = SimpleDateFormat(pattern)
            sdfMap.put(pattern, sdf)
        }
        return sdf
    }

    fun millis2String(millis: Long, format: DateFormat): String {
        return format.format(Date(millis))
    }

    /**
     * 年 月 日 时 分 >> 编码值
     */
    fun timeToCode(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        min: Int,
    ): Int {
        // Mixed-radix packing with 12, 32, 24, 60. For example, (4,1,1,0,0) gives
        // ((49*32+1)*24+0)*60 = 2259360.
        return ((((year * 12 + month) * 32 + day) * 24 + hour) * 60 + min)
    }
}
