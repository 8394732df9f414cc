package unnamed

/** The ad pages (CPOnSPage) listen to the ad facade under this name: its AdLoadListener2; the SMS sign-in (AdService) reports through it too. */
open class AdLoadListener : AdLoadListener2()
