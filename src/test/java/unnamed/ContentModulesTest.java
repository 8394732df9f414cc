/*
 * Covers the content module's start and its config dispatch. The first test puts a
 * RecordingFactory into SceneModuleRegistry's private static modules map under
 * ContentLoaderFactory's canonical name, then runs AppBootstrap.init. It checks that the module
 * received the application and that getModule returns it. It then checks that
 * ContentLoader.dispatchConfig passes a Baidu config to the module's loadInfo, while a KS video
 * config ends in the page callback's onLoadedError. The second test checks how
 * ContentConfig.getChannelId picks the feed channel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.tencent.mmkv.MMKV;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The content module's start: AppBootstrap initialises the registered scene modules, the content loader hands a config to the module of its platform. */
@RunWith(RobolectricTestRunner.class)
public class ContentModulesTest {

    /**
     * Started on the local port the app's server setting names, so requests made during these
     * tests reach a listening server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The map is static and shared across tests in the same JVM. That is why the test removes its
     * entry in a finally block.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, AppCodeProvider> modules() throws Exception {
        Field field = SceneModuleRegistry.class.getDeclaredField("modules");
        field.setAccessible(true);
        return (Map<String, AppCodeProvider>) field.get(null);
    }

    /** A scene module that records what the registry and the loader hand it. */
    private static final class RecordingFactory extends ContentInitializer implements ContentLoaderFactory {
        /**
         * Each dispatched load is kept as a LoadConfig and ContentConfig pair, so the test can
         * check that both are the very objects passed in.
         */
        final List<Object[]> loads = new ArrayList<>();

        /**
         * Returns null because the tests use only the info path through loadInfo.
         */
        @Override public ContentSource createLoader(Context context, LoadConfig config, ContentConfig contentConfig) { return null; }
        @Override public void loadInfo(Context context, LoadConfig config, ContentConfig contentConfig) { loads.add(new Object[]{config, contentConfig}); }
        @Override public String codeName() { return "recording"; }
        @Override public int getCode() { return 1; }
    }

    @Test
    public void registeredModulesAreInitialisedAndTheLoaderDispatchesByPlatform() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecordingFactory factory = new RecordingFactory();
        // the modules' class names are hidden strings: the test registers the module the registry would load
        Map<String, AppCodeProvider> modules = modules();
        modules.put(ContentLoaderFactory.class.getCanonicalName(), factory);
        try {
            AppBootstrap.init(app, PayConfig.newBuilder().build());
            // getApplicationContent comes from ContentInitializer. Getting back the same
            // Application instance shows that init reached this module.
            assertSame(app, factory.getApplicationContent());
            assertTrue(AppBootstrap.getSettings() instanceof AdDisplayer);
            assertSame(factory, SceneModuleRegistry.getModule(ContentLoaderFactory.class));

            final List<String> errors = new ArrayList<>();
            ContentLoadCallback page = new ContentLoadCallback() {
                @Override public void onLoaded(@NonNull ContentSource loader, List<String> channels) { }
                @Override public void onLoadedError(String message) { errors.add(String.valueOf(message)); }
            };
            // The page callback is passed as the style. A platform that no module serves reports
            // its error there.
            LoadConfig loadConfig = LoadConfig.builder("pos-1").withStyle(page).build();

            ContentConfig baidu = new ContentConfig();
            baidu.platform = ContentConfigPlatform.BAIDU.getPlatform();
            new ContentLoader(app).withInfoRequest(loadConfig).dispatchConfig(baidu);
            // One load holding the exact objects passed in, plus no error, shows the Baidu
            // platform was routed to the registered module.
            assertEquals(1, factory.loads.size());
            assertSame(loadConfig, factory.loads.get(0)[0]);
            assertSame(baidu, factory.loads.get(0)[1]);
            assertTrue(errors.isEmpty());

            // a platform no info module serves is the page's load error
            ContentConfig video = new ContentConfig();
            video.platform = ContentConfigPlatform.KS_VIDEO.getPlatform();
            new ContentLoader(app).withInfoRequest(loadConfig).dispatchConfig(video);
            // The count stays at 1 because the KS video config never reaches loadInfo. One error
            // is reported instead.
            assertEquals(1, factory.loads.size());
            assertEquals(1, errors.size());
        } finally {
            // Removing the entry restores the static map even when an assertion above has failed.
            modules.remove(ContentLoaderFactory.class.getCanonicalName());
        }
        // getModule reads the same map, so once the entry is gone it returns null.
        assertNull(SceneModuleRegistry.getModule(ContentLoaderFactory.class));
    }

    @Test
    public void feedChannelIsTheConfigsFirstChannelOrTheDefault() {
        ContentConfig config = new ContentConfig();
        // With no channelIds the default 1090 is returned.
        assertEquals(1090, config.getChannelId());
        config.channelIds = Arrays.asList("1022", "1001");
        // Only the first entry, "1022", is used, and "1001" is ignored.
        assertEquals(1022, config.getChannelId());
        config.channelIds = Collections.singletonList("news");
        // A first entry that is not a number, or is empty, falls back to 1090 instead of throwing.
        assertEquals(1090, config.getChannelId());
        config.channelIds = Collections.singletonList("");
        assertEquals(1090, config.getChannelId());
    }
}
