/*
 * Declares the SCENE and CONTENT type names, decoded at class initialization and therefore not
 * compile-time constants.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
