/*
 * Bundles the two tokens and the device session id kept by MobileSessionStore.
 */
package com.alex.caloriecounter.data.remote

data class MobileSession(
    val accessToken: String,
    val refreshToken: String,
    val deviceSessionId: String
)
