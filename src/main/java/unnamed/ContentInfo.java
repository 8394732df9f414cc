package unnamed;

/** One entry of a news list (a content item or a placeholder such as {@link StringHolder}). */
public interface ContentInfo {
}
