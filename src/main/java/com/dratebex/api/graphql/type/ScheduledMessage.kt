/*
 * Holds the schema type descriptor for the ScheduledMessage GraphQL object, created once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class ScheduledMessage {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ScheduledMessage").build()
    }
}
