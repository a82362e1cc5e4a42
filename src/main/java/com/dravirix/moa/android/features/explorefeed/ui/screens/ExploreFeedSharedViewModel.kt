package com.dravirix.moa.android.features.explorefeed.ui.screens

import androidx.lifecycle.ViewModel
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State the feed and its listing page share within ExploreFeedNavHost: which of them shows, and
 * the group and lane whose "see more" opened the listing page.
 */
class ExploreFeedSharedViewModel : ViewModel() {
    /**
     * Both start false. Nothing shows until a screen sets its flag.
     */
    private val _isExploreFeedVisible = MutableStateFlow(false)
    val isExploreFeedVisible: StateFlow<Boolean> = _isExploreFeedVisible.asStateFlow()

    private val _isListingPageVisible = MutableStateFlow(false)
    val isListingPageVisible: StateFlow<Boolean> = _isListingPageVisible.asStateFlow()

    /**
     * This is lateinit: reading it before setSelectedSwimGroup throws
     * UninitializedPropertyAccessException. It must be set before the listing page reads it.
     */
    lateinit var selectedSwimGroup: ExploreFeedSwimGroup
        private set

    /**
     * Like selectedSwimGroup, this throws if it is read before setSelectedSwimLane has run.
     */
    lateinit var selectedSwimLane: ExploreFeedSwimlane
        private set

    fun setExploreFeedVisible(visible: Boolean) {
        _isExploreFeedVisible.value = visible
    }

    fun setListingPageVisible(visible: Boolean) {
        _isListingPageVisible.value = visible
    }

    fun setSelectedSwimGroup(swimGroup: ExploreFeedSwimGroup) {
        selectedSwimGroup = swimGroup
    }

    fun setSelectedSwimLane(swimLane: ExploreFeedSwimlane) {
        selectedSwimLane = swimLane
    }
}
