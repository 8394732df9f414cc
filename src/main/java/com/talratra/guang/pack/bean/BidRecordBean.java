/*
 * Plain data holder for one bid. The no-argument constructor leaves every field at its default
 * (null, 0, 0.0, false, 0L) so it can be filled field by field. The full constructor copies its
 * nine arguments into the fields.
 */
package com.talratra.guang.pack.bean;

/** The best bid of one position, kept by {@link unnamed.BidRecordCache} for the next request's report. */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String bidId;
    public int position;
    public double ecpm;
    public String ruleId;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Each argument maps onto the field of the same name, and no value is checked or converted.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String bidId, int position,
                         double ecpm, String ruleId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.bidId = bidId;
        this.position = position;
        this.ecpm = ecpm;
        this.ruleId = ruleId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
