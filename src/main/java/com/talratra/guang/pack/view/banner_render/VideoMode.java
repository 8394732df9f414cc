package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How an ad video is fitted: 0 as given, 1 adjusted to the view's aspect (ImageContainerLoader). */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
