/*
 * Holds 28 strings, each produced by StringDecoder.decode when the class is initialized and fixed
 * for the rest of the process. Because they come from a method call rather than a literal, they
 * are not compile-time constants, so other classes read the field at run time instead of having
 * its value copied in.
 */
package unnamed;

public class TextConstants{

	/**
	 * All fields are computed in declaration order during static initialization. An exception
	 * thrown by decode therefore surfaces as ExceptionInInitializerError on the first use of the
	 * class, and later uses fail with NoClassDefFoundError.
	 */
	public static final String constant01 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant02 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant03 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant04 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant05 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant06 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant07 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant08 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant09 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant10 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant11 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant12 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant13 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant14 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant15 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant16 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant17 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant18 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant19 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant20 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant21 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant22 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant23 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant24 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant25 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant26 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant27 = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String constant28 = StringDecoder.decode(new byte[] {}, new byte[] {});


}
