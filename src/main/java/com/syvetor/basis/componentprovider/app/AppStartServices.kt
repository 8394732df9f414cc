package com.syvetor.basis.componentprovider.app

import android.app.Application
import android.content.Context

/** The app's own side of the start (AppInitializer): who is signed in, the channel, the data read ahead. */
interface IAppService {
    fun getAccountId(): String?

    fun getChannel(): String?

    fun preload()

    /** The launcher (splash) activity, which the activity stack leaves out. */
    fun getSplashActivityName(): String?
}

/** The session across launches: the app-open report and the signed-in user brought back. */
interface ILaunchService {
    fun openApp()

    fun restoreSession()

    /** The app came to the foreground / went to the background (ActivityLifecycleTracker). */
    fun onForeground()

    fun onBackground()

    /** The daily sync with the server, on coming back to the foreground. */
    fun refresh()

    /** The online-time count paused while in the background. */
    fun pause()

    /** Whether an ad is on screen, in which case no splash is shown on coming back. */
    fun isAdShowing(): Boolean
}

/** What starts once the user has agreed: the SDK session's sync with the server. */
interface IStartupService {
    fun start()
}

/** Creates and initialises the registered SDK services. */
interface IInitService {
    fun init(application: Application)
}

/** The app's time in the foreground: session tracking attached to the activities, the online timer. */
interface IBackgroundService {
    fun attach(application: Application)

    fun stop()
}

/** The app's components, registered once the start is done. */
interface IComponentService {
    fun initialize()
}

/** The launch event with its timings. */
interface ILaunchTracker {
    fun onLaunch(context: Context)
}
