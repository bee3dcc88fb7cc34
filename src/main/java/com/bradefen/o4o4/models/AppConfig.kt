package com.bradefen.o4o4.models

/**
 * Process-wide mutable settings; adsId is read when AppConstants builds its banner paths.
 */
object AppConfig {
    var androidVersion: String = ""
    var adsId: String =   "/AD_MANAGER_NETWORK_CODE/AD_UNIT_ROOT"
    var versionUpdateRequired: Boolean = false
    init {
        println("Singleton class invoked.")
    }
}
