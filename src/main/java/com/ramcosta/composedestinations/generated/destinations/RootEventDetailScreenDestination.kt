package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.animations.transitions.FadeTransition
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenViewModel
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The event detail; both arguments are optional, so the base route opens it without an event.
 */
public object RootEventDetailScreenDestination : BaseRoute(), TypedDestinationSpec<EventDetailScreenNavArgs> {

    override val baseRoute: String = "root/event_detail_screen"

    /**
     * Both arguments are optional query parameters. The bare "root/event_detail_screen" route
     * still matches, giving tdlEventId "" and isFromDeepLink false.
     */
    override val route: String = "$baseRoute?tdlEventId={tdlEventId}&isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = FadeTransition

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") {
                type = stringNavType
                // Matches invoke()'s default, the empty string, so an id-less route and invoke()
                // give identical args.
                defaultValue = ""
            },
            navArgument("isFromDeepLink") {
                type = booleanNavType
                // Same default as invoke(), so the flag is false unless a caller sets it.
                defaultValue = false
            },
        )

    public operator fun invoke(
        tdlEventId: String = "",
        isFromDeepLink: Boolean = false,
    ): Direction = Direction(
        baseRoute +
            "?" +
            "tdlEventId=${stringNavType.serializeValue("tdlEventId", tdlEventId)}" + "&" +
            "isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}",
    )

    override fun invoke(navArgs: EventDetailScreenNavArgs): Direction = invoke(
        tdlEventId = navArgs.tdlEventId,
        isFromDeepLink = navArgs.isFromDeepLink,
    )

    /**
     * Both arguments have registered defaults, so these throws fire only if a value is absent
     * anyway.
     */
    override fun argsFrom(bundle: Bundle?): EventDetailScreenNavArgs =
        EventDetailScreenNavArgs(
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is not mandatory and not nullable but was not present!"),
            isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): EventDetailScreenNavArgs =
        EventDetailScreenNavArgs(
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is not mandatory and not nullable but was not present!"),
            isFromDeepLink = booleanNavType.get(savedStateHandle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )

    @Composable
    override fun DestinationScope<EventDetailScreenNavArgs>.Content() {
        EventDetailScreen(
            destinationsNavigator,
            navArgs,
            koinViewModel<EventDetailScreenViewModel> { parametersOf(navArgs) },
        ) {
            // Closing the detail goes one step up the back stack.
            destinationsNavigator.navigateUp()
        }
    }

    override fun toString(): String = "RootEventDetailScreenDestination"
}
