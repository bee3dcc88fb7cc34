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
        var z = urlString.replace("<(.*?)\\>", "")
        z = z.replace("<(.*?)\\\n", "")
        z = z.replace("(.*?)\\>", "")
        z = z.replace("&nbsp;", "")
        z = z.replace("&amp;", "")
        if (z.isNotEmpty()) {
            var index = z.toCharArray().size
            // index starts at the string length, which is at least 1 here, so this loop never
            // runs.
            while (index < 1 && (z[index] == ' ' || z[index] == '\n' || z[index] == '\r')) {
                index++
                z = z.substring(index, z.toCharArray().size)
            }
        }
        return z
    }
}
