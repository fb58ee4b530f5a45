/*
 * Holds one video clip's fields as nullable values, with nested wrappers that pair a __typename
 * string with a fragment for each annotation, the creator and the progress state.
 */
package com.dratebex.api.graphql.fragment

/**
 * Every property, and every element of the three lists, may be null, so readers must handle each
 * absent value.
 */
data class VideoClipFragment(
    val annotations: List<Annotation?>?,
    val contentCategory: String?,
    val createdAt: String?,
    val createdBy: CreatedBy?,
    val duration: Double?,
    val eventIds: List<String?>?,
    val id: String?,
    val progressState: ProgressState?,
    val isMutedForViewers: Boolean?,
    val isOriginal: Boolean?,
    val modifiedAt: String?,
    val showOnLibrary: Boolean?,
    val src: String?,
    val tags: List<String?>?,
    val teamId: String?,
    val thumbnailSrc: String?,
    val title: String?,
    val trimEnd: Double?,
    val trimStart: Double?,
    val type: String?,
    val uploadId: String?,
    val isZipRequiredForDownload: Boolean?
) {
    /**
     * Unlike the outer clip, both wrapper fields here are non-null.
     */
    data class Annotation(
        val __typename: String,
        val videoAnnotationFragment: VideoAnnotationFragment
    )

    data class CreatedBy(
        val __typename: String,
        val posterFragment: PosterFragment
    )

    data class ProgressState(
        val __typename: String,
        val videoClipProgressFragment: VideoClipProgressFragment
    )
}
