/*
 * Declares four shared key constants, each computed by its own Hex.operation call when the
 * interface initializes.
 */
package unnamed;

/**
 * 字符串常量接口
 * 定义模型中使用的字符串常量
 */
public interface StringKeys4 {
    String KEY_PRIMARY = Hex.operation(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = Hex.operation(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = Hex.operation(new byte[]{}, new byte[]{});
    String KEY_QUATERNARY = Hex.operation(new byte[]{}, new byte[]{});
}
