package unnamed;

import java.util.List;

/**
 * Keyword lists from the server: the keywords, and the blocked keywords.
 */
public class KeywordConfig {
    public List<String> keywords;
    public List<String> blockedKeywords;
}
