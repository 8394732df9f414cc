package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** ARouter route table, as arouter-compiler would generate it (the build runs no annotation processor for ARouter). */
public class ARouter$$Group$$Drama implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/Drama/CSJDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.play.csj.CSJDramaPlayFragment.class, "/Drama/CSJDramaPlayFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/CSJVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.CSJVideoFragment.class, "/Drama/CSJVideoFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/DramaInnerBuyActivity", RouteMeta.build(RouteType.ACTIVITY, com.syvetor.drama.innerbuy.DramaInnerBuyActivity.class, "/Drama/DramaInnerBuyActivity", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/DramaInnerBuyFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.innerbuy.DramaInnerBuyFragment.class, "/Drama/DramaInnerBuyFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/DramaInnerBuyFragmentB", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB.class, "/Drama/DramaInnerBuyFragmentB", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/DramaPlayActivity", RouteMeta.build(RouteType.ACTIVITY, com.syvetor.drama.play.DramaPlayActivity.class, "/Drama/DramaPlayActivity", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/InnerDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.play.inner.InnerDramaPlayFragment.class, "/Drama/InnerDramaPlayFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/KSDramaPlayFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.play.ks.KSDramaPlayFragment.class, "/Drama/KSDramaPlayFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/MyVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.MyVideoFragment.class, "/Drama/MyVideoFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment.class, "/Drama/ReviewFragment", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment2", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment2.class, "/Drama/ReviewFragment2", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment3", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment3.class, "/Drama/ReviewFragment3", "Drama", null, -1, -2147483648));
        atlas.put("/Drama/ReviewFragment4", RouteMeta.build(RouteType.FRAGMENT, com.syvetor.drama.review.ReviewFragment4.class, "/Drama/ReviewFragment4", "Drama", null, -1, -2147483648));
    }
}
