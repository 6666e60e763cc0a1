/*
 * Validates and scores password strings and formats a few text values for display. The single
 * checks for length, uppercase, lowercase, digit and special character each use one shared regex
 * that must match the whole string. isPasswordValid requires all five checks to pass.
 * passwordStrength counts how many pass, records each result on a PasswordStrength object and lets
 * noSequenzes reset the score to zero. getStrength turns that 0–5 score into a label, and isMatch
 * and the three-argument isPasswordValid reject letter runs or personal details.
 */
package com.dorrafen.driver.extension

import android.text.Html
import android.text.Spanned

import com.dorrafen.driver.model.PasswordStrength

/**
 * Each pattern is wrapped in .* on both sides because matches() needs the whole string to match,
 * so the check passes when one such character appears anywhere.
 */
val uppercaseRegex = Regex(".*[A-Z].*")
val lowercaseRegex = Regex(".*[a-z].*")
val digitRegex = Regex(".*\\d.*")
val specialCharRegex = Regex(".*[@\$!%*?&#].*")
/**
 * Greedy alternation splits any run of digits or ASCII letters into pieces of at most three, so a
 * run of three or more always yields a piece of length 3.
 */
val regexPattern = Regex("(\\d{1,3}|[a-zA-Z]{1,3})")

/**
 * Returns true only when none of the patterns is found anywhere in the receiver: three or more
 * ASCII letters in a row, the email with dots and @ escaped, or either name in any letter case.
 */
fun String.isPasswordValid(email: String, firstName: String, lastName: String): Boolean {
    val validations =
        listOf(
            Regex("[a-zA-Z]{3,}"),
            Regex(email.replace(".", "\\.").replace("@", "\\@")),
            Regex(firstName, RegexOption.IGNORE_CASE),
            Regex(lastName, RegexOption.IGNORE_CASE)
        )
    return validations.none { validation -> validation.containsMatchIn(this) }
}

fun isPasswordValid(password: String): Boolean {
    return password.hasMinimumLength() &&
        password.hasUppercaseLetter() &&
        password.hasLowercaseLetter() &&
        password.hasDigit() &&
        password.hasSpecialCharacter()
}

/**
 * Bounds are inclusive: 8 and 12 characters pass, while 7 and 13 fail.
 */
fun String.hasMinimumLength(): Boolean {
    return this.length in 8..12
}

fun String.hasUppercaseLetter(): Boolean {
    return uppercaseRegex.matches(this)
}

fun String.hasLowercaseLetter(): Boolean {
    return lowercaseRegex.matches(this)
}

fun String.hasDigit(): Boolean {
    return digitRegex.matches(this)
}

fun String.hasSpecialCharacter(): Boolean {
    return specialCharRegex.matches(this)
}

fun String.joinWithBold(normalText: String): Spanned {
    val formattedText = "<b>$this</b> : $normalText"
    return Html.fromHtml(formattedText, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * Maps the 0–5 score from passwordStrength to a label; negative values or values above 5 give an
 * empty string.
 */
fun Int.getStrength(): String {
    return when (this) {
        in 0..2 -> "Weak"
        in 3..4 -> "Medium"
        5 -> "Strong"
        else -> ""
    }
}

/**
 * True when no run of three or more digits or letters exists; "ab12cd" passes, while "xabcd1"
 * yields the piece "xab" and fails.
 */
fun String.isMatch(): Boolean {
    val matches = regexPattern.findAll(this)
    return matches.none { it.value.length > 2 }
}

/**
 * Returns false when three or more consecutive characters step by one within a single range, up or
 * down, as in "x456" or "cba". Steps across ranges, such as digit to letter or between cases,
 * never count, so "aBc" passes. The map links each character to its neighbours in its range, with
 * null at the ends.
 */
fun String.noSequenzes(): Boolean {
    // Create a list of character ranges to consider each set separately
    val characterRangesList =
        listOf(
            ('0'..'9'), // Digits
            ('a'..'z'), // Lowercase letters
            ('A'..'Z') // Uppercase letters
        )

    // Build adjacency map
    var adjacencyMap = emptyMap<Char, MutableSet<Char?>>()

    for (characterRange in characterRangesList) {
        for (char in characterRange) {
            val neighbors =
                mutableSetOf(characterRange.elementAtOrNull(characterRange.indexOf(char) + 1))

            if (characterRange is CharRange) {
                neighbors.add(characterRange.elementAtOrNull(characterRange.indexOf(char) - 1))
            }

            if (adjacencyMap.containsKey(char)) {
                adjacencyMap[char]!!.addAll(neighbors)
                continue
            }

            adjacencyMap = adjacencyMap.plus(Pair(char, neighbors))
        }
    }

    // count is the length of the current adjacent run; for "12a34" it goes 2, 1, 1, 2 and never
    // reaches 3.
    var previousChar: Char? = null
    var count = 1

    // Iterate over characters in the string
    for (char in this.toCharArray()) {
        if (previousChar != null) {
            // Check if the current character is adjacent to the previous character
            val isNextCharAdjacent =
                adjacencyMap.entries.any { (char_, neighbors) ->
                    char_ == previousChar && neighbors.contains(char)
                }

            if (isNextCharAdjacent) {
                count++
            } else {
                count = 1
            }

            if (count >= 3) return false
        }
        previousChar = char
    }

    return true
}

/**
 * Each passing check adds one to the score and sets its flag. reason is overwritten by each
 * failing check in turn, so the last failure wins. Example: "Ab1!xq9Z" scores 5 with "Password
 * secured", while "xqz" scores 1 with the length message.
 */
fun String.passwordStrength(): PasswordStrength {
    var strength = 0
    var reason = ""
    val pass = PasswordStrength()
    if (this.hasDigit()) {
        strength += 1
        pass.isDigit = true
        reason = "Password secured"
    } else {
        pass.isDigit = false
        reason = "Password should contain at least one number"
    }
    if (this.hasSpecialCharacter()) {
        strength += 1
        pass.isSpecial = true
    } else {
        pass.isSpecial = false
        reason = "Password should contain at least one special character"
    }

    if (this.hasLowercaseLetter()) {
        strength += 1
        pass.isLower = true
    } else {
        pass.isLower = false
        reason = "Password should contain at least one lowercase letter"
    }

    if (this.hasUppercaseLetter()) {
        strength += 1
        pass.isUpper = true
    } else {
        pass.isUpper = false
        reason = "Password should contain at least one uppercase letter"
    }

    if (this.hasMinimumLength()) {
        strength += 1
        pass.isLength = true
    } else {
        pass.isLength = false
        reason = "Password to be 8-12 characters in length"
    }

    // A sequence overrides everything: the score becomes 0 and the reason becomes easily
    // guessable, while the individual flags stay as set.
    if (!this.noSequenzes()) {
        strength = 0
        reason = "Password is easily guessable"
    }

    pass.strength = strength
    pass.reason = reason
    return pass
}
