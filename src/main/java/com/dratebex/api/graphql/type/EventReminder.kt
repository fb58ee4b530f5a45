/*
 * Holds a shared Apollo ObjectType descriptor named EventReminder, built once per companion.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class EventReminder {
    companion object {
        val type: ObjectType = ObjectType.Builder("EventReminder").build()
    }
}
