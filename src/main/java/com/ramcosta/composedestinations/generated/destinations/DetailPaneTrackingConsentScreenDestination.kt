package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.trackingconsent.TrackingConsentScreen
import com.dravirix.moa.walletui.ui.screens.trackingconsent.TrackingConsentScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * The tracking consent, which the app's consent screen asks for.
 */
public object DetailPaneTrackingConsentScreenDestination : BaseRoute(), TypedDestinationSpec<TrackingConsentScreenNavArgs> {

    override val baseRoute: String = "detail_pane/tracking_consent_screen"

    /**
     * No style is set here, so the default DestinationStyle of the spec applies.
     */
    override val route: String = "$baseRoute?withBackNavigation={withBackNavigation}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("withBackNavigation") {
                type = booleanNavType
                // The default is true, so leaving the parameter out of the URL keeps back
                // navigation on.
                defaultValue = true
            },
        )

    /**
     * The key is always written. Example: invoke() gives
     * "detail_pane/tracking_consent_screen?withBackNavigation=true".
     */
    public operator fun invoke(
        withBackNavigation: Boolean = true,
    ): Direction = Direction(
        baseRoute +
            "?" +
            "withBackNavigation=${booleanNavType.serializeValue(withBackNavigation)}",
    )

    override fun invoke(navArgs: TrackingConsentScreenNavArgs): Direction = invoke(
        withBackNavigation = navArgs.withBackNavigation,
    )

    /**
     * This throws only when no value reached the bundle, which the default of true normally
     * prevents.
     */
    override fun argsFrom(bundle: Bundle?): TrackingConsentScreenNavArgs =
        TrackingConsentScreenNavArgs(
            withBackNavigation = booleanNavType.safeGet(bundle, "withBackNavigation")
                ?: throw RuntimeException("'withBackNavigation' argument is not mandatory and not nullable but was not present!"),
        )

    /**
     * Saved-state reading uses the same rule as the bundle path.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TrackingConsentScreenNavArgs =
        TrackingConsentScreenNavArgs(
            withBackNavigation = booleanNavType.get(savedStateHandle, "withBackNavigation")
                ?: throw RuntimeException("'withBackNavigation' argument is not mandatory and not nullable but was not present!"),
        )

    @Composable
    override fun DestinationScope<TrackingConsentScreenNavArgs>.Content() {
        // Only the navigator is passed; withBackNavigation is not forwarded here.
        TrackingConsentScreen(navigator = destinationsNavigator)
    }

    override fun toString(): String = "DetailPaneTrackingConsentScreenDestination"
}
