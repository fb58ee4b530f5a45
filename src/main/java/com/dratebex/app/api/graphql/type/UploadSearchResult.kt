package com.dratebex.app.api.graphql.type

import util.AdapterUtils
import graphqlapi.SchemaType

class UploadSearchResult {
	companion object {
		/**
		 * The name must match the schema's UploadSearchResult type exactly.
		 */
		public val type: SchemaType = AdapterUtils.schemaType("UploadSearchResult")
	}
}
