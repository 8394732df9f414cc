package unnamed;

import java.util.List;

/** Ids kept out of the high-eCPM pool, per ad position type ({@link AdPreloader2#isAllowed}). */
public class PositionBlockConfig {

    public List<BlockItem> blockItems;

    public static class BlockItem {
        public int adPositionType;
        public List<String> blockedIds;
    }
}
