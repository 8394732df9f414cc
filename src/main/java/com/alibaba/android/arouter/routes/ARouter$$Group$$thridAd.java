package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter route table, as arouter-compiler would generate it (the build runs no annotation processor for ARouter). */
public class ARouter$$Group$$thridAd implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/thridAd/provider/thridAdSdk", RouteMeta.build(RouteType.PROVIDER, com.hh.pangle.provider.ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, -2147483648));
    }
}
