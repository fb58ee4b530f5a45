package com.dratebex.app.api.graphql.type

import util.AdapterUtils
import graphqlapi.SchemaType

class User {
	companion object {
		/**
		 * The name must match the schema's User type exactly.
		 */
		public val type: SchemaType = AdapterUtils.schemaType("User")
	}
}
