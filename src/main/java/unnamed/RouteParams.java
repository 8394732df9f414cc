package unnamed;

/**
 * What the host shell passes when it asks the main business service for its main fragment:
 * the H5 url to open, or an inner link into the app's own pages.
 */
public class RouteParams {

    private String url;
    private String innerLink;

    public RouteParams() {
    }

    public RouteParams(String url, String innerLink) {
        this.url = url;
        this.innerLink = innerLink;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInnerLink() {
        return innerLink;
    }

    public void setInnerLink(String innerLink) {
        this.innerLink = innerLink;
    }
}
