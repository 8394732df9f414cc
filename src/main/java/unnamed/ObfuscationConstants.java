/*
 * Holds constants in groups: three top-level String values, plus nested interfaces that each hold
 * either small int codes or Strings under reused member names such as LOG_TAG, ID_A and
 * FLAG_BIT_2. The same member name carries different values in different groups, so callers must
 * qualify it, as in TypeBeta.FLAG_BIT_32, and the group name is what selects the value. The String
 * members come from StringDecoder.decode when their interface is initialized. Each nested
 * interface runs its own decode calls the first time one of its String fields is read, separately
 * from the outer interface. There are no methods and every field is implicitly public static
 * final.
 */
package unnamed;

import java.io.File;

/**
 * Groups of numeric and encoded string constants; the strings are decoded when the interface is initialized.
 */
public interface ObfuscationConstants {

    /**
     * A class implementing this interface inherits LOG_TAG, FLAG_BIT_2 and ID_A. Reading any of
     * them initializes the outer interface, which runs the two decode calls in declaration order.
     * If a decode call throws, initialization fails with ExceptionInInitializerError, and later
     * reads give NoClassDefFoundError.
     */
    String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * File.separator is not a compile-time constant, so this value is read at run time rather than
     * inlined: "/" on Unix-like systems and "\" on Windows. Reading it also initializes the outer
     * interface, so the decode calls above run even when only the separator is wanted.
     */
    String ID_A = File.separator;

    /**
     * Nested interfaces are implicitly public and static. Implementing the outer interface does
     * not bring their members into scope, so they are always read by qualified name, such as
     * DeviceInfo5.ID_A.
     */
    interface DeviceInfo5 {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_A = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface adListener {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_A = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Int members with constant initializers are compile-time constants. javac copies their values
     * into each caller's class file, so a change here takes effect only after callers are
     * recompiled. Reading one does not initialize the interface.
     */
    interface loadStartTime {
        int ID_A = 0x2;
        int LOG_TAG = 0x1;
    }

    /**
     * Holds the same values as TypeChi (1, 2, 3) under the same names, yet the two remain separate
     * constants.
     */
    interface eventReporter {
        int ID_A = 0x2;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeIota {
        int LOG_TAG = 0x1;
    }

    interface TypeChi {
        int ID_A = 0x2;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    /**
     * The values are not consecutive: 1 to 6, then FLAG_BIT_32 is 9, so 7 and 8 are unused here.
     * The FLAG_BIT members hold plain small integers, not the powers of two in their names.
     */
    interface adUnitId {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x6;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
        int FLAG_BIT_32 = 0x9;
    }

    /**
     * Uses the same names as TypeBeta with other values (ID_C is 8 against 5, ID_B is 12 against
     * 6). Both are plain int, so a code from one group checked against another still compiles.
     */
    interface TypeAlpha {
        int ID_C = 0x8;
        int ID_A = 0x2;
        int ID_B = 0xc;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeBeta {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x6;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
        int FLAG_BIT_32 = 0xc;
    }

    interface TypeGamma {
        int ID_C = 0x9;
        int ID_A = 0x2;
        int ID_B = 0xa;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
        int FLAG_BIT_32 = 0x8;
    }

    /**
     * Skips 3, with codes 1, 2 and 4.
     */
    interface AdCacheStore {
        int ID_A = 0x2;
        int FLAG_BIT_2 = 0x4;
        int LOG_TAG = 0x1;
    }

    interface biddingEnabled {
        int ID_C = 0x9;
        int ID_A = 0x2;
        int ID_B = 0xc;
        int ID_I = 0x8;
        int FLAG_BIT_2 = 0x4;
        int LOG_TAG = 0x1;
    }

    interface appContext {
        @Deprecated
        int ID_A = -1;
        int ID_I = 0x2;
        int FLAG_BIT_2 = 0x5;
        int LOG_TAG = 0x1;
    }

    interface TypeMu {
        int ID_C = 0x8;
        int ID_A = 0x2;
        int ID_B = 0x9;
        int ID_I = 0x5;
        int FLAG_BIT_2 = 0x4;
        int LOG_TAG = 0x1;
        int FLAG_BIT_32 = 0xc;
    }

    /**
     * Sparse codes: 1, 6 and 8.
     */
    interface positionId {
        int ID_A = 0x6;
        int FLAG_BIT_2 = 0x8;
        int LOG_TAG = 0x1;
    }

    interface adPositionType {
        int ID_A = 0x2;
        int FLAG_BIT_2 = 0x4;
        int LOG_TAG = 0x1;
    }

    interface TypeRho {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x6;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
        int FLAG_BIT_32 = 0x7;
    }

    /**
     * String groups are not compile-time constants, so unlike the int groups they cannot serve as
     * switch case labels.
     */
    interface StatsTracker {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_A = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_I = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface AdConfig {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_A = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface TypePsi {
        int ID_A = 0x2;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    /**
     * The only group that uses 0: LOG_TAG is 0 and ID_A is 1, where most groups use 1 and 2.
     */
    interface TypePi {
        int ID_A = 0x1;
        int LOG_TAG = 0x0;
    }

    interface AdStateHolder {
        int LOG_TAG = 0x1;
    }

    interface BidLoadCallback {
        int LOG_TAG = 0x1;
    }

