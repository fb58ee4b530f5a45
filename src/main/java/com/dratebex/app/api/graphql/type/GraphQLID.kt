package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType as ScalarType


class GraphQLID {
	companion object {
		/**
		 * GraphQL ID values are carried as kotlin.String, never as numbers.
		 */
		public val type: ScalarType = ScalarType(
		    "ID",
		    "kotlin.String",
		)
	}
}
