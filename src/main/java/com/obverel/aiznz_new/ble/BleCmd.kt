package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.gardatro.comm_lib.utils.PrintUtils
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.ble.model.EntityData
import com.obverel.aiznz_new.ble.utils.HexUtils
import com.obverel.aiznz_new.ble.utils.TenUtils
import com.obverel.aiznz_new.ext.writeData
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every command goes through writeData with BleManage; the Int after the payload is passed on as a
 * channel or command selector, and the reply reaches the lambda as a list of two-digit hex
 * strings.
 */
object BleCmd {
    private fun toast(msg: String) {
        ToastUtils.toast(msg)
    }

    //托尾配置
    suspend fun towingSet(lifecycleScope: LifecycleCoroutineScope,modeTen: Int,gearTen: Int,timeTen: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val byteArray = ByteArray(3)
            // Each parameter becomes exactly one byte, so the values must fit in one byte for
            // hexToByte.
            val modeHex = TenUtils.tenToHex(modeTen)
            byteArray[0] = HexUtils.hexToByte(modeHex)
            val gearHex = TenUtils.tenToHex(gearTen)
            byteArray[1] = HexUtils.hexToByte(gearHex)
            val timeHex = TenUtils.tenToHex(timeTen)
            byteArray[2] = HexUtils.hexToByte(timeHex)
            val job=lifecycleScope.launch {
                writeData(BleManage, lifecycleScope, byteArray, 1) {mList ->
                    var result=false
                    var mGear=0
                    var mTime=0
                    // An empty reply resumes with false. A non-empty reply must hold at least four
                    // entries, because indexes 2 and 3 are read.
                    if (mList.isNotEmpty()) {
                        val mData2 = mList[2]
                        mGear = TenUtils.hexToTen(mData2.toInt(16))
                        val mData3 = mList[3]
                        mTime = TenUtils.hexToTen(mData3.toInt(16))
                        if (mGear ==modeTen && mTime ==timeTen) {
                            result = true
                        }
                    }
                    // Resume comes before the log line, so the log runs after the caller has been
                    // released.
                    continuation.resume(result)
                    PrintUtils.p("token-设备返回结果=", "num=$modeTen  小米数据=$mGear 时间数据=$mTime")
                }
            }
            continuation.invokeOnCancellation { job.cancel() }
        }

    //  老设备-ota升级之查询版本号
    fun oldDeviceOsVer(lifecycleScope: LifecycleCoroutineScope, result: (Int) -> Unit) {
        val byteArray = ByteArray(8)
        byteArray[0] = HexUtils.hexToByte("fe")
        byteArray[1] = HexUtils.hexToByte("fe")
        byteArray[2] = HexUtils.hexToByte("fe")
        byteArray[3] = HexUtils.hexToByte("68")
        byteArray[4] = HexUtils.hexToByte("01")
        byteArray[5] = HexUtils.hexToByte("00")
        byteArray[6] = HexUtils.hexToByte("cc")
        byteArray[7] = HexUtils.hexToByte("16")
        lifecycleScope.launch {
            writeData(BleManage, lifecycleScope, byteArray, 1) {
                if (it.isNotEmpty() && it.getOrNull(3) != null) {
                    // Reply entries are hex strings, so index 3 is parsed in base 16, for example
                    // "1a" gives 26.
                    result.invoke(it[3].toInt(16))
                }
            }
        }
    }


    //  老设备-ota升级之升级语句
    suspend fun oldDeviceOsUpgrade(
        lifecycleScope: LifecycleCoroutineScope,
        osByteArray: ByteArray,
        crcCodeTen: Int,
        osReceiveStart: (() -> Unit)? = null,
        osReceiveResult: ((Boolean) -> Unit)? = null,) {
        val byteArray = ByteArray(12)
        byteArray[0] = HexUtils.hexToByte("fe")
        byteArray[1] = HexUtils.hexToByte("fe")
        byteArray[2] = HexUtils.hexToByte("fe")
        byteArray[3] = HexUtils.hexToByte("68")
        byteArray[4] = HexUtils.hexToByte("09")
        byteArray[5] = HexUtils.hexToByte("04")

        //文件字节大小
        val osSizeTen = osByteArray.size
        // The file size is left-padded with zeros to six hex digits and split into three
        // big-endian bytes. For example, 1000 gives "3e8", then "0003e8", then bytes 00 03 e8. A
        // size above 0xFFFFFF gives a negative pad length and substring throws.
        val osSizeHex = TenUtils.tenToHex(osSizeTen)
        val size = 6 - osSizeHex.length
        val init = "000000".substring(0,size)
        val d = init+osSizeHex
        val osSizeD1 = d.substring(0,2)
        byteArray[6] = HexUtils.hexToByte(osSizeD1)
        val osSizeD2 = d.substring(2,4)
        byteArray[7] = HexUtils.hexToByte(osSizeD2)
        val osSizeD3 = d.substring(4,6)
        byteArray[8] = HexUtils.hexToByte(osSizeD3)

        //CRC
        val crcHex = TenUtils.tenToHex(crcCodeTen)
        // The CRC is written as a single byte, so crcCodeTen must fit in one byte.
        byteArray[9] = HexUtils.hexToByte(crcHex)
        byteArray[10] = HexUtils.hexToByte("cc")
        byteArray[11] = HexUtils.hexToByte("16")
        lifecycleScope.launch {
            writeData(BleManage, lifecycleScope, byteArray, 10) {
                //忽略，等接收
                osReceiveStart?.invoke()
                if (it.isNotEmpty()) {
                    // Success means reply entry 5 equals "01". A non-empty reply shorter than six
                    // entries throws here.
                    osReceiveResult?.invoke(it[5] == "01")
                }
            }
        }
    }




