package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType as ScalarType


class GraphQLString {
	companion object {
		/**
		 * Maps the GraphQL String scalar to kotlin.String on the client.
		 */
		public val type: ScalarType = ScalarType(
		    "String",
		    "kotlin.String",
		)
	}
}
