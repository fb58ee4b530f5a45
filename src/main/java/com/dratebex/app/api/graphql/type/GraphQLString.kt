/*
 * Maps the GraphQL String scalar to the Kotlin String type for Apollo.
 */
package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLString {
	companion object {
		public val type: CustomScalarType = CustomScalarType(
		    "String",
		    "kotlin.String",
		)
	}
}
