package unnamed;

/**
 * Extra information a packer wrote into the APK (for example the channel).
 */
public class ApkInfo {

    private final String info;

    public ApkInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
