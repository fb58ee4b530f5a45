/*
 * Holds nullable image metadata fields that CompactImageFragmentImpl_ResponseAdapter reads from
 * and writes to JSON.
 */
package com.dratebex.app.api.graphql.fragment

data class CompactImageFragment(
    val id: kotlin.String?,
    val transcodeType: kotlin.String?,
    val signedUrl: kotlin.String?,
    val viewUrl: kotlin.String?,
    val contentType: kotlin.String?,
    val fileSize: kotlin.Int?,
    val width: kotlin.Int?,
    val height: kotlin.Int?,
)
