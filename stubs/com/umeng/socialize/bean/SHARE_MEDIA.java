/*
 * Stand-in for the Umeng share SDK (not served by the registry): the platforms a sign-in can ask for.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
