package com.dratebex.app.api.graphql.type

import util.AdapterUtils
import graphqlapi.SchemaType

class Event {
	companion object {
		/**
		 * The name must match the schema's Event type exactly.
		 */
		public val type: SchemaType = AdapterUtils.schemaType("Event")
	}
}
