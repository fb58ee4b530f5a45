package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType as ScalarType


class GraphQLBoolean {
	companion object {
		/**
		 * Maps the GraphQL Boolean scalar to kotlin.Boolean on the client.
		 */
		public val type: ScalarType = ScalarType(
		    "Boolean",
		    "kotlin.Boolean",
		)
	}
}
