/*
 * Holds one drama's metadata for fastjson, with each public field bound to the JSON key in its
 * @JSONField name, so description maps to "desc" and csjDramaData to "csjDPDrama". copyOf builds a
 * new instance from an existing one, and toString joins every field into a single string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

    /**
     * These are the values for status, which starts at STATE_OFF until JSON or code sets it.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    @JSONField(name = "csjDPDrama")
    public Object csjDramaData;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * The default of 1 is also the value copyOf always assigns, while total has no initializer and
     * so starts at 0.
     */
    @JSONField(name = "current")
    public int current = 1;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "status")
    public int status = STATE_OFF;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "type")
    public String type;

    /**
     * Makes a shallow copy in which reference fields are shared. It throws NullPointerException
     * when dramaInfo is null, and it resets current instead of copying it: a source with current 5
     * and total 20 gives a copy with current 1 and total 20.
     */
    public static DramaInfo copyOf(DramaInfo dramaInfo) {
        DramaInfo copy = new DramaInfo();
        copy.id = dramaInfo.id;
        copy.title = dramaInfo.title;
        copy.coverImage = dramaInfo.coverImage;
        copy.status = dramaInfo.status;
        copy.total = dramaInfo.total;
        copy.current = 1;
        copy.type = dramaInfo.type;
        copy.description = dramaInfo.description;
        copy.scriptName = dramaInfo.scriptName;
        copy.scriptAuthor = dramaInfo.scriptAuthor;
        copy.csjDramaData = dramaInfo.csjDramaData;
        return copy;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + "'}";
    }
}
