// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final Map<String, String> custExt = new HashMap<>();
    public Map<String, String> getCustExt() { return custExt; }

    public static class Builder {
        private final RequestParameters params = new RequestParameters();
        public Builder setWidth(int width) { return this; }
        public Builder setHeight(int height) { return this; }
        public Builder addCustExt(String key, String value) { params.custExt.put(key, value); return this; }
        public RequestParameters build() { return params; }
    }
}
