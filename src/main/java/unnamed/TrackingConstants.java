/*
 * Groups tracking constants into three nested interfaces: EventKeys and Tags hold strings from
 * StringDecoder.decode, and Types holds the modes 0, 1 and 2. Because the strings come from a
 * method call, they are set when the interface initializes and are not compile-time constants.
 */
package unnamed;

public interface TrackingConstants {
    interface EventKeys {
        String EVENT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        String PAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEARCH_KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEARCH_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESULT_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String STATUS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TOTAL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface Types {
        /**
         * These int fields are compile-time constants, so callers inline them, and any change
         * needs those callers recompiled.
         */
        int MODE_FIRST = 1;
        int MODE_NONE =0;
        int MODE_SECOND =2;
    }

    interface Tags{
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
