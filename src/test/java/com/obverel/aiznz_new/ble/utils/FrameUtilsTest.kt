package com.obverel.aiznz_new.ble.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The frame helpers that every device command and every notification goes through. */
class FrameUtilsTest {

    /** A traction start as BleCmd.towingSet builds it: mode 1, gear 5, 30 minutes. */
    @Test
    fun commandPayloadFromDecimalValues() {
        // Each decimal goes to hex and then to one byte: 30 becomes "1e", then 0x1e.
        val payload = listOf(1, 5, 30).map { HexUtils.hexToByte(TenUtils.tenToHex(it)) }.toByteArray()
        assertArrayEquals(byteArrayOf(0x01, 0x05, 0x1e), payload)
        // a firmware header: size padded to six hex digits, three big-endian bytes, then a one-byte CRC
        val sizeHex = TenUtils.tenToHex(70000).padStart(6, '0')
        // 70000 = 0x011170, which is the three bytes 01 11 70.
        assertEquals("011170", sizeHex)
        // Values above 0x7F come back as negative bytes: 0xA5 is -91.
        assertEquals(0xA5.toByte(), HexUtils.hexToByte(TenUtils.tenToHex(0xA5)))
        assertArrayEquals(byteArrayOf(0xaf.toByte(), 0x0c, 0x01), HexUtils.hexStrToByteArray("af0c01"))
        // An odd-length string is read as if it had a leading zero: "abc" is read as "0abc".
        assertArrayEquals(byteArrayOf(0x0a, 0xbc.toByte()), HexUtils.hexStrToByteArray("abc"))
    }

    /** A BF 01 status notification as the GATT callback hands it to the status parser. */
    @Test
    fun statusFrameToHexListAndValues() {
        val frame = byteArrayOf(0xbf.toByte(), 0x01, 0x02, 0x10, 0x00, 0x01, 0x07, 0x1e, 0x0f, 0x50, 0x01, 0x0c, 0x0a)
        val list = ByteUtils.byteArrayToList(frame)
        assertEquals(listOf("bf", "01", "02", "10", "00", "01", "07", "1e", "0f", "50", "01", "0c", "0a"), list)
        // The hex strings read back as decimals: "1e" is 30 and "50" is 80.
        assertEquals(30L, HexUtils.hexToTen(list[7]))
        assertEquals(80L, HexUtils.hexToTen(list[9]))
        // An empty frame gives a list of one empty string, not an empty list.
        assertEquals(listOf(""), ByteUtils.byteArrayToList(ByteArray(0)))
    }

    /** The pillow's clock code: each minute of an hour has its own code, below the next hour's. */
    @Test
    fun timeCodeKeepsMinutesApart() {
        val codes = (0..59).map { HexUtils.timeToCode(4, 1, 1, 10, it) }
        // There are sixty distinct codes, so no two minutes share one.
        assertEquals(60, codes.toSet().size)
        assertTrue(codes.last() < HexUtils.timeToCode(4, 1, 1, 11, 0))
    }

    /** The firmware file is cut into packets with subArray; the end is exclusive. */
    @Test
    fun subArrayCutsPackets() {
        val file = ByteArray(10) { it.toByte() }
        assertArrayEquals(byteArrayOf(8, 9), ByteUtils.subArray(file, 8, 10))
        // Equal start and end give an empty array.
        assertEquals(0, ByteUtils.subArray(file, 10, 10).size)
        assertEquals(10, ByteUtils.stream2Bytes(file.inputStream()).size)
    }
}
