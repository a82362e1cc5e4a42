/*
 * Renders a compact listing card with a square image on the left, a column of title, subtitle,
 * metadata and rating rows in the middle, and an optional bookmark button on the right. All
 * display strings are built from the plain parameters before layout starts, and empty strings or
 * zero counts hide the pieces that depend on them. The device type sets one scale factor for the
 * image size and chooses the spacing tokens. A local loading flag, set by the async image
 * callbacks, shows a shimmer until the image finishes. The previews render one sample listing
 * under the default theme, a forced color scheme and two larger canvas sizes.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.EDSAppBookmarkButton
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.formatting.date.rememberDateFormatter
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType

import kotlin.math.roundToInt
import kotlin.time.Instant

import kotlinx.datetime.TimeZone

/**
 * Side length of the square image before scaling. Tablet multiplies it by 1.7 to give 136dp,
 * LargeTablet by 1.5 to give 120dp, and any other device type keeps 80dp.
 */
val BaseImageSize = 80.dp

/**
 * Fixed tint for the rating star, applied the same way under every color scheme.
 */
private val colorBaseYellow = Color(0xFFFABB00)

/**
 * The whole card calls onItemClick, while the bookmark button has its own onBookmarkClick.
 * Changing imageReloadKey reloads the image even when imageUrl stays the same, because both values
 * form the image's composition key.
 */
