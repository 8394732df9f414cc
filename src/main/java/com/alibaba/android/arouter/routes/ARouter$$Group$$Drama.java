package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter route table, as arouter-compiler would generate it (the build runs no annotation processor for ARouter). */
public class ARouter$$Group$$Drama implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/Drama/CSJVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.CSJVideoFragment.class, "/Drama/CSJVideoFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/MyVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.MyVideoFragment.class, "/Drama/MyVideoFragment", "Drama", null, -1, -2147483648));
    }
}
