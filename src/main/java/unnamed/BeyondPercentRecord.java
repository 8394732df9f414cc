/*
 * Holds a count of recent times and a percentage string, bound by fastjson to JSON keys of the
 * same names; toString prints both values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class BeyondPercentRecord {

    @JSONField(name = "recentTimes")
    public int recentTimes;
    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.recentTimes
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.beyondPercent + "'}";
    }
}
