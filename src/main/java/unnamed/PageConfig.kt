package unnamed

/** Page keys of the play screen's ads. */
object PageConfig {
    /** Position of the unlock-show page ad: the one AdLoadCallback shows. */
    @JvmStatic
    fun pageKey(): String = PromptStrings.getPrimaryText()
}
