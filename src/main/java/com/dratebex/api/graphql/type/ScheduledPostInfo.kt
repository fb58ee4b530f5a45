/*
 * Holds the schema type descriptor for the ScheduledPostInfo GraphQL object, created once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class ScheduledPostInfo {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ScheduledPostInfo").build()
    }
}
