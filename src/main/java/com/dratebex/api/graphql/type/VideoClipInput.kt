/*
 * Holds the fields of a video clip input object for an Apollo GraphQL operation; every field
 * defaults to Optional.Absent, so a caller sets only the fields it means to send.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * Absent leaves a field out of the sent input, while Optional.Present(null) sends an explicit
 * null; eventIds, when present, must be a non-null list of non-null strings.
 */
data class VideoClipInput(
    val annotations: Optional<List<VideoAnnotationInput?>?> = Optional.Absent,
    val contentCategory: Optional<String?> = Optional.Absent,
    val duration: Optional<Double?> = Optional.Absent,
    val eventIds: Optional<List<String>> = Optional.Absent,
    val id: Optional<String?> = Optional.Absent,
    val isMutedForViewers: Optional<Boolean?> = Optional.Absent,
    val showOnLibrary: Optional<Boolean?> = Optional.Absent,
    val src: Optional<String?> = Optional.Absent,
    val tags: Optional<List<String?>?> = Optional.Absent,
    val teamId: Optional<String?> = Optional.Absent,
    val thumbnailSrc: Optional<String?> = Optional.Absent,
    val title: Optional<String?> = Optional.Absent,
    val trimEnd: Optional<Double?> = Optional.Absent,
    val trimStart: Optional<Double?> = Optional.Absent,
    val type: Optional<String?> = Optional.Absent,
    val uploadId: Optional<String?> = Optional.Absent,
)
