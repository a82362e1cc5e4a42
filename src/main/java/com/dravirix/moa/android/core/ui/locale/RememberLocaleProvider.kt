package com.dravirix.moa.android.core.ui.locale

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

import com.dravirix.moa.android.core.api.locale.LocaleProvider

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.compose.koinInject

/**
 * This function returns a fake LocaleProvider during Preview time, and otherwise
 * tries to inject an existing instance.
 */
@Composable
fun rememberLocaleProvider(): LocaleProvider {
	// Inspection mode is true in Compose previews, where no Koin graph exists, so a fixed provider
	// stands in for injection.
	if (LocalInspectionMode.current) {
		return object : LocaleProvider {
			private val _locale = MutableStateFlow(
				Locale("en", "EN"),
			)

			override val uiLocale get() = _locale.value

			/**
			 * The flow holds a single value that nothing updates, so collectors only ever see that
			 * first locale.
			 */
			override fun watchUiLocale(): Flow<Locale> {
				return _locale
			}
		}
	} else {
		// Resolves the LocaleProvider binding from the Koin graph.
		return koinInject()
	}
}
