/*
 * Checks EncryptUtils.encryptRSA against a freshly generated 1024-bit key by opening its output
 * with the JDK cipher, and checks that BigDecimalUtils sums round half up.
 */
package com.gardatro.comm_lib.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/** The sign sent with an SMS code request or an avatar upload, and the two-place decimal sums. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsTest {

    @Test
    fun rsaSignOfALongTextIsOneBlockThePrivateKeyOpens() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        val text = "APP-1765600000000-13800138000-login"
        val transformation = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
        val sign = EncryptUtils.encryptRSA(text, EncodeUtils.base64Encode2String(pair.public.encoded), transformation)

        val cipher = Cipher.getInstance(transformation)
        // The spec names SHA-256 for both the digest and MGF1, so the text comes back only if
        // encryptRSA used the same settings; a 1024-bit key carries up to 128 − 2 × 32 − 2 = 62
        // bytes in one block.
        cipher.init(Cipher.DECRYPT_MODE, pair.private,
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
        assertEquals(text, String(cipher.doFinal(sign)))
    }

    @Test
    fun sumsRoundHalfUpOnTheDecimalValue() {
        // The double 1.005 lies just below 1.005, so 1.01 comes out only if the rounding works on
        // its decimal text rather than its exact binary value.
        assertEquals(1.01, BigDecimalUtils.add(1.005, 0.0), 0.0)
        assertEquals(1.01, BigDecimalUtils.sub(1.005, 0.0), 0.0)
    }
}
