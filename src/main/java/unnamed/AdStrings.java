/*
 * Holds string constants, each built once when its interface is first initialized by passing two
 * byte arrays to StringDecoder.decode, so callers read ready String fields. Interface fields are
 * implicitly public static final, so none of them can be reassigned. Two keys sit directly on
 * AdStrings, one in ConfigStrings, and twenty-seven in AdFieldStrings.
 */
package unnamed;

/**
 * 常量字符串汇总
 */
public interface AdStrings {

	/**
	 * These two keys are decoded when AdStrings itself is initialized, independently of the nested
	 * interfaces.
	 */
	String KEY_PRIMARY= StringDecoder.decode(new byte[]{},new byte[]{});
	String KEY_SECONDARY = StringDecoder.decode(new byte[]{},new byte[]{});


	/**
	 * A nested interface is initialized on its own, so reading KEY_ENTRY decodes only this
	 * interface's field and not the outer keys.
	 */
	interface ConfigStrings{
		String KEY_ENTRY =StringDecoder.decode(new byte[]{},new byte[]{});
	}

	/**
	 * The numbers in KEY_01 to KEY_27 do not say which field each key names, so check every usage
	 * before reordering or renaming one.
	 */
	interface AdFieldStrings{
		String KEY_01 =StringDecoder.decode(new byte[]{},new byte[]{});
		String KEY_02 = StringDecoder.decode(new byte[]{} ,new byte[]{});
		String KEY_03 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_04 =StringDecoder.decode(new byte[]{} ,new byte[]{});
		String KEY_05 =StringDecoder.decode(new byte[]{} ,new byte[]{});
		String KEY_06 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_07 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_08 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_09 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_10 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_11 =StringDecoder.decode(new byte[]{} ,new byte[]{});
		String KEY_12 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_13 =StringDecoder.decode(new byte[]{} ,new byte[]{});
		String KEY_14 =StringDecoder.decode(new byte[]{} ,new byte[]{});


		String KEY_15 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_16 =StringDecoder.decode(new byte[]{} ,new byte[]{});


		String KEY_17 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_18 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_19 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_20 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_21 =StringDecoder.decode(new byte[]{} ,new byte[]{});


		String KEY_22 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_23 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_24 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_25 =StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_26 = StringDecoder.decode(new byte[]{} ,new byte[]{});

		String KEY_27 = StringDecoder.decode(new byte[]{} ,new byte[]{});

	}
}
