/*
 * Wraps one optional ResponseMessage for kotlinx serialization; when the field is absent from the
 * decoded input, message falls back to null.
 */
package com.alex.caloriecounter.domain

import kotlinx.serialization.Serializable

@Serializable
data class Choice(val message: ResponseMessage? = null)
