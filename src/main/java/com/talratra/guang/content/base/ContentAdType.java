package com.talratra.guang.content.base;

/** Kind of ad a content action reports ({@link unnamed.ActionCallback}). */
public enum ContentAdType {
}
