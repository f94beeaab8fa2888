/*
 * Groups the id, code and poll token of a started pairing session.
 */
package com.alex.caloriecounter.data.remote

data class PairingStart(
    val sessionId: String,
    val code: String,
    val pollToken: String
)
