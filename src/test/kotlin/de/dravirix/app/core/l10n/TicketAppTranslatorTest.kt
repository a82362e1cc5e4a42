package de.dravirix.app.core.l10n

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.TranslationKey
import com.dravirix.moa.android.core.api.l10n.Translator
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import de.dravirix.app.core.startCoreUiKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketAppTranslatorTest {
    private lateinit var translator: Translator

    @Before
    fun setUp() {
        // Koin is started for each test and stopped in tearDown, since starting it while a context
        // is still running fails.
        startCoreUiKoin(ApplicationProvider.getApplicationContext())
        translator = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun translatesKeysFromTheEnglishTexts() {
        // Keys given as TextRes constants and raw TranslationKeys resolve through the same English
        // texts.
        assertEquals("Close", translator.convert(TextRes.Button.CLOSE_MODAL))
        assertEquals("Watchlist", translator.convert(TranslationKey("ux_axs_segment_watchlist").asTranslatable()))
    }

    @Test
    fun missingKeyShowsTheKey() {
        // A key with no text comes back as the key itself, not as an empty string or an error.
        assertEquals("ux_not_translated", translator.convert(Translatable.TextResResource("ux_not_translated")))
    }
}
