package com.dratebex.androidcoresdk.utils

import android.util.Patterns
import java.util.regex.Pattern

/** Finds the links in a text: web addresses, email addresses and phone numbers. */
object SYURLDetector {

    /** Each link with its start index, in text order; null when the text has none. */
    fun detectURLs(text: String): List<Pair<String, Int>>? {
        val found = mutableListOf<Pair<String, Int>>()
        fun collect(pattern: Pattern, accept: (String) -> Boolean = { true }) {
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val link = matcher.group()
                if (accept(link)) found.add(link to matcher.start())
            }
        }
        collect(Patterns.EMAIL_ADDRESS)
        collect(Patterns.PHONE) { it.isValidPhoneNumber() }
        collect(Patterns.WEB_URL)
        // Where two finds overlap (the domain of an email is also a web address), the one that
        // starts first, or the longer one, is kept.
        val links = mutableListOf<Pair<String, Int>>()
        var end = 0
        for (link in found.sortedWith(compareBy<Pair<String, Int>> { it.second }.thenByDescending { it.first.length })) {
            if (link.second < end) continue
            links.add(link)
            end = link.second + link.first.length
        }
        return links.ifEmpty { null }
    }
}
