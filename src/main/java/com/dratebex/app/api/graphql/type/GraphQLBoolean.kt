/*
 * Maps the GraphQL Boolean scalar to the Kotlin Boolean type for Apollo.
 */
package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLBoolean {
	companion object {
		public val type: CustomScalarType = CustomScalarType(
		    "Boolean",
		    "kotlin.Boolean",
		)
	}
}
