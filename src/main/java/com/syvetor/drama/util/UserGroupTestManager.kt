/*
 * Decides whether this device falls into configured test groups by comparing the device code from
 * CodeUtils against lists held in device and app attributes. Each attribute is read lazily from
 * AppInfo through its getter and cached in a field. Each setter writes the field and, when the
 * value is non-null, AppInfo too. The is...Enabled checks pass one attribute to matchesGroupList.
 * The test-group flag and sample rate come from parseTestFlag reading the account id. One shared
 * instance is reached through the companion object.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppInfo
import unnamed.CodeUtils
import unnamed.StringDecoder

/**
 * The private constructor forces use of the companion's single instance, so every caller shares
 * these cached fields.
 */
class UserGroupTestManager private constructor() {
    private var deviceId: String? = null
    private var channel: String? = null
    /**
     * Null until parseTestFlag runs; after that it holds the result for all later calls.
     */
    private var testFlag: Boolean? = null
    private var accountId: String? = null
    private var region: String? = null
    /**
     * Starts true and only setEnabled changes it; none of the group checks in this class read it.
     */
    private var enabled: Boolean = true
    private var city: String? = null
    private var province: String? = null
    private var networkType: String? = null
    /**
     * Null until parseTestFlag finds a matching entry; getSampleRate falls back to 30 meanwhile.
     */
    private var sampleRate: Int? = null
    private var appVersion: String? = null
    private var osVersion: String? = null
    private var deviceModel: String? = null
    private var sdkVersion: String? = null

    fun isTestEnabled(): Boolean = enabled

    fun isEnabled(): Boolean = enabled

    fun isInTestGroup(): Boolean = parseTestFlag()

    fun isChannelEnabled(): Boolean = matchesGroupList(getChannel())

    fun isNetworkTypeEnabled(): Boolean {
        return matchesGroupList(getNetworkType())
    }

    fun isDeviceIdEnabled(): Boolean {
        return matchesGroupList(getDeviceId())
    }

    fun isProvinceEnabled(): Boolean {
        return matchesGroupList(getProvince())
    }

    fun isRegionEnabled(): Boolean {
        return matchesGroupList(getRegion())
    }

    fun isAccountEnabled(): Boolean {
        return matchesGroupList(getOsVersion())
    }

    /**
     * Fetches from AppInfo on first use and caches the value. A null answer is not cached, so
     * AppInfo is asked again on the next call. The other getters follow the same pattern.
     */
    fun getOsVersion(): String? {
        if (osVersion == null) {
            osVersion = AppInfo.getOsVersion()
        }
        return osVersion
    }

    fun getNetworkType(): String? {
        if (networkType == null) {
            networkType = AppInfo.getNetworkType()
        }
        return networkType
    }

    fun isAppVersionEnabled(): Boolean {
        return matchesGroupList(getAppVersion())
    }

    fun getAppVersion(): String? {
        if (appVersion == null) {
            appVersion = AppInfo.getAppVersion()
        }
        return appVersion
    }

    fun getAccountId(): String? {
        if (accountId == null) {
            accountId = AppInfo.getAccountId()
        }
        return accountId
    }

    fun getProvince(): String? {
        if (province == null) {
            province = AppInfo.getProvince()
        }
        return province
    }

    fun getSdkVersion(): String? {
        if (sdkVersion == null) {
            sdkVersion = AppInfo.getSdkVersion()
        }
        return sdkVersion
    }

    fun getCity(): String? {
        if (city == null) {
            city = AppInfo.getCity()
        }
        return city
    }

    fun isCityEnabled(): Boolean {
        return matchesGroupList(getCity())
    }

    /**
     * Passing null clears only the cached field and leaves AppInfo as it was, so the next
     * getSdkVersion call refetches from AppInfo. A non-null value is written to both. The other
     * setters behave the same way.
     */
    fun setSdkVersion(sdkVersion: String?) {
        this.sdkVersion = sdkVersion
        sdkVersion?.let { AppInfo.setSdkVersion(it) }
    }

    fun getRegion(): String? {
        if (region == null) {
            region = AppInfo.getRegion()
        }
        return region
    }

    fun setRegion(region: String?) {
        this.region = region
        region?.let { AppInfo.setRegion(it) }
    }

