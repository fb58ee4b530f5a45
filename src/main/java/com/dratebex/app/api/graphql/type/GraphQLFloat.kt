package com.dratebex.app.api.graphql.type

import graphqlapi.ScalarType

class GraphQLFloat {
	companion object {
		/**
		 * GraphQL Float maps to kotlin.Float here, not kotlin.Double.
		 */
		public val type: ScalarType = ScalarType(
		    "Float",
		    "kotlin.Float",
		)
	}
}
