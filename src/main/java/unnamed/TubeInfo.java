/*
 * Holds one drama series' details as a fastjson-mapped bean, with @JSONField binding each field to
 * its JSON key. copy makes a field-by-field duplicate, and toString renders the fields with
 * decoded labels.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 剧目信息
 */
public class TubeInfo {

    /**
     * 作者id
     */
    @JSONField(name = "authorId")
    public String authorId;
    /**
     * 作者昵称
     */
    @JSONField(name = "authorName")
    public String authorName;
    /**
     * 剧目ID
     */
    @JSONField(name = "tubeId")
    public long tubeId;
    /**
     * 剧目名称
     */
    @JSONField(name = "tubeName")
    public String tubeName;
    /**
     * 剧目集数
     */
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    /**
     * 剧目播放量
     */
    @JSONField(name = "playCount")
    public long playCount;
    /**
     * 封面图
     */
    @JSONField(name = "coverUrl")
    public String coverUrl;
    /**
     * 是否完结
     */
    @JSONField(name = "isFinished")
    public boolean finished;
    /**
     * 免费看剧集数
     */
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    /**
     * 已解锁集数
     */
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * 剧集详情页入参
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object tubeDetailParam;

    /**
     * 拷贝
     *
     * @param origin 原值
     * @return 拷贝值
     */
    public static TubeInfo copy(TubeInfo origin) {
        // A shallow copy of the strings and numbers. tubeDetailParam is not copied, so the copy's
        // value stays null. A null origin throws NullPointerException.
        TubeInfo target = new TubeInfo();
        target.authorId = origin.authorId;
        target.authorName = origin.authorName;
        target.tubeId = origin.tubeId;
        target.tubeName = origin.tubeName;
        target.totalEpisodeCount = origin.totalEpisodeCount;
        target.playCount = origin.playCount;
        target.coverUrl = origin.coverUrl;
        target.finished = origin.finished;
        target.freeEpisodeCount = origin.freeEpisodeCount;
        target.unlockEpisodeCount = origin.unlockEpisodeCount;
        return target;
    }

    @Override public String toString() {
        // String fields are wrapped in single quotes and numeric or boolean ones are not. The
        // closing brace ends the text, and a null field prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + finished + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeDetailParam + '}';
    }
}
