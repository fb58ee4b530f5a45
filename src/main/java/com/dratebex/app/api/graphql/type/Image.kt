package com.dratebex.app.api.graphql.type

import util.AdapterUtils
import graphqlapi.SchemaType

class Image {
	companion object {
		/**
		 * The name must match the schema's Image type exactly.
		 */
		public val type: SchemaType = AdapterUtils.schemaType("Image")
	}
}
