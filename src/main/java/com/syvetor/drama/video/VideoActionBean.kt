/*
 * Holds the source and id of one video and of its related question, the video's Long order value
 * and a nullable ad flag. It is a mutable data class kept by @Keep so code shrinking leaves its
 * members in place.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class VideoActionBean(
    var videoSource: String,
    var videoId: String,
    var questionSource: String,
    var questionId: String,
    var videoOrder: Long,
    var hasAd: Boolean?,
){
    /**
     * Joins decoded separator strings with each property in declaration order and ends with a
     * closing parenthesis; a null hasAd is printed as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            videoSource + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            videoId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            questionSource + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            questionId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            videoOrder + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasAd + ")"
    }
}
