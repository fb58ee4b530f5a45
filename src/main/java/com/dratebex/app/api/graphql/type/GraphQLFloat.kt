/*
 * Maps the GraphQL Float scalar to the Kotlin Float type for Apollo.
 */
package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLFloat {
	companion object {
		public val type: CustomScalarType = CustomScalarType(
		    "Float",
		    "kotlin.Float",
		)
	}
}
