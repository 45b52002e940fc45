package com.gardatro.comm_lib.utils

import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

object EncodeUtils {

    /**
     * Return the Base64 encode as a string.
     *
     * @param input The input.
     * @return the Base64 encode as a string
     */
    fun base64Encode2String(input: ByteArray): String {
        // Output follows the blankj Base64 defaults rather than java.util.Base64.
        return com.blankj.utilcode.util.EncodeUtils.base64Encode2String(input)
    }


    /**
     * Return the Base64-decode bytes.
     *
     * @param input The base64.
     * @return the Base64-decode bytes
     */
    fun base64Decode(input: String): ByteArray {
        return com.blankj.utilcode.util.EncodeUtils.base64Decode(input)
    }

    /**
     * 使用 RSA/OAEP(SHA-256) 公钥加密.
     *
     * @param data         明文.
     * @param publicKeyStr Base64 编码的 X.509 公钥.
     * @return Base64 编码的密文
     */
    private fun encryptRSA(data: String, publicKeyStr: String): String {
        // The key must be Base64 X.509 SubjectPublicKeyInfo; bad input throws
        // IllegalArgumentException or InvalidKeySpecException.
        val keyBytes = Base64.getDecoder().decode(publicKeyStr)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        // OAEP parameters are given explicitly so that MGF1 also uses SHA-256; Java's default for
        // this transformation name uses SHA-1 for MGF1.
        val oaepParams = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams)
        // toByteArray uses UTF-8, and the plaintext must fit in one RSA block: 190 bytes for a
        // 2048-bit key.
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.toByteArray()))
    }

}
