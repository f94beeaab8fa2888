/*
 * Keeps an in-memory, size-capped text log that observers read through the read-only logs
 * StateFlow. add appends one timestamped entry and clear empties it.
 */
package com.alex.caloriecounter.data.remote

import java.time.Instant

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DebugLogStore {
    private val _logs = MutableStateFlow("")
    val logs: StateFlow<String> = _logs.asStateFlow()

    fun add(message: String, throwable: Throwable? = null) {
        val line = buildString {
            append(Instant.now())
            append(" | ")
            append(message)
            if (throwable != null) {
                append("\n")
                append(throwable.stackTraceToString())
            }
            append("\n")
        }
        // Keeps only the newest 30,000 characters, so old text is cut from the front, possibly
        // mid-line.
        _logs.update { (it + line).takeLast(30_000) }
    }

    fun clear() {
        _logs.value = ""
    }
}
