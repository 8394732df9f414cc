/*
 * Builds an AdConfigResp with two rule configs, one bid config, a position type and a strategy id.
 * It passes the response to ConfigConverter.convertAdConfig and reads the fields back from the
 * resulting PositionConfigBean.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's answer for a position becomes the config the factory builds the chain from. */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigConversionTest {

    @Test
    public void rulesKeepTheirPlatformPriceAndPriorityLevel() {
        // The first rule sets platform, ecpm, out sort "2" and ad type; the second sets only a
        // platform and a blank out sort " ".
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("unit-1").setAdPlatform("P1").setEcpm(3.5).setOutSort("2").setAdType(1))
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("unit-2").setAdPlatform("P2").setOutSort(" "))
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("bid-1"))
                .setAdPositionType(5)
                .setStgId("stg")
                .build();

        PositionConfigBean bean = ConfigConverter.convertAdConfig(resp);

        // The bid config is kept apart, so the rule list holds two entries, not three.
        assertEquals(2, bean.getAdConfig().size());
        PositionConfigBean.PositionConfigItem first = bean.getAdConfig().get(0);
        assertEquals("unit-1", first.getAdId());
        assertEquals("P1", first.getAdPlatform());
        assertEquals(3.5, first.getThirdEcpm(), 0.0);
        // The out sort string "2" becomes priority 2, while the blank " " of the second rule gives
        // 0.
        assertEquals(2, first.getPriorityS());
        assertEquals(0, bean.getAdConfig().get(1).getPriorityS());
        assertEquals("bid-1", bean.getBidConfigs().get(0).getAdId());
        assertEquals(5, bean.getAdPositionType());
        assertEquals("stg", bean.getStgId());
        // No fill target is set in the response, yet the bean reports 1.
        assertEquals(1, bean.getFillAdTargetNum());
    }
}
