package com.dratebex.androidcoresdk.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

/** A birthday typed as MM/dd/yyyy: the slashes are put in while typing, and only a real past date is valid. */
class SYBirthdateFormatter(birthdate: String?) {

    var formattedBirthdate: String = ""
        private set

    /** Why the date is not valid, or null while it is. */
    var invalidFormatCallBack: String? = null
        private set

    @get:JvmName("validBirthday")
    val isValidBirthday: Boolean
        get() = invalidFormatCallBack == null && formattedBirthdate.isNotEmpty()

    init {
        birthdate?.let { parse(it) }
    }

    fun isValidBirthday(): Boolean = isValidBirthday

    fun parse(text: String) {
        val digits = text.filter { it.isDigit() }.take(8)
        formattedBirthdate = when {
            digits.length > 4 -> "${digits.take(2)}/${digits.substring(2, 4)}/${digits.substring(4)}"
            digits.length > 2 -> "${digits.take(2)}/${digits.substring(2)}"
            else -> digits
        }
        invalidFormatCallBack = try {
            val date = LocalDate.parse(
                formattedBirthdate,
                DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(ResolverStyle.STRICT)
            )
            if (date.isAfter(LocalDate.now())) "Birthday can't be in the future" else null
        } catch (e: Exception) {
            "Invalid format, please use MM/DD/YYYY"
        }
    }
}