    interface adSettings {
        int ID_A = 0x2;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeEpsilon {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeZeta {
        int ID_A = 0x2;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeEta {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x6;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeTheta {
        int ID_A = 0x2;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    /**
     * Uses codes 1 to 7 and 9 to 11, with 8 unused: FLAG_BIT_32 is 7, FLAG_BIT_64 is 9,
     * FLAG_BIT_128 is 10 and ID_D is 11.
     */
    interface adPositionTypeName {
        int ID_D = 0xb;
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x6;
        int ID_I = 0x4;
        int FLAG_BIT_128 = 0xa;
        int FLAG_BIT_2 = 0x3;
        int FLAG_BIT_64 = 0x9;
        int LOG_TAG = 0x1;
        int FLAG_BIT_32 = 0x7;
    }

    interface AdConfigProvider {
        int ID_A = 0x2;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeDelta {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x7;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
        int FLAG_BIT_32 = 0x6;
    }

    interface TypeLambda {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x6;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface AdSwitchConfig {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x6;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface lastRequestTime {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_B = 0x6;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface vAdPosId {
        int ID_A = 0x2;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeKappa {
        int ID_A = 0x2;
        int LOG_TAG = 0x1;
    }

    interface stateFlags {
        int ID_C = 0x5;
        int ID_A = 0x2;
        int ID_I = 0x4;
        int FLAG_BIT_2 = 0x3;
        int LOG_TAG = 0x1;
    }

    interface TypeTau {
        int ID_D = 0x9;
        int ID_E = 0xa;
        @Deprecated
        int ID_C = 0x5;
        int ID_A = 0x2;
        /**
         * ID_B and ID_C are both 5, so a switch cannot list both as case labels, and a check
         * against one also matches the other.
         */
        int ID_B = 0x5;
        int ID_I = 0x4;
        int ID_J = 0xb;
        int FLAG_BIT_128 = 0x8;
        @Deprecated
        int FLAG_BIT_2 = 0x3;
        @Deprecated
        int FLAG_BIT_64 = 0x7;
        int LOG_TAG = 0x1;
        int FLAG_BIT_32 = 0x6;
    }

    /**
     * Numbering starts at 2 (LOG_TAG), and every value from 2 to 15 is used exactly once.
     */
    interface TypeUpsilon {
        int ID_G = 0xf;
        int ID_D = 0xb;
        int ID_E = 0xc;
        int ID_C = 0x5;
        int ID_A = 0x3;
        int ID_B = 0x6;
        int ID_F = 0xe;
        int ID_I = 0x4;
        int ID_J = 0xd;
        int FLAG_BIT_128 = 0xa;
        @Deprecated
        int FLAG_BIT_2 = 0x9;
        int FLAG_BIT_64 = 0x8;
        int LOG_TAG = 0x2;
        @Deprecated
        int FLAG_BIT_32 = 0x7;
    }

    /**
     * The widest range, from 1 up to ID_M at 27, with gaps: 3, 9 to 11, 13, 14, 18, 19 and 24 are
     * unused.
     */
    interface TypePhi {
        int ID_G = 0x15;
        int ID_D = 0xf;
        int ID_L = 0x19;
        int ID_E = 0x10;
        int ID_C = 0x6;
        int ID_H = 0x17;
        int ID_A = 0x2;
        int ID_B = 0x7;
        int ID_F = 0x14;
        int ID_I = 0x5;
        int ID_J = 0x11;
        int FLAG_BIT_128 = 0xc;
        int ID_K = 0x1a;
        int FLAG_BIT_2 = 0x4;
        int FLAG_BIT_64 = 0x8;
        int LOG_TAG = 0x1;
        int ID_M = 0x1b;
        int FLAG_BIT_32 = 0x16;
    }

    /**
     * Starts at 3 (LOG_TAG) and skips 4. It runs from 5 to 13 without gaps, then jumps to ID_B at
     * 22 and ID_J at 23.
     */
    interface loadedByKey {
        int ID_D = 0xc;
        int ID_E = 0xd;
        int ID_C = 0x8;
        int ID_A = 0x5;
        int ID_B = 0x16;
        int ID_I = 0x7;
        int ID_J = 0x17;
        int FLAG_BIT_128 = 0xb;
        int FLAG_BIT_2 = 0x6;
        int FLAG_BIT_64 = 0xa;
        int LOG_TAG = 0x3;
        int FLAG_BIT_32 = 0x9;
    }

    /**
     * All 24 decode calls run together, in declaration order, the first time any one field is
     * read. Reading a single string therefore pays for decoding all of them.
     */
    interface AdStrings {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_A = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * Still decoded during initialization; the annotation changes only compiler warnings at
         * uses.
         */
        @Deprecated
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_I = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_C = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_64 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_128 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_D = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_E = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_J = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_F = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_G = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_H = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_K = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_L = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_M = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_N = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_O = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_P = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_Q = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_R = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_S = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Initialized apart from TypeOmicron, so reading one of these two groups does not run the
     * other's decode calls.
     */
    interface TypeOmega {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_A = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    interface TypeOmicron {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_A = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Repeats the first 18 member names of AdStrings in the same order, but these are separate
     * fields with their own decode calls. AdStrings.ID_A and AdConfigKeys.ID_A are distinct
     * constants.
     */
    interface AdConfigKeys {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_A = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_I = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_C = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_64 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_128 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_D = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_E = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_J = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_F = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_G = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_H = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_K = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_L = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ID_M = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
