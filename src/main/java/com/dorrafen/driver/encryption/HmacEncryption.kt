/*
 * Computes an HMAC-SHA256 of a string under a string key, with both encoded as UTF-8. It returns
 * the 32-byte digest as Base64, which is 44 characters including padding.
 */
package com.dorrafen.driver.encryption

import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacEncryption {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun computeHmacSHA256(data: String, key: String): String {
        val sha256_HMAC = Mac.getInstance("HmacSHA256")
        val secret_key = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "HmacSHA256")
        sha256_HMAC.init(secret_key)
        val hmacBytes = sha256_HMAC.doFinal(data.toByteArray(StandardCharsets.UTF_8))
        return Base64.getEncoder().encodeToString(hmacBytes)

    }
}
