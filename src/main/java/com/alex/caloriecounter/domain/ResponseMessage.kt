package com.alex.caloriecounter.domain

import kotlinx.serialization.Serializable

/**
 * Сообщение ответа
 */
@Serializable
data class ResponseMessage(
    val content: String? = null
)
