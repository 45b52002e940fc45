/*
 * Picks server addresses, H5 page URLs and RSA public keys according to the distribution channel.
 * Every selector asks App.app.isChinaChannel() each time it is called, so results follow whatever
 * the app reports at that moment and nothing is cached. baseApiUrl and imgUpload first check the
 * account.server system property and use it instead when it is set. The key and HTML selectors
 * ignore that property. The H5 page builders join htmlDomain() with h5PagePath() and a fixed page
 * name.
 */
package com.obverel.aiznz_new.net

import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.ext.h5PagePath

object UrlConstant {

    const val HTTP_HEADER_KEY_NEW_URL = "HTTP_HEADER_KEY_NEW_URL"

    //接口分页默认每页的数据数量
    const val APP_PAGE_SIZE = 20

    private const val API_URL_DOMAIN_CHINA = "https://api.vendor-cn.example/znz/"
    private const val API_URL_DOMAIN = "https://api.vendor.example/znz-foreign/"
    private const val API_URL_DOMAIN_TEST = "http://192.168.0.187:8096/znz/"

    /** A server on this machine, e.g. the stand-in in stubs/: -Daccount.server=http://127.0.0.1:8096/ */
    private fun localServer(): String? = System.getProperty("account.server")

    fun baseApiUrl(): String {
        localServer()?.let { return "${it}znz/" }
        if( App.app.isChinaChannel() ){ //国内渠道
            return API_URL_DOMAIN_CHINA
        }
        return API_URL_DOMAIN//国外渠道
    }

    private const val PICTURE_URL_DOMAIN_CHINA = "https://img.vendor-cn.example/upload/single/znz/avatar"
    private const val PICTURE_URL_DOMAIN = "https://img.vendor.example/upload/single/znz-foreign/avatar"
    private const val PICTURE_URL_DOMAIN_TEST = "http://192.168.0.187:8091/upload/single/znz-foreign/"

    fun imgUpload(): String {
        // With the override set, the upload path is always the domestic one
        // (upload/single/znz/avatar), whatever the channel.
        localServer()?.let { return "${it}upload/single/znz/avatar" }
        if( App.app.isChinaChannel() ){ //国内渠道
            return PICTURE_URL_DOMAIN_CHINA
        }
        return PICTURE_URL_DOMAIN//国外渠道
    }

    /**
     * These are transformation strings for javax.crypto Cipher.getInstance: OAEP padding with
     * SHA-256 and MGF1, or PKCS#1 v1.5 padding.
     */
    const val RSA_Fill_MODE1 = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
    const val RSA_Fill_MODE2 = "RSA/ECB/PKCS1Padding"

    private const val RSA_PUBLIC_KEY_FILE_UPLOAD = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCE9i0/L/q8APoxTb0LnlkoOVsLWznl4x61SzeYAPTMiZOntDmmCVrW0l1TZ7ByeOrg8rVE/zjJSyps31M2Fa7MH4KcSotwmPKJuHnrB3OB9z0DnaG2ink0+ORdrHl1GzHxpjkFik0TmaCey9oAHfFTgOPic6p1a/y2rU1AgRpjWwIDAQAB"

    private const val RSA_PUBLIC_KEY_FILE_UPLOAD_CHINA = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCSXyNUdxkT/oo4QdChTRY2ysDz1rRivPAieHoXDdQjYimCUkpVSV2pcTK4eAGnbbqxiCx538uOcn1ppV8Y4sdsWsuYoOsuK/G84mK3uvWC58tLVCjRr+ibXICaw7pJF2gK0jrIA5oLrDwZKrGXHCAbKlTmLyXi7qyOHq+8XFmMNwIDAQAB"
    /**
     * Unlike the URL selectors, this skips the account.server override, so the key follows the
     * channel even when a local server is in use.
     */
    fun rsaFileUploadPublicKey(): String {
        if( App.app.isChinaChannel() ){ //国内渠道
            return RSA_PUBLIC_KEY_FILE_UPLOAD_CHINA
        }
        return RSA_PUBLIC_KEY_FILE_UPLOAD//国外渠道
    }

    /**发送验证码使用的公钥*/
    private const val RSA_PUBLIC_KEY_SMS_CODE_SEND = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDXc18MryInpE3Qjn1Of9CTinAYGVdKH+uXfB9tEfwL0HUbbgzc8CLfjuiXpA7gwyFqTuugidQZj85bkVpIs0YfchhiITM4QFXwjthF/iNd30JWMdBEJALyGv8R9lajksPA4ObEP0a/YKK6yGDFTZEnzbugjxf0+5SukXC5lbc0oQIDAQAB"

    private const val RSA_PUBLIC_KEY_SMS_CODE_SEND_CHINA = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCYTXbka455xXj/m99Ce90JG1AtsHxntQMVMyhb/42+vvPf9vvA2TPFfCXSPTsOjZWPGfIz0jM5KBAwAfgsy+HIIWQk09O1uWNFzs4oHVVV6+YhhWQtrbIeWyAM2EnZqfKV3zVMU+kqn7ZDEt/7swDxuJlgZ2a+cFgyjiik9buztwIDAQAB"
    /**
     * Like the upload key, this depends only on the channel and never on the account.server
     * property.
     */
    fun rsaSmsCodeSendPublicKey(): String {
        if( App.app.isChinaChannel() ){ //国内渠道
            return RSA_PUBLIC_KEY_SMS_CODE_SEND_CHINA
        }
        return RSA_PUBLIC_KEY_SMS_CODE_SEND//国外渠道
    }

    private const val HTML_DOMAIN_CHINA = "https://a.vendor-cn.example/"
    private const val HTML_DOMAIN = "https://a.vendor.example/"

    /**
     * This domain is shared by every H5 page builder below, so changing it moves all of them
     * together.
     */
    private fun htmlDomain(): String {
        if( App.app.isChinaChannel() ){ //国内渠道
            return HTML_DOMAIN_CHINA
        }
        return HTML_DOMAIN//国外渠道
    }


    /**
     * The result has the form <domain>resources/znz-v/page/<h5PagePath()>/user-protocol.html.
     */
    fun userAgreementHttps() = "${htmlDomain()}resources/znz-v/page/${h5PagePath()}/user-protocol.html"

    /**
     * This is the only page whose file name also depends on the channel: the domestic channel gets
     * privacy-note-android.html and the other gets privacy-note.html.
     */
    fun privacyAgreementHttps(): String {
        val fileName = if(App.app.isChinaChannel()) //国内渠道
            "privacy-note-android"
        else//国外渠道
            "privacy-note"
        return "${htmlDomain()}resources/znz-v/page/${h5PagePath()}/${fileName}.html"
    }

    //关于我们
    fun aboutUsHttps() = "${htmlDomain()}resources/znz-v/page/${h5PagePath()}/about-us.html"

    //FAQ页面地址
    fun faqHttps() = "${htmlDomain()}resources/znz-v/page/${h5PagePath()}/help.html"

    //用户手册
    const val userManual = "file:///android_asset/mozilla_pdf_js/web/viewer.html?file=https://a.vendor.example/resources/znz/v2/file/instruction.pdf"

}
