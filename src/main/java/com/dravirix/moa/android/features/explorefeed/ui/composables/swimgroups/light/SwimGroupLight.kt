/*
 * Draws one light-styled swim group: an optional header with a title, a subtitle and a "see all"
 * chevron, then one swim lane whose look is picked from the lane's contents layout type. The
 * caller owns all state and hands in a SwimLaneState plus callbacks that each take that state. For
 * each lane layout, the composable wraps those callbacks in remembered lambdas that bind the
 * current SwimLaneState, so the grids and the banner only report an index and an item. Grid
 * branches pass on the index the grid reports, while the banner branch always passes the lane's
 * position and its first item.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.light

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.features.explorefeed.ui.toInAppBannerData
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ChevronForwardButton
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Landscape2RowsSwiperXSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Landscape3RowsSwiperXSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Portrait1RowSwiperMRow
import com.dravirix.moa.android.features.explorefeed.ui.composables.grids.Portrait2RowsSwiperSGrid
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.banners.CampaignInAppBanner
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType

/**
 * Passed to onFirstVisible for the campaign banner: at least half of the banner must be on screen
 * before its appear callback fires.
 */
private const val MIN_FRACTION_VISIBLE = 0.5f

/**
 * Renders the header and the lane for swimlaneState; every callback it receives gets that same
 * swimlaneState bound in. imageReloadKey goes unchanged to whichever grid or banner is drawn, and
 * onBookmarkClick defaults to a no-op, so it matters only for the two bookmark layouts.
 */
