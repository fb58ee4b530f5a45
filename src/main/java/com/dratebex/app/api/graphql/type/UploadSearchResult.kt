/*
 * Names the UploadSearchResult object type that the selection lists use to type fields.
 */
package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class UploadSearchResult {
	companion object {
		public val type: ObjectType = ObjectType.Builder("UploadSearchResult").build()
	}
}
