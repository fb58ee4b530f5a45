/*
 * Maps the GraphQL ID scalar to the Kotlin String type for Apollo.
 */
package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLID {
	companion object {
		public val type: CustomScalarType = CustomScalarType(
		    "ID",
		    "kotlin.String",
		)
	}
}
