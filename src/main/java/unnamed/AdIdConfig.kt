package unnamed

/** Ad position ids of the main screen. */
object AdIdConfig {
    /** The full-screen CP position the red-pocket flow shows (CPOnSPage), the one the flow callbacks use. */
    @JvmStatic
    fun getCpPositionId(): String = PromptStrings.altText
}
