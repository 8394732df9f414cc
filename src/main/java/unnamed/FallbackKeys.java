/*
 * Holds one shared key constant, computed once by Hex.operation when the interface initializes.
 */
package unnamed;

/**
 * 补充字符串常量接口
 */
public interface FallbackKeys {
    String KEY_FALLBACK = Hex.operation(new byte[]{}, new byte[]{});
}
