/*
 * Groups of String constants, each set by its own StringDecoder.decode call on two byte arrays,
 * plus one nested set of int constants. No String field is a compile-time constant, so each one is
 * set when its own interface is initialized. The first read of any field in a group therefore runs
 * every decode call of that group, in declaration order. A nested group initializes without
 * initializing the outer interface or any other group. Every nested String group declares a
 * leading run of the names listed in StringGroupH, so a name such as LOG_TAG exists as separate
 * fields that callers must qualify by group.
 */
package unnamed;

/**
 * Declares no methods. A class that implements it inherits only the outer LOG_TAG, not the fields
 * of the nested groups, which must be named through their group or implemented separately. The JVM
 * runs each interface's initializer once per class loader, and other threads that read a field
 * wait until it finishes.
 */
public interface EncodedStrings4 {
    /**
     * Set the first time EncodedStrings4.LOG_TAG itself is read, not when a nested group is read.
     * Within a nested group's scope it is hidden by that group's own LOG_TAG. If decode throws
     * here, initialization fails with ExceptionInInitializerError, and every later read fails with
     * NoClassDefFoundError.
     */
    String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Unlike the String fields, these are constant variables, so javac copies their values into
     * each class that reads them. Reading one never initializes StatusCodes, and these values may
     * be used as switch case labels. A changed value reaches callers only after the callers are
     * recompiled.
     */
    interface StatusCodes {
        /**
         * Each value equals its suffix, running from 0 to 6 with no gaps. A check such as code >=
         * CODE_0 && code <= CODE_6 therefore matches exactly these seven values; for example, 7
         * fails it and 3 passes it.
         */
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
    }

