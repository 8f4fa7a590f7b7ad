package com.telvebex.app.network

import kotlinx.serialization.Serializable

// --- Team ---

@Serializable
data class TeamMemberDto(
    val id: Int,
    val name: String,
    val role: String? = null,
    val role_en: String? = null,
    val bio: String? = null,
    val photo: String? = null,
    val is_director: Boolean = false,
    val photo_url: String? = null
)
