package com.dratebex.androidcoresdk.network

import java.net.HttpCookie
import java.util.Date

/** A cookie with the time it was stored, from which its max-age counts. */
class DatedCookie(val cookie: HttpCookie, val creationDate: Date)
