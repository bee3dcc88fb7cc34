package com.bradefen.o4o4.utils

import android.content.res.Resources
import java.util.regex.Pattern

class AppUtils {

    fun Boolean.toInt() = if (this) 1 else 0

    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

     /**
      * Strips URLs, then removes literal tag-like fragments and the &nbsp; and &amp; entities.
      */
     fun removeUrl(urlString: String): String? {
        var urlString = urlString
        val urlPattern =
            "((https?|ftp|gopher|telnet|file|Unsure|http):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)"
        val p = Pattern.compile(urlPattern, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(urlString)
        while (m.find()) {
            // Matches come from the original text; each whole match is removed.
            urlString = urlString.replace(m.group(), "").trim()
        }

        // plain text replacements, not regular expressions
        var text = urlString.replace("<(.*?)\\>", "")
        text = text.replace("<(.*?)\\\n", "")
        text = text.replace("(.*?)\\>", "")
        text = text.replace("&nbsp;", "")
        text = text.replace("&amp;", "")
        if (text.isNotEmpty()) {
            var index = text.toCharArray().size
            // index starts at the string length, which is at least 1 here, so this loop never
            // runs.
            while (index < 1 && (text[index] == ' ' || text[index] == '\n' || text[index] == '\r')) {
                index++
                text = text.substring(index, text.toCharArray().size)
            }
        }
        return text
    }
}
