package unnamed

/**
 * Ad positions of the tab switch (TabSwitchUtil): the "A" position is the interaction (CP page)
 * position the app picks from the fast-ad config, as PromptStrings picks it.
 */
object AdPositions {
    @JvmStatic
    fun getPositionA(): String = PromptStrings.getPrimaryText()
}
