package unnamed

/** Defaults of the preload flow: the CP page shown after the withdraw guide. */
object LogicSwitchDefaults {
    /** The CP position the preload callbacks show (CPOnSPage.showPage), as the other flow callbacks do. */
    @JvmStatic
    val pageType: String
        get() = PromptStrings.altText
}
