/*
 * Holds shared string constants, most of them produced by passing two byte arrays to
 * StringDecoder.decode, with the nested interfaces grouping them as keys, errors, headers and
 * paths. Interface fields are implicitly public static final, so each value is computed once.
 */
package unnamed;

public interface AppStrings {
    /**
     * codeLimit is a compile-time constant, so code that reads it gets the value inlined and does
     * not trigger this interface's initialisation.
     */
    int codeLimit = 1090;

    // Text constants are decoded from byte data when the interface is initialised.
    String textFirst = StringDecoder.decode(new byte[]{}, new byte[]{});

    String textSecond = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String textThird = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Gives "2147483647".
     */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);

    /**
     * A nested interface is initialised on its own first field access, not together with
     * AppStrings.
     */
    interface KeyStrings {
        String keyFirst = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyThird = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface ErrorStrings {
        String errorFirst = StringDecoder.decode(new byte[]{}, new byte[]{});

        String errorSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface HeaderStrings {
        String headerFirst = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String headerSecond = StringDecoder.decode(new byte[]{}, new byte[]{});

        String headerThird = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String headerFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface PathStrings {
        String pathFirst = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String pathSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
