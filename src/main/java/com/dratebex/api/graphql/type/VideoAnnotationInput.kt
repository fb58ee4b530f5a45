package com.dratebex.api.graphql.type

import S6.U_2

/**
 * Every field defaults to the same U_2.a_2.b value, so a caller names only the fields it sets. As
 * a data class, equals and copy cover all 27 fields.
 */
data class VideoAnnotationInput(
  val color: U_2<*> = U_2.a_2.b,
  val createdAt: U_2<*> = U_2.a_2.b,
  val createdById: U_2<*> = U_2.a_2.b,
  val draggable: U_2<*> = U_2.a_2.b,
  val fontSize: U_2<*> = U_2.a_2.b,
  val height: U_2<*> = U_2.a_2.b,
  val id: U_2<*> = U_2.a_2.b,
  val linePoints: U_2<*> = U_2.a_2.b,
  val lineTool: U_2<*> = U_2.a_2.b,
  val offsetX: U_2<*> = U_2.a_2.b,
  val offsetY: U_2<*> = U_2.a_2.b,
  val radius: U_2<*> = U_2.a_2.b,
  val rotation: U_2<*> = U_2.a_2.b,
  val scaleX: U_2<*> = U_2.a_2.b,
  val scaleY: U_2<*> = U_2.a_2.b,
  val skewX: U_2<*> = U_2.a_2.b,
  val skewY: U_2<*> = U_2.a_2.b,
  val text: U_2<*> = U_2.a_2.b,
  val time: U_2<*> = U_2.a_2.b,
  val type: U_2<*> = U_2.a_2.b,
  val updatedAt: U_2<*> = U_2.a_2.b,
  val uploadId: U_2<*> = U_2.a_2.b,
  val url: U_2<*> = U_2.a_2.b,
  val width: U_2<*> = U_2.a_2.b,
  val x: U_2<*> = U_2.a_2.b,
  val y: U_2<*> = U_2.a_2.b,
  val tags: U_2<*> = U_2.a_2.b
)
