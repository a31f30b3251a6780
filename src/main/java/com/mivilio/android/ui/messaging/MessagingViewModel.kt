/*
 * Holds the message history and send state for the selected asset and exposes them as read-only
 * StateFlows. On init it follows the shared selection. The device is looked up per asset id. Each
 * new asset clears the list, resets the paging cursor, bumps a generation counter and fetches the
 * first page. addMessages merges every fetched page into one list, sorted newest first with
 * duplicate ids dropped, and moves the cursor used by loadMore. Fetches check the generation
 * before merging so results for an earlier asset are discarded. sendMessage posts the draft and
 * then reloads the newest page.
 */
package com.mivilio.android.ui.messaging

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.R
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.data.remote.dto.MessageDto
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.use_case.MapUseCases
import com.mivilio.android.domain.use_case.MessagingUseCases
import com.mivilio.android.ui.shared.SharedState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Messages requested per page; addMessages compares a page's size with this to decide whether
 * older messages may remain.
 */
private const val PAGE_SIZE = 10

@HiltViewModel
class MessagingViewModel @Inject constructor(
    private val messageUseCases: MessagingUseCases,
    private val mapUseCases: MapUseCases,
    private val sharedState: SharedState
) : ViewModel() {

    /**
     * Draft text bound to the input; cleared on the main dispatcher after a successful send.
     */
    var messageText = mutableStateOf(TextFieldValue(""))

    /**
     * Offset sent with the next loadMore request; reset to 0 on each asset change.
     */
    private var cursor = 0

    private val _device = MutableStateFlow<DeviceWithCapabilities?>(null)
    private val _sendState = MutableStateFlow(SendMessageState())
    private val _messages = MutableStateFlow<List<MessageDto>?>(null)
    private val _asset = MutableStateFlow<Asset?>(null)
    private val _canRequestMore = MutableStateFlow(true)
    private val _loadingMore = MutableStateFlow(false)

    val device: StateFlow<DeviceWithCapabilities?> = _device
    val sendState: StateFlow<SendMessageState> = _sendState
    val messages: StateFlow<List<MessageDto>?> = _messages
    val asset: StateFlow<Asset?> = _asset
    val canRequestMore: StateFlow<Boolean> = _canRequestMore
    val loadingMore: StateFlow<Boolean> = _loadingMore
    /**
     * Written by the asset collector and by addMessages, but addMessages recomputes it before
     * using it, so it only records the last cursor decision.
     */
    private var cursorShouldUpdateToTotal = true

    // Incremented on every asset change so results requested for an earlier asset are dropped.
    @Volatile
    private var assetGeneration = 0

    init {
        // collectLatest cancels the previous asset's device subscription when a new id arrives; a
        // null id leaves the last device in place.
        viewModelScope.launch(Dispatchers.IO) {
            sharedState.selectedAssetId.collectLatest { assetId ->
                assetId ?: return@collectLatest
                mapUseCases.deviceByAssetId(assetId).collectLatest { d ->
                    _device.value = d
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Distinct by assetId, so a re-emitted object for the same asset does not reset the
            // list; collectLatest cancels an unfinished first-page fetch when the asset changes.
            sharedState.selectedAsset.distinctUntilChangedBy { it?.assetId }.filterNotNull().collectLatest { asset ->
                _asset.value = asset
                // Null until the first page is merged; afterwards it is a list even when
                // requestMessages returned null.
                _messages.value = null
                cursor = 0
                // Bumped before fetching, so a loadMore or loadLatestMessages still running for
                // the previous asset fails its generation check.
                assetGeneration++
                cursorShouldUpdateToTotal = true
                // requestMessages reads asset.value, assigned just above, so this fetch uses the
                // new device id.
                addMessages(requestMessages(cursor) ?: emptyList())
            }
        }
    }

    private fun addMessages(newMessages: List<MessageDto>) {
        val firstMessage = newMessages.minByOrNull { it.received }
        // Newest message already held, or null when the list is null or empty.
        val totalFirstMessage = _messages.value?.maxByOrNull { it.received }
        // Pages are PAGE_SIZE messages, so a shorter page means there are no older messages to fetch.
        _canRequestMore.value = newMessages.size == PAGE_SIZE

        // No new messages: merge and leave the cursor untouched
        if (firstMessage == null) {
            // Sorting newest first and then applying distinctBy keeps the first copy of each id.
            _messages.update { ((it ?: listOf()) + newMessages).sortedByDescending { msg -> msg.received }.distinctBy { msg -> msg.id } }
            return
        }

        // True when the page's oldest message predates the newest one held, meaning the page
        // overlaps or extends the history, so the cursor jumps to the merged size. Example: 10
        // held, a page of 10 arrives with 3 duplicate ids, the merge gives 17, and the cursor
        // becomes 17. Otherwise (empty list, or a page entirely newer) the cursor grows by the
        // page size.
        cursorShouldUpdateToTotal = totalFirstMessage != null && firstMessage.received < totalFirstMessage.received
        _messages.update { ((it ?: listOf()) + newMessages).sortedByDescending { msg -> msg.received }.distinctBy { msg -> msg.id } }
        if (!cursorShouldUpdateToTotal) cursor += newMessages.size else cursor = _messages.value?.size ?: cursor
    }

    /**
     * Returns null when the current asset has no device id; the organisation is resolved on every
     * call.
     */
    private suspend fun requestMessages(cursor: Int): List<MessageDto>? {
        val deviceId = asset.value?.deviceId ?: return null
        val organisation = messageUseCases.getSelectedOrganisation()
        return messageUseCases.getMessagesForDeviceId(organisation.orgId, deviceId, cursor, PAGE_SIZE)
    }

    /**
     * Always requests offset 0, the newest page, and leaves loadingMore untouched. Merging it also
     * overwrites canRequestMore from that page's size.
     */
    fun loadLatestMessages() {
        viewModelScope.launch(Dispatchers.IO) {
            val generation = assetGeneration
            val latest = requestMessages(0) ?: return@launch
            if (generation == assetGeneration) addMessages(latest)
        }
    }

    fun loadMore() {
        // Returns early while a page is loading or after a short page signalled the end of the
        // history.
        if (!canRequestMore.value || loadingMore.value) return
        viewModelScope.launch(Dispatchers.IO) {
            _loadingMore.value = true
            val generation = assetGeneration
            val page = requestMessages(cursor) ?: emptyList()
            if (generation == assetGeneration) addMessages(page)
            // Cleared even when the result was dropped for belonging to an older asset.
            _loadingMore.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Sets loading, then either flags an error when no device id is known or sends the draft and
     * updates state from the boolean result.
     */
    fun sendMessage(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            _sendState.update {
                it.copy(
                    isLoading = true,
                    isError = false,
                    isSuccess = false
                )
            }

            val device = asset.value?.deviceId ?: run {
                _sendState.update {
                    it.copy(
                        isLoading = false,
                        isError = true,
                        isSuccess = false
                    )
                }

                return@launch
            }

            val organisation = messageUseCases.getSelectedOrganisation()
            val success = messageUseCases.sendMessageToDevice(organisation.orgId, device, messageText.value.text)
            if (success) {
                // Reloads the newest page so the sent message appears; it runs as its own
                // coroutine and is not awaited.
                loadLatestMessages()
                // Switches to Main to clear the draft, which is Compose snapshot state bound to
                // the input.
                launch(Dispatchers.Main) {
                    _sendState.value = _sendState.value.copy(
                        isLoading = false,
                        isSuccess = true,
                        message = context.getString(R.string.message_sent_successfully)
                    )

                    messageText.value = TextFieldValue("")
                }
            } else {
                // Without a dispatcher argument this child coroutine inherits IO from the
                // enclosing launch.
                launch {
                    _sendState.value = _sendState.value.copy(
                        isLoading = false,
                        isError = true,
                        errorMessage = context.getString(R.string.failed_to_send_message),
                        isSuccess = false
                    )
                }
            }
        }
    }
}
