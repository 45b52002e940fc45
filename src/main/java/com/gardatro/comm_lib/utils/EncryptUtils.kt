package com.gardatro.comm_lib.utils

object EncryptUtils {

    /**
     * 使用 RSA 加密.
     *
     * @param data           数据.
     * @param publicKey      Base64 编码的公钥.
     * @param transformation 加密变换, 例如 RSA/ECB/PKCS1Padding.
     * @return 密文的字节数组
     */
    fun encryptRSA(data: String, publicKey: String, transformation: String): ByteArray {
        // publicKey.length is the length of the Base64 text, not the key size in bits, and is
        // passed as the key-size argument.
        return com.blankj.utilcode.util.EncryptUtils.encryptRSA(data.encodeToByteArray(), EncodeUtils.base64Decode(publicKey), publicKey.length, transformation)
    }

}
