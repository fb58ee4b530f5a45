/*
 * Holds the schema type descriptor for the PostFeedbackReason GraphQL object, created once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class PostFeedbackReason {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PostFeedbackReason").build()
    }
}
