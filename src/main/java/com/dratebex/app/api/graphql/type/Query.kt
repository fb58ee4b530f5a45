/*
 * Names the Query object type that the selection lists use to type fields.
 */
package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Query {
	companion object {
		public val type: ObjectType = ObjectType.Builder("Query").build()
	}
}
