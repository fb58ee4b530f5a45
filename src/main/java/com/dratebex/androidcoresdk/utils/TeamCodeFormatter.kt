package com.dratebex.androidcoresdk.utils

/** A team's signup code shown as "ABCD-EFGH": the 8 characters in two groups of four. */
class TeamCodeFormatter {
    companion object {
        val shared = TeamCodeFormatter()
    }

    /** The code as typed so far, with the dash put in once a fifth character follows. */
    fun update(text: String): String {
        val code = text.filter { it.isLetterOrDigit() }.take(8)
        return if (code.length > 4) "${code.take(4)}-${code.substring(4)}" else code
    }

    /** A whole code, e.g. from the server or a link, as it is shown. */
    fun parse(code: String): String = update(code)
}
