/*
 * Schema type descriptor naming the GraphQL OptOut object type, built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class OptOut {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("OptOut").build()
    }
}
