/*
 * Encrypts and decrypts strings with AES in GCM mode and Base64-encodes a random 12-byte IV
 * followed by the ciphertext. decryptAES reads back exactly the layout that encryptAES writes.
 * Both take a key that generateAESKeyFromSharedSecret can build from a string.
 */
package com.dorrafen.driver.encryption

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESEncryption {

    companion object {
        // Algorithm and transformation for AES encryption
        const val AES_ALGORITHM = "AES/GCM/NoPadding"
        /**
         * The tag length is in bytes and is multiplied by 8 below because GCMParameterSpec takes
         * bits, which gives 128.
         */
        const val GCM_TAG_LENGTH = 16
        const val GCM_IV_LENGTH = 12

    }
    fun encryptAES(data: Any, key: SecretKey): String {
        val cipher = Cipher.getInstance(AES_ALGORITHM)
        val iv = ByteArray(GCM_IV_LENGTH)
        // A fresh IV is drawn on every call, because GCM needs the IV not to repeat under one key.
        SecureRandom().nextBytes(iv)
        val parameterSpec = GCMParameterSpec(GCM_TAG_LENGTH * 8, iv)
        cipher.init(Cipher.ENCRYPT_MODE, key, parameterSpec)
        // Any value is encrypted as the UTF-8 bytes of its toString() form.
        val dataBytes = data.toString().toByteArray(charset = Charsets.UTF_8)
        val encryptedBytes = cipher.doFinal(dataBytes)
        // The layout is the IV followed by the ciphertext with the tag appended, so a 5-byte input
        // gives 12+5+16=33 bytes before Base64.
        val iv_encBytes = ByteArray(iv.size + encryptedBytes.size)
        System.arraycopy(iv, 0, iv_encBytes, 0, iv.size)
        System.arraycopy(encryptedBytes, 0, iv_encBytes, iv.size, encryptedBytes.size)
        return Base64.getEncoder().encodeToString(iv_encBytes)
    }

    fun decryptAES(encryptedData: String, key: SecretKey): String {
        val cipher = Cipher.getInstance(AES_ALGORITHM)
        val iv_encBytes = Base64.getDecoder().decode(encryptedData)
        val iv = ByteArray(GCM_IV_LENGTH)
        // Input shorter than 12 bytes makes arraycopy throw, and a wrong key or altered bytes make
        // doFinal throw AEADBadTagException.
        System.arraycopy(iv_encBytes, 0, iv, 0, GCM_IV_LENGTH)
        val parameterSpec = GCMParameterSpec(GCM_TAG_LENGTH * 8, iv)
        cipher.init(Cipher.DECRYPT_MODE, key, parameterSpec)
        val encryptedBytes = ByteArray(iv_encBytes.size - GCM_IV_LENGTH)
        System.arraycopy(iv_encBytes, GCM_IV_LENGTH, encryptedBytes, 0, encryptedBytes.size)
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        return String(decryptedBytes, charset = Charsets.UTF_8)

    }

    fun generateAESKeyFromSharedSecret(sharedSecretStr: String): SecretKey {
        val sharedSecretBytes = sharedSecretStr.toByteArray(charset = Charsets.UTF_8)
        // Ensure the key is of the desired length
        val keyBytes = ByteArray(16) // For AES 128
        // Longer strings keep only their first 16 UTF-8 bytes, and shorter ones are zero-filled,
        // so "abc" gives three bytes followed by thirteen zeros.
        System.arraycopy(sharedSecretBytes, 0, keyBytes, 0, sharedSecretBytes.size.coerceAtMost(16))
        return SecretKeySpec(keyBytes, "AES")
    }
}
