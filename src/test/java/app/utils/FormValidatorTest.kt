package app.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormValidatorTest {

    private val validator = FormValidator.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun passwordCodes() {
        assertEquals(PrefKeys.requiredCode(), validator.validatePasswordMinLength(""))
        assertEquals(PrefKeys.blankCode(), validator.validatePasswordMinLength("   "))
        assertEquals(PrefKeys.tooShortCode(), validator.validatePasswordMinLength("abc12"))
        assertEquals(0, validator.validatePasswordMinLength("abc123"))
        assertEquals(20, validator.validatePasswordStrength("abc"))
    }

    @Test
    fun postcodeCodes() {
        assertEquals(PrefKeys.blankCode(), validator.validatePostcode("  "))
        assertEquals(PrefKeys.requiredCode(), validator.validatePostcode(""))
        assertEquals(PrefKeys.invalidCode(), validator.validatePostcode("SW1A-1AA"))
        assertEquals(PrefKeys.validCode(), validator.validatePostcode("SW1A 1AA"))
    }

    @Test
    fun referenceMessages() {
        assertNull(validator.validateReference("  "))
        assertEquals("The reference must be 5 to 15 characters long", validator.validateReference("ab1"))
        assertEquals("The reference may contain only letters and digits", validator.validateReference("ab-123"))
        assertNull(validator.validateReference("AB12345"))
    }
}
