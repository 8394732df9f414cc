/*
 * Groups constants into nested interfaces: four integer flags numbered one to four, and three sets
 * of string keys (target, payload and URL) whose text comes from StringDecoder at runtime. The
 * flags and the keys behave differently at initialisation: the flags are fixed at compile time,
 * while each key group computes all of its values together the first time any one of its keys is
 * read.
 */
package unnamed;

public interface Constants4 {

    /**
     * These are compile-time constants, so callers copy the values into their own class files;
     * changing a value means recompiling every user. The names match the values even though they
     * are declared out of order.
     */
    interface Flags {
        int FLAG_THREE = 3;
        int FLAG_FOUR = 4;
        int FLAG_ONE = 1;
        int FLAG_TWO = 2;
    }

    /**
     * These fields are not constant expressions, so they are not inlined. Reading any one of them
     * initialises TargetKeys and runs all three decode calls once.
     */
    interface TargetKeys {
        String targetKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String targetKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String targetKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-five keys. payloadKey08 is declared before payloadKey07, but each initializer is
     * independent, so the order does not change any value.
     */
    interface PayloadKeys {
        String payloadKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Ten keys. Like the other key groups, they are all initialised together the first time
     * UrlKeys is accessed.
     */
    interface UrlKeys {
        String urlKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}
