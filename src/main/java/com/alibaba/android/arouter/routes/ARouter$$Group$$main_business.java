package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter route table, as arouter-compiler would generate it (the build runs no annotation processor for ARouter). */
public class ARouter$$Group$$main_business implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/main_business/service/main", RouteMeta.build(RouteType.PROVIDER, com.syvetor.drama.router.DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, -2147483648));
    }
}
