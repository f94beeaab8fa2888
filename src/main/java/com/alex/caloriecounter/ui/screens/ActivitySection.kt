/*
 * Renders the activity picker inside a lazy list item: a heading, then a column of four
 * ActivityChip calls. The chosen level lives only in the MutableState<Double> passed in by the
 * caller. Each chip reads that state and each onSelect lambda overwrites it, so the caller sees
 * every change on recomposition.
 */
package com.alex.caloriecounter.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own; whatever activityState the caller passes is the only store for the
 * selection.
 */
class ActivitySection(
    private val activityState: MutableState<Double>,
) {
    /**
     * Declared as a LazyItemScope extension, so it can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Activity

        Text(
            text = "Активность",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // Each chip passes its own literal to onSelect, and that literal is what ends up in
            // activityState. Editing a literal changes the stored number, not just the label.
            // Every chip receives the current state value.
            ActivityChip(
                label = "Сидячая",
                value = 1.2,
                selected = activityState.value,
                onSelect = { activityState.value = it },
            )

            ActivityChip(
                label = "Легкая",
                value = 1.35,
                selected = activityState.value,
                onSelect = { activityState.value = it },
            )

            ActivityChip(
                label = "Средняя",
                value = 1.55,
                selected = activityState.value,
                onSelect = { activityState.value = it },
            )

            // The four literals rise from 1.2 to 1.75; a stored value equal to none of them, such
            // as 1.0, matches no chip's value.
            ActivityChip(
                label = "Высокая",
                value = 1.75,
                selected = activityState.value,
                onSelect = { activityState.value = it },
            )

        }

    }
}
