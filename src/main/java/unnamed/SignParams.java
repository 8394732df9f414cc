/*
 * Holds seven String constants, each computed once by StringDecoder.decode when the interface is
 * first initialized.
 */
package unnamed;

public interface SignParams {

    /**
     * Interface fields are implicitly public, static and final.
     */
    String TOKEN_PARAM   = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIGN_PARAM    = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TIMESTAMP_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    String APP_PARAM     = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VERSION_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NONCE_PARAM   = StringDecoder.decode(new byte[]{}, new byte[]{});
    String DEVICE_PARAM  = StringDecoder.decode(new byte[]{}, new byte[]{});

}
