/*
 * Holds a typed US phone number as digits and as display text; updatePhoneNumber rebuilds both,
 * and the constructor runs it first so neither is read unset.
 */
package com.dratebex.androidcoresdk.utils

/** A US phone number as typed: [phoneNumber] keeps its digits (at most 10), [formattedPhoneNumber] shows "(555) 123-4567". */
class SYPhoneNumberFormatter(phoneNumber: String?, @Suppress("UNUSED_PARAMETER") phoneNumberDialCode: String? = null) {

    /**
     * Renamed on the JVM so this getter does not clash with the explicit getPhoneNumber() below.
     */
    @get:JvmName("phoneNumberDigits")
    var phoneNumber: String = ""
        private set
    var formattedPhoneNumber: String = ""
        private set

    init {
        updatePhoneNumber(phoneNumber ?: "")
    }

    fun getPhoneNumber(): String = phoneNumber

    fun updatePhoneNumber(text: String) {
        val digits = text.filter { it.isDigit() }.take(10)
        phoneNumber = digits
        // Partial input is formatted as typed: "55512" gives "(555) 12", and three digits or fewer
        // stay bare.
        formattedPhoneNumber = when {
            digits.length > 6 -> "(${digits.take(3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
            digits.length > 3 -> "(${digits.take(3)}) ${digits.substring(3)}"
            else -> digits
        }
    }
}
