/*
 * Maps a JSON record through fastjson annotations: testName and owner under their own names, and
 * the isMatch key into the int field matched; toString concatenates all three fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TestMatchInfo {
    @JSONField(name = "testName")
    public String testName;
    @JSONField(name = "owner")
    public String owner;

    @JSONField(name = "isMatch")
    public int matched;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                matched +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' +
                '}';
    }
}
