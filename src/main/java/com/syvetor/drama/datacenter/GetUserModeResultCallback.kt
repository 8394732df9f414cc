package com.syvetor.drama.datacenter

/** The user mode DataCenter.getUserMode hands back, to a listener that takes it as userMode. */
interface GetUserModeResultCallback : (String?) -> Unit {
    fun userMode(userMode: String?)

    override fun invoke(userMode: String?) = userMode(userMode)
}
