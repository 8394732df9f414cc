package com.talratra.guang.content;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import unnamed.PlatformKeyStore;

/** The content platforms' keys handed out by the content-key config: looked up, defaulted, kept. */
@RunWith(RobolectricTestRunner.class)
public class ContentKeysTest {

    @Test
    public void keysAreLookedUpByPlatformAndTypeFallBackAndSurviveARestart() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ContentPlatformKey key = new ContentPlatformKey();
        key.appKey = "key-1";
        key.appId = "";
        key.appSecureKey = "secure-1";
        Map<String, ContentPlatformKey> keys = new HashMap<>();
        keys.put("baidu" + "info", key);
        PlatformKeyStore.getInstance().update(keys);

        // a fresh store (as after a restart) reads the saved keys back
        Field instance = PlatformKeyStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        PlatformKeyStore store = PlatformKeyStore.getInstance();

        assertEquals("key-1", store.getAppKey("baidu", "info", "default"));
        assertEquals("secure-1", store.getAppSecureKey("baidu", "info", "default"));
        // an empty value and an unknown platform both take the caller's default
        assertEquals("default", store.getAppId("baidu", "info", "default"));
        assertEquals("default", store.getAppKey("csj", "info", "default"));
    }
}