@Composable
fun EDSAppListingCardXS(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    eventSeries: String = "",
    numEvents: Int = 0,
    venue: String = "",
    city: String = "",
    dateStart: Instant? = null,
    dateEnd: Instant? = null,
    timeZone: TimeZone? = null,
    rating: String = "",
    numRatings: Int = 0,
    imageUrl: String,
    onBookmarkClick: () -> Unit = {},
    onItemClick: () -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean,
    imageReloadKey: Int = 0,
) {
    val deviceType = rememberDeviceType()
    // Starts true so the shimmer covers the image slot on the first frame, before the image
    // reports any state.
    var isLoading by remember { mutableStateOf(true) }
    val formatter = rememberDateFormatter()
    val imageShape = localShapes.current.sm
    val starIcon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_rating_star))

    // Joins the two names when both are present, so "Concert" and "Tour" give "Concert - Tour".
    // When both are empty the result is "", and the title text is still composed with no content.
    val fullTitle =
        when {
            title.isNotEmpty() && eventSeries.isNotEmpty() -> "$title - $eventSeries"
            title.isNotEmpty() -> title
            else -> eventSeries
        }
    // Only dateStart and dateEnd are remember keys, so the formatted string is reused as long as
    // those stay the same. The result can be null or empty, and the checks below treat both the
    // same way.
    val dateModifier =
        remember(dateStart, dateEnd) {
            formatter.formatEventDate(
                startDate = dateStart,
                endDate = dateEnd,
                timeZone = timeZone?.id,
                timeslotStart = null,
                timeslotEnd = null,
                showTime = false,
            )
        }
    // Non-null only when something follows the date further down the card. With a date of "6 Dec"
    // and city "Berlin" the first row reads "6 Dec,". With no city, venue or events it stays "6
    // Dec".
    val venueSeparator =
        if (city.isNotEmpty() || venue.isNotEmpty() || numEvents > 0) "," else null
    val firstMetaRowText = if (dateModifier.isNullOrEmpty() || venueSeparator == null) dateModifier else "$dateModifier,"
    // For example, 3 events with venue "Arena" give "3 Events,", 3 events without a venue give "3
    // Events", and 0 events give "".
    val secondMetaRowText = if (numEvents > 0) "$numEvents Events${if (venue.isNotEmpty()) "," else ""}" else ""
    // The comma separates the city from the venue text that follows in the same row. For example,
    // city "Berlin" with venue "Arena" gives "Berlin," followed by "Arena". With only the city set
    // it gives "Berlin". With only the venue set it gives "", and the row still shows the venue.
    val thirdMetaRowText = "$city${if (city.isNotEmpty() && venue.isNotEmpty()) "," else ""}"

    // Multiplies BaseImageSize through the local scaled() helper. No other size in this file is
    // scaled.
    val scaleFactor =
        when (deviceType) {
            DeviceType.Tablet -> 1.7f
            DeviceType.LargeTablet -> 1.5f
            else -> 1f
        }

    // Horizontal gap between the image, the middle column and the bookmark column.
    val spaceBetween =
        when (deviceType) {
            DeviceType.Tablet -> localDimens.current.container.padding.xs
            DeviceType.LargeTablet -> localDimens.current.container.padding.sm
            else -> localDimens.current.container.padding.xxs
        }

    // Vertical gap between the rows of the middle column.
    val spaceBetweenLarge =
        when (deviceType) {
            DeviceType.Tablet -> localDimens.current.container.padding.xxs
            DeviceType.LargeTablet -> localDimens.current.container.padding.sm
            else -> localDimens.current.container.padding.xxxs
        }

    // Scales by the device factor and rounds to whole dp
    fun Dp.scaled(): Dp = (value * scaleFactor).roundToInt().dp

    // For example, 80dp × 1.7 on a Tablet is 136.0, which rounds to 136dp. The rounding keeps the
    // image on whole dp for every factor.
    val imageSize = BaseImageSize.scaled()

    // Modifier order matters here. The rounded background is painted first. The click area covers
    // the full background. The padding comes last, so it insets the content without shrinking the
    // clickable area.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = localColors.current.container.background.secondary,
                    shape = RoundedCornerShape(localDimens.current.container.radius.md),
                )
                .clickable(onClick = onItemClick)
                .padding(localDimens.current.container.padding.xxs),
        contentAlignment = Alignment.TopStart,
    ) {
        // Aligns everything to the top, so a two-line title grows the card downward and the image
        // stays in the corner.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceBetween, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // Image container
            Box(
                modifier =
                    Modifier
                        .size(imageSize)
                        .clip(imageShape)
                        .border(
                            width = 1.dp,
                            color = localColors.current.container.border.tertiary,
                            shape = imageShape,
                        ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The shimmer is declared before the image, so it is drawn underneath it. The
                // shimmer shows only while isLoading is true.
                if (isLoading) BoxShimmerShape(modifier = Modifier.matchParentSize())
                // For example, reload key 0 with URL "u" gives "0-u". Bumping the key to 1 gives
                // "1-u", which is a different key even though the URL is unchanged.
                val imageKey = "$imageReloadKey-$imageUrl"
                // A new key throws away the previous image composable and its load state, so the
                // image is fetched again from scratch.
                key(imageKey) {
                    // onError also clears isLoading, so a failed load shows the fallback drawable
                    // without the shimmer on top.
                    DravirixAsyncImage(
                        modifier = Modifier.matchParentSize(),
                        imageUrl = imageUrl,
                        contentScale = ContentScale.FillBounds,
                        fallbackImage = R.drawable.img_fallback_square,
                        onLoading = { isLoading = true },
                        onSuccess = { isLoading = false },
                        onError = { isLoading = false },
                        crossfade = true,
                    )
                }
            }

            // Middle column
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(spaceBetweenLarge, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is the only text here allowed two lines. Every other text in this
                // column is cut with an ellipsis after one line.
                EDSAppText(
                    text = fullTitle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    color = localColors.current.content.primary,
                    style = localTextStyles.current.title.emphasize.xxxSmall,
                )
                if (subtitle.isNotEmpty()) {
                    EDSAppText(
                        text = subtitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = localColors.current.content.secondary,
                        style = localTextStyles.current.label.default.small,
                    )
                }
                // The row appears when either the date text or the event count text has content.
                // If only the date has content, an empty events text is still placed after it.
                if (!firstMetaRowText.isNullOrEmpty() || !secondMetaRowText.isEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxs, Alignment.Start),
                    ) {
                        // When the date text is null or empty it is left out, so the event count
                        // text starts the row.
                        if (!firstMetaRowText.isNullOrEmpty()) {
                            EDSAppText(
                                text = firstMetaRowText,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                color = localColors.current.content.secondary,
                                style = localTextStyles.current.label.default.small,
                            )
                        }
                        EDSAppText(
                            text = secondMetaRowText,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = localColors.current.content.secondary,
                            style = localTextStyles.current.label.default.small,
                        )
                    }
                }
                // The city text and the venue are separate composables, so each one gets its own
                // ellipsis. A venue without a city still shows, next to an empty first text.
                if (thirdMetaRowText.isNotEmpty() || venue.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxxs, Alignment.Start),
                    ) {
                        EDSAppText(
                            text = thirdMetaRowText,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = localColors.current.content.secondary,
                            style = localTextStyles.current.label.default.small,
                        )
                        EDSAppText(
                            text = venue,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = localColors.current.content.secondary,
                            style = localTextStyles.current.label.default.small,
                        )
                    }
                }
                // Both a non-empty rating string and a positive count are required. A rating with
                // 0 ratings hides the whole row.
                if (rating.isNotEmpty() && numRatings > 0) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxxs, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The localized word is added to the number for screen readers. For
                        // example, "4.5" is announced as "4.5" followed by that word.
                        val ratingText = rememberLocalizedTextRes(TextRes.ExploreFeed.STARS)
                        val modifier =
                            Modifier.semantics(mergeDescendants = false) {
                                contentDescription = "$rating $ratingText"
                            }
                        EDSAppText(
                            text = rating,
                            modifier = modifier,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = localColors.current.content.secondary,
                            style = localTextStyles.current.label.default.small,
                        )

                        // The star has no description of its own, because the rating text
                        // description above already says what it means.
                        Icon(
                            painter = starIcon,
                            contentDescription = null,
                            tint = colorBaseYellow,
                        )
                        // Shows the count in parentheses, for example 9923 becomes "(9923)".
                        EDSAppText(
                            text = "($numRatings)",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = localColors.current.content.secondary,
                            style = localTextStyles.current.label.default.small,
                        )
                    }
                }
            }

            // Last column
            if (hasBookmark) {
                // Both branches call rememberLocalizedTextRes, so toggling isBookmarked switches
                // which localized label is remembered.
                val state =
                    when (isBookmarked) {
                        true -> rememberLocalizedTextRes(TextRes.ExploreFeed.ACTIVE)
                        false -> rememberLocalizedTextRes(TextRes.ExploreFeed.INACTIVE)
                    }

                val addOrRemove = rememberLocalizedTextRes(TextRes.ExploreFeed.ADD_OR_REMOVE)
                val watchlist = rememberLocalizedTextRes(TextRes.ExploreFeed.WATCHLIST)
                // Uses the raw title, not fullTitle, so the event series is left out of the spoken
                // description. The three parts are joined by line breaks.
                val localized = "$watchlist\n$title\n$state"

                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The modifier is rebuilt only when the description, the action label or the
                    // callback changes. The semantic click runs onBookmarkClick and returns true,
                    // which tells accessibility services the action was handled.
                    val semanticsModifier =
                        remember(localized, addOrRemove, onBookmarkClick) {
                            Modifier.semantics(mergeDescendants = false) {
                                contentDescription = localized
                                onClick(
                                    label = addOrRemove,
                                    action = {
                                        onBookmarkClick()
                                        true
                                    },
                                )
                            }
                        }

                    // The same onBookmarkClick is used for normal taps and for the accessibility
                    // action set in semanticsModifier.
                    EDSAppBookmarkButton(
                        modifier = semanticsModifier,
                        onBookmarkClick = onBookmarkClick,
                        isBookmarked = isBookmarked,
                    )
                }
            }
        }
    }
}

