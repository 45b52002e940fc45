/*
 * Uploads an image file as the user's avatar. Inside a coroutine, it wraps the file as a multipart
 * part named "file" and sends it to the image upload url with an RSA-encrypted, base64-encoded
 * token. It then saves the returned url to user preferences and publishes the response through
 * LiveData.
 */
package com.obverel.aiznz_new.ui.main.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.gardatro.comm_lib.utils.EncodeUtils
import com.gardatro.comm_lib.utils.EncryptUtils
import com.gardatro.comm_lib.utils.FileUtils
import com.obverel.aiznz_new.base.BaseViewModel
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager
import com.obverel.aiznz_new.net.UrlConstant
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserInfoViewModel : BaseViewModel() {

    /**
     * Updated only after the url has been saved, so observers get the whole response entity, which
     * may be null.
     */
    val liveDataUserHeadImgUpload = MutableLiveData<UserAvatarUploadEntity>()

    //上传文件path
    fun updateAvatar(file: File) {
        // The upload runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            NetManager.request({
                val apiService = NetManager.netService(ApiService::class.java)

                // The media type comes from the file extension, so "photo.png" is sent as
                // "image/png"; a file with no extension is sent without one.
                val fileRequestBody =
                    file.asRequestBody(
                        "image/${FileUtils.getFileExtension(file)}".toMediaTypeOrNull()
                    )
                // create MultipartBody.Part using file request-body,file name and part name
                val part: MultipartBody.Part =
                    MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        fileRequestBody
                    )//将文件转成multipart传递，以便于接口接收，

                //转RSA再进行base64编码
                val base64Encode2String = EncodeUtils.base64Encode2String(
                    EncryptUtils.encryptRSA(
                        "APP-${TimeUtils.getNowMills()}",
                        UrlConstant.rsaFileUploadPublicKey(),
                        UrlConstant.RSA_Fill_MODE1
                    )
                )

                // The encrypted plaintext is "APP-" plus the current epoch milliseconds, so each
                // call sends a different token.
                apiService.uploadAvatar(part, base64Encode2String, UrlConstant.imgUpload())
            }, {
                // A missing url is stored as an empty string.
                SpUserData.user_avatar_url = it?.url.orEmpty()
                // postValue lets the callback run off the main thread; if several results arrive
                // before dispatch, only the last reaches observers.
                liveDataUserHeadImgUpload.postValue(it)
            })
        }

    }

}
