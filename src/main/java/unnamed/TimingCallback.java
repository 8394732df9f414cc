/*
 * Implements LoadCallback4 with four callbacks that ignore their arguments. Each one only reads
 * the clock twice and prints a decoded message when the difference exceeds a fixed constant.
 */
package unnamed;

public class TimingCallback implements LoadCallback4 {
    @Override
    public void onFailure(String error) {
        // startTime and endTime are taken one after the other with no work between them. The print
        // runs only when their difference exceeds the constant, and the same pattern repeats in
        // each method below.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1715239180076L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(int progress) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1715239180076L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(String url) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1715239180076L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1715239180076L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
