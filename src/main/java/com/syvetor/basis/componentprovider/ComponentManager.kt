package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.ServiceRegistry
import unnamed.UserService
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's service locator. Each getter hands out the implementation of one service:
 * one registered with [register], else the ARouter provider of that type.
 */
class ComponentManager private constructor() {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /** Makes [service] the implementation handed out for [type]. */
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    /** The implementation registered for [type], else the ARouter provider of that type. */
    fun <T : Any> getService(type: Class<T>): T? {
        services[type]?.let { return type.cast(it) }
        return ARouter.getInstance().navigation(type)
    }

    private fun <T : Any> require(type: Class<T>, path: String): T =
        getService(type)
            ?: type.cast(ARouter.getInstance().build(path).navigation())
            ?: throw IllegalStateException("no ${type.name}")

    /** The business module's main service (ARouter `/main_business/service/main`). */
    fun getMainService(): IMainBusinessService = require(IMainBusinessService::class.java, MAIN_SERVICE_PATH)

    val mainService: IMainBusinessService
        @JvmName("mainService") get() = getMainService()

    fun getMainProvider(): IMainBusinessService = getMainService()

    /** The business module's debug page ([IMainBusinessService.getDebugModel]) for the debug panel. */
    fun getDebugProvider(): IMainBusinessService = getMainService()

    /** The content SDKs' provider (ARouter `/thridAd/provider/thridAdSdk`), by part. */
    private fun thirdGGSdkService(): IThirdGGSdkService = require(IThirdGGSdkService::class.java, THIRD_GG_SDK_PATH)

    fun getNewsProvider(): IThirdGGSdkService.NewsService = thirdGGSdkService().getNewsService()

    fun getVideoProvider(): IThirdGGSdkService.DrawService = thirdGGSdkService().getDrawService()

    fun drawAdProvider(): IThirdGGSdkService.DrawService = getVideoProvider()

    fun ksDrama(): IThirdGGSdkService.DramaKSService = thirdGGSdkService().getDramaKSService()

    fun getDramaComponent(): IThirdGGSdkService.DramaService = thirdGGSdkService().getDramaService()

    fun getDramaProvider(): IThirdGGSdkService.DramaService = getDramaComponent()

    /** The ad cache of the SDK; without one registered, no ad is cached. */
    fun getSyhService(): ISyhService = services[ISyhService::class.java] as ISyhService? ?: NO_CACHE

    fun getCacheProvider(): ISyhService = getSyhService()

    /** The membership purchase service; without one registered, every payment fails unpaid. */
    fun getInnerBuyService(): ISyhInnerBuyService =
        services[ISyhInnerBuyService::class.java] as ISyhInnerBuyService? ?: NO_PURCHASE

    /** The user service start-up registers ([ServiceRegistry]: UserInfoFacade). */
    fun getUserService(): UserService =
        ServiceRegistry.get(UserService::class.java) ?: throw IllegalStateException("ServiceRegistry holds no UserService")

    /** The SDK side's device identifiers; the SDK registers them. */
    fun getDeviceIdProvider(): IDeviceIdProvider =
        services[IDeviceIdProvider::class.java] as IDeviceIdProvider?
            ?: throw IllegalStateException("no ${IDeviceIdProvider::class.java.name} registered")

    /** The push service, when one is registered. */
    fun getPushService(): IPushService? = services[IPushService::class.java] as IPushService?

    /** Background and after-start-up work. */
    fun getTaskProvider(): ITaskProvider = services[ITaskProvider::class.java] as ITaskProvider? ?: ITaskProvider.Default

    fun getStartupProvider(): ITaskProvider = getTaskProvider()

    /** The app build's facts for the device JSON; [IAppInfoProvider.None] unless the app registers its own. */
    fun getAppInfo(): IAppInfoProvider = services[IAppInfoProvider::class.java] as IAppInfoProvider? ?: IAppInfoProvider.None

    /** Where SDK-side events go: a registered [IEventComponent], else the app's Sensors tracking. */
    fun getEventComponent(): IEventComponent =
        services[IEventComponent::class.java] as IEventComponent? ?: IEventComponent.Sensors

    /** Whether the app's plugin part is on ([getAppInfo]). */
    fun isPluginEnabled(): Boolean = getAppInfo().isPluginEnabled()

