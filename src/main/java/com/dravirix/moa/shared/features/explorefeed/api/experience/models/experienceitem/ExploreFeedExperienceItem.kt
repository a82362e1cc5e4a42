package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist

/** One item of a swim lane; the subclasses are the item kinds the backend sends. */
sealed class ExploreFeedExperienceItem {
    /**
     * Campaign and message items derive id from their text, so ids repeat when their texts do.
     */
    abstract val id: String
    abstract val title: String
}

/** An item the user can like (favourite). */
interface ExploreFeedLikeableItem {
    /**
     * Declares id and title anew, so a likeable item need not be an experience item.
     */
    val id: String
    val title: String
}

/** An item the user can bookmark. */
interface ExploreFeedBookmarkableItem {
    val id: String
    val title: String
}

/** An item that is tracked as a teaser (item list) rather than as a promotion. */
interface ExploreFeedTeaserItem {
    val teaserId: String
    val teaserName: String
    val artist: ExploreFeedArtist?
}

/** The name an item is tracked under; null when it has none. */
val ExploreFeedExperienceItem.nameForTracking: String?
    get() = title.takeIf { it.isNotBlank() }
