package com.alex.caloriecounter.ui.screens

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Reads and writes of the goals sheet's caller-owned fields (AgeGenderRow, ActivitySection).
fun goalSheetActivity(state: MutableState<Double>): Double = state.value

fun setGoalSheetActivity(state: MutableState<Double>, value: Double) {
    state.value = value
}

fun goalSheetAge(state: MutableState<String>): String = state.value

fun setGoalSheetAge(state: MutableState<String>, value: String) {
    state.value = value
}

fun goalSheetGender(state: MutableState<String>): String = state.value

fun setGoalSheetGender(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Selected when [selected], the sheet's current activity level, equals this chip's [value].
 */
@Composable
fun ActivityChip(label: String, value: Double, selected: Double, onSelect: (Double) -> Unit) {
    FilterChip(
        selected = selected == value,
        onClick = { onSelect(value) },
        label = { Text(label) },
    )
}
