package unnamed;

/**
 * The body of a movie-ticket request: which drama and episode, where it came from and what was
 * watched for it.
 */
public class UploadRecord {
    public String name;
    public int type;
    public int count;
    public Integer value;
    public String extra;
    public String detail;
    public int flag;
    public int dramaSourceType;
}
