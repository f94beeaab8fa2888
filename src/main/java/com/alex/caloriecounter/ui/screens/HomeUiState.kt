/*
 * Holds everything the home screen shows as one immutable value: the food log with its goals,
 * profile and totals, the text or image being entered, an analysis awaiting correction, progress
 * flags, open panels, the debug log and pairing status.
 */
package com.alex.caloriecounter.ui.screens

import android.net.Uri
import com.alex.caloriecounter.data.local.FoodLogEntity
import com.alex.caloriecounter.domain.DailyGoals
import com.alex.caloriecounter.domain.DiaryTotals
import com.alex.caloriecounter.domain.FoodAnalysis
import com.alex.caloriecounter.domain.ProfileParams

/**
 * Every field has a default, so HomeUiState() describes an empty, idle screen, and a changed state
 * can be made with the data class's copy function.
 */
data class HomeUiState(
    val logs: List<FoodLogEntity> = emptyList(),
    val goals: DailyGoals = DailyGoals(),
    val profileParams: ProfileParams = ProfileParams(),
    val totals: DiaryTotals = DiaryTotals(),
    val input: String = "",
    val selectedImageUri: Uri? = null,
    val selectedImageBytes: ByteArray? = null,
    val pendingAnalysis: FoodAnalysis? = null,
    val pendingSourceText: String = "",
    val correctionInput: String = "",
    val isAnalyzing: Boolean = false,
    val isCorrecting: Boolean = false,
    val errorMessage: String? = null,
    val lastResultTitle: String? = null,
    val isDebugOpen: Boolean = false,
    val isGoalSheetOpen: Boolean = false,
    val debugLog: String = "",
    val isLinked: Boolean = false,
    val pairingCode: String? = null,
    val isPairing: Boolean = false
)
