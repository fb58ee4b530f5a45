/*
 * Carries a calendar event's input as one immutable value; only type and title are required, and
 * repeat settings use the GraphQL EventRepeatInput type.
 */
package com.dratebex.androidcoresdk.core.service.calendar

import com.dratebex.api.graphql.type.EventRepeatInput

/**
 * As a data class it gets value equality and copy(); since every optional field defaults to null,
 * an unset field and an explicit null look the same.
 */
data class SYEventInput (
    val id: String? = null,
    val type: String,
    val title: String,
    val startDate: String? = null,
    val startTime: String? = null,
    val endDate: String? = null,
    val endTime: String? = null,
    val noEndTime: Boolean? = null,
    val location: String? = null,
    val formattedLocation: String? = null,
    val locationLat: Double? = null,
    val locationLng: Double? = null,
    val notes: String? = null,
    val allDay: Boolean? = null,
    val teamId: String? = null,
    val timezone: String? = null,
    val teamRoles: List<String>? = null,
    val reminderType: String? = null,
    val reminderInterval: String? = null,
    val reminderDisplayValue: String? = null,
    val uploads: List<String>? = null,
    val users: List<String>? = null,
    val newEmails: List<String>? = null,
    val repeat: EventRepeatInput? = null,
    val repeatInfo: EventRepeatInput? = null,
    val deleteUploads: List<String>? = null,
    val removeUsers: List<String>? = null,
    val allUsersCanViewAttendance: Boolean? = null
)
