package com.syvetor.web.webviewcache;

/**
 * How the web-view cache treats a resource; its ordinal travels in a request header.
 */
public enum GZCacheType {
    /** Follow the server's cache headers. */
    NORMAL,
    /** Use the cached copy whenever there is one. */
    FORCE,
    /** Always cache, as for the review-mode pages. */
    GZ_REVIEW_FORCE
}
