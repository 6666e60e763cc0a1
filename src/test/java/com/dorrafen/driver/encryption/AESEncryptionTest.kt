package com.dorrafen.driver.encryption

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.util.Base64
import javax.crypto.AEADBadTagException

class AESEncryptionTest {

    private val aes = AESEncryption()
    private val key = aes.generateAESKeyFromSharedSecret("shared-secret")

    @Test
    fun decryptsWhatItEncrypted() {
        val sealed = aes.encryptAES("driver@example.com", key)
        assertNotEquals(sealed, aes.encryptAES("driver@example.com", key))
        assertEquals("driver@example.com", aes.decryptAES(sealed, key))
    }

    @Test(expected = AEADBadTagException::class)
    fun refusesAlteredText() {
        val bytes = Base64.getDecoder().decode(aes.encryptAES("secret", key))
        bytes[bytes.size - 1] = (bytes[bytes.size - 1].toInt() xor 1).toByte()
        aes.decryptAES(Base64.getEncoder().encodeToString(bytes), key)
    }
}
