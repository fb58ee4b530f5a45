package com.dratebex.androidcoresdk.core.service.websocket

/**
 * Common type of the listeners of a websocket session (chat, watch).
 */
interface SYWebSocketEventProtocol