    /** The device-id component under the name the debug panel uses ([getDeviceIdProvider]). */
    fun getDeviceComponent(): IDeviceIdProvider = getDeviceIdProvider()

    /** This device's id, from the registered [IDeviceIdProvider]. */
    fun getComponentId(): String = getDeviceIdProvider().getDeviceId()

    /** The drama module's start-up settings (app id), set by the main business service's initSdk. */
    fun api(): unnamed.ModuleInitializer = unnamed.ModuleInitializer.getInstance()

    /** The signed-in account (session, bound account, third-party sign-in); the SDK registers it. */
    fun getAccountService(): com.syvetor.basis.componentprovider.account.IAccountService =
        services[com.syvetor.basis.componentprovider.account.IAccountService::class.java]
            as com.syvetor.basis.componentprovider.account.IAccountService?
            ?: throw IllegalStateException("no account service registered")

    /** Clears the user's local data on sign-out; the app registers it. */
    fun getDataClearService(): com.syvetor.basis.componentprovider.account.IDataClearService =
        services[com.syvetor.basis.componentprovider.account.IDataClearService::class.java]
            as com.syvetor.basis.componentprovider.account.IDataClearService?
            ?: throw IllegalStateException("no data clear service registered")

    /** The start-up services AppInitializer runs through ([unnamed.AppStartServices], registered by the app). */
    fun getAppService(): com.syvetor.basis.componentprovider.app.IAppService = registered(com.syvetor.basis.componentprovider.app.IAppService::class.java)

    fun getLaunchService(): com.syvetor.basis.componentprovider.app.ILaunchService = registered(com.syvetor.basis.componentprovider.app.ILaunchService::class.java)

    fun getStartupService(): com.syvetor.basis.componentprovider.app.IStartupService = registered(com.syvetor.basis.componentprovider.app.IStartupService::class.java)

    fun getInitService(): com.syvetor.basis.componentprovider.app.IInitService = registered(com.syvetor.basis.componentprovider.app.IInitService::class.java)

    fun getBackgroundService(): com.syvetor.basis.componentprovider.app.IBackgroundService = registered(com.syvetor.basis.componentprovider.app.IBackgroundService::class.java)

    fun getComponentService(): com.syvetor.basis.componentprovider.app.IComponentService = registered(com.syvetor.basis.componentprovider.app.IComponentService::class.java)

    fun getLaunchTracker(): com.syvetor.basis.componentprovider.app.ILaunchTracker = registered(com.syvetor.basis.componentprovider.app.ILaunchTracker::class.java)

    /** The reward video's end and the status it changes ([unnamed.RewardVideoManager]); the app registers them. */
    fun getRewardService(): com.syvetor.basis.componentprovider.reward.IRewardService = registered(com.syvetor.basis.componentprovider.reward.IRewardService::class.java)

    fun getStatusService(): com.syvetor.basis.componentprovider.reward.IStatusService = registered(com.syvetor.basis.componentprovider.reward.IStatusService::class.java)

    private fun <T : Any> registered(type: Class<T>): T =
        type.cast(services[type]) ?: throw IllegalStateException("no ${type.name} registered")

    /** The same manager under the name some callers reach it by. */
    object li1llI1ll {
        @JvmStatic
        fun li1llI1ll(): ComponentManager = getInstance()
    }

    /** The ad SDK's service (components of ad requests); start-up registers it. */
    fun getAdService(): IAdService =
        services[IAdService::class.java] as IAdService?
            ?: throw IllegalStateException("no ${IAdService::class.java.name} registered")

    fun getAdProvider(): IAdService = getAdService()

    /** The ad SDK's service under the name the component loader and the red-pocket view use. */
    fun getComponentProvider(): IAdService = getAdService()

    /** The account service under the name the frequency caps and the JS bridge use. */
    fun getUserProvider(): com.syvetor.basis.componentprovider.account.IAccountService = getAccountService()

    /** The host app's switch over ad positions; [IAdSwitch.Open] unless the app registers its own. */
    fun adSwitch(): IAdSwitch = services[IAdSwitch::class.java] as IAdSwitch? ?: IAdSwitch.Open

    fun getAdComponent(): IAdSwitch = adSwitch()

