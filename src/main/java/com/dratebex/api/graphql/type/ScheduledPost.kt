/*
 * Holds the schema type descriptor for the ScheduledPost GraphQL object, created once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class ScheduledPost {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ScheduledPost").build()
    }
}
