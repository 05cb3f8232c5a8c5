package com.veltevia.mirevio.view.di

object Config {
    var TAG: String = Config::class.java.simpleName
    var liveBaseUrl: String = "http://api2.streamappbd.example/"
    var appName: String = "streamapp"
    var stageBaseUrl: String = "http://stageapi.streamappbd.example/"
    var isDebugMode = false
    var isMockMode = false
    var loggingEnabled = true
    val platform = "android"
    val brand = "streamappbd"
    var language = "en"
    var theme = "light"
    var skin = "universal"
    var authToken = ""
    var sessionId = ""
    var deviceId = ""
    var appId = ""
    var userKey: String? = ""
    private var accessToken = ""

    @JvmField
    val instance = this

    fun getAccessToken(): String = accessToken

    fun setAccessToken(token: String?) {
        accessToken = token ?: ""
    }

    /** The user key holds the country code that client detection stored (BaseSingleton.currentUserKey). */
    fun getCountryCode(): String = userKey ?: ""

    fun getPlatformId(): String = "YOUR_PLATFORM_ID"
    /**
     * Evaluated once at object init, so changing isDebugMode later leaves buildType as it was.
     */
    var buildType = if (isDebugMode) BuildType.STAGE else BuildType.LIVE

    /** The signed-in user's ids, copied from the stored preferences. */
    var userId: String? = null
    var profileId: String? = null

    /** The server set the app talks to. */
    fun getServer(): BuildType = buildType

    fun isDevelopmentEnv(): Boolean = buildType == BuildType.DEV

    /**
     * LEGACY adds the api/ path; LEGACY_HTTP and SAAS share the bare host.
     */
    fun getBaseUrl(serverType: ServerType): String {
        return overrideBase(when (serverType) {
            ServerType.LEGACY -> {
                "https://api3.videolive.example/api/"
            }
            ServerType.LEGACY_HTTP -> {
                "https://api3.videolive.example/"
            }
            ServerType.SAAS -> {
                "https://api3.videolive.example/"
            }
        })
    }

    /** System property naming a base URL (e.g. http://127.0.0.1:8080/) that stands in for the API host; tests and local runs set it. */
    const val API_BASE_PROPERTY = "bioscope.api.base"

    /** The same for the live chat's WebSocket host, which a stand-in serves on a port of its own (e.g. ws://127.0.0.1:8081/). */
    const val CHAT_BASE_PROPERTY = "bioscope.chat.base"

    /** [url] with its scheme and host replaced by the [property] base when that is set; the path is kept. */
    @JvmOverloads
    fun overrideBase(url: String, property: String = API_BASE_PROPERTY): String {
        val base = System.getProperty(property)?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: return url
        return base + "/" + url.substringAfter("://").substringAfter('/', "")
    }
}
