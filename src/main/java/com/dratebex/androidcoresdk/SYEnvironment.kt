package com.dratebex.androidcoresdk

/**
 * The backends the app can talk to. Each keeps its own hosts; the system property
 * `dratebex.server` (e.g. "http://127.0.0.1:8080") points the server URLs at another host,
 * `dratebex.chatServer` (e.g. "ws://127.0.0.1:8081") the chat websocket and `dratebex.watchServer`
 * the live-update (watch) websocket, as the tests and the start command do with the stand-in
 * server on this machine.
 */
enum class SYEnvironment(private val apiHost: String) {
    Local("http://localhost:3000"),
    Dev("https://dev.app-server.example"),
    Sandbox("https://sandbox.app-server.example"),
    Stage("https://stage.app-server.example"),
    Prod("https://app-server.example"),
    Release("https://app-server.example");

    private fun server(): String = System.getProperty(SERVER_PROPERTY)?.trimEnd('/') ?: apiHost

    private fun websocketServer(): String = server().replaceFirst("http", "ws")

    fun graphqlApi(): String = server() + "/graphql"

    fun websocketForChatUrl(): String = System.getProperty(CHAT_SERVER_PROPERTY) ?: (websocketServer() + "/chat")

    fun websocketForWatchUrl(): String = System.getProperty(WATCH_SERVER_PROPERTY) ?: (websocketServer() + "/watch")

    fun systemStatusUrl(): String =
        System.getProperty(SERVER_PROPERTY)?.let { server() + "/status.json" } ?: "https://status-bucket.example/status.json"

    fun termsOfServiceUrl(): String = "https://www.teamhub.example/legal/terms-of-use"

    fun privacyUrl(): String = "https://www.teamhub.example/legal/privacy-policy"

    /** The OAuth client the platform sign-in asks for; the provider itself is not reachable here. */
    fun googleSigninClientId(): String = "dratebex-$name.apps.example"

    fun statsigAPIKey(): String = "client-dratebex-$name"

    companion object {
        const val SERVER_PROPERTY = "dratebex.server"
        const val CHAT_SERVER_PROPERTY = "dratebex.chatServer"
        const val WATCH_SERVER_PROPERTY = "dratebex.watchServer"

        /** The environment name AndroidMainApplication passes ("prod", "dev", ...); unknown names are Prod. */
        fun from(name: String): SYEnvironment =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: Prod
    }
}
