package com.dravirix.moa.shared.features.explorefeed.api.tracking

/** The call-to-action buttons on an item card. */
enum class ExploreFeedCallToActionType {
    LIKE,
    BOOKMARK,
}

/** The direction a lane was swiped past its end. */
enum class SwipeDirection {
    LEFT,
    RIGHT,
}
