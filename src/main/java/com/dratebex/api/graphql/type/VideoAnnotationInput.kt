package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * Every field defaults to the same Optional.a_2.b value, so a caller names only the fields it sets. As
 * a data class, equals and copy cover all 27 fields.
 */
data class VideoAnnotationInput(
  val color: Optional<String?> = Optional.Absent,
  val createdAt: Optional<String?> = Optional.Absent,
  val createdById: Optional<String?> = Optional.Absent,
  val draggable: Optional<Boolean?> = Optional.Absent,
  val fontSize: Optional<Double?> = Optional.Absent,
  val height: Optional<Double?> = Optional.Absent,
  val id: Optional<String?> = Optional.Absent,
  val linePoints: Optional<List<Double?>?> = Optional.Absent,
  val lineTool: Optional<String?> = Optional.Absent,
  val offsetX: Optional<Double?> = Optional.Absent,
  val offsetY: Optional<Double?> = Optional.Absent,
  val radius: Optional<Double?> = Optional.Absent,
  val rotation: Optional<Double?> = Optional.Absent,
  val scaleX: Optional<Double?> = Optional.Absent,
  val scaleY: Optional<Double?> = Optional.Absent,
  val skewX: Optional<Double?> = Optional.Absent,
  val skewY: Optional<Double?> = Optional.Absent,
  val text: Optional<String?> = Optional.Absent,
  val time: Optional<Double?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent,
  val updatedAt: Optional<String?> = Optional.Absent,
  val uploadId: Optional<String?> = Optional.Absent,
  val url: Optional<String?> = Optional.Absent,
  val width: Optional<Double?> = Optional.Absent,
  val x: Optional<Double?> = Optional.Absent,
  val y: Optional<Double?> = Optional.Absent,
  val tags: Optional<List<String?>?> = Optional.Absent
)
