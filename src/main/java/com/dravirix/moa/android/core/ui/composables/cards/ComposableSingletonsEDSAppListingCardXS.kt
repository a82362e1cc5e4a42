/*
 * Sets up preview content for EDSAppListingCardXS. Three card setups pass fixed titles, UTC
 * instants, a Berlin time zone, ratings and no-op callbacks to the card. Two small wrappers each
 * place one of these setups inside a Surface coloured from LocalColors. Because object properties
 * are initialised in declaration order, each wrapper is declared after the card lambda it uses as
 * content, so that lambda is already set when the wrapper reads it.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.android.core.ui.composables.helpers.floorTo1Decimal
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

// Shared preview content for EDSAppListingCardXS; each card is shown on the secondary page background.
internal object ComposableSingletonsEDSAppListingCardXSKt {

    /**
     * The rating is built by passing a long double through floorTo1Decimal and toString, so the
     * card gets whatever text that helper produces rather than a fixed literal. The two callbacks
     * are wrapped in remember so the same no-op instances survive recomposition. The start is
     * 18:00 UTC, which is 20:00 in Berlin under summer time (UTC+2). TimeZone.of throws if the
     * zone id is unknown.
     */
    internal val `lambda$_1624774142`: @Composable () -> Unit = {
            val startTime = Instant.parse("2026-05-07T18:00:00Z")
            val endTime = Instant.parse("2026-08-13T16:50:00Z")
            val timeZone = TimeZone.of("Europe/Berlin")
            val rating = 4.7325346345.floorTo1Decimal().toString()
            val onEvisibleCard = remember { fun() { } }
            val onClickAction = remember { fun() { } }
            // This variant passes subtitle and hasBookmark; the other phone
            // variant omits both so the card's defaults for them can be compared.
            EDSAppListingCardXS(
                title = "Lorem Ipsum",
                subtitle = "Aenean commodo ligula eget dolor",
                numEvents = 11,
                venue = "Venue Name",
                city = "New York",
                dateStart = startTime,
                dateEnd = endTime,
                timeZone = timeZone,
                rating = rating,
                numRatings = 1234,
                imageUrl = "https://example.com/image.jpg",
                onBookmarkClick = onEvisibleCard,
                onItemClick = onClickAction,
                hasBookmark = true,
                isBookmarked = true,
            )
    }

    /**
     * LocalColors.current is read during composition, so the preview takes
     * page.background.secondary from whichever colour set the surrounding composition provides.
     */
    internal val `lambda$_74610179`: @Composable () -> Unit = {
            val colors = LocalColors.current
            Surface(
                color = colors.page.background.secondary,
                content = `lambda$_1624774142`,
            )
    }

    /**
     * Same dates, zone, rating derivation and counts as the first variant. Only the optional
     * arguments differ, so the output isolates the effect of the card's defaults.
     */
    internal val `lambda$_26295280`: @Composable () -> Unit = {
            val startTime = Instant.parse("2026-05-07T18:00:00Z")
            val endTime = Instant.parse("2026-08-13T16:50:00Z")
            val timeZone = TimeZone.of("Europe/Berlin")
            val rating = 4.7325346345.floorTo1Decimal().toString()
            val onEvisibleCard = remember { fun() { } }
            val onClickAction = remember { fun() { } }
            // Same data as the first variant but without subtitle and
            // hasBookmark, so only the card's defaults for those two apply.
            EDSAppListingCardXS(
                title = "Lorem Ipsum",
                numEvents = 11,
                venue = "Venue Name",
                city = "New York",
                dateStart = startTime,
                dateEnd = endTime,
                timeZone = timeZone,
                rating = rating,
                numRatings = 1234,
                imageUrl = "https://example.com/image.jpg",
                onBookmarkClick = onEvisibleCard,
                onItemClick = onClickAction,
                isBookmarked = true,
            )
    }

    /**
     * Spans exactly 24 hours, from 18:00 UTC on 1 June to 18:00 UTC on 2 June, which is 20:00 to
     * 20:00 in Berlin. The rating is passed as the literal "4.8". The callbacks are empty lambdas,
     * which behave the same as the anonymous functions used in the phone variants.
     */
    internal val `lambda$1930973735`: @Composable () -> Unit = {
            val startTime = Instant.parse("2026-06-01T18:00:00Z")
            val endTime = Instant.parse("2026-06-02T18:00:00Z")
            val timeZone = TimeZone.of("Europe/Berlin")
            val onVisibleCard = remember { { } }
            val onClickAction = remember { { } }
            EDSAppListingCardXS(
                title = "Medium Tablet Preview",
                numEvents = 5,
                venue = "Venue Name",
                city = "New York",
                dateStart = startTime,
                dateEnd = endTime,
                timeZone = timeZone,
                rating = "4.8",
                numRatings = 250,
                imageUrl = "https://example.com/image.jpg",
                onBookmarkClick = onVisibleCard,
                onItemClick = onClickAction,
                isBookmarked = true,
            )
    }

    /**
     * Places the medium tablet card on the secondary page background.
     */
    internal val `lambda$_899317172`: @Composable () -> Unit = {
            val colors = LocalColors.current
            Surface(
                color = colors.page.background.secondary,
                content = `lambda$1930973735`,
            )
    }

    /**
     * Covers a 17-day span, from 15 July to 1 August, both at 18:00 UTC. The rating "4.9" and the
     * 1020 ratings are passed as literals.
     */
    internal val `lambda$_800691503`: @Composable () -> Unit = {
            val startTime = Instant.parse("2026-07-15T18:00:00Z")
            val endTime = Instant.parse("2026-08-01T18:00:00Z")
            val timeZone = TimeZone.of("Europe/Berlin")
            val onVisibleCard = remember { { } }
            val onClickAction = remember { { } }
            EDSAppListingCardXS(
                title = "Large Tablet Preview",
                numEvents = 7,
                venue = "Venue Name",
                city = "New York",
                dateStart = startTime,
                dateEnd = endTime,
                timeZone = timeZone,
                rating = "4.9",
                numRatings = 1020,
                imageUrl = "https://example.com/image.jpg",
                onBookmarkClick = onVisibleCard,
                onItemClick = onClickAction,
                isBookmarked = true,
            )
    }

    /**
     * Places the large tablet card on the same secondary background as the medium variant.
     */
    internal val `lambda$909124108`: @Composable () -> Unit = {
            val colors = LocalColors.current
            Surface(
                color = colors.page.background.secondary,
                content = `lambda$_800691503`,
            )
    }
}
