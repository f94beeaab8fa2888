package com.alex.caloriecounter.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.alex.caloriecounter.domain.ProfileParams

/**
 * Filled from [params]; a field that does not parse keeps that parameter's current value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoalSheet(params: ProfileParams, onSave: (ProfileParams) -> Unit, onDismiss: () -> Unit) {
    val weight = remember { mutableStateOf(params.weightKg.toString()) }
    val height = remember { mutableStateOf(params.heightCm.toString()) }
    val age = remember { mutableStateOf(params.age.toString()) }
    val gender = remember { mutableStateOf(params.gender) }
    val activity = remember { mutableStateOf(params.activityMultiplier) }
    val ageGenderRow = remember { AgeGenderRow(age, gender) }
    val activitySection = remember { ActivitySection(activity) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        LazyColumn(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item { Text("Цели на день", style = MaterialTheme.typography.titleLarge) }
            item { DecimalField(weight, "Вес, кг") }
            item { DecimalField(height, "Рост, см") }
            item { with(ageGenderRow) { Content() } }
            item { with(activitySection) { Content() } }
            item {
                Button(
                    onClick = {
                        onSave(
                            ProfileParams(
                                weightKg = weight.value.replace(',', '.').toDoubleOrNull() ?: params.weightKg,
                                heightCm = height.value.replace(',', '.').toDoubleOrNull() ?: params.heightCm,
                                age = age.value.toIntOrNull() ?: params.age,
                                gender = gender.value,
                                activityMultiplier = activity.value,
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                ) { Text("Сохранить цели") }
            }
        }
    }
}

@Composable
private fun DecimalField(state: MutableState<String>, label: String) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}
