package com.dravirix.moa.android.core.ui.theme

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.api.flavor.FlavorProvider
import com.dravirix.moa.android.core.api.flavor.FlavorType
import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixDark
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacLight
import de.dravirix.app.core.startCoreUiKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EDSAppThemeTest {
    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        // schemeOf starts Koin in each test; it is stopped here so the next test can start it
        // again.
        stopKoin()
    }

    private fun schemeOf(flavor: FlavorType, darkTheme: Boolean, forced: EDSAppColorScheme? = null): EDSAppColorScheme {
        // The flavor under test comes from this module's FlavorProvider.
        startCoreUiKoin(
            ApplicationProvider.getApplicationContext(),
            module { single<FlavorProvider> { object : FlavorProvider { override val flavorType = flavor } } },
        )
        var scheme: EDSAppColorScheme? = null
        compose.setContent {
            // Captures the colors the theme provides to its content.
            EDSAppTheme(forceColorScheme = forced, darkTheme = darkTheme) { scheme = LocalColors.current }
        }
        // The content must have composed before scheme is read; the !! fails the test if it never
        // did.
        compose.waitForIdle()
        return scheme!!
    }

    @Test
    fun fnacFlavorKeepsItsLightSchemeInDarkMode() {
        assertEquals(fnacLight, schemeOf(FlavorType.FNAC, darkTheme = true))
    }

    @Test
    fun dravirixFlavorFollowsDarkMode() {
        assertEquals(dravirixDark, schemeOf(FlavorType.DRAVIRIX, darkTheme = true))
    }

    @Test
    fun forcedSchemeWinsOverTheFlavor() {
        assertEquals(encore, schemeOf(FlavorType.FNAC, darkTheme = false, forced = encore))
    }
}
