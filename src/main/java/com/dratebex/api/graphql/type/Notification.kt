/*
 * Holds the schema type descriptor for the GraphQL Notification object, created once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class Notification {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Notification").build()
    }
}