@Composable
fun SwimGroupLight(
    titleText: String,
    subtitleText: String,
    swimlaneState: SwimLaneState,
    hasValidSwimGroupTarget: Boolean,
    onSeeMoreButtonClicked: (SwimLaneState) -> Unit,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit = {},
    onItemClick: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    onItemAppear: (Int, SwimLaneState, ExploreFeedExperienceItem) -> Unit,
    onSwipeRightEnd: (SwimLaneState) -> Unit,
    onSwipeLeftEnd: (SwimLaneState) -> Unit,
    imageReloadKey: Int = 0,
) {
    // Fixed to LIGHT and given to the chevron, every grid and the banner, so all children are
    // styled for the light group.
    val layoutType = ExploreFeedSwimGroupLayoutType.LIGHT
    // The title is formatted into the "see all" string, which becomes the chevron's accessibility
    // description, so screen readers hear which group it opens.
    val seeAllText = rememberLocalizedTextRes(
        TextRes.ExploreFeed.SEE_ALL_BUTTON,
        titleText,
    )
    // Used only as the accessibility click label on the campaign banner.
    val openDetailsText = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)
    Surface(
        color = localColors.current.page.background.secondary,
    ) {
        // gap.md is the vertical space between the header row and the lane content; if the header
        // is left out, the lane sits alone at the top.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = localDimens.current.container.gap.md,
                alignment = Alignment.Top,
            ),
        ) {
            // An empty title drops the whole header, so the subtitle and the chevron are hidden
            // too, even when hasValidSwimGroupTarget is true.
            if (titleText.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localDimens.current.page.padding.xxs),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = localDimens.current.container.gap.xxs,
                        alignment = Alignment.Start,
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the text column all the width the chevron does not need,
                    // which keeps the chevron at the end of the row at its natural size.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(
                            space = localDimens.current.container.gap.xxxs,
                            alignment = Alignment.Top,
                        ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This top gap matches the chevron's top padding of the same gap.xxs
                        // token, so the first title line and the chevron start at the same height.
                        VerticalSpacer(localDimens.current.container.gap.xxs)
                        // The title is capped at two lines and the subtitle below at one, which
                        // limits the header's height.
                        EDSAppText(
                            style = localTextStyles.current.title.emphasize.small,
                            text = titleText,
                            maxLines = 2,
                            color = localColors.current.content.primary,
                        )
                        // The subtitle only shows under a non-empty title, since this whole block
                        // sits inside the title check.
                        if (subtitleText.isNotEmpty()) {
                            EDSAppText(
                                style = localTextStyles.current.subtitle.default.small,
                                text = subtitleText,
                                maxLines = 1,
                                color = localColors.current.content.secondary,
                            )
                        }
                    }
                    // The chevron is only drawn when the caller says the group has a valid target;
                    // otherwise the text column takes the full row.
                    if (hasValidSwimGroupTarget) {
                        // The semantics block is remembered with these three keys, so it is
                        // rebuilt only when the text, the callback or the lane state changes. Its
                        // onClick lambda returns true to tell the accessibility framework the
                        // action was handled, and it calls the same callback as a tap.
                        val chevronSemantics = remember<SemanticsPropertyReceiver.() -> Unit>(
                            seeAllText,
                            onSeeMoreButtonClicked,
                            swimlaneState,
                        ) {
                            {
                                contentDescription = seeAllText
                                role = Role.Button
                                onClick {
                                    onSeeMoreButtonClicked(swimlaneState)
                                    true
                                }
                            }
                        }
                        // mergeDescendants turns the chevron and its children into one
                        // accessibility node, which carries the see-all description and the Button
                        // role set above.
                        val mod = Modifier
                            .padding(top = localDimens.current.container.gap.xxs)
                            .semantics(mergeDescendants = true, properties = chevronSemantics)
                        // The tap handler gets its own remember, with only the lane state and the
                        // callback as keys; the text does not matter for a tap.
                        val onClick = remember(swimlaneState, onSeeMoreButtonClicked) {
                            { onSeeMoreButtonClicked(swimlaneState) }
                        }
                        ChevronForwardButton(
                            modifier = mod,
                            onClick = onClick,
                            type = layoutType,
                        )
                    }
                }
            }

            // Keying on the lane id drops all remembered lambdas and the child grid's composition
            // state when a different lane is passed in, so nothing from an earlier lane carries
            // over to a new one.
            key(swimlaneState.id) {
                // Each branch adapts the caller's (index, state, item) callbacks into the (index,
                // item) and no-argument forms the grids expect. Layout types with no branch render
                // no lane content, while the header above still shows.
                when (swimlaneState.layoutType) {
                    // The bookmark variant passes hasBookmark as true and isBookmarked as false
                    // for every item, and it is the only portrait branch that passes
                    // onBookmarkClick.
                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> {
                        val onItems = swimlaneState.feedItems
                        // Binds the lane into the appear callback: a grid report of (3, item)
                        // becomes onItemAppear(3, swimlaneState, item). The click wrapper below
                        // works the same way for onItemClick.
                        val onItem = remember(onItemAppear, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemAppear(index, swimlaneState, item) }
                        }
                        val onItem1 = remember(onItemClick, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemClick(index, swimlaneState, item) }
                        }
                        // Unlike the other wrappers, this one forwards only the item and does not
                        // bind the lane state.
                        val onBookmark = remember(onBookmarkClick) {
                            { item: ExploreFeedExperienceItem -> onBookmarkClick(item) }
                        }
                        // The swipe-end wrappers take no arguments from the grid and report only
                        // which lane reached its right or left end.
                        val onSwipeRightEnd1 = remember(swimlaneState, onSwipeRightEnd) {
                            { onSwipeRightEnd(swimlaneState) }
                        }
                        val onSwipeLeftEnd1 = remember(swimlaneState, onSwipeLeftEnd) {
                            { onSwipeLeftEnd(swimlaneState) }
                        }
                        Portrait2RowsSwiperSGrid(
                            items = onItems,
                            onItemAppear = onItem,
                            onItemClick = onItem1,
                            hasBookmark = true,
                            isBookmarked = false,
                            onBookmarkClick = onBookmark,
                            onSwipeRightEnd = onSwipeRightEnd1,
                            onSwipeLeftEnd = onSwipeLeftEnd1,
                            swimGroupType = layoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Same grid as the bookmark case, but the bookmark arguments are left out, so
                    // the grid's own defaults apply to them.
                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> {
                        val onItems = swimlaneState.feedItems
                        val onItem = remember(onItemAppear, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemAppear(index, swimlaneState, item) }
                        }
                        val onItem1 = remember(onItemClick, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemClick(index, swimlaneState, item) }
                        }
                        val onSwipeRightEnd1 = remember(swimlaneState, onSwipeRightEnd) {
                            { onSwipeRightEnd(swimlaneState) }
                        }
                        val onSwipeLeftEnd1 = remember(swimlaneState, onSwipeLeftEnd) {
                            { onSwipeLeftEnd(swimlaneState) }
                        }
                        Portrait2RowsSwiperSGrid(
                            items = onItems,
                            onItemAppear = onItem,
                            onItemClick = onItem1,
                            onSwipeRightEnd = onSwipeRightEnd1,
                            onSwipeLeftEnd = onSwipeLeftEnd1,
                            swimGroupType = layoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Single-row portrait lane; it gets the same four bound callbacks as the other
                    // non-bookmark layouts.
                    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> {
                        val onItems = swimlaneState.feedItems
                        val onItem = remember(onItemAppear, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemAppear(index, swimlaneState, item) }
                        }
                        val onItem1 = remember(onItemClick, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemClick(index, swimlaneState, item) }
                        }
                        val onSwipeRightEnd1 = remember(swimlaneState, onSwipeRightEnd) {
                            { onSwipeRightEnd(swimlaneState) }
                        }
                        val onSwipeLeftEnd1 = remember(swimlaneState, onSwipeLeftEnd) {
                            { onSwipeLeftEnd(swimlaneState) }
                        }
                        Portrait1RowSwiperMRow(
                            items = onItems,
                            onItemAppear = onItem,
                            onItemClick = onItem1,
                            onSwipeRightEnd = onSwipeRightEnd1,
                            onSwipeLeftEnd = onSwipeLeftEnd1,
                            swimGroupType = layoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Landscape counterpart of the portrait bookmark branch: two rows, bookmark
                    // shown and isBookmarked passed as false.
                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> {
                        val onItems = swimlaneState.feedItems
                        val onItem = remember(onItemAppear, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemAppear(index, swimlaneState, item) }
                        }
                        val onItem1 = remember(onItemClick, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemClick(index, swimlaneState, item) }
                        }
                        val onBookmark = remember(onBookmarkClick) {
                            { item: ExploreFeedExperienceItem -> onBookmarkClick(item) }
                        }
                        val onSwipeRightEnd1 = remember(swimlaneState, onSwipeRightEnd) {
                            { onSwipeRightEnd(swimlaneState) }
                        }
                        val onSwipeLeftEnd1 = remember(swimlaneState, onSwipeLeftEnd) {
                            { onSwipeLeftEnd(swimlaneState) }
                        }
                        Landscape2RowsSwiperXSGrid(
                            items = onItems,
                            onItemAppear = onItem,
                            onItemClick = onItem1,
                            hasBookmark = true,
                            isBookmarked = false,
                            onBookmarkClick = onBookmark,
                            onSwipeRightEnd = onSwipeRightEnd1,
                            onSwipeLeftEnd = onSwipeLeftEnd1,
                            swimGroupType = layoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Landscape two-row lane without bookmarks; the grid's own bookmark defaults
                    // apply.
                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> {
                        val onItems = swimlaneState.feedItems
                        val onItem = remember(onItemAppear, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemAppear(index, swimlaneState, item) }
                        }
                        val onItem1 = remember(onItemClick, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemClick(index, swimlaneState, item) }
                        }
                        val onSwipeRightEnd1 = remember(swimlaneState, onSwipeRightEnd) {
                            { onSwipeRightEnd(swimlaneState) }
                        }
                        val onSwipeLeftEnd1 = remember(swimlaneState, onSwipeLeftEnd) {
                            { onSwipeLeftEnd(swimlaneState) }
                        }
                        Landscape2RowsSwiperXSGrid(
                            items = onItems,
                            onItemAppear = onItem,
                            onItemClick = onItem1,
                            onSwipeRightEnd = onSwipeRightEnd1,
                            onSwipeLeftEnd = onSwipeLeftEnd1,
                            swimGroupType = layoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // Three-row landscape grid; it is wired the same way as the other non-bookmark
                    // branches.
                    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> {
                        val onItems = swimlaneState.feedItems
                        val onItem = remember(onItemAppear, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemAppear(index, swimlaneState, item) }
                        }
                        val onItem1 = remember(onItemClick, swimlaneState) {
                            { index: Int, item: ExploreFeedExperienceItem -> onItemClick(index, swimlaneState, item) }
                        }
                        val onSwipeRightEnd1 = remember(swimlaneState, onSwipeRightEnd) {
                            { onSwipeRightEnd(swimlaneState) }
                        }
                        val onSwipeLeftEnd1 = remember(swimlaneState, onSwipeLeftEnd) {
                            { onSwipeLeftEnd(swimlaneState) }
                        }
                        Landscape3RowsSwiperXSGrid(
                            items = onItems,
                            onItemAppear = onItem,
                            onItemClick = onItem1,
                            onSwipeRightEnd = onSwipeRightEnd1,
                            onSwipeLeftEnd = onSwipeLeftEnd1,
                            swimGroupType = layoutType,
                            imageReloadKey = imageReloadKey,
                        )
                    }

                    // A banner lane shows only its first feed item, turned into banner data; any
                    // other items in the lane are ignored.
                    ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER -> {
                        // Returns null when the lane has no items or when the first item cannot be
                        // turned into banner data.
                        val data = swimlaneState.feedItems.firstOrNull()?.toInAppBannerData()
                        // Nothing is drawn when data is null. When it is not null, the lane had a
                        // first item at this point, which the first() calls below depend on.
                        if (data != null) {
                            // The modifier chain is remembered and built again only when the
                            // banner data, the label, either callback or the lane state changes.
                            val mod = remember(
                                data,
                                openDetailsText,
                                onItemAppear,
                                onItemClick,
                                swimlaneState,
                            ) {
                                Modifier
                                    .onFirstVisible(minFractionVisible = MIN_FRACTION_VISIBLE) {
                                        onItemAppear(
                                            swimlaneState.position,
                                            swimlaneState,
                                            swimlaneState.feedItems.first(),
                                        )
                                    }
                                    .semantics(mergeDescendants = true) {
                                        // A null title becomes an empty description instead of
                                        // leaving the property unset.
                                        contentDescription = data.title.orEmpty()
                                        // The banner is announced as an Image, and the onClick
                                        // below adds an action labelled with the "open details"
                                        // text.
                                        role = Role.Image
                                        // The accessibility action calls onItemClick with the same
                                        // arguments as a tap, then returns true to mark it
                                        // handled.
                                        onClick(label = openDetailsText, action = {
                                            onItemClick(
                                                swimlaneState.position,
                                                swimlaneState,
                                                swimlaneState.feedItems.first(),
                                            )
                                            true
                                        })
                                    }
                            }
                            // Only the image URL from the banner data is passed on; the title is
                            // used above for accessibility only.
                            val url = data.imageBannerUrl
                            // The tap handler is remembered with just the click callback and the
                            // lane state as keys, and it sends the same position and first item as
                            // the semantic click.
                            val onClick = remember(onItemClick, swimlaneState) {
                                {
                                    onItemClick(
                                        swimlaneState.position,
                                        swimlaneState,
                                        swimlaneState.feedItems.first(),
                                    )
                                }
                            }
                            // The banner gets the modifier that carries the visibility tracking
                            // and the merged semantics, together with the image URL, the tap
                            // handler, the reload key and the LIGHT type.
                            CampaignInAppBanner(
                                modifier = mod,
                                imageUrl = url,
                                onClick = onClick,
                                imageReloadKey = imageReloadKey,
                                type = layoutType,
                            )
                        }
                    }

                    else -> {
                        // Other layout types render nothing here
                    }
                }
            }
        }
    }
}
