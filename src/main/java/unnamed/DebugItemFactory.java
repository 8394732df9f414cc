/*
 * Builds debug model items by template: createItem calls the subclass's buildItem, attaches the
 * config to the returned item, and prints the elapsed milliseconds when they exceed a fixed
 * constant.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory <T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T config){
        long l = System.currentTimeMillis();
        DebugModelItem<T> item = buildItem(config);
        // Setting the config here spares each subclass from storing it.
        item.setIDebugModelItemSetting(config);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239180905L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public abstract DebugModelItem<T> buildItem(T config);

}
