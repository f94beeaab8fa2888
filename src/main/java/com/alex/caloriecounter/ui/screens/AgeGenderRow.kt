/*
 * Renders an age field and two gender chips in one row inside a lazy list item. Each control
 * writes straight into one of two caller-owned MutableState<String> objects. Age is kept as raw
 * text and is never parsed here.
 */
package com.alex.caloriecounter.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

class AgeGenderRow(
    private val ageState: MutableState<String>,
    private val genderState: MutableState<String>,
) {
    @Composable
    fun LazyItemScope.Content() {

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The number keyboard only changes the on-screen keyboard; blank or non-numeric text
            // is still stored as typed, so whoever reads ageState must handle it.
            OutlinedTextField(
                value = ageState.value,
                onValueChange = { ageState.value = it },
                label = { Text("Возраст") },
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )

            // The two chips are mutually exclusive only because both read and write the same
            // state; any other stored value leaves both unselected.
            FilterChip(
                selected = genderState.value == "Male",
                onClick = { genderState.value = "Male" },
                label = { Text("Мужской") },
            )

            FilterChip(
                selected = genderState.value == "Female",
                onClick = { genderState.value = "Female" },
                label = { Text("Женский") },
            )
        }
    }
}
