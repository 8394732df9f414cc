// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

public class KsImage {
    private final String url;
    public KsImage(String url) { this.url = url; }
    public String getImageUrl() { return url; }
    public boolean isValid() { return url != null; }
}
