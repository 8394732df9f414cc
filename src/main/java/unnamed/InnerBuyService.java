/*
 * Joins two callback interfaces into one type and adds one decoded constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService extends AdLoadCallback, FunctionInnerBuy {
    String encodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
