package com.dravirix.moa.android.core.ui.di

import com.dravirix.moa.addon.api.util.CurrencyFormatter
import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.addon.api.util.CustomTimeIntervalFormatter
import com.dravirix.moa.android.core.api.feedback.DeviceHapticFeedbackService
import com.dravirix.moa.android.core.api.flavor.FlavorProvider
import com.dravirix.moa.android.core.api.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.api.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.api.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.Translator
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.android.core.api.navigation.Coordinator
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import de.dravirix.app.core.feedback.DeviceHapticFeedbackServiceImpl
import de.dravirix.app.core.flavor.FlavorProviderImpl
import de.dravirix.app.core.formatting.currency.AndroidCurrencyFormatterImpl
import de.dravirix.app.core.formatting.date.AndroidDateFormatterImpl
import de.dravirix.app.core.formatting.time.AndroidTimeFormatterImpl
import de.dravirix.app.core.l10n.TicketAppTranslator
import de.dravirix.app.core.locale.LocaleProviderImpl
import de.dravirix.app.core.navigation.CoordinatorImpl
import de.dravirix.app.services.HintService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** Date patterns (java.time) of the event dates; the time patterns come from the translations. */
private const val FORMAT_DATE_SHORT = "dd.MM.yyyy"
private const val FORMAT_DATE_LONG = "EEEE, dd. MMMM yyyy"
private const val FORMAT_DATE_TIME_LONG = "EEEE, dd. MMMM yyyy, HH:mm"
private const val FORMAT_DATE_TIME_SHORT = "dd.MM.yyyy, HH:mm"

/**
 * The core UI's bindings; DravirixApplication adds it to the started graph. It reads L10NService,
 * LanguageService and LoggingService from the app's modules.
 */
val coreUiKoinModule: Module = module {
    // FlavorProvider has no dependencies, so it can be resolved before anything else in the graph.
    single<FlavorProvider> { FlavorProviderImpl() }
    single<LocaleProvider> { LocaleProviderImpl(get()) }
    single { TextResourceMapper(get()) }
    single<Translator> { TicketAppTranslator(androidContext(), get(), get()) }
    // The time patterns are read from the translator once, when this single is first resolved. The
    // formatter keeps those strings, so a later change of translation or language does not reach
    // it.
    single {
        val translator = get<Translator>()
        CustomTimeIntervalFormatter(
            translator.convert(TextRes.Client.TIME_SHORT),
            translator.convert(TextRes.Client.TIME_WITH_QUALIFIER),
        )
    }
    // The date patterns are fixed in code. Only the two time patterns come from the translator,
    // and they are read once, as above.
    single {
        val translator = get<Translator>()
        CustomEventDateFormatter(
            formatDateShort = FORMAT_DATE_SHORT,
            formatDateLong = FORMAT_DATE_LONG,
            formatDateTimeLong = FORMAT_DATE_TIME_LONG,
            formatDateTimeShort = FORMAT_DATE_TIME_SHORT,
            formatTimeShort = translator.convert(TextRes.Client.TIME_SHORT),
            formatTimeLong = translator.convert(TextRes.Client.TIME_WITH_QUALIFIER),
            loggingService = get(),
        )
    }
    // The locale is passed as a lambda rather than a value. The tag is fetched each time the
    // formatter calls it, so it follows uiLocale. The sequence and separator are fixed when the
    // formatter is built.
    single {
        val translator = get<Translator>()
        val localeProvider = get<LocaleProvider>()
        CurrencyFormatter(
            currencySequence = translator.convert(TextRes.Client.CURRENCY_SEQUENCE),
            currencySeparator = translator.convert(TextRes.Client.CURRENCY_SEPARATOR),
        ) { localeProvider.uiLocale.toLanguageTag() }
    }
    single<AndroidDateFormatter> { AndroidDateFormatterImpl(get(), get()) }
    single<AndroidTimeFormatter> { AndroidTimeFormatterImpl(get()) }
    single<AndroidCurrencyFormatter> { AndroidCurrencyFormatterImpl(get()) }
    single { HintService(androidContext()) }
    single<DeviceHapticFeedbackService> { DeviceHapticFeedbackServiceImpl(get()) }
    // androidContext() is the context the graph was started with, not an activity, so this single
    // can hold it for the app's lifetime.
    single<Coordinator> { CoordinatorImpl(androidContext()) }
}
