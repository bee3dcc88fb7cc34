/*
 * Clears two config fields before launching through the splash, so a non-empty version shows that
 * the config answer has been stored before the values are checked.
 */
package com.bradefen.o4o4

import com.bradefen.o4o4.models.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigTest : AppTestBase() {
    @Test
    fun splashStoresAppVersionAndUpdateRequired() {
        AppConfig.androidVersion = ""
        AppConfig.versionUpdateRequired = false
        splashHandOn()
        waitFor { AppConfig.androidVersion != "" }
        assertEquals("6.994", AppConfig.androidVersion)
        assertTrue(AppConfig.versionUpdateRequired)
    }
}
