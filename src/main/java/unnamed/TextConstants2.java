/*
 * Fourteen shared text constants, each decoded once by StringDecoder.decode when the interface is
 * first initialized.
 */
package unnamed;

/**
 * 文案常量
 */
public interface TextConstants2 {

    /**
     * Interface fields are implicitly public static final, so an exception thrown by decode would
     * surface as ExceptionInInitializerError on first use of any of these constants.
     */
    String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
