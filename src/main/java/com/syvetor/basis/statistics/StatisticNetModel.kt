package com.syvetor.basis.statistics

import com.android.volley.Response
import org.json.JSONObject
import unnamed.ApiRequests

/**
 * The app's statistics calls to its server ([unnamed.StatsReporter]): the start-up status the app
 * has reached. Posted as JSON on the SDK server, whose base URL is a setting ([ApiRequests]); the
 * answer or the error goes to the listeners.
 */
class StatisticNetModel private constructor() {

    fun reportStatus(status: Int, onSuccess: Response.Listener<JSONObject>, onError: Response.ErrorListener) {
        ApiRequests.send(PATH_STATUS, JSONObject().put(KEY_STATUS, status), onSuccess, onError)
    }

    companion object {
        /** This class's own names for the call's path and field. */
        const val PATH_STATUS = "statistics/status"
        const val KEY_STATUS = "status"

        private val model by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = model
    }
}
