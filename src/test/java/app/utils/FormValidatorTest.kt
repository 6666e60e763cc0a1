/*
 * Robolectric tests that pin the result codes and messages of a FormValidator built from the test
 * application. Each test feeds borderline input, such as empty, all spaces, one character short or
 * a wrong separator. It compares the result with a PrefKeys code, a plain number such as 0 or 20,
 * or exact message text. The last test checks the static round helper with a zero tolerance.
 */
package app.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        // An empty string and a string of spaces give different codes, so emptiness is told apart
        // from blankness.
        assertEquals(PrefKeys.requiredCode(), validator.validatePasswordMinLength(""))
        assertEquals(PrefKeys.blankCode(), validator.validatePasswordMinLength("   "))
        // Five characters is too short while six returns 0, which puts the minimum at six.
        assertEquals(PrefKeys.tooShortCode(), validator.validatePasswordMinLength("abc12"))
        assertEquals(0, validator.validatePasswordMinLength("abc123"))
        assertEquals(20, validator.validatePasswordStrength("abc"))
    }

    @Test
    fun postcodeCodes() {
        assertEquals(PrefKeys.blankCode(), validator.validatePostcode("  "))
        // As with passwords, empty and blank input give different codes here.
        assertEquals(PrefKeys.requiredCode(), validator.validatePostcode(""))
        // A hyphen in place of the space makes an otherwise well-formed postcode invalid.
        assertEquals(PrefKeys.invalidCode(), validator.validatePostcode("SW1A-1AA"))
        assertEquals(PrefKeys.validCode(), validator.validatePostcode("SW1A 1AA"))
    }

    @Test
    fun referenceMessages() {
        // A blank reference gives null, the same result as a valid one.
        assertNull(validator.validateReference("  "))
        // "ab1" has three characters; "ab-123" has a valid length but holds a hyphen.
        assertEquals("The reference must be 5 to 15 characters long", validator.validateReference("ab1"))
        assertEquals("The reference may contain only letters and digits", validator.validateReference("ab-123"))
        assertNull(validator.validateReference("AB12345"))
    }

    @Test
    fun mobileCodes() {
        assertEquals(PrefKeys.invalidCode(), validator.validateMobile("77009"))
        assertEquals(PrefKeys.invalidCode(), validator.validateMobile("77009abc"))
        // Ten digits return a plain 0 rather than a PrefKeys code; five digits, or digits mixed
        // with letters, are invalid.
        assertEquals(0, validator.validateMobile("7700900777"))
    }

    @Test
    fun nameCodes() {
        assertEquals(PrefKeys.validCode(), validator.checkName("Mary Ann"))
        assertEquals(PrefKeys.nameErrorCode(), validator.checkName("M"))
        // An apostrophe is rejected, as is a single letter.
        assertEquals(PrefKeys.nameErrorCode(), validator.checkName("O'Neil"))
    }

    @Test
    fun cityAndAddressAreRequired() {
        assertEquals(PrefKeys.fieldErrorCode(), validator.checkCity("  "))
        // Hyphens are accepted in a city.
        assertEquals(PrefKeys.validCode(), validator.checkCity("Stoke-on-Trent"))
        assertTrue(validator.isInvalidAddress(" "))
        assertFalse(validator.isInvalidAddress("12"))
    }

    @Test
    fun postcodeGroups() {
        // Unlike validatePostcode, checkPostcode gives empty and blank input the same code. A
        // partial postcode such as SW1 gets the format code instead.
        assertEquals(PrefKeys.fieldErrorCode(), validator.checkPostcode(""))
        assertEquals(PrefKeys.fieldErrorCode(), validator.checkPostcode("  "))
        assertEquals(PrefKeys.formatErrorCode(), validator.checkPostcode("SW1"))
        assertEquals(PrefKeys.validCode(), validator.checkPostcode("SW1A 1AA"))
    }

    @Test
    fun numberCodes() {
        // Zero counts as a valid number; empty input or digits mixed with letters do not.
        assertEquals(PrefKeys.validCode(), validator.checkNumber("0"))
        assertEquals(PrefKeys.numberErrorCode(), validator.checkNumber(""))
        assertEquals(PrefKeys.numberErrorCode(), validator.checkNumber("4a"))
    }

    @Test
    fun monthYear() {
        assertFalse(validator.isInvalidDate("03/2019"))
        assertTrue(validator.isInvalidDate("13/2019"))
        // The month needs two digits: "3/2019" fails while "03/2019" passes, and month 13 fails as
        // well.
        assertTrue(validator.isInvalidDate("3/2019"))
        // A year on its own returns 20, the same plain number validatePasswordStrength gives for
        // "abc".
        assertEquals(20, validator.checkMonthYear("2019"))
        assertEquals(PrefKeys.validCode(), validator.checkMonthYear("12/2030"))
    }

    @Test
    fun roundsHalfUp() {
        // A delta of 0.0 demands exact results: 2.345 to two places is 2.35, and 7.499 to one
        // place is 7.5.
        assertEquals(2.35, FormValidator.round(2.345, 2), 0.0)
        assertEquals(7.5, FormValidator.round(7.499, 1), 0.0)
    }
}
