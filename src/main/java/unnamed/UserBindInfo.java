package unnamed;

/**
 * The account the user bound (the bind id, the names and the avatars to show).
 */
public class UserBindInfo {
    public String bindId;
    public String displayName;
    public String backupName;
    public String avatarUrl;
    public String defaultAvatarUrl;
}