    // True when the current code appears in the separated list of groups.
    fun matchesGroupList(foundGroups: String?): Boolean {
        // Null or empty lists never match, and the device code is not read in that case.
        if (foundGroups == null) {
            return false
        }
        if (TextUtils.isEmpty(foundGroups)) {
            return false
        }
        val currentGroup = CodeUtils.getDeviceCode().toString()
        try {
            // Splits on the pattern from StringDecoder and drops trailing empty entries. Any
            // exception thrown while building or applying the pattern is swallowed, and the method
            // then returns false.
            val groupStrings =
                foundGroups.split(
                    Regex(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                ).dropLastWhile { it.isEmpty() }
            // Each entry is compared exactly, with no trimming, against the device code's string
            // form; the first equal entry returns true.
            for (groupName in groupStrings) if (currentGroup == groupName) return true
        } catch (e: Exception) {
        }
        return false
    }

    fun setOsVersion(osVersion: String?) {
        this.osVersion = osVersion
        osVersion?.let { AppInfo.setOsVersion(it) }
    }

    fun setChannel(channel: String?) {
        this.channel = channel
        channel?.let { AppInfo.setChannel(it) }
    }

    fun getDeviceId(): String? {
        if (deviceId == null) {
            deviceId = AppInfo.getDeviceId()
        }
        return deviceId
    }

    fun setCity(city: String?) {
        this.city = city
        city?.let { AppInfo.setCity(it) }
    }

    fun getChannel(): String? {
        if (channel == null) {
            channel = AppInfo.getChannel()
        }
        return channel
    }

    fun getDeviceModel(): String? {
        if (deviceModel == null) {
            deviceModel = AppInfo.getDeviceModel()
        }
        return deviceModel
    }

    fun setProvince(province: String?) {
        this.province = province
        province?.let { AppInfo.setProvince(it) }
    }

    fun isDeviceModelEnabled(): Boolean {
        return matchesGroupList(getDeviceModel())
    }

    fun setDeviceModel(deviceModel: String?) {
        this.deviceModel = deviceModel
        deviceModel?.let { AppInfo.setDeviceModel(it) }
    }

    fun setAppVersion(appVersion: String?) {
        this.appVersion = appVersion
        appVersion?.let { AppInfo.setAppVersion(it) }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setAccountId(accountId: String?) {
        this.accountId = accountId
        accountId?.let { AppInfo.setAccountId(it) }
    }

    /**
     * Short-circuits in this order, so once one check is true the later attributes are not fetched
     * from AppInfo.
     */
    fun isAnyFilterMatched(): Boolean {
        return isNetworkTypeEnabled() || isProvinceEnabled() || isDeviceIdEnabled() || isAppVersionEnabled()
    }

    /**
     * Returns 30 until a matching entry is parsed. For example, a matching entry whose rate part
     * is "50" makes this return 50.
     */
    fun getSampleRate(): Int {
        return sampleRate ?: 30
    }

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
        deviceId?.let { AppInfo.setDeviceId(it) }
    }

    // Looks for an entry "code<sep>rate" matching the current code; the result is cached.
    fun parseTestFlag(): Boolean {
        // The cached result wins, so calling setAccountId after the first call does not change the
        // outcome.
        if (testFlag != null) {
            return testFlag!!
        }
        val accountId = getAccountId()
        if (accountId == null) {
            // Null and empty account ids are cached as false as well.
            testFlag = false
            return false
        }
        if (accountId.isEmpty()) {
            testFlag = false
            return false
        }
        val curCode = CodeUtils.getDeviceCode().toString()
        val keys = accountId.split(*emptyArray<String>())
        for (key in keys) {
            val code = key.split(*emptyArray<String>())
            if (code.size > 1 && curCode == code[0]) {
                try {
                    // The flag is set before the rate is parsed. If toInt throws, the loop moves
                    // on, and the final assignment resets the flag to false unless a later entry
                    // matches. For example, with device code 123, parts "123" and "50" give true
                    // with a rate of 50, while parts "123" and "x" do not match.
                    testFlag = true
                    sampleRate = code[1].toInt()
                    return true
                } catch (e: Exception) {
                }
            }
        }
        testFlag = false
        return false
    }

    fun isAllowed(): Boolean {
        return true
    }

    // The main screen's B variants (purchase page B, full-width CP page) go with the test group.
    fun getToIntGroup(): Boolean = isInTestGroup()

    /**
     * Gives the same answer as isInTestGroup, so it is also fixed after the first call.
     */
    fun isFullWidthStyle(): Boolean = isInTestGroup()

    fun setNetworkType(networkType: String?) {
        this.networkType = networkType
        networkType?.let { AppInfo.setNetworkType(it) }
    }

    companion object {
        /**
         * Created on first access; lazy's default synchronized mode builds it only once, even with
         * concurrent callers.
         */
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        /**
         * getInstance, getInstanceLazy and instance all return this same object.
         */
        fun getInstance(): UserGroupTestManager {
            return userGroupTestManager
        }

        fun getInstanceLazy(): UserGroupTestManager = userGroupTestManager

        val instance: UserGroupTestManager
            @JvmName("instance") get() = userGroupTestManager
    }
}
