/*
 * Renders a two-step Telegram linking panel, and picks the step by whether state.pairingCode is
 * null. In step one a button calls onCreateCode. Once a code exists, step two shows a tappable
 * "/linkapp <code>" command that copies itself to the clipboard, plus a button that calls onCheck.
 * While state.isPairing is true, both buttons are disabled and a spinner row appears. The
 * composable only reads state and forwards taps, so the caller must update HomeUiState to move
 * between steps.
 */
package com.alex.caloriecounter.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared on ColumnScope, so it can only be called from inside another Column's content lambda.
 */
@Composable
fun ColumnScope.PairingColumnContent(
    state: HomeUiState,
    onCreateCode: () -> Unit,
    context: Context,
    onCheck: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Reading the property into a local val lets Kotlin smart-cast it to non-null in the else
        // branch and inside the copy lambda.
        val pairingCode = state.pairingCode
        if (pairingCode == null) {
            Text(
                text = "Шаг 1 из 2",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
            Text(text = "Получите команду для Telegram", style = MaterialTheme.typography.titleLarge)
            // Disabling this while isPairing is true stops a second code request while a check is
            // still running.
            Button(
                onClick = onCreateCode,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isPairing
            ) {
                Text("Создать код")
            }
        } else {
            Text(
                text = "Шаг 2 из 2",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
            Text(text = "Отправьте боту команду", style = MaterialTheme.typography.titleLarge)
            // Keyed on context and pairingCode, so the click handler is rebuilt only when one of
            // them changes, and a new code always copies the new command.
            val copyCode = remember(context, pairingCode) {
                {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The copied text is built exactly like the displayed text, so code 4821
                    // copies "/linkapp 4821".
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText("Telegram pairing command", "/linkapp $pairingCode")
                    )
                    Toast.makeText(context, "Команда скопирована", Toast.LENGTH_SHORT).show()
                }
            }
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = copyCode),
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.primaryContainer
            ) {
                Text(
                    text = "/linkapp $pairingCode",
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleLarge
                )
            }
            Text(
                text = "Нажмите, чтобы скопировать",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // This button only forwards the tap. Whether linking succeeded shows up later through
            // isPairing and errorMessage in the next state.
            Button(
                onClick = onCheck,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isPairing
            ) { Text("Проверить связь") }
        }
        // This sits outside the if/else, so the spinner can appear during either step.
        if (state.isPairing) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                Text("Проверяем связь…", style = MaterialTheme.typography.bodyMedium)
            }
        }
        // A null errorMessage hides this line. Any non-null message is drawn last, below
        // everything else.
        state.errorMessage?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
