/*
 * Maps the GraphQL Int scalar to the Kotlin Int type for Apollo.
 */
package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLInt {
	companion object {
		public val type: CustomScalarType = CustomScalarType(
		    "Int",
		    "kotlin.Int",
		)
	}
}
