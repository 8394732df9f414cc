package com.syvetor.basis.componentprovider

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean

/**
 * The device identifiers the SDK side knows: the MSA ids, and the device id in the form the
 * backend takes.
 */
interface IDeviceIdProvider {

    /** The MSA ids, or null before they are known. */
    fun getMdidInfo(): MdidInfoBean?

    fun encodeDeviceId(deviceId: String): String

    /** The device id the requests and logs name this device by. */
    fun getDeviceId(): String

    /** A device number set from the debug panel stands for the device id; "" drops it. */
    fun setDeviceNumber(number: String) {
    }
}
