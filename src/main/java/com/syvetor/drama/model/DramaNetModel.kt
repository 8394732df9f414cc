/*
 * Builds and sends the app's signed JSON requests through one shared instance. Each public request
 * method first builds a signed token with DeviceInfo4.buildSignedToken, then starts a body from
 * DeviceInfo4.buildWrappedDeviceJson and adds its own fields. Some methods put their fields
 * straight into that body. Others serialize their fields into a separate payload, sign it with
 * signPayload and a millisecond timestamp, and store the signature and that same timestamp in the
 * body. Last, the body goes through DeviceInfo4.wrapResponse, and dispatchRequest sends it with
 * the token as the URL.
 */
package com.syvetor.drama.model

import com.android.volley.Response
import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.ApiRequests
import unnamed.BaseApiClient2
import unnamed.DebugConfig
import unnamed.DeviceInfo4
import unnamed.JsonHttpClient
import unnamed.SignUtils
import unnamed.StringDecoder
import unnamed.UploadRecord

/**
 * Passes the application context to BaseApiClient2; the mContext read by every request method is
 * the inherited one, so the device body always comes from the application context, not from an
 * activity.
 */
class DramaNetModel : BaseApiClient2(AppHelper.getAppContext()) {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * create exactly one DramaNetModel and share it from then on.
         */
        private val dramaNetModel: DramaNetModel by lazy { DramaNetModel() }

        fun getInstance(): DramaNetModel = dramaNetModel

        /**
         * This handler and the three below have empty bodies, so the responses and errors of
         * fetchByType and fetchPage, which are wired to them, reach no caller and are dropped.
         */
        private fun onResponse(response: JSONObject) {
        }

        private fun onRequestError(volleyError: VolleyError) {
        }

        private fun onRequestFailure(volleyError: VolleyError) {
        }

