package com.gardatro.comm_lib.utils

import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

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
        // The key size in bits is read from the key's modulus; it sets the block size for long data.
        val key = EncodeUtils.base64Decode(publicKey)
        val keySize = (KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(key)) as RSAPublicKey).modulus.bitLength()
        return com.blankj.utilcode.util.EncryptUtils.encryptRSA(data.encodeToByteArray(), key, keySize, transformation)
    }

}
