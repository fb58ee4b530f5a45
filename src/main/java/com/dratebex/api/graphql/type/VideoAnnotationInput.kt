package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional as U_2


/**
 * Every field defaults to the same U_2.a_2.b value, so a caller names only the fields it sets. As
 * a data class, equals and copy cover all 27 fields.
 */
data class VideoAnnotationInput(
  val color: U_2<String?> = U_2.Absent,
  val createdAt: U_2<String?> = U_2.Absent,
  val createdById: U_2<String?> = U_2.Absent,
  val draggable: U_2<Boolean?> = U_2.Absent,
  val fontSize: U_2<Double?> = U_2.Absent,
  val height: U_2<Double?> = U_2.Absent,
  val id: U_2<String?> = U_2.Absent,
  val linePoints: U_2<List<Double?>?> = U_2.Absent,
  val lineTool: U_2<String?> = U_2.Absent,
  val offsetX: U_2<Double?> = U_2.Absent,
  val offsetY: U_2<Double?> = U_2.Absent,
  val radius: U_2<Double?> = U_2.Absent,
  val rotation: U_2<Double?> = U_2.Absent,
  val scaleX: U_2<Double?> = U_2.Absent,
  val scaleY: U_2<Double?> = U_2.Absent,
  val skewX: U_2<Double?> = U_2.Absent,
  val skewY: U_2<Double?> = U_2.Absent,
  val text: U_2<String?> = U_2.Absent,
  val time: U_2<Double?> = U_2.Absent,
  val type: U_2<String?> = U_2.Absent,
  val updatedAt: U_2<String?> = U_2.Absent,
  val uploadId: U_2<String?> = U_2.Absent,
  val url: U_2<String?> = U_2.Absent,
  val width: U_2<Double?> = U_2.Absent,
  val x: U_2<Double?> = U_2.Absent,
  val y: U_2<Double?> = U_2.Absent,
  val tags: U_2<List<String?>?> = U_2.Absent
)
