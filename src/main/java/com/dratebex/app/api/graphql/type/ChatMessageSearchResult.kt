/*
 * Names the ChatMessageSearchResult object type that the selection lists use to type fields.
 */
package com.dratebex.app.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class ChatMessageSearchResult {
	companion object {
		public val type: ObjectType = ObjectType.Builder("ChatMessageSearchResult").build()
	}
}
