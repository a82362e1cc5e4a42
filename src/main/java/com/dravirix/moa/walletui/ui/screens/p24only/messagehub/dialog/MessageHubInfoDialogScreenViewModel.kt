package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A loaded hub may still hold an empty list; Loading is the state until initialize finishes.
 */
sealed interface MessageHubLoadingState {
    data object Loading : MessageHubLoadingState

    data object Loaded : MessageHubLoadingState

    /**
     * This view model never leaves it null; UNKNOWN is the fallback.
     */
    data class Error(val errorTextRes: SDKErrorMessage?) : MessageHubLoadingState
}

/**
 * Locale.UK holds only until the constructor passes the provider's current locale.
 */
data class MessageHubInfoDialogScreenState(
    val messages: List<Message> = emptyList(),
    val highlightedMessageId: String? = null,
    val messageHubLoadingState: MessageHubLoadingState = MessageHubLoadingState.Loading,
    val appLocale: Locale = Locale.UK,
    val onScrollToIndex: StateEventWithContent<Int> = consumed(),
)

/**
 * The message hub of the destination's nav args: the messages of its event (all without one), the
 * requested message highlighted and scrolled to.
 */
class MessageHubInfoDialogScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val messageHubService: MessageHubService,
    localeProvider: LocaleProvider,
) : ViewModel() {

    /**
     * Read once at construction; later changes to the saved state are not seen.
     */
    private val navArgs = RootMessageHubInfoDialogScreenDestination.argsFrom(savedStateHandle)

    private val _uiState = MutableStateFlow(MessageHubInfoDialogScreenState(appLocale = localeProvider.uiLocale))
    val uiState: StateFlow<MessageHubInfoDialogScreenState> = _uiState.asStateFlow()

    /**
     * Not called from init; each call fetches again and replaces the messages, without going back
     * to Loading first.
     */
    fun initialize() {
        viewModelScope.launch {
            when (val result = messageHubService.getMessages(navArgs.tdlEventId)) {
                is OptionalServiceResult.Success -> {
                    val messages = result.resultObject
                    // A null or unknown message id gives -1. With messages a, b, c, the id "b"
                    // gives 1, highlights "b" and scrolls to 1; "x" does neither.
                    val index = messages.indexOfFirst { it.id == navArgs.messageId }
                    _uiState.update {
                        it.copy(
                            messages = messages,
                            messageHubLoadingState = MessageHubLoadingState.Loaded,
                            highlightedMessageId = navArgs.messageId.takeIf { index >= 0 },
                            onScrollToIndex = if (index >= 0) triggered(index) else consumed(),
                        )
                    }
                }
                is OptionalServiceResult.Error -> _uiState.update {
                    it.copy(
                        messageHubLoadingState = MessageHubLoadingState.Error(
                            (result.walletSDKError as? VisibleSDKException)?.errorMessage ?: CommonErrorMessage.UNKNOWN,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Called once the scroll has been handled, so the event does not fire again when the state is
     * collected anew.
     */
    fun scrollToIndexConsumed() {
        _uiState.update { it.copy(onScrollToIndex = consumed()) }
    }

    /**
     * Removes the highlight only; the message stays in the list.
     */
    fun disableMessageHighlight() {
        _uiState.update { it.copy(highlightedMessageId = null) }
    }
}