        private fun onResponseIgnored(response: JSONObject) {
        }
    }

    /**
     * Several request methods pass this value as the third argument of buildSignedToken.
     * fetchStatusSeven, fetchDefault, fetchByType, fetchPage, reportValues and postJsonArray pass
     * a separately decoded string in that slot instead.
     */
    override fun getFunName(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun submitStatus(
        enabled: Boolean,
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // The returned token is the URL that dispatchRequest later matches on, so the second and
        // third arguments here also decide which client sends the request.
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getFunName(),
            DebugConfig.isDebug()
        )
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        // Starts at 0.0 so that a setting that fails to parse counts as absent. "1.5" parses to
        // 1.5 and is added below; "abc" throws, the exception is swallowed and the value stays
        // 0.0.
        var realDrawTypeDouble = 0.0
        try {
            realDrawTypeDouble = AppSettings.getInstance().rawValue.toDouble()
        } catch (_: Exception) {
        }
        // Only strictly positive values are sent: 0.0, a parse failure and "-2" all leave the
        // field out of the body.
        if (realDrawTypeDouble > 0) {
            buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), realDrawTypeDouble)
        }
        // The flag is sent as the integer 1 or 0, not as a JSON boolean, and it is put on every
        // call.
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (enabled) 1 else 0)
        val wrapResponse = DeviceInfo4.wrapResponse(
            buildWrappedDeviceJson,
            DebugConfig.isDebug()
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatchRequest(
            buildSignedToken,
            wrapResponse,
            successCallback,
            errorListener
        )
    }

    /**
     * The parameters after the defaulted one have no defaults, so a caller that leaves value out
     * must pass successCallback and errorListener by name.
     */
    fun submitScore(
        value: Double? = null,
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getFunName(),
            DebugConfig.isDebug()
        )
        // The marker 1 and the optional value are not added to the body as plain fields; they
        // exist only inside the string that signPayload signs.
        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (value != null) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value.toDouble())
        }
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        // The signature and the body field both use this one reading of the clock, so the
        // timestamp sent always equals the one that was signed.
        val currentTimeMillis = System.currentTimeMillis()
        // If signPayload returns an empty string because no token is set, the key is still put,
        // with "" as its value.
        buildWrappedDeviceJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            signPayload(payload.toString(), currentTimeMillis)
        )
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            successCallback,
            errorListener
        )
    }

    fun fetchStatusTwo(
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getFunName(),
            DebugConfig.isDebug()
        )
        // Same signed-payload flow as submitScore, but the payload carries only the marker 2 and
        // has no optional value.
        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        val currentTimeMillis = System.currentTimeMillis()
        buildWrappedDeviceJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            signPayload(payload.toString(), currentTimeMillis)
        )
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            successCallback,
            errorListener
        )
    }

    fun fetchStatusSeven(
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        // Unlike fetchStatusTwo, the number 7 goes straight into the body, with no signed payload
        // and no timestamp.
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            successCallback,
            errorListener
        )
    }

    /**
     * Sends the device body with nothing added. This method and fetchDefaultSigned differ only in
     * the third argument of buildSignedToken.
     */
    fun fetchDefault(
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val wrapResponse = DeviceInfo4.wrapResponse(
            DeviceInfo4.buildWrappedDeviceJson(mContext),
            DebugConfig.isDebug()
        )
        dispatchRequest(buildSignedToken, wrapResponse, successCallback, errorListener)
    }

    fun fetchDefaultSigned(
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getFunName(),
            DebugConfig.isDebug()
        )
        val wrapResponse = DeviceInfo4.wrapResponse(
            DeviceInfo4.buildWrappedDeviceJson(mContext),
            DebugConfig.isDebug()
        )
        dispatchRequest(buildSignedToken, wrapResponse, successCallback, errorListener)
    }

    /**
     * Takes no callbacks; the outcome goes to the empty companion handlers, so callers can't learn
     * whether the request succeeded.
     */
    fun fetchByType(type: Int) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            { response -> onResponse(response) },
            { volleyError -> onRequestError(volleyError) }
        )
    }

    fun fetchPage(page: Int) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
        // Besides the caller's page, every request carries the constant 2 under a second key.
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            { response -> onResponseIgnored(response) },
            { volleyError -> onRequestFailure(volleyError) }
        )
    }

    /**
     * The three integers and the clock reading are put into the body directly, without signing, in
     * contrast to submitScore and reportEvent.
     */
    fun reportValues(
        first: Int,
        second: Int,
        third: Int,
        note: String?,
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), first)
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), second)
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), third)
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // TextUtils.isEmpty is true for both null and "", so the note key is left out in both
        // cases instead of being sent as null or empty.
        if (!TextUtils.isEmpty(note)) {
            buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), note)
        }
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            successCallback,
            errorListener
        )
    }

    fun fetchByIds(
        list: List<String>,
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getFunName(),
            DebugConfig.isDebug()
        )
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        // JSONArray(list) copies the strings in order. An empty list is still sent, as an empty
        // array, not left out.
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(list))
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            successCallback,
            errorListener
        )
    }

    fun reportEvent(
        event: String,
        value1: Int,
        value2: Int,
        label1: String,
        label2: String,
        value3: Int,
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getFunName(),
            DebugConfig.isDebug()
        )
        // All six arguments go only into the signed payload; none of them appears in the body as a
        // plain field.
        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value1)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value2)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label1)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label2)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value3)
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        val currentTimeMillis = System.currentTimeMillis()
        buildWrappedDeviceJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            signPayload(payload.toString(), currentTimeMillis)
        )
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            successCallback,
            errorListener
        )
    }

    fun postJsonArray(
        array: JSONArray,
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        // The caller's array is nested under one key exactly as given, with no signing and no
        // timestamp added.
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            successCallback,
            errorListener
        )
    }

    fun uploadRecord(
        uploadRecord: UploadRecord,
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val buildSignedToken = DeviceInfo4.buildSignedToken(
            DeviceInfo4.getIdentityTag(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getFunName(),
            DebugConfig.isDebug()
        )
        // Name, type and count are always put. The optional fields below depend on the record's
        // contents.
        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uploadRecord.name)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uploadRecord.type)
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uploadRecord.count)
        val num = uploadRecord.value
        // extra and value are sent only as a pair: if extra is empty or value is null, neither key
        // is put, even when the other one is present.
        if (!TextUtils.isEmpty(uploadRecord.extra) && num != null) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uploadRecord.extra)
            // The value passes through toInt, so a fractional value such as 3.9 would be sent as
            // 3.
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), num.toInt())
        }
        if (!TextUtils.isEmpty(uploadRecord.detail)) {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uploadRecord.detail)
        }
        // The flag is put on every call, after the optional fields.
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uploadRecord.flag)
        val buildWrappedDeviceJson = DeviceInfo4.buildWrappedDeviceJson(mContext)
        val currentTimeMillis = System.currentTimeMillis()
        buildWrappedDeviceJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            signPayload(payload.toString(), currentTimeMillis)
        )
        buildWrappedDeviceJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
        dispatchRequest(
            buildSignedToken,
            DeviceInfo4.wrapResponse(
                buildWrappedDeviceJson,
                DebugConfig.isDebug()
            ),
            successCallback,
            errorListener
        )
    }

    // Picks the client for the request by what the URL contains.
    private fun dispatchRequest(
        url: String,
        body: JSONObject,
        successCallback: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        // The URL is tested against two markers in turn, and a URL containing either one goes to
        // ApiRequests.send. Any other URL falls through to JsonHttpClient.postJson, called with
        // true as its first argument.
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            ApiRequests.send(url, body, successCallback, errorListener)
        } else if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            ApiRequests.send(url, body, successCallback, errorListener)
        } else {
            JsonHttpClient.postJson(true, url, body, successCallback, errorListener)
        }
    }

    // Signs the content with the user's token; empty when there is no token or signing fails.
    private fun signPayload(content: String, timestamp: Long): String {
        // An empty content string returns "" at once, before the user service is read.
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        // The user object can be null, and the safe call on it makes a missing user count as a
        // missing token, which also yields "".
        val user =
            ComponentManager.getInstance().getUserService().userInfo
        var text = ""
        if (!TextUtils.isEmpty(user?.accessToken)) {
            try {
                // The timestamp goes to SignUtils.sign as its decimal string, so 12345L becomes
                // "12345". Any exception the call throws is swallowed, and text keeps its empty
                // starting value.
                text = SignUtils.sign(content, user.accessToken, timestamp.toString())
            } catch (_: Exception) {
            }
        }
        return text
    }
}
