/*
 * Keeps one AppManager that getInstance creates on first call, holding the shared AppConfig object
 * plus article and news lists for other code to fill and read.
 */
package com.bradefen.o4o4.models.managers

import com.bradefen.o4o4.models.AppConfig
import com.qualafen.moudals.api.PostEntity

class AppManager {
    var appConfig = AppConfig

    var arrArticels: MutableList<Any>? = mutableListOf()
    var arrNews: List<PostEntity>? = null

    companion object {
        private var obj: AppManager? = null
        fun getInstance(): AppManager {
            if (obj == null) {
                obj = AppManager()
            }
            return obj!!
        }
    }
}
