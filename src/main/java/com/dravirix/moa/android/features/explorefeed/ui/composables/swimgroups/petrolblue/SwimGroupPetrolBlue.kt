/*
 * Draws one explore-feed swim group on a rounded card with a diagonal gradient. The card can show
 * an icon row with a group-level see-all chevron, always shows an uppercased title, and shows a
 * subtitle for LOCATION. Below that, each swim lane is drawn by the grid or tile composable that
 * its layout type selects. The variation sets the overall structure: NONE and STAR give each lane
 * its own headline row and chevron, while LOCATION stacks the lane grids with no per-lane headers.
 * Item, bookmark, appear and swipe events from the child grids are wrapped so the caller gets the
 * owning SwimLaneState with each event. The group chevron calls handleSeeAllTap, which fires
 * onSeeMoreButtonClicked only when the group holds exactly one lane; handleSeeAllClick wraps that
 * call to return the Boolean a semantics click action needs.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ChevronForwardButton
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Landscape2RowsSwiperXSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Landscape3RowsSwiperXSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Portrait1RowSwiperMRow
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Portrait2RowsSwiperSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.tiles.QuickAccessTiles
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType

/**
 * Petrol-blue swim group: title, optional subtitle and see-all control, followed by its swim lanes
 * laid out according to the layout variation.
 */
