package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How an ad image is fitted into its template (ImageContainerLoader.STYLE_DEFAULT is 1). */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
