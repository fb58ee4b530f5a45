package com.dratebex.app.api.graphql.type

import util.AdapterUtils
import graphqlapi.SchemaType

class ChatMessageSearchResult {
	companion object {
		/**
		 * The name must match the schema's ChatMessageSearchResult type exactly.
		 */
		public val type: SchemaType = AdapterUtils.schemaType("ChatMessageSearchResult")
	}
}