    /**
     * Declares the first four names of the shared list, LOG_TAG through BidLoadCallback. Reading
     * any one of them, for example StringGroupA.KEY_B, runs all four decode calls in order.
     */
    interface StringGroupA {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Declares the first eight names of the shared list: StringGroupA's four, then KEY_E, KEY_F,
     * FLAG_BIT_32 and FLAG_BIT_64. These are fields separate from the same-named ones elsewhere,
     * each set by its own decode call.
     */
    interface StringGroupB {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_E = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_F = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_64 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * The shortest group, with only the first three names. A class that implements both this group
     * and another, such as StringGroupA, inherits two LOG_TAG fields. An unqualified LOG_TAG in
     * that class is then a compile error, so such code must write StringGroupC.LOG_TAG.
     */
    interface StringGroupC {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Declares the first five names: StringGroupA's four plus KEY_E, which is the fifth entry in
     * StringGroupH's order.
     */
    interface StringGroupD {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_E = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Has the same four names as StringGroupA and StringGroupF, but shared names do not make
     * shared fields. Each field gets its own decode result. Comparing StringGroupE.KEY_B with
     * StringGroupF.KEY_B by == tests object identity, and the shown code does not promise
     * identity, so a content comparison needs equals.
     */
    interface StringGroupE {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Another four-name group, matching StringGroupA and StringGroupE by name, and initialized
     * independently of both.
     */
    interface StringGroupF {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Declares the first sixteen names of the shared list, ending at positionId. Its first eight
     * match StringGroupB, and its first five match StringGroupD.
     */
    interface StringGroupG {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_E = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_F = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_64 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_128 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_H = StringDecoder.decode(new byte[] {}, new byte[] {});
        String EnvChecker = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_I = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_J = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_K = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_L = StringDecoder.decode(new byte[] {}, new byte[] {});
        String positionId = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * The longest group, with 140 fields. Every other nested group's names form a leading run of
     * this list. The first read of any one field runs all 140 decode calls before the read
     * returns. If any single call throws, the whole group fails to initialize, and every field in
     * it becomes unreadable for that class loader.
     */
    interface StringGroupH {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_E = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_F = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_64 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_128 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_H = StringDecoder.decode(new byte[] {}, new byte[] {});
        String EnvChecker = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_I = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_J = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_K = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_L = StringDecoder.decode(new byte[] {}, new byte[] {});
        String positionId = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * KEY_M is the seventeenth name, the first one past StringGroupG's sixteen. From here
         * through KEY_O, only StringGroupI and StringGroupJ repeat these names.
         */
        String KEY_M = StringDecoder.decode(new byte[] {}, new byte[] {});
        String vAdPosId = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adPositionType = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adPositionTypeName = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adConfig = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adListener = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_N = StringDecoder.decode(new byte[] {}, new byte[] {});
        String AdCacheStore = StringDecoder.decode(new byte[] {}, new byte[] {});
        String appContext = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * lastRequestTime, in position 26, and KEY_O below it, in position 27, are the two names
         * StringGroupI has beyond StringGroupJ's twenty-five.
         */
        String lastRequestTime = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * KEY_O closes the 27-name run that StringGroupI shares exactly. No other group declares
         * any name from the next line onward.
         */
        String KEY_O = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * From KEY_P to the end, the 113 remaining fields exist only in this group. Adding names
         * here does not touch any other group, but it does add a decode call to this group's
         * initialization.
         */
        String KEY_P = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adSettings = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adUnitId = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_Q = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_R = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_S = StringDecoder.decode(new byte[] {}, new byte[] {});
        String AdConfig = StringDecoder.decode(new byte[] {}, new byte[] {});
        String loadStartTime = StringDecoder.decode(new byte[] {}, new byte[] {});
        String stateFlags = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_T = StringDecoder.decode(new byte[] {}, new byte[] {});
        String loadedByKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        String biddingEnabled = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_U = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_V = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * The mixed naming styles, such as AdStateHolder next to tracker and KEY_W, have no effect
         * on behavior. Each is a String field set by its own decode call, in the order written.
         */
        String AdStateHolder = StringDecoder.decode(new byte[] {}, new byte[] {});
        String tracker = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_W = StringDecoder.decode(new byte[] {}, new byte[] {});
        String eventReporter = StringDecoder.decode(new byte[] {}, new byte[] {});
        String loadedFromCache = StringDecoder.decode(new byte[] {}, new byte[] {});
        String activeLoader = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_X = StringDecoder.decode(new byte[] {}, new byte[] {});
        String sourceTag = StringDecoder.decode(new byte[] {}, new byte[] {});
        String needsReset = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_Y = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ReportUtils = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_Z = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AA = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AB = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AC = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AD = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AF = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AH = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AI = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AJ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AK = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AL = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AM = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AN = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AO = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AP = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AQ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AR = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AS = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AT = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AU = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AV = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AW = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AX = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AY = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_AZ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BA = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BB = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BC = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BD = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BF = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BH = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BI = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BJ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BK = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BL = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BM = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BN = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BO = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BP = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BQ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BR = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BS = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BT = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BU = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BV = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BW = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BX = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BY = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_BZ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CA = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CB = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CC = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CD = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CF = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CH = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CI = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CJ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CK = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CL = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CM = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CN = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CO = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CP = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CQ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CR = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CS = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CT = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CU = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CV = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CW = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CX = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CY = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CZ = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DA = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DB = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DC = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DD = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DF = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DH = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * KEY_DI is the last of the 140 fields and the last decode call run during this group's
         * initialization. Inserting a name earlier in the list would change the order of later
         * decode calls and break the rule that other groups repeat a leading run of this list.
         */
        String KEY_DI = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Declares 27 names, identical in name and order to StringGroupH's first 27, from LOG_TAG
     * through KEY_O. The fields are still separate from StringGroupH's fields and are set by
     * separate decode calls.
     */
    interface StringGroupI {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_E = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_F = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_64 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_128 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_H = StringDecoder.decode(new byte[] {}, new byte[] {});
        String EnvChecker = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_I = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_J = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_K = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_L = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * positionId is the sixteenth name, where StringGroupG's list ends. The names from KEY_M
         * onward are shared only with StringGroupH and StringGroupJ.
         */
        String positionId = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_M = StringDecoder.decode(new byte[] {}, new byte[] {});
        String vAdPosId = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adPositionType = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adPositionTypeName = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adConfig = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adListener = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_N = StringDecoder.decode(new byte[] {}, new byte[] {});
        String AdCacheStore = StringDecoder.decode(new byte[] {}, new byte[] {});
        String appContext = StringDecoder.decode(new byte[] {}, new byte[] {});
        String lastRequestTime = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * KEY_O is the 27th and last name here, two past StringGroupJ's end at appContext.
         */
        String KEY_O = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Declares 25 names, matching StringGroupI and StringGroupH up to appContext but lacking
     * lastRequestTime and KEY_O. Reading any field runs its 25 decode calls without initializing
     * either of those groups.
     */
    interface StringGroupJ {
        String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_B = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String BidLoadCallback = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_E = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_F = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_64 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String FLAG_BIT_128 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_H = StringDecoder.decode(new byte[] {}, new byte[] {});
        String EnvChecker = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_I = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_J = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_K = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_L = StringDecoder.decode(new byte[] {}, new byte[] {});
        String positionId = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_M = StringDecoder.decode(new byte[] {}, new byte[] {});
        String vAdPosId = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adPositionType = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adPositionTypeName = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adConfig = StringDecoder.decode(new byte[] {}, new byte[] {});
        String adListener = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_N = StringDecoder.decode(new byte[] {}, new byte[] {});
        String AdCacheStore = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * appContext is the 25th and final field. Code that reaches for
         * StringGroupJ.lastRequestTime will not compile, because that name exists only in
         * StringGroupI and StringGroupH.
         */
        String appContext = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
