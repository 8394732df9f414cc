package unnamed;

/**
 * The result of a sign-in (WeChat or the SDK login): level 0 means success; summary holds the access
 * token, owner the union id, author the open id, detail the user's profile.
 */
public class LoginRequest {

    private int level;
    private String title;
    private boolean enabled;
    private String summary;
    private String owner;
    private String author;
    private RequestIdentity detail;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public RequestIdentity getDetail() {
        return detail;
    }

    public void setDetail(RequestIdentity detail) {
        this.detail = detail;
    }

    public boolean isLevelZero() {
        return level == 0;
    }

    /** The signed-in user's profile as the sign-in returned it. */
    public static class RequestIdentity {

        private int sex;
        private String headImgUrl;
        private String weixinName;

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getWeixinName() {
            return weixinName;
        }

        public void setWeixinName(String weixinName) {
            this.weixinName = weixinName;
        }

        /** The nickname, sent as the login code. */
        public String getCode() {
            return weixinName;
        }

        /** The avatar address, sent as the login path. */
        public String getPath() {
            return headImgUrl;
        }
    }
}
