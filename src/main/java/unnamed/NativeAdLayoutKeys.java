/*
 * Declares fifty-eight string keys, each set during interface initialization from a
 * StringDecoder.decode call over two byte arrays. Because the initializers are method calls, none
 * of the fields is a compile-time constant. Reading any one of them initializes the interface and
 * runs every decode in declaration order, and none of them can serve as a switch case label.
 */
package unnamed;

public interface NativeAdLayoutKeys {

    /**
     * The first eight names repeat those in AdTemplateKeys but are separate fields computed
     * separately; a class implementing both interfaces must qualify such a name, since an
     * unqualified use is ambiguous and will not compile.
     */
    String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String containerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String rootViewKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String layoutIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String extraTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String listenerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String logoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String closeButtonKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The fields from here on have no counterpart in AdTemplateKeys.
     */
    String hasCloseKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String imageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String primaryTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String bodyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adImageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The number in each keyN name equals the field's position when counting from rootKey as one;
     * here the fifteenth field is key15.
     */
    String key15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Interface fields are implicitly public, static and final, so every implementing class and
     * every caller reads the same single value.
     */
    String positionIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String layoutListenerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String vAdPosIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adPositionTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adPositionTypeNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adListenerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String shakeParentKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String descriptionKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String appContextKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String lastRequestTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String nativeListenerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String extrasKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adSettingsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adUnitIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key31 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key32 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key33 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key34 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * If any decode call throws, initialization fails with ExceptionInInitializerError, and later
     * reads of any field in this interface fail with NoClassDefFoundError.
     */
    String loadStartTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String stateFlagsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key37 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String loadedByKeyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String biddingEnabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key40 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key41 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adStateHolderKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String trackerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key44 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String eventReporterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String loadedFromCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adLoggerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String loaderCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String sourceTagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String preloadedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String needsResetKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key52 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String adContainerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key54 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key55 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key56 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String key57 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is the last of the fifty-eight fields; adding a key after it leaves the declaration
     * order, and so the decode order, of the fields above unchanged.
     */
    String key58 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
