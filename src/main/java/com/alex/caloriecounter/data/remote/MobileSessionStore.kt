/*
 * Persists a single MobileSession in a Preferences DataStore named mobile_session, with each field
 * under its own string key.
 */
package com.alex.caloriecounter.data.remote

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.first

private val Context.mobileSessionDataStore by preferencesDataStore(name = "mobile_session")

class MobileSessionStore(private val context: Context) {
    private val access = stringPreferencesKey("access_token")
    private val refresh = stringPreferencesKey("refresh_token")
    private val device = stringPreferencesKey("device_session_id")

    // Reads one snapshot and returns null if any of the three keys is missing, so a partly filled
    // store yields no session.
    suspend fun current(): MobileSession? {
        val values = context.mobileSessionDataStore.data.first()
        return MobileSession(
            accessToken = values[access] ?: return null,
            refreshToken = values[refresh] ?: return null,
            deviceSessionId = values[device] ?: return null
        )
    }

    suspend fun save(session: MobileSession) {
        // Writes all three keys in one edit transaction, so a reader sees them together.
        context.mobileSessionDataStore.edit {
            it[access] = session.accessToken
            it[refresh] = session.refreshToken
            it[device] = session.deviceSessionId
        }
    }

    // Removes every key in this store, after which current returns null.
    suspend fun clear() = context.mobileSessionDataStore.edit { it.clear() }
}
