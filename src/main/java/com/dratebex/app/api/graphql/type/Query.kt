package com.dratebex.app.api.graphql.type

import util.AdapterUtils
import graphqlapi.SchemaType

class Query {
	companion object {
		/**
		 * The name must match the schema's root Query type exactly.
		 */
		public val type: SchemaType = AdapterUtils.schemaType("Query")
	}
}
