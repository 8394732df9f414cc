/*
 * Holds one video ad playback record, a start and end timestamp plus an ecpm string, with fastjson
 * field names that match the Java fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频广告记录
 */


public class VideoAdRecord {
    /**
     * 视频开始的启动时间
     */
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    /**
     * 视频结束的启动时间
     */
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    /**
     * 视频单价收入
     */
    @JSONField(name = "ecpm")
    public String ecpm;


    @Override
    public String toString() {
        // Builds a readable dump by joining StringDecoder labels with each field, closing with a
        // quote and a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + ecpm + '\'' +
                '}';
    }
}
