/*
 * Maps each service interface's full class name to the provider route that implements it.
 * ComponentManager.getService(type) falls back to ARouter.getInstance().navigation(type), which
 * looks up this table by the interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/** ARouter route table, as arouter-compiler would generate it (the build runs no annotation processor for ARouter). */
public class ARouter$$Providers$$app implements IProviderGroup {
    /**
     * The key must be the interface's exact full name, or a lookup by class finds nothing.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The path and group here are the same as the route in ARouter$$Group$$main_business, so
        // both lookups reach one class.
        providers.put("com.syvetor.basis.componentprovider.main.IMainBusinessService", RouteMeta.build(RouteType.PROVIDER, com.syvetor.drama.router.DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, -2147483648));
        // Matches ARouter$$Group$$thridAd and ComponentManager.THIRD_GG_SDK_PATH.
        providers.put("com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService", RouteMeta.build(RouteType.PROVIDER, com.hh.pangle.provider.ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
    }
}
