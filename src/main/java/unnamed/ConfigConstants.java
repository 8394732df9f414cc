/*
 * Shared numeric codes and one decoded tag string, fixed when the interface loads.
 */
package unnamed;

/**
 * 配置常量
 *
 */
public interface ConfigConstants {


    int CODE_1090_A = 1090;
    int CODE_1090_B = 1090;
    int CODE_1080 = 1080;
    String ENCODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
