/*
 * Holds one decoded video annotation as plain immutable values, with every property nullable so
 * that a response may leave out any field.
 */
package com.dratebex.api.graphql.fragment

/**
 * Data class equality compares all 26 properties, including the contents of both lists.
 */
data class VideoAnnotationFragment(
  val color: String?,
  val createdAt: String?,
  val draggable: Boolean?,
  val fontSize: Double?,
  val height: Double?,
  val id: String?,
  val linePoints: List<Double?>?,
  val lineTool: String?,
  val offsetX: Double?,
  val offsetY: Double?,
  val radius: Double?,
  val rotation: Double?,
  val scaleX: Double?,
  val scaleY: Double?,
  val skewX: Double?,
  val skewY: Double?,
  val tags: List<String?>?,
  val text: String?,
  val time: Double?,
  val type: String?,
  val updatedAt: String?,
  val uploadId: String?,
  val url: String?,
  val width: Double?,
  val x: Double?,
  val y: Double?,
)
