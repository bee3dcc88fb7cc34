package com.bradefen.o4o4.models

/**
 * Process-wide mutable settings; adsId and the API roots are read when AppConstants builds its
 * paths.
 */
object AppConfig {
    var androidVersion: String = ""
    var adsId: String =   "/AD_MANAGER_NETWORK_CODE/AD_UNIT_ROOT"
    var versionUpdateRequired: Boolean = false
    var baseUrl: String = "http://www.news-site.example/"
    var baseUrlApi: String = "https://www.news-site.example/api"
    init {
        println("Singleton class invoked.")
    }
}
