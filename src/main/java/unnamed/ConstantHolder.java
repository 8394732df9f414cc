/*
 * Groups shared constants into nested interfaces: four integer levels and three sets of strings
 * decoded through StringDecoder. Nothing here has behaviour, and callers read the fields directly,
 * e.g. ConstantHolder.StringGroupB.textB4.
 */
package unnamed;

public interface ConstantHolder {

    /**
     * The levels are declared out of numeric order, but they are plain compile-time constants that
     * get inlined into callers, so the order here has no effect.
     */
    interface IntConstants {

        int LEVEL_TWO = 2;
        int LEVEL_FOUR = 4;
        int LEVEL_THREE = 3;
        int LEVEL_ONE = 1;
    }

    /**
     * Interface fields are implicitly public static final, and these are not compile-time
     * constants, so each group's strings are decoded once, when that group interface is first
     * initialized.
     */
    interface StringGroupA {
        String textA1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textA2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textA3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringGroupB {
        String textB1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringGroupC {
        String textC1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textC2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textC3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
