package unnamed;

/** One file to download (DownloadManager2): its address, its title (the file's name) and whether it loads unseen. */
public class CacheKey {

    private String url;
    private String title;
    private boolean hidden;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** The file's name: the title. */
    public String getName() {
        return FileCacheStore.getFileName(title);
    }
}
