/*
 * Callbacks receiving the id of a created, updated or deleted event.
 */
package com.dratebex.androidcoresdk.core.service.calendar

interface CalendarServiceEventHandler {
    fun didEventCreate(eventId: String)
    fun didEventUpdate(eventId: String)
    fun didEventDelete(eventId: String)
}
