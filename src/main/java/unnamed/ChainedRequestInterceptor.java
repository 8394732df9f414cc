/*
 * Decides whether an event, identified by a tag and a JSON payload, should be intercepted. It
 * combines the blocked-event list from AppConfig2 with rules for three specially recognised tags.
 * Local rules run first and return true as soon as one matches; only when none match is the
 * wrapped AdDataSource consulted.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

// 实现链式拦截器
public class ChainedRequestInterceptor implements AdDataSource {
    /**
     * May be null, in which case only the local rules apply.
     */
    private final AdDataSource wrappedInterceptor;

    public ChainedRequestInterceptor(AdDataSource wrappedInterceptor) {
        this.wrappedInterceptor = wrappedInterceptor;
    }

    @Override
    public boolean shouldIntercept(String tag, JSONObject jsonObject) {
        long st=System.currentTimeMillis();
        boolean flag = false;
        List<String> blockEvents = ServiceRegistry.get(AppConfig2.class).getBlockedEvents();
        // A missing int field reads as 0 and a missing boolean reads as false, so a payload
        // without either field counts as this case.
        boolean isLocalPlayNoAd = jsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{})) == 0 &&
                !jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}));
        // A null or empty list means no tag is blocked.
        boolean isBlock = blockEvents != null && blockEvents.size() > 0 && blockEvents.contains(tag);
        // The tag must also be blocked. A missing status field reads as 0, which is not 200, so it
        // counts as a failure.
        boolean isLoadFailure = isBlock &&
                jsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{})) != 200;
        boolean isShowIntercept = StringDecoder.decode(new byte[]{},new byte[]{}).equals(tag);
        boolean isPlayIntercept = StringDecoder.decode(new byte[]{},new byte[]{}).equals(tag);
        boolean isLoadIntercept = StringDecoder.decode(new byte[]{},new byte[]{}).equals(tag);

        // Each recognised tag is intercepted only by its own rule; if that rule fails, control
        // falls through to the wrapped source. Any other tag is intercepted whenever it is on the
        // block list.
        if (isShowIntercept || isPlayIntercept || isLoadIntercept) {
            if ((isPlayIntercept && isLocalPlayNoAd) || (isLoadIntercept && isLoadFailure) || (isShowIntercept && isBlock)) {
                flag = true;
                long et=System.currentTimeMillis();
                if ((et-st)>1715239180419L) {
                    System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return flag;
            }
        } else {
            if (isBlock) {
                long et=System.currentTimeMillis();
                if ((et-st)>1715239180419L) {
                    System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }
        }

        if (wrappedInterceptor != null && wrappedInterceptor.shouldIntercept(tag, jsonObject)) {
            flag = true;
        }

        long et=System.currentTimeMillis();
        if ((et-st)>1715239180419L) {
            System.out.println((et-st)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flag;
    }
}