    //  新版ota文件 发送版本号和长度
    suspend fun verUpgrade(
        lifecycleScope: LifecycleCoroutineScope,
        osByteArray: ByteArray,
        crcCodeTen: Int,
        osSendStart: (() -> Unit)? = null,
        osSendResult: ((Boolean) -> Unit)? = null,
    ) {
        // Payload is four bytes: the three-byte padded file size followed by the one-byte CRC,
        // with no framing bytes added here.
        val byteArray = ByteArray(4)
        //文件字节大小
        val osSizeTen = osByteArray.size
        // Same six-digit zero padding as in oldDeviceOsUpgrade. For example, 70000 gives "11170",
        // then "011170", then bytes 01 11 70.
        val osSizeHex = TenUtils.tenToHex(osSizeTen)
        val size = 6 - osSizeHex.length
        val init = "000000".substring(0, size)
        val d = init + osSizeHex
        val osSizeD1 = d.substring(0, 2)
        byteArray[0] = HexUtils.hexToByte(osSizeD1)
        val osSizeD2 = d.substring(2, 4)
        byteArray[1] = HexUtils.hexToByte(osSizeD2)
        val osSizeD3 = d.substring(4, 6)
        byteArray[2] = HexUtils.hexToByte(osSizeD3)

        //CRC
        val crcHex = TenUtils.tenToHex(crcCodeTen)
        byteArray[3] = HexUtils.hexToByte(crcHex)

        lifecycleScope.launch {
            writeData(BleManage, lifecycleScope, byteArray, 10) {
                osSendStart?.invoke()
                if (it.isNotEmpty()) {
                    // Same rule as the older upgrade: entry 5 must be "01". osSendStart has
                    // already fired even if the reply is empty.
                    osSendResult?.invoke(it[5] == "01")
                }
            }
        }
    }

