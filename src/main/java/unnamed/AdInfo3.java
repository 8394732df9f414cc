/*
 * Builds an ad's fields from a string map: entries whose keys equal three decoded constants fill
 * the title, extras and package name, and extras is then split on a decoded separator. Each piece
 * that starts with one of four decoded prefixes has that prefix cut off, is optionally trimmed,
 * and becomes the image, click, video or landing URL. A null map, or a map without the extras key,
 * leaves the remaining fields null, and the getters and toString only read what the constructor
 * set.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

/**
 * 从广告信息 map 中解析各字段
 */
public class AdInfo3 {

    private String imageUrl;
    private String clickUrl;  //click url

    private String title;
    private String extras;
    private String packageName;
    private String videoUrl;
    private String landingUrl;

    public AdInfo3(Map<String,String> map ,boolean isNeedTrim){
        if(map ==null){
            return ;
        }
        Set<String> keySet = map.keySet();
        // Keys matching none of the three constants are ignored, and each matching key sets its
        // field once because map keys are unique.
        for(String key : keySet){
            if(TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))){
                title  = map.get(key);
            }else if(TextUtils.equals(key,StringDecoder.decode(new byte[]{}, new byte[]{}))){
                extras  = map.get(key);
            }else if(TextUtils.equals(key,StringDecoder.decode(new byte[]{}, new byte[]{}))){
                packageName  = map.get(key);
            }
        }
        // Without extras there is nothing to split, so all four URL fields stay null.
        if(extras ==null){
            return ;
        }
        // 按前缀从 extras 中取出各个 url
        String[] splits = extras.split(StringDecoder.decode(new byte[]{20}, new byte[]{}));

        // Branches are tested in order, so a piece matching several prefixes fills only the first
        // of them, and when two pieces share a prefix the later piece wins.
        for(String split : splits){
            if(split.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                imageUrl = trimValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),split),isNeedTrim);
            } else if( split.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                clickUrl = trimValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),split),isNeedTrim);
            } else if( split.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                videoUrl = trimValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),split),isNeedTrim);
            }else if(split.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                landingUrl = trimValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),split),isNeedTrim);
            }
        }
    }

    private String trimValue(String value, boolean isNeedTrim) {
        if(!isNeedTrim || TextUtils.isEmpty(value) ){
            return value ;
        }
        // Trimming removes at most one leading marker and, below, at most one final character, and
        // it happens only after the prefix has been cut off.
        if(value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        }
        if(value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            value =value.substring(0,value.length()-1);
        }
        return value;
    }

    /**
     * Callers test startsWith first, so the cut stays in bounds: for example, a 4-character prefix
     * on a 10-character piece keeps characters 4 to 9.
     */
    private String removePrefix(final String prefix, String src){
        return src.substring(prefix.length(), src.length());
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getExtras() {
        return extras;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 获取广告的点击url
     */
    public String getClickUrl() {
        return clickUrl;
    }

    @Override
    public String toString() {
        // Only the video URL, title, package name and extras appear here; the image, click and
        // landing URLs are left out.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