@Composable
fun SwimGroupPetrolBlue(
    titleText: String,
    subtitleText: String,
    variation: ExploreFeedSwimGroupLayoutVariation,
    swimlanes: List<SwimLaneState>,
    hasValidSwimGroupTarget: Boolean,
    onSeeMoreButtonClicked: (SwimLaneState) -> Unit,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit = {},
    onItemClick: (index: Int, swimlane: SwimLaneState, item: ExploreFeedExperienceItem) -> Unit,
    onItemAppear: (index: Int, swimlane: SwimLaneState, item: ExploreFeedExperienceItem) -> Unit,
    onSwipeRightEnd: (swimlane: SwimLaneState) -> Unit,
    onSwipeLeftEnd: (swimlane: SwimLaneState) -> Unit,
    imageReloadKey: Int = 0,
) {
    // Both gradient colors come from the theme's cluster gradient tokens, read through the
    // CompositionLocal on every composition. A theme change therefore recomposes this card with
    // new values, and the remember key below rebuilds the brush.
    val gradientEnd = localColors.current.cluster.gradient.echoEnd
    val gradientStart = localColors.current.cluster.gradient.echoStart

    // The petrol-blue type is fixed for this composable. It is passed to every chevron button as
    // type and to every grid as swimGroupType, so all children of this card receive the same group
    // type.
    val swimGroupType = ExploreFeedSwimGroupLayoutType.PETROLBLUE

    // Because the block is keyed on both colors, the brush is built once and reused across
    // recompositions until either color changes. It is not recreated on every pass.
    val brush = remember(gradientEnd, gradientStart) {
        // Compose resolves infinite offsets against the size being drawn. The gradient therefore
        // runs from the top-right corner (width, 0) to the bottom-left corner (0, height). For a
        // 300x200 card that is (300, 0) to (0, 200), with gradientEnd at the top-right and
        // gradientStart at the bottom-left.
        Brush.linearGradient(
            colors = listOf(gradientEnd, gradientStart),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )
    }

    // Modifier order matters here. The horizontal padding comes first, so the card is inset from
    // the edges. The rounded clip and the gradient background then apply only to that inset area.
    // If the background came before the padding, the gradient would also fill the side margins.
    Box(
        modifier = Modifier
            .padding(horizontal = localDimens.current.page.padding.xxs)
            .clip(shape = RoundedCornerShape(localDimens.current.container.radius.lg))
            .background(
                brush = brush,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The outer column fills the card width and adds only vertical padding. Horizontal padding
        // is added per child instead, so the lane grid columns below, which get no horizontal
        // padding, reach the clipped card edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = localDimens.current.container.padding.lg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon row and the gap after it appear for every variation except NONE. A NONE
            // card starts directly with the title after the vertical padding.
            if (variation != ExploreFeedSwimGroupLayoutVariation.NONE) {
                // SpaceBetween puts the round icon badge at the start and the optional chevron at
                // the end. When no chevron is drawn, the badge sits alone at the start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localDimens.current.container.padding.lg),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This 48 dp circle forms the badge behind the icon. It is made by clipping to
                    // the full radius token and filling with the secondary container background.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(shape = RoundedCornerShape(localDimens.current.container.radius.full))
                            .background(
                                color = localColors.current.container.background.secondary,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The inner 20 dp box fixes the icon's area and keeps it centered within
                        // the 48 dp badge.
                        Box(
                            modifier = Modifier
                                .size(20.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // With contentDescription set to null, the icon is decorative and has
                            // no label for accessibility services.
                            Icon(
                                painter = painterResource(
                                    id = if (variation == ExploreFeedSwimGroupLayoutVariation.LOCATION) {
                                        // LOCATION gets the distance icon. Every other variation
                                        // that reaches this row, STAR included, gets the star
                                        // icon.
                                        R.drawable.ic_distance
                                    } else {
                                        R.drawable.ic_star
                                    },
                                ),
                                contentDescription = null,
                                tint = localColors.current.content.primary,
                            )
                        }
                    }

                    // The group-level chevron never appears for STAR, whose lanes carry their own
                    // chevrons below. For the other non-NONE variations it appears only when the
                    // caller passes hasValidSwimGroupTarget as true.
                    if (variation != ExploreFeedSwimGroupLayoutVariation.STAR) {
                        if (hasValidSwimGroupTarget) {
                            // The accessibility label comes from the see-all text resource with
                            // titleText as its argument, so the label changes with the group
                            // title.
                            val seeAllDescription = rememberLocalizedTextRes(TextRes.ExploreFeed.SEE_ALL_BUTTON, titleText)
                            // The same action is wired twice. onClick handles touch taps, and the
                            // semantics onClick gives accessibility services an explicit click
                            // action. Both end in handleSeeAllTap, so a tap and an accessibility
                            // click behave the same.
                            ChevronForwardButton(
                                modifier = Modifier.semantics(mergeDescendants = true) {
                                    // mergeDescendants makes the chevron and its children one
                                    // accessibility node, which exposes this label and the Button
                                    // role.
                                    contentDescription = seeAllDescription
                                    role = Role.Button
                                    // A semantics click action must return a Boolean.
                                    // handleSeeAllClick runs the same logic as a tap and then
                                    // returns true, so the action reports success even when the
                                    // group has several lanes and no callback fires.
                                    onClick { handleSeeAllClick(onSeeMoreButtonClicked, swimlanes) }
                                },
                                onClick = { handleSeeAllTap(onSeeMoreButtonClicked, swimlanes) },
                                type = swimGroupType,
                            )
                        }
                    }
                }

                // This md gap separates the icon row from the title. It sits inside the non-NONE
                // check, so NONE cards have no extra gap before the title.
                VerticalSpacer(
                    height = localDimens.current.container.gap.md,
                )
            }
            // The title block gets the same lg horizontal padding as the icon row, so the title
            // starts at the same edge as the badge.
            Column(
                modifier = Modifier.padding(horizontal = localDimens.current.container.padding.lg),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Kotlin's uppercase() uses locale-invariant rules, so the title is capitalised
                // the same way under every device locale. Long titles wrap to at most three lines.
                EDSAppText(
                    text = titleText.uppercase(),
                    maxLines = 3,
                    style = localTextStyles.current.display.default.large,
                    color = localColors.current.content.primary,
                )

                // Only LOCATION shows the subtitle. For NONE and STAR, subtitleText is not used
                // anywhere in this composable.
                if (variation == ExploreFeedSwimGroupLayoutVariation.LOCATION) {
                    // The subtitle is capped at two lines, drawn in the secondary content color
                    // and set off from the title by xxs top padding. An empty subtitleText still
                    // emits this padded text element.
                    EDSAppText(
                        text = subtitleText,
                        maxLines = 2,
                        style = localTextStyles.current.subtitle.default.medium,
                        modifier = Modifier.padding(top = localDimens.current.container.gap.xxs),
                        color = localColors.current.content.secondary,
                    )
                }
            }

            // The variation picks one of three lane layouts below the shared title block.
            when (variation) {
                // In NONE, each lane gets an xxl gap, a headline row with an optional lane
                // chevron, an md gap, and then its grid.
                ExploreFeedSwimGroupLayoutVariation.NONE -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // forEachIndexed supplies the lane's position in swimlanes, which only the
                        // landscape bookmark case uses. With an empty swimlanes list, nothing is
                        // drawn below the title.
                        swimlanes.forEachIndexed { index, swimlane ->
                            VerticalSpacer(
                                height = localDimens.current.container.gap.xxl,
                            )

                            // SpaceBetween works with the headline's weight(1f): the headline
                            // takes all the width the chevron leaves free. The chevron therefore
                            // stays at the end while long headlines are cut to one line.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = localDimens.current.container.padding.lg),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // isNullOrBlank's contract smart-casts headline to a non-null
                                // String inside this block. When the headline is null or blank,
                                // nothing is put in the row, so no lane chevron is drawn even if
                                // the lane has a valid target.
                                if (!swimlane.headline.isNullOrBlank()) {
                                    EDSAppText(
                                        text = swimlane.headline,
                                        maxLines = 1,
                                        style = localTextStyles.current.title.emphasize.xxxSmall,
                                        color = localColors.current.content.primary,
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = localDimens.current.container.gap.xxs),
                                    )
                                    // The lane chevron depends on this lane's own hasValidTarget,
                                    // not on hasValidSwimGroupTarget.
                                    if (swimlane.swimLane.hasValidTarget) {
                                        // The label takes the lane headline as its argument, so
                                        // each lane chevron's accessibility label follows its own
                                        // headline.
                                        val seeAllDescription = rememberLocalizedTextRes(TextRes.ExploreFeed.SEE_ALL_BUTTON, swimlane.headline)
                                        ChevronForwardButton(
                                            modifier = Modifier.semantics(mergeDescendants = true) {
                                                contentDescription = seeAllDescription
                                                role = Role.Button
                                                // Unlike the group chevron, this action passes this
                                                // lane straight to onSeeMoreButtonClicked, however
                                                // many lanes the group holds. It returns true to
                                                // report the action handled.
                                                onClick { onSeeMoreButtonClicked(swimlane); true }
                                            },
                                            onClick = { onSeeMoreButtonClicked(swimlane) },
                                            type = swimGroupType,
                                        )
                                    }
                                }
                            }

                            // This md gap separates the headline row, which may be empty, from the
                            // lane content.
                            VerticalSpacer(
                                height = localDimens.current.container.gap.md,
                            )

                            // The content column fills the card width with no horizontal padding,
                            // so the grids span the full width inside the clipped card.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Each layout type maps to one grid composable. A child's (index,
                                // item) callback is wrapped to forward this swimlane as well, so
                                // the caller knows which lane an event came from. Layout types not
                                // listed fall to else and draw no content, although the spacers
                                // and headline row above are still emitted.
                                when (swimlane.layoutType) {
                                    // In this bookmark variant, hasBookmark is true and
                                    // isBookmarked is passed as false. A bookmark tap forwards the
                                    // item to onBookmarkClick, whose default here does nothing.
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> {
                                        Portrait2RowsSwiperSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            hasBookmark = true,
                                            isBookmarked = false,
                                            onBookmarkClick = { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // This is the same portrait two-row grid without the bookmark
                                    // parameters, so it uses whatever bookmark defaults the grid
                                    // declares.
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> {
                                        Portrait2RowsSwiperSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // The medium portrait single row gets the same wrapped
                                    // callbacks. A swipe that reaches either end reports this lane
                                    // through onSwipeRightEnd or onSwipeLeftEnd.
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> {
                                        Portrait1RowSwiperMRow(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // The landscape bookmark grid also gets this lane's position
                                    // as indexForUITesting. For example, the third lane in
                                    // swimlanes passes 2.
                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> {
                                        Landscape2RowsSwiperXSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            hasBookmark = true,
                                            isBookmarked = false,
                                            onBookmarkClick = { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                            indexForUITesting = index,
                                        )
                                    }

                                    // This is the landscape two-row grid without bookmark
                                    // parameters, wired with the same lane-wrapped callbacks and
                                    // reload key.
                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> {
                                        Landscape2RowsSwiperXSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // The landscape three-row grid uses the same callback wiring
                                    // as the two-row grids.
                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> {
                                        Landscape3RowsSwiperXSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // QuickAccessTiles receives only the items and the appear and
                                    // click callbacks. It gets no swipe, bookmark, group type or
                                    // reload key. Of the three variations, only NONE matches this
                                    // layout type; STAR and LOCATION send it to else.
                                    ExploreFeedSwimLaneContentsLayoutType.QUICK_ACCESS_TILES -> {
                                        QuickAccessTiles(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                        )
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    }
                }

                // STAR keeps NONE's per-lane structure with two differences: the headline row
                // packs its children from the start with an xxs gap, and the lane index is not
                // tracked.
                ExploreFeedSwimGroupLayoutVariation.STAR -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This is plain forEach, so no lane position is available in this branch.
                        swimlanes.forEach { swimlane ->
                            VerticalSpacer(
                                height = localDimens.current.container.gap.xxl,
                            )

                            // spacedBy with Alignment.Start packs the headline and chevron from
                            // the start with an xxs gap between them. The headline's weight(1f)
                            // still gives it the width that remains, which puts the chevron at the
                            // trailing edge.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = localDimens.current.container.padding.lg),
                                horizontalArrangement = Arrangement.spacedBy(
                                    space = localDimens.current.container.gap.xxs,
                                    alignment = Alignment.Start,
                                ),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The rule is the same as in NONE: a null or blank headline leaves
                                // the row empty, with no lane chevron.
                                if (!swimlane.headline.isNullOrBlank()) {
                                    EDSAppText(
                                        text = swimlane.headline,
                                        maxLines = 1,
                                        style = localTextStyles.current.title.emphasize.xxxSmall,
                                        color = localColors.current.content.primary,
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = localDimens.current.container.gap.xxs),
                                    )
                                    // The lane chevron is controlled by the lane's own
                                    // hasValidTarget. For STAR this is the only see-all control,
                                    // because the group chevron is suppressed above.
                                    if (swimlane.swimLane.hasValidTarget) {
                                        // The label takes the lane headline as its argument, as in
                                        // NONE.
                                        val seeAllDescription = rememberLocalizedTextRes(TextRes.ExploreFeed.SEE_ALL_BUTTON, swimlane.headline)
                                        ChevronForwardButton(
                                            modifier = Modifier.semantics(mergeDescendants = true) {
                                                contentDescription = seeAllDescription
                                                role = Role.Button
                                                // The lane is passed directly to
                                                // onSeeMoreButtonClicked, and the action returns
                                                // true to report it handled.
                                                onClick { onSeeMoreButtonClicked(swimlane); true }
                                            },
                                            onClick = { onSeeMoreButtonClicked(swimlane) },
                                            type = swimGroupType,
                                        )
                                    }
                                }
                            }

                            // This md gap separates the headline row from the lane content.
                            VerticalSpacer(
                                height = localDimens.current.container.gap.md,
                            )

                            // The full-width content column lets the lane grid reach the card
                            // edges.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The mapping matches NONE's, except that QUICK_ACCESS_TILES has
                                // no case here and falls to else. No layout type receives
                                // indexForUITesting in this branch.
                                when (swimlane.layoutType) {
                                    // In this bookmark portrait grid, isBookmarked is passed as
                                    // false and bookmark taps go to onBookmarkClick.
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> {
                                        Portrait2RowsSwiperSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            hasBookmark = true,
                                            isBookmarked = false,
                                            onBookmarkClick = { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // This is the portrait two-row grid without bookmark
                                    // parameters.
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> {
                                        Portrait2RowsSwiperSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // This is the medium portrait single row, with swipe-end
                                    // events tagged with the lane.
                                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> {
                                        Portrait1RowSwiperMRow(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // This is the landscape bookmark grid, with the same bookmark
                                    // wiring as the portrait one.
                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> {
                                        Landscape2RowsSwiperXSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            hasBookmark = true,
                                            isBookmarked = false,
                                            onBookmarkClick = { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // This is the landscape two-row grid without bookmark
                                    // parameters.
                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> {
                                        Landscape2RowsSwiperXSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    // This is the landscape three-row grid with the lane-wrapped
                                    // callbacks.
                                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> {
                                        Landscape3RowsSwiperXSGrid(
                                            items = swimlane.feedItems,
                                            onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                            onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                            onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                            onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                            swimGroupType = swimGroupType,
                                            imageReloadKey = imageReloadKey,
                                        )
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    }
                }

                // In LOCATION, a single xxl gap follows the title and subtitle. The lane grids
                // then go straight into the outer column, one after another, with no headlines, no
                // lane chevrons and no gaps between lanes.
                ExploreFeedSwimGroupLayoutVariation.LOCATION -> {
                    VerticalSpacer(
                        height = localDimens.current.container.gap.xxl,
                    )

                    // Each lane's grid sits directly under the previous one. With an empty
                    // swimlanes list, only the spacer above is drawn.
                    swimlanes.forEach { swimlane ->
                        when (swimlane.layoutType) {
                            // In this bookmark portrait grid, isBookmarked is passed as false and
                            // bookmark taps go to onBookmarkClick.
                            ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> {
                                Portrait2RowsSwiperSGrid(
                                    items = swimlane.feedItems,
                                    onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                    onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                    hasBookmark = true,
                                    isBookmarked = false,
                                    onBookmarkClick = { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                    onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                    swimGroupType = swimGroupType,
                                    imageReloadKey = imageReloadKey,
                                )
                            }

                            // This is the portrait two-row grid without bookmark parameters.
                            ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> {
                                Portrait2RowsSwiperSGrid(
                                    items = swimlane.feedItems,
                                    onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                    onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                    onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                    swimGroupType = swimGroupType,
                                    imageReloadKey = imageReloadKey,
                                )
                            }

                            // This is the medium portrait single row. Swipe-end events are tagged
                            // with this lane.
                            ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> {
                                Portrait1RowSwiperMRow(
                                    items = swimlane.feedItems,
                                    onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                    onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                    onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                    swimGroupType = swimGroupType,
                                )
                            }

                            // This is the landscape bookmark grid, with the same fixed
                            // isBookmarked value and forwarded bookmark taps.
                            ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> {
                                Landscape2RowsSwiperXSGrid(
                                    items = swimlane.feedItems,
                                    onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                    onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                    hasBookmark = true,
                                    isBookmarked = false,
                                    onBookmarkClick = { exploreFeedExperienceItem -> onBookmarkClick(exploreFeedExperienceItem) },
                                    onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                    swimGroupType = swimGroupType,
                                    imageReloadKey = imageReloadKey,
                                )
                            }

                            // This is the landscape two-row grid without bookmark parameters.
                            ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> {
                                Landscape2RowsSwiperXSGrid(
                                    items = swimlane.feedItems,
                                    onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                    onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                    onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                    swimGroupType = swimGroupType,
                                    imageReloadKey = imageReloadKey,
                                )
                            }

                            // This is the landscape three-row grid. Layout types after this one
                            // fall to else and are skipped in this variation.
                            ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> {
                                Landscape3RowsSwiperXSGrid(
                                    items = swimlane.feedItems,
                                    onItemAppear = { i, item -> onItemAppear(i, swimlane, item) },
                                    onItemClick = { i, item -> onItemClick(i, swimlane, item) },
                                    onSwipeRightEnd = { onSwipeRightEnd(swimlane) },
                                    onSwipeLeftEnd = { onSwipeLeftEnd(swimlane) },
                                    swimGroupType = swimGroupType,
                                    imageReloadKey = imageReloadKey,
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}

/**
 * This adapter serves the semantics onClick action. It runs the same logic as a tap and then
 * returns true, telling the accessibility framework the click was handled whether or not a
 * callback fired.
 */
private fun handleSeeAllClick(
    onSeeMoreButtonClicked: (SwimLaneState) -> Unit,
    swimlanes: List<SwimLaneState>,
): Boolean {
    handleSeeAllTap(onSeeMoreButtonClicked, swimlanes)
    return true
}

/**
 * The group-level see-all reports a destination only when the group holds exactly one lane; that
 * lane is the one passed on. With zero lanes, or with two or more, the tap does nothing and
 * onSeeMoreButtonClicked is not called.
 */
private fun handleSeeAllTap(
    onSeeMoreButtonClicked: (SwimLaneState) -> Unit,
    swimlanes: List<SwimLaneState>,
) {
    // firstOrNull returns null for an empty list instead of throwing. Together with the size
    // check, only a one-element list gets through: [laneA] calls onSeeMoreButtonClicked(laneA),
    // while [laneA, laneB] and [] call nothing.
    val singletonSwimlane = swimlanes.firstOrNull()
    if (swimlanes.size == 1 && singletonSwimlane != null) {
        onSeeMoreButtonClicked(singletonSwimlane)
    }
}