    //  新深睡版本ota升级，发送包体
    suspend fun sendNewosFile(lifecycleScope: LifecycleCoroutineScope, entityData: EntityData) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val job = lifecycleScope.launch {
                //告知蓝牙当前升级的模块类型和MCU
                val infoArray = byteArrayOf(0xaa.toByte(), 0x98.toByte(), 0x15.toByte(), 0x00.toByte())
                writeData(BleManage, lifecycleScope, infoArray, 21) {
                    // The first reply is matched as a substring "98 15" on the list's string form,
                    // not by index.
                    if (it.isNotEmpty() && it.contains("98 15")) {
                        val versionData = entityData.versionData
                        val mVer = TenUtils.tenToHex(versionData)
                        // The version is right-padded with zeros to eight hex digits, unlike the
                        // left-padded sizes above. For example, "1a" gives "1a000000", then chunks
                        // 1a 00 00 00. More than eight digits gives a negative pad length and
                        // throws.
                        val size = 8 - mVer.length
                        val substring = "00000000".substring(0, size)
                        val mVer4 = (mVer + substring).chunked(2)
                        val mpVerDataArray = byteArrayOf(
                            0xfe.toByte(),
                            0xfe.toByte(),
                            0xfe.toByte(),
                            0x24.toByte(),
                            0x04.toByte(),
                            mVer4[0].toInt(16).toUByte().toByte(),
                            mVer4[1].toInt(16).toUByte().toByte(),
                            mVer4[2].toInt(16).toUByte().toByte(),
                            mVer4[3].toInt(16).toUByte().toByte(),
                            0xff.toByte(),
                            0xff.toByte(),
                            0xcc.toByte(),
                            0x16.toByte()
                        )
                        writeData(BleManage, lifecycleScope, mpVerDataArray, 12, 22) {

                            //检查当前通道包序号是否正确 和版本是否正确
                            val b = it.isNotEmpty() && it.getOrNull(0) != null
                                    && it[0] == "00" && it.getOrNull(1) != null
                                    && it[1] == "01" && it.getOrNull(3) != null &&
                                    it[3] == "04" && it.getOrNull(4) != null
                                    && it[4] == mVer4[0] &&  it.getOrNull(5) != null
                                    && it[5] == mVer4[1] &&  it.getOrNull(6) != null
                                    && it[6] == mVer4[2] &&  it.getOrNull(7) != null
                                    && it[7] == mVer4[3]
                            if (b) {
                                val forTne = entityData.forTne
                                var mTimeOut = 1000//默认通信间隔
                                entityData.otaEntityList.forEach { meData->
                                    //分片个数
                                    val otaSizeL = meData.otaFile.size
                                    // forTne packets are sent per file entry. Every packet holds
                                    // osSubcontract items except the last, which holds the
                                    // remainder.
                                    for (j in 0 until forTne) {
                                        //总片数
                                        val mOsTotal = if (j >= forTne - 1) {
                                          // For example, with otaSizeL 1050 and osSubcontract 100,
                                          // the last packet gets 50. If otaSizeL is an exact
                                          // multiple of osSubcontract, this yields 0.
                                          otaSizeL % entityData.osSubcontract
                                        } else {
                                          entityData.osSubcontract
                                        }
                                        // A delay is set only at index 99, and it is never below
                                        // 200 ms. Every other index sends with no delay.
                                        FlowUtils.mDelay = if (j == 99 ) if (  mTimeOut < 200) 200L else  mTimeOut.toLong() else 0
                                        // Connection is checked before each packet. A lost link
                                        // stops this file's loop and zeroes mTimeOut.
                                        if (SystemUtils.isBlue(BleManage)) {
                                            val writeOta = writeOta(
                                              meData.otaFile, entityData.forTns, j, mOsTotal, entityData.mod, entityData.timeOut
                                            )
                                            // A failed packet write stops only the current file
                                            // entry; the forEach continues with the next file.
                                            if (!writeOta) {
                                              break
                                            }
                                        } else {
                                            mTimeOut = 0
                                            break
                                        }
                                        // Only used for the log line; it does not affect what is
                                        // sent.
                                        val rem = (j.toFloat() * entityData.forTnCount)%otaSizeL
                                        //当蓝牙连接才设置进度
                                        if (SystemUtils.isBlue(BleManage)) PrintUtils.p("ota-当前发送", "进度 index=$j 升级进度= $rem / $otaSizeL 单片组内进度=${rem.toInt()}  ${((j + 1) * (rem / otaSizeL)) * 100} % ")
                                    }
                                }
                                continuation.resume(true)
                            } else {
                                continuation.resume(false)
                            }

                        }

                    } else {
                        continuation.resume(false)
                    }
                }
            }
            continuation.invokeOnCancellation { job.cancel() }
        }

    //设置枕头高度
    suspend fun pillowHeight(lifecycleScope: LifecycleCoroutineScope,heightTen: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val byteArray = ByteArray(1)
            // The height is multiplied by 10 before encoding, so heightTen must be at most 25 to
            // fit in one byte.
            byteArray[0] = HexUtils.hexToByte(TenUtils.tenToHex(heightTen * 10))
            val job=lifecycleScope.launch {
                writeData(BleManage, lifecycleScope, byteArray, 1) {
                   var result=false
                    var heightHex = 0
                    if (it.isNotEmpty()) {
                        heightHex = it.getOrNull(0)?.toInt(16) ?: 0
                        //设备回传的高度与下发的一致
                        if (heightHex == (byteArray[0].toInt() and 0xff)) {
                            result = true
                        }
                    }
                    continuation.resume(result)
                    PrintUtils.p("token-设备返回结果=", "高度=${byteArray[0].toInt() and 0xff}   高度为=${TenUtils.hexToTen(heightHex)}")
                }
            }
            continuation.invokeOnCancellation { job.cancel() }
        }


    //ai模式设置
    suspend fun aiModel(lifecycleScope: LifecycleCoroutineScope,model: Int, voiceCheck: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val send = ByteArray(2)
            val modeHex = TenUtils.tenToHex(model)
            send[0] = HexUtils.hexToByte(modeHex)
            val voiceCheckHex = TenUtils.tenToHex(voiceCheck)
            send[1] = HexUtils.hexToByte(voiceCheckHex)
            val job=lifecycleScope.launch {
                writeData(BleManage, lifecycleScope, send, 7) {
                    // Success is only the fixed echo "bf" "07" in the first two entries. The sent
                    // model and voice values are not checked in the reply.
                    val b   = it.isNotEmpty() && it.getOrNull(0) != null //兼容
                            && it[0] == "bf" && it.getOrNull(1) != null && it[1] == "07" //兼容
                    continuation.resume(b)
                }
            }
            continuation.invokeOnCancellation { job.cancel() }
        }

    //           语音相关设置
    suspend fun voiceCmd(lifecycleScope: LifecycleCoroutineScope, isOpenTen: Int, voiceSizeTen: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val byteArray1 = ByteArray(2)
            val isOpenHex = TenUtils.tenToHex(isOpenTen)
            byteArray1[0] = HexUtils.hexToByte(isOpenHex)
            val voiceSizeHex = TenUtils.tenToHex(voiceSizeTen)
            byteArray1[1] = HexUtils.hexToByte(voiceSizeHex)
            val job=lifecycleScope.launch {
                writeData(BleManage, lifecycleScope, byteArray1, 1) {
                  var result=false
                    var isOpenData=""
                    var voiceSizeData=""
                    // Requires at least four reply entries, because indexes 2 and 3 are read
                    // without bounds checks.
                    if (it.isNotEmpty() && it[2].isNotEmpty()) {
                        isOpenData = it[2]
                        voiceSizeData = it[3]
                        //设备回传的开关和音量与下发的一致
                        result=HexUtils.hexToByte(isOpenData) == byteArray1[0] && HexUtils.hexToByte(voiceSizeData) == byteArray1[1]

                    }
                    continuation.resume(result)
                    PrintUtils.p("语音-设备返回结果=", "isOpen=$isOpenData  voiceSize=$voiceSizeData")
                }
            }
            continuation.invokeOnCancellation { job.cancel() }
        }


  /**
   * Button click sound setting. Success means reply entry 0 matches the sent state byte.
   */
  suspend fun clickSoundCmd(lifecycleScope: LifecycleCoroutineScope,
                              clickSoundStateTen: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val byteArray = ByteArray(1)
            byteArray[0] = HexUtils.hexToByte(TenUtils.tenToHex(clickSoundStateTen))
            val job=lifecycleScope.launch {
                writeData(BleManage, lifecycleScope, byteArray, 1) {
                    var result=false
                   var data1 = 0
                    if (it.isNotEmpty() && it.getOrNull(0) != null) {
                        data1 = it.getOrNull(0)?.toInt(16) ?: 0
                        //设备回传的状态与下发的一致
                        if (data1 == (byteArray[0].toInt() and 0xff)) {
                            result = true
                        }
                    }
                    continuation.resume(result)
                    PrintUtils.p("按键提示音-设备返回结果=", "sent=${byteArray[0].toInt() and 0xff}  data1=$data1")
                }
            }
            continuation.invokeOnCancellation { job.cancel() }
        }

    //           7彩灯
    suspend fun setLed(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        isOpenHex: String,
        ledColorHex: String,
        ledLuminanceHex: String
    ) =
        suspendCancellableCoroutine<List<String>> { continuation ->
            val ledArray = ByteArray(3)
            ledArray[0] = HexUtils.hexToByte(isOpenHex)
            ledArray[1] = HexUtils.hexToByte(ledColorHex)
            ledArray[2] = HexUtils.hexToByte(ledLuminanceHex)
            val job  =  lifecycleCoroutineScope.launch {
                writeData(BleManage, lifecycleCoroutineScope, ledArray, 3) { sList ->
                    continuation.resume(sList)
                }
            }

            continuation.invokeOnCancellation {
                job.cancel()
            }
        }


    //查询设备状态
    fun queryStatus(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        success: (() -> Unit)? = null,
        failed: (() -> Unit)? = null,
    ) {
        lifecycleCoroutineScope.launch {
            val array = ByteArray(4)
            array[0] = HexUtils.hexToByte("fe")
            array[1] = HexUtils.hexToByte("fe")
            array[2] = HexUtils.hexToByte("fe")
            array[3] = HexUtils.hexToByte("a3")
            writeData(BleManage, lifecycleCoroutineScope, array, 12, 25) {
                if (it.isNotEmpty()) {
                    success?.invoke()
                } else {
                    failed?.invoke()
                }
            }
        }
    }


    //手动请求mcu选择枕高档位
    fun setDeviceRecommPillowHeightGears(lifecycleCoroutineScope: LifecycleCoroutineScope) {
        // Fire-and-forget: the reply is ignored and nothing reports success or failure.
        lifecycleCoroutineScope.launch {
            val array = ByteArray(4)
            array[0] = HexUtils.hexToByte("fe")
            array[1] = HexUtils.hexToByte("fe")
            array[2] = HexUtils.hexToByte("fe")
            array[3] = HexUtils.hexToByte("ea")
            writeData(BleManage, lifecycleCoroutineScope, array, 12, 23){}
        }
    }

}
