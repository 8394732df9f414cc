package com.syvetor.basis.componentprovider.push

/**
 * The push service the user session keeps a reference to.
 */
interface IPushService
