package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

/**
 * Content type of a row item; every item has the default type null.
 */
class PosterWallRowItemContentType<T>(
    private val items: List<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The lookup has no other use, but an index outside items throws before null is returned.
        items[index]
        return null
    }
}
