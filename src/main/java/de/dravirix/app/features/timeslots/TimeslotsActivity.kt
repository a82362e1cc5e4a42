/*
 * Shows the timeslots Compose screen for an event series whose required series id and optional
 * featured event id come from intent extras. The ids are stored as a pair in a state flow that the
 * composition collects, so the screen is drawn only once a pair exists. A new intent replaces the
 * pair, which recomposes the screen with the new ids. The status bar icon color is chosen per
 * flavor.
 */
package de.dravirix.app.features.timeslots

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.api.flavor.FlavorType
import com.dravirix.moa.android.core.ui.extensions.getActivity
import com.dravirix.moa.android.core.ui.theme.LocalFlavorType
import com.dravirix.moa.android.features.timeslots.timeslots.ui.TimeslotsScreen
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import de.dravirix.app.activities.ComponentContentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.KoinAndroidContext

/**
 * Extra key for the series id, which is required: reading it with !! throws when the extra is
 * absent.
 */
internal const val PARAM_EVENT_SERIES_ID = "param_event_series_id"
private const val PARAM_EVENT_ID = "param_event_id"

class TimeslotsActivity : ComponentContentActivity() {

	val tag: String? = TimeslotsActivity::class.simpleName

	@Suppress("ktlint:standard:backing-property-naming")
	private val parameterPairFlow = MutableStateFlow<Pair<String, String?>?>(null)

	override fun getLayoutResourceId(): Int = -1

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)

		// The event id extra may be missing and stays null, unlike the series id.
		val params = intent.getStringExtra(PARAM_EVENT_SERIES_ID)!! to intent.getStringExtra(PARAM_EVENT_ID)
		parameterPairFlow.value = params
		setContent {
			KoinAndroidContext {
				DravirixAppDesignTheme {
					// DRAVIRIX always gets light status bar icons (isAppearanceLightStatusBars =
					// !true = false), while FNAC follows the system dark mode.
					when (LocalFlavorType.current) {
						FlavorType.DRAVIRIX -> SetStatusBarTextColor(isSystemInDarkTheme = true)
						FlavorType.FNAC -> SetStatusBarTextColor(isSystemInDarkTheme = isSystemInDarkTheme())
					}
					val parameterPair = parameterPairFlow.collectAsStateWithLifecycle().value
					parameterPair?.let {
						// Keyed on the activity so the same finish lambda is reused across
						// recompositions.
						val onFinish = remember(this@TimeslotsActivity) {
							{ finish() }
						}
						TimeslotsScreen(
							onFinish = onFinish,
							eventSeriesId = it.first,
							featuredEventId = it.second,
						)
					}
				}
			}
		}
	}

	override fun isDetailAActivity(): Boolean = true
	override fun isDetailBActivity(): Boolean = true

	override fun onBackPressedInvoked() {
		onBackPressedDispatcher.onBackPressed()
	}

	@Composable
	private fun SetStatusBarTextColor(isSystemInDarkTheme: Boolean) {
		val view = LocalView.current
		val activity = LocalContext.current.getActivity()
		// Keyed on Unit, so the color is applied once on entering composition; a later argument
		// change does not reapply it.
		DisposableEffect(Unit) {
			activity?.let {
				WindowCompat.getInsetsController(it.window, view).isAppearanceLightStatusBars = !isSystemInDarkTheme
			}
			onDispose { }
		}
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		val params = intent.getStringExtra(PARAM_EVENT_SERIES_ID)!! to intent.getStringExtra(PARAM_EVENT_ID)
		// Copies the new ids into the current intent so later getIntent() reads see the latest
		// values.
		getIntent().removeExtra(PARAM_EVENT_SERIES_ID)
		getIntent().removeExtra(PARAM_EVENT_ID)
		getIntent().putExtra(PARAM_EVENT_SERIES_ID, params.first)
		getIntent().putExtra(PARAM_EVENT_ID, params.second)
		setIntent(getIntent())
		// Emitting the new pair recomposes TimeslotsScreen with the new ids.
		parameterPairFlow.value = params
	}
}
