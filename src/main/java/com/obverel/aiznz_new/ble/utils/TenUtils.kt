/*
 * Converts an Int to hex text by radix conversion and to binary text by repeated division by two.
 */
package com.obverel.aiznz_new.ble.utils

object TenUtils {
    fun tenToHex(num: Int): String {
        return num.toString(16)
    }

    fun decimalToBinary(decimal: Int): String {
        var decimal = decimal
        if (decimal == 0) {
            return "0" // 处理0的情况
        }

        var binary = ""
        // Each remainder is prepended, so 6 gives "110"; a negative input skips the loop and
        // returns an empty string.
        while (decimal > 0) {
            val remainder = decimal % 2
            binary = remainder.toString() + binary
            decimal /= 2
        }

        return binary
    }
}
