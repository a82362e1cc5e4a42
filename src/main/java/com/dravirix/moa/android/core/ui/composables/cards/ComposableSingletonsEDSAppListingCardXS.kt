package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import com.dravirix.moa.android.core.ui.composables.helpers.floorTo1Decimal
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

// Shared preview content for EDSAppListingCardXS; each card is shown on the secondary page background.
internal object `ComposableSingletons$EDSAppListingCardXSKt` {

    internal val `lambda$_1624774142`: @Composable (() -> Unit) =
        composableLambdaInstance(-1624774142, false, @Composable {
            // Fixed instants keep the preview output the same on every run; the range spans
            // several months so the card shows a start and end date in different months.
            val startTime = Instant.parse("2026-05-07T18:00:00Z")
            val endTime = Instant.parse("2026-08-13T16:50:00Z")
            // The card receives this zone to turn the UTC instants into local dates and times, so
            // 18:00Z is shown as 20:00 in Berlin summer time.
            val timeZone = TimeZone.of("Europe/Berlin")
            // floorTo1Decimal rounds down, not to nearest, so this preview shows 4.7; a rounding
            // helper would show the same here, but a value like 4.76 would differ.
            val rating = 4.7325346345.floorTo1Decimal().toString()
            // remember keeps one function instance across recompositions, so the card receives an
            // equal callback each time and the lambda identity does not change between frames.
            val onEvisibleCard = remember { fun() { } }
            val onClickAction = remember { fun() { } }
            // This variant passes pricePartial and hasTwoActionsInSmallContainer; the other phone
            // variant omits both so the card's defaults for them can be compared.
            EDSAppListingCardXS(
                mainText = "Lorem Ipsum",
                pricePartial = "Aenean commodo ligula eget dolor",
                savings = 11,
                subTitle = "Venue Name",
                city = "New York",
                startDate = startTime,
                endDate = endTime,
                timezoneId = timeZone,
                rating = rating,
                totalReviews = 1234,
                imageUrl = "https://example.com/image.jpg",
                onVisibleCard = onEvisibleCard,
                onClickAction = onClickAction,
                hasTwoActionsInSmallContainer = true,
                showAvailablityStatus = true,
            )
        }) as @Composable (() -> Unit)

    internal val `lambda$_74610179`: @Composable (() -> Unit) =
        composableLambdaInstance(-74610179, false, @Composable {
            val colors = LocalColors.current
            // The card is wrapped in a Surface so the preview draws it on the theme's secondary
            // page background rather than a blank canvas.
            Surface(
                color = colors.page.background.secondary,
                content = `lambda$_1624774142`,
            )
        }) as @Composable (() -> Unit)

    internal val `lambda$_26295280`: @Composable (() -> Unit) =
        composableLambdaInstance(-26295280, false, @Composable {
            val startTime = Instant.parse("2026-05-07T18:00:00Z")
            val endTime = Instant.parse("2026-08-13T16:50:00Z")
            val timeZone = TimeZone.of("Europe/Berlin")
            val rating = 4.7325346345.floorTo1Decimal().toString()
            val onEvisibleCard = remember { fun() { } }
            val onClickAction = remember { fun() { } }
            // Same data as the first variant but without pricePartial and
            // hasTwoActionsInSmallContainer, so only the card's defaults for those two apply.
            EDSAppListingCardXS(
                mainText = "Lorem Ipsum",
                savings = 11,
                subTitle = "Venue Name",
                city = "New York",
                startDate = startTime,
                endDate = endTime,
                timezoneId = timeZone,
                rating = rating,
                totalReviews = 1234,
                imageUrl = "https://example.com/image.jpg",
                onVisibleCard = onEvisibleCard,
                onClickAction = onClickAction,
                showAvailablityStatus = true,
            )
        }) as @Composable (() -> Unit)

    internal val `lambda$1930973735`: @Composable (() -> Unit) =
        composableLambdaInstance(1930973735, false, @Composable {
            // A one-day range, so the card renders a start and end on consecutive days rather than
            // a multi-month span.
            val startTime = Instant.parse("2026-06-01T18:00:00Z")
            val endTime = Instant.parse("2026-06-02T18:00:00Z")
            val timeZone = TimeZone.of("Europe/Berlin")
            val onVisibleCard = remember { { } }
            val onClickAction = remember { { } }
            EDSAppListingCardXS(
                mainText = "Medium Tablet Preview",
                savings = 5,
                subTitle = "Venue Name",
                city = "New York",
                startDate = startTime,
                endDate = endTime,
                timezoneId = timeZone,
                rating = "4.8",
                totalReviews = 250,
                imageUrl = "https://example.com/image.jpg",
                onVisibleCard = onVisibleCard,
                onClickAction = onClickAction,
                showAvailablityStatus = true,
            )
        }) as @Composable (() -> Unit)

    internal val `lambda$_899317172`: @Composable (() -> Unit) =
        composableLambdaInstance(-899317172, false, @Composable {
            val colors = LocalColors.current
            Surface(
                color = colors.page.background.secondary,
                content = `lambda$1930973735`,
            )
        }) as @Composable (() -> Unit)

    internal val `lambda$_800691503`: @Composable (() -> Unit) =
        composableLambdaInstance(-800691503, false, @Composable {
            // A range of about two weeks within one summer, giving a third date layout between the
            // one-day and multi-month variants.
            val startTime = Instant.parse("2026-07-15T18:00:00Z")
            val endTime = Instant.parse("2026-08-01T18:00:00Z")
            val timeZone = TimeZone.of("Europe/Berlin")
            val onVisibleCard = remember { { } }
            val onClickAction = remember { { } }
            EDSAppListingCardXS(
                mainText = "Large Tablet Preview",
                savings = 7,
                subTitle = "Venue Name",
                city = "New York",
                startDate = startTime,
                endDate = endTime,
                timezoneId = timeZone,
                rating = "4.9",
                totalReviews = 1020,
                imageUrl = "https://example.com/image.jpg",
                onVisibleCard = onVisibleCard,
                onClickAction = onClickAction,
                showAvailablityStatus = true,
            )
        }) as @Composable (() -> Unit)

    internal val `lambda$909124108`: @Composable (() -> Unit) =
        composableLambdaInstance(909124108, false, @Composable {
            val colors = LocalColors.current
            Surface(
                color = colors.page.background.secondary,
                content = `lambda$_800691503`,
            )
        }) as @Composable (() -> Unit)
}
