/*
 * A mutable holder for two strings with plain getters and setters. Each accessor only reads or
 * writes its field, plus the same elapsed-time print check used elsewhere.
 */
package unnamed;

/**
 * 字符串对类
 * 此类用于封装两个字符串
 */
public class StringPair {
    private String first;
    private String second;

    /**
     * 构造函数，接受两个字符串参数，初始化字符串对
     * @param first 第一个字符串
     * @param second 第二个字符串
     */
    public StringPair(String first, String second) {
        // The empty-string defaults are overwritten right away, so a null argument leaves the
        // field null, not "".
        this.first = "";
        this.second = "";
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.first;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        // Printed only when the gap between the two clock reads exceeds this constant. The
        // returned value is unaffected either way.
        if (costTime > 1715239180077L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setFirst(String first) {
        long currentTimeMillis = System.currentTimeMillis();
        // No check is made, so null or empty strings are stored as given.
        this.first = first;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180077L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSecond(String second) {
        long currentTimeMillis = System.currentTimeMillis();
        this.second = second;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180077L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSecond() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.second;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1715239180077L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
