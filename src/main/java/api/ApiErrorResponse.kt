package api

/** An error answer of the server: its HTTP status code and message. */
data class ApiErrorResponse(val code: Int, val message: String?)
