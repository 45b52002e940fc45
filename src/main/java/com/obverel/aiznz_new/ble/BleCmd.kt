/*
 * Builds the payload bytes for each device command and then launches a coroutine in the caller's
 * lifecycle scope to send it and wait for the reply. The suspending commands wrap that coroutine
 * in suspendCancellableCoroutine, so the caller resumes with the result the job passes to the
 * continuation. Each of them also registers a cancellation handler around the launched job. The
 * old-device and newer OTA-size commands, along with queryStatus and
 * setDeviceRecommPillowHeightGears, return as soon as the job is launched. Their results arrive
 * only through the lambdas passed in, if they report one at all. Numeric arguments go through
 * TenUtils.tenToHex and then HexUtils.hexToByte, and each one fills exactly one payload byte.
 */
package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope
import com.gardatro.comm_lib.utils.ToastUtils
import com.obverel.aiznz_new.ble.model.EntityData
import com.obverel.aiznz_new.ble.utils.HexUtils
import com.obverel.aiznz_new.ble.utils.TenUtils
import com.obverel.aiznz_new.ext.writeData
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every command goes through BleManage.writeData with its own function code (frame AF code
 * payload) or, for the old device, as a raw frame; the reply with the matching code reaches the
 * command's callback (ble/...Job, ...Callback) as a list of two-digit hex strings.
 */
object BleCmd {
    private fun toast(msg: String) {
        ToastUtils.toast(msg)
    }

    //托尾配置
    suspend fun towingSet(lifecycleScope: LifecycleCoroutineScope,modeTen: Int,gearTen: Int,timeTen: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val byteArray = ByteArray(3)
            // The payload order is mode, gear, time, one byte each; the job also gets the raw mode
            // and time values but not the gear.
            val modeHex = TenUtils.tenToHex(modeTen)
            byteArray[0] = HexUtils.hexToByte(modeHex)
            val gearHex = TenUtils.tenToHex(gearTen)
            byteArray[1] = HexUtils.hexToByte(gearHex)
            val timeHex = TenUtils.tenToHex(timeTen)
            byteArray[2] = HexUtils.hexToByte(timeHex)
            // The job is kept so that cancelling the suspended caller can reach the write
            // coroutine through the handler registered below.
            val job=lifecycleScope.launch {
                lifecycleScope.towingSetJob(byteArray, modeTen, timeTen, continuation)
            }
            // The handler is registered after launch, so it has the running job to work on if the
            // caller is cancelled before a reply arrives.
            continuation.invokeOnCancellation(TowingSetCancelHandler(job))
        }

    //  老设备-ota升级之查询版本号
    fun oldDeviceOsVer(lifecycleScope: LifecycleCoroutineScope, result: (Int) -> Unit) {
        // This is a fixed eight-byte frame with no parameters; the upgrade frame below shares its
        // first four and last two bytes.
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
            oldDeviceOsVerJob(lifecycleScope, byteArray, result)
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
        // Bytes 6 to 8 carry the file size and byte 9 carries the CRC, which gives a fixed length
        // of 12.
        byteArray[5] = HexUtils.hexToByte("04")

        //文件字节大小
        val osSizeTen = osByteArray.size
        val osSizeHex = TenUtils.tenToHex(osSizeTen)
        // The size must fit in six hex digits; a longer string makes padLength negative and
        // substring throws.
        val padLength = 6 - osSizeHex.length
        val zeroPadding = "000000".substring(0,padLength)
        val paddedSizeHex = zeroPadding+osSizeHex
        // The size is split most significant pair first; for example, if tenToHex gives "1234",
        // the padded "001234" yields bytes 00, 12, 34.
        val osSizeD1 = paddedSizeHex.substring(0,2)
        byteArray[6] = HexUtils.hexToByte(osSizeD1)
        val osSizeD2 = paddedSizeHex.substring(2,4)
        byteArray[7] = HexUtils.hexToByte(osSizeD2)
        val osSizeD3 = paddedSizeHex.substring(4,6)
        byteArray[8] = HexUtils.hexToByte(osSizeD3)

        //CRC
        val crcHex = TenUtils.tenToHex(crcCodeTen)
        // Only one byte of CRC is written, so crcHex is expected to be a single hex pair.
        byteArray[9] = HexUtils.hexToByte(crcHex)
        byteArray[10] = HexUtils.hexToByte("cc")
        byteArray[11] = HexUtils.hexToByte("16")
        // Although this function is declared suspend, it returns right after launching, and the
        // outcome reaches the caller only through osReceiveStart and osReceiveResult.
        lifecycleScope.launch {
            oldDeviceOsUpgradeJob(lifecycleScope, byteArray, osReceiveStart, osReceiveResult)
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
        // The payload is three size bytes followed by one CRC byte, with no frame header, unlike
        // the old-device version.
        val byteArray = ByteArray(4)
        //文件字节大小
        val osSizeTen = osByteArray.size
        val osSizeHex = TenUtils.tenToHex(osSizeTen)
        val padLength = 6 - osSizeHex.length
        val zeroPadding = "000000".substring(0, padLength)
        val paddedSizeHex = zeroPadding + osSizeHex
        val osSizeD1 = paddedSizeHex.substring(0, 2)
        byteArray[0] = HexUtils.hexToByte(osSizeD1)
        val osSizeD2 = paddedSizeHex.substring(2, 4)
        byteArray[1] = HexUtils.hexToByte(osSizeD2)
        val osSizeD3 = paddedSizeHex.substring(4, 6)
        byteArray[2] = HexUtils.hexToByte(osSizeD3)

        //CRC
        val crcHex = TenUtils.tenToHex(crcCodeTen)
        byteArray[3] = HexUtils.hexToByte(crcHex)

        // As with the old-device upgrade, this returns immediately, and completion is reported
        // only through osSendStart and osSendResult.
        lifecycleScope.launch {
            lifecycleScope.verUpgradeJob(byteArray, osSendStart, osSendResult)
        }
    }

    //  新深睡版本ota升级，发送包体
    suspend fun sendNewosFile(lifecycleScope: LifecycleCoroutineScope, entityData: EntityData) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val job = lifecycleScope.launch {
                // The job receives the continuation, so it decides when and with what Boolean the
                // caller resumes.
                sendNewosFileJob(lifecycleScope, entityData, continuation)
            }
            continuation.invokeOnCancellation(SendNewosFileCancelHandler(job))
        }