//region Previews
@Preview
@Composable
private fun EDSAppListingCardXS_Preview() {
    // Sample data that fills every row, including a rating and the bookmark-free layout, since
    // hasBookmark keeps its default of false.
    EDSAppTheme {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The start and end are the same instant, and no time zone is passed.
            EDSAppListingCardXS(
                title = "Sample Park",
                subtitle = "Resort",
                city = "Sampletown",
                venue = "Sampletown",
                numEvents = 3,
                dateStart = Instant.parse("2025-12-06T00:00:00.000Z"),
                dateEnd = Instant.parse("2025-12-06T00:00:00.000Z"),
                rating = "4.5",
                numRatings = 9923,
                imageUrl = "https://placekitten.com/200/200",
                onItemClick = {},
                isBookmarked = false,
            )
        }
    }
}

/**
 * Renders the same sample inside the forced encore color scheme, to check the token colors under
 * that scheme.
 */
@Preview(name = "EDSAppListingCardXS – encore")
@Composable
private fun EDSAppListingCardXS_Preview_EncoreEDSApp() {
    EDSAppForceColorScheme(colorScheme = encore) {
        EDSAppListingCardXS_Preview()
    }
}

/**
 * Sets only the canvas size. Which device type rememberDeviceType reports for it decides the scale
 * and spacing.
 */
@Preview(showBackground = false, widthDp = 480, heightDp = 640)
@Composable
private fun EDSAppListingCardXS_Preview_MediumTabletEDSApp() {
    EDSAppTheme {
        EDSAppListingCardXS_Preview()
    }
}

/**
 * A wider canvas for the same sample. Its scaling also comes from whatever device type is reported
 * for this size.
 */
@Preview(showBackground = false, widthDp = 1280, heightDp = 720)
@Composable
private fun EDSAppListingCardXS_Preview_LargeTabletEDSApp() {
    EDSAppTheme {
        EDSAppListingCardXS_Preview()
    }
}
//endregion
