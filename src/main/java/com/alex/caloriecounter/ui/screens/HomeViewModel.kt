/*
 * Drives the home screen of a food diary by merging UI-only fields from a private MutableStateFlow
 * with the repository's diary, totals and profile flows and the debug log into one StateFlow. Food
 * entry has two phases: analyze stores a pendingAnalysis, correctPendingAnalysis can replace it,
 * and savePendingAnalysis persists it, while dismissPendingAnalysis drops it. Pairing needs
 * beginPairing to succeed first, because checkPairing reads the PairingStart it keeps. Repository
 * failures are caught, written to the debug log store and shown through errorMessage.
 */
package com.alex.caloriecounter.ui.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alex.caloriecounter.data.remote.DebugLogStore
import com.alex.caloriecounter.data.remote.PairingStart
import com.alex.caloriecounter.data.repository.FoodRepository
import com.alex.caloriecounter.domain.ProfileParams
import java.io.ByteArrayOutputStream
import java.net.UnknownHostException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The context is used only to reach the content resolver when reading a selected image.
 */
class HomeViewModel(
    private val repository: FoodRepository,
    private val debugLogStore: DebugLogStore,
    private val context: Context
) : ViewModel() {
    /**
     * Only UI-owned fields belong here. logs, goals, profileParams, totals and debugLog are
     * overwritten by the combine in state, so writing them here has no visible effect.
     */
    private val editable = MutableStateFlow(HomeUiState())
    /**
     * Set only by a successful beginPairing and never cleared here; checkPairing does nothing
     * while it is null.
     */
    private var pairingStart: PairingStart? = null

    /**
     * Emits again whenever any of the five sources emits; diary is a pair whose first value is the
     * logs and whose second is the goals. Upstream collection stays alive for 5 seconds after the
     * last subscriber leaves, and a default HomeUiState is shown until the first combined value
     * arrives.
     */
    val state: StateFlow<HomeUiState> = combine(
        editable,
        repository.observeDiaryState(),
        repository.observeTotals(),
        repository.observeProfileParams(),
        debugLogStore.logs
    ) { ui, diary, totals, profileParams, logs ->
        ui.copy(
            logs = diary.first,
            goals = diary.second,
            profileParams = profileParams,
            totals = totals,
            debugLog = logs
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HomeUiState())

    /**
     * Reads the link status once at creation and, when linked, syncs today's diary; a sync failure
     * is only logged and leaves isLinked true.
     */
    init {
        viewModelScope.launch {
            val linked = repository.isLinked()
            editable.update { it.copy(isLinked = linked) }
            if (linked) {
                runCatching { repository.syncToday() }
                    .onFailure { debugLogStore.add("Initial diary sync failed", it) }
            }
        }
    }

    fun onInputChange(value: String) {
        // Clearing errorMessage removes a stale validation error as soon as the user types.
        editable.update { it.copy(input = value, errorMessage = null) }
    }

    fun onImageSelected(uri: Uri?) {
        viewModelScope.launch {
            // A null uri clears both the uri and the bytes, and nothing is logged in that case.
            val bytes = uri?.let { readBytes(it) }
            editable.update { it.copy(selectedImageUri = uri, selectedImageBytes = bytes, errorMessage = null) }
            if (uri != null) debugLogStore.add("Image selected: ${bytes?.size ?: 0} bytes")
        }
    }

    fun analyze() {
        // The snapshot is taken before launching, so the request uses the text and image present
        // at tap time; at least one of the two must be present.
        val current = editable.value
        if (current.input.isBlank() && current.selectedImageBytes == null) {
            editable.update { it.copy(errorMessage = "Добавь описание еды или фото") }
            return
        }
        viewModelScope.launch {
            // The old pending result and title are cleared first, so savePendingAnalysis returns
            // early while a new analysis is running.
            editable.update { it.copy(isAnalyzing = true, errorMessage = null, lastResultTitle = null, pendingAnalysis = null, correctionInput = "") }
            // The trimmed text is sent and also kept as pendingSourceText, so the later save
            // stores the same text that was analysed.
            runCatching { repository.analyzeFood(current.input.trim(), current.selectedImageBytes) }
                .onSuccess { analysis ->
                    editable.update { it.copy(pendingAnalysis = analysis, pendingSourceText = current.input.trim(), correctionInput = "", isAnalyzing = false) }
                }
                .onFailure { error ->
                    debugLogStore.add("Analyze failed in ViewModel", error)
                    // When the exception has no message, a fixed fallback text is shown.
                    editable.update { it.copy(errorMessage = error.message ?: "Ошибка анализа", isAnalyzing = false) }
                }
        }
    }

    fun onCorrectionChange(value: String) {
        editable.update { it.copy(correctionInput = value, errorMessage = null) }
    }

    fun correctPendingAnalysis() {
        val current = editable.value
        // With nothing pending the call is a silent no-op, while a blank correction shows a
        // validation error instead.
        val pending = current.pendingAnalysis ?: return
        if (current.correctionInput.isBlank()) {
            editable.update { it.copy(errorMessage = "Напиши, что поправить") }
            return
        }
        viewModelScope.launch {
            editable.update { it.copy(isCorrecting = true, errorMessage = null) }
            // The originally selected image bytes go along with the correction, and a successful
            // result replaces pendingAnalysis while pendingSourceText keeps the first input.
            runCatching { repository.correctFood(pending, current.correctionInput.trim(), current.selectedImageBytes) }
                .onSuccess { corrected ->
                    editable.update { it.copy(pendingAnalysis = corrected, correctionInput = "", isCorrecting = false) }
                }
                .onFailure { error ->
                    debugLogStore.add("Correction failed in ViewModel", error)
                    editable.update { it.copy(errorMessage = error.message ?: "Ошибка правки", isCorrecting = false) }
                }
        }
    }

    fun savePendingAnalysis() {
        val current = editable.value
        // The snapshot fixes both the analysis and its source text before the save starts.
        val pending = current.pendingAnalysis ?: return
        viewModelScope.launch {
            runCatching { repository.saveAnalysis(pending, current.pendingSourceText) }
                .onFailure { error ->
                    debugLogStore.add("Save failed in ViewModel", error)
                    editable.update { it.copy(errorMessage = error.message ?: "Ошибка сохранения") }
                    // Returning here keeps the pending analysis and input intact so the user can
                    // retry the save.
                    return@launch
                }
            debugLogStore.add("Saved pending food analysis: ${pending.description}")
            editable.update {
                // A successful save resets the whole entry form; for example, description Omelette
                // with 320 calories gives the title "Omelette: 320" followed by the calorie unit.
                it.copy(
                    input = "",
                    selectedImageUri = null,
                    selectedImageBytes = null,
                    pendingAnalysis = null,
                    pendingSourceText = "",
                    correctionInput = "",
                    lastResultTitle = "${pending.description}: ${pending.calories} ккал"
                )
            }
        }
    }

    fun dismissPendingAnalysis() {
        // Discards locally without calling the repository; the input text and selected image stay,
        // so the user can analyse again.
        editable.update { it.copy(pendingAnalysis = null, pendingSourceText = "", correctionInput = "", isCorrecting = false) }
    }

    fun deleteLog(id: Long) {
        viewModelScope.launch {
            // On success nothing in editable changes, because the log list refreshes through
            // observeDiaryState.
            runCatching { repository.deleteLog(id) }
                .onFailure { error ->
                    debugLogStore.add("Delete failed in ViewModel", error)
                    editable.update { it.copy(errorMessage = error.message ?: "Ошибка удаления") }
                    return@launch
                }
            debugLogStore.add("Deleted food log id=$id")
        }
    }

    fun setDebugOpen(open: Boolean) {
        editable.update { it.copy(isDebugOpen = open) }
    }

    fun setGoalSheetOpen(open: Boolean) {
        editable.update { it.copy(isGoalSheetOpen = open) }
    }

    fun saveProfileParams(params: ProfileParams) {
        viewModelScope.launch {
            // Not wrapped in runCatching; the sheet closes and the title is set only after the
            // update returns.
            repository.updateProfileParams(params)
            debugLogStore.add("Updated profile goals: $params")
            editable.update { it.copy(isGoalSheetOpen = false, lastResultTitle = "Цель обновлена") }
        }
    }

    fun clearDebugLog() = debugLogStore.clear()

    /**
     * isPairing marks the running request; on success the PairingStart is kept for checkPairing
     * and its code is exposed to the UI.
     */
    fun beginPairing() {
        viewModelScope.launch {
            editable.update { it.copy(isPairing = true, errorMessage = null) }
            runCatching { repository.beginPairing() }
                .onSuccess { start ->
                    pairingStart = start
                    editable.update { it.copy(isPairing = false, pairingCode = start.code) }
                }
                .onFailure { error ->
                    debugLogStore.add("Create pairing failed", error)
                    editable.update { it.copy(isPairing = false, errorMessage = error.pairingErrorMessage()) }
                }
        }
    }

    /**
     * Polls once per call with no retry loop, so the user must trigger each check.
     */
    fun checkPairing() {
        val start = pairingStart ?: return
        viewModelScope.launch {
            editable.update { it.copy(isPairing = true, errorMessage = null) }
            runCatching { repository.pollPairing(start) }
                .onSuccess { linked ->
                    if (linked) {
                        // The sync runs before the state flips to linked; its failure is only
                        // logged, and the pairing code is cleared either way.
                        runCatching { repository.syncToday() }
                            .onFailure { debugLogStore.add("Diary sync after pairing failed", it) }
                        editable.update { it.copy(isPairing = false, isLinked = true, pairingCode = null) }
                    } else {
                        // A false result is not an error from the repository; it shows a message
                        // that confirmation in Telegram is still awaited.
                        editable.update { it.copy(isPairing = false, errorMessage = "Пока ждём подтверждения в Telegram") }
                    }
                }
                .onFailure { error ->
                    debugLogStore.add("Pairing check failed", error)
                    editable.update { it.copy(isPairing = false, errorMessage = error.pairingErrorMessage()) }
                }
        }
    }

    private fun readBytes(uri: Uri): ByteArray {
        val resolver = context.contentResolver
        // This first pass decodes only the dimensions into bounds without allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val maxSide = 1280
        // Smallest power-of-two sample size that brings both sides within maxSide
        var sampleSize = 1
        // Doubles until both sides fit; for example, 4000x3000 gives 2000x1500 at 2, then 1000x750
        // at 4, so sampleSize is 4.
        while (bounds.outWidth / sampleSize > maxSide || bounds.outHeight / sampleSize > maxSide) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // The stream is opened again because the first pass consumed it; a failed decode yields an
        // empty array.
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return ByteArray(0)
        return ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 86, out)
            out.toByteArray()
        }
    }

    private fun Throwable.pairingErrorMessage(): String {
        // Walks the cause chain until a null cause, so a host lookup failure wrapped in other
        // exceptions is still detected.
        val isNetworkError = generateSequence(this) { it.cause }.any { error ->
            error is UnknownHostException || error.message?.contains("Unable to resolve host", ignoreCase = true) == true
        }
        return if (isNetworkError) {
            "Не удалось подключиться к серверу. Проверьте интернет и повторите попытку."
        } else {
            // Any other error shows its own message, or a fixed fallback when it has none.
            message ?: "Не удалось проверить привязку"
        }
    }
}
