package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem;
import unnamed.InnerBuyPayService;
import unnamed.InnerBuyView;
import unnamed.UserData;

/** Paying for a plan from the membership page goes to the purchase service, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MembershipPayTest {

    private final List<Boolean> results = new ArrayList<>();

    private final InnerBuyView page = new InnerBuyView() {
        @Override
        public void carouselDramasCallback(List<? extends DramaItem> dramaItemList, int centerPosition) {
        }

        @Override
        public void goodsListCallback(List<? extends UserData.MemberInfo.MemberGoods> goodsList) {
        }

        @Override
        public void orderWithCommodityCallback(boolean isSuccess, String erroMsg) {
            results.add(isSuccess);
        }
    };

    @Test
    public void choosingAPlanAndPayingEndsUnpaid() {
        InnerBuyPayService.register();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(page);

        presenter.startPurchase(activity, "plan-1", ISyhInnerBuyService.PayMode.WECHAT);
        presenter.startPurchase(activity, "plan-1", ISyhInnerBuyService.PayMode.ALIPAY);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(false, false), results);
    }
}