    //设置枕头高度
    suspend fun pillowHeight(lifecycleScope: LifecycleCoroutineScope,heightTen: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val byteArray = ByteArray(1)
            // The height is multiplied by ten before encoding, so a height of 5 sends the byte for
            // 50.
            byteArray[0] = HexUtils.hexToByte(TenUtils.tenToHex(heightTen * 10))
            val job=lifecycleScope.launch {
                pillowHeightJob(lifecycleScope, byteArray, continuation)
            }
            continuation.invokeOnCancellation(PillowHeightCancel(job))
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
                // Function code 7 is sent, and the lambda receives the reply as hex strings.
                BleManage.writeData(lifecycleScope, send, 7) {
                    // The getOrNull checks make an empty or one-item reply count as failure
                    // instead of throwing; success needs "bf" followed by "07".
                    val isSuccess = it.isNotEmpty() && it.getOrNull(0) != null //兼容
                            && it[0] == "bf" && it.getOrNull(1) != null && it[1] == "07" //兼容
                    continuation.resume(isSuccess)
                }
            }
            // Unlike the other commands, this one cancels the write job directly, with no separate
            // handler class.
            continuation.invokeOnCancellation { job.cancel() }
        }

    //           语音相关设置
    suspend fun voiceCmd(lifecycleScope: LifecycleCoroutineScope, isOpenTen: Int, voiceSizeTen: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val byteArray = ByteArray(2)
            val isOpenHex = TenUtils.tenToHex(isOpenTen)
            byteArray[0] = HexUtils.hexToByte(isOpenHex)
            val voiceSizeHex = TenUtils.tenToHex(voiceSizeTen)
            byteArray[1] = HexUtils.hexToByte(voiceSizeHex)
            val job=lifecycleScope.launch {
                lifecycleScope.voiceCmdJob(byteArray, continuation)
            }
            continuation.invokeOnCancellation(VoiceCmdCancelHandler(job))
        }


  /**
   * Button click sound setting. Success means the reply is bf 08.
   */
  suspend fun clickSoundCmd(lifecycleScope: LifecycleCoroutineScope,
                              clickSoundStateTen: Int) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val byteArray = ByteArray(1)
            // A single byte holds the state value exactly as passed; no scaling is applied.
            byteArray[0] = HexUtils.hexToByte(TenUtils.tenToHex(clickSoundStateTen))
            val job=lifecycleScope.launch {
                clickSoundCmdJob(lifecycleScope, byteArray, continuation)
            }
            continuation.invokeOnCancellation(ClickSoundCmdCancel(job))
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
            // These arguments are already hex strings, so tenToHex is skipped and each one becomes
            // one byte in the order open, colour, brightness.
            ledArray[0] = HexUtils.hexToByte(isOpenHex)
            ledArray[1] = HexUtils.hexToByte(ledColorHex)
            ledArray[2] = HexUtils.hexToByte(ledLuminanceHex)
            // This command resumes with the reply list itself rather than a Boolean, so the caller
            // interprets it.
            val job  =  lifecycleCoroutineScope.launch {
                setLedJob(lifecycleCoroutineScope, ledArray, continuation)
            }

            continuation.invokeOnCancellation(SetLedCancelHandler(job))
        }


    //查询设备状态
    fun queryStatus(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        success: (() -> Unit)? = null,
        failed: (() -> Unit)? = null,
    ) {
        lifecycleCoroutineScope.launch {
            // Wrapping the nullable callbacks lets the coroutine call both of them
            // unconditionally; a null callback simply does nothing.
            queryStatusCoroutine(lifecycleCoroutineScope, { success?.invoke() }, { failed?.invoke() })
        }
    }


    //手动请求mcu选择枕高档位
    fun setDeviceRecommPillowHeightGears(lifecycleCoroutineScope: LifecycleCoroutineScope) {
        // This is fire-and-forget: no callback or return value reports the device's answer.
        lifecycleCoroutineScope.launch {
            setDeviceRecommPillowHeightGearsCoroutine(lifecycleCoroutineScope)
        }
    }

}
