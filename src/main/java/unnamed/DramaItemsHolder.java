package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The dramas of one drama type (a tab of the home page), in heat order.
 */
public class DramaItemsHolder {
    public int type;
    public String typeName;
    public List<DramaItem> dramaItems = new ArrayList<>();
}
