/*
 * Wraps a boolean fixed at construction; getFlag returns it unchanged after the same elapsed-time
 * check, which prints only above a fixed threshold.
 */
package unnamed;

public class FlagHolder {
    private final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        final long startTime = System.currentTimeMillis();
        final boolean temp = flag;
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239179838L) {
            System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return temp;
    }

}