    fun getAdControlProvider(): IAdSwitch = adSwitch()

    /** The account service under the name the JS bridge's sign-out uses. */
    fun getAccountProvider(): com.syvetor.basis.componentprovider.account.IAccountService = getAccountService()

    /** The app's remote-config component; [IConfigComponent.None] unless the app registers its own. */
    fun getConfigComponent(): IConfigComponent = services[IConfigComponent::class.java] as IConfigComponent? ?: IConfigComponent.None

    /** The app build's facts under the name SplashTimeoutConfig uses: [getAppInfo]. */
    fun getAppInfoProvider(): IAppInfoProvider = getAppInfo()

    /** The app's config as the JS bridge reads it. */
    fun getConfig(): AppConfig = AppConfig

    object AppConfig {
        /** The H5 pages mask the tab bar through events when the native tab screen is the main screen. */
        fun isTabMaskByEvent(): Boolean = unnamed.AppSettings.getInstance().isEnabledAndNotOverridden()
    }

    /** The manager itself, for Kotlin callers that reach it as a provider (Java reaches the companion's [Companion.getProvider]). */
    @JvmName("provider")
    fun getProvider(): ComponentManager = this

    /** Runs [task] on the main thread once the start-up work in hand is done ([getTaskProvider]). */
    fun runOnReady(task: () -> Unit) = getTaskProvider().runAfterStartup(Runnable { task() })

    /** The web-view side under the name the home page reaches it by: its pages count as active once the app is ready. */
    fun getWebViewComponent(): ComponentManager = this

    fun addOnWebViewActive(task: () -> Unit) = runOnReady(task)

    /** The signed-in user's id ([unnamed.AppInfoProvider2]); null while none is known. */
    fun getUserId(): String? = unnamed.AppInfoProvider2.getInstance().userInfo.userId

    /** The app's own settings ([unnamed.SettingsProvider]). */
    fun getConfigProvider(): unnamed.ConfigProvider = unnamed.SettingsProvider.getInstance().configProvider

    /** The host app's global config the content SDK waits for; [IGlobalConfigProvider.Ready] unless the app registers its own. */
    val gzGlobalConfigProvider: IGlobalConfigProvider
        get() = services[IGlobalConfigProvider::class.java] as IGlobalConfigProvider? ?: IGlobalConfigProvider.Ready

    /** The host app's remote switches; [ISwitchProvider.Off] unless the app registers its own. */
    val gzSwitchProvider: ISwitchProvider
        get() = services[ISwitchProvider::class.java] as ISwitchProvider? ?: ISwitchProvider.Off

    @Volatile
    private var currentSdk = 0

    /** The id of the content SDK the app runs on (0 until one registers). */
    fun getCurrentSdk(): Int = currentSdk

    /** Makes [sdkId] the content SDK the app runs on, unless another has replaced [current] meanwhile. */
    @Synchronized
    fun updateSdk(current: Int, sdkId: Int) {
        if (currentSdk == current) currentSdk = sdkId
    }

    companion object {

        private val manager by lazy { ComponentManager() }

        /** The ARouter paths of the two providers the business and content modules declare. */
        const val MAIN_SERVICE_PATH = "/main_business/service/main"
        const val THIRD_GG_SDK_PATH = "/thridAd/provider/thridAdSdk"

        @JvmField
        val INSTANCE: ComponentManager = manager

        @JvmField
        val accessor: Companion = this

        @JvmStatic
        fun getInstance(): ComponentManager = manager

        val instance: ComponentManager
            @JvmName("instance") get() = manager

        @JvmStatic
        fun getProvider(): ComponentManager = manager

        fun getThirdGGSdkService(): IThirdGGSdkService = manager.thirdGGSdkService()

        private val NO_PURCHASE = object : ISyhInnerBuyService {
            override fun pay(
                activity: android.app.Activity,
                request: ISyhInnerBuyService.PayRequest,
                payMode: Int,
                success: unnamed.ResultCallback<org.json.JSONObject>,
                failure: unnamed.ResultCallback<org.json.JSONObject>
            ) = failure.onResult(null)
        }

        private val NO_CACHE = object : ISyhService {
            override fun getValidCaches(placementId: String, type: Int): List<ValidCache> = emptyList()
        }
    }
}
