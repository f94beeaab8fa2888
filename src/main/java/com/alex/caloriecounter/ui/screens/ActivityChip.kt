package com.alex.caloriecounter.ui.screens

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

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
