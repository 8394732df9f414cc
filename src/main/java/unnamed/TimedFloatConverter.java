package unnamed;

public class TimedFloatConverter {
	/**
	 * Converts via <code>DensityUtils.pxToDp</code> and prints the elapsed time
	 * if the call took longer than the threshold.
	 */
	public static int convertToIntTimed(float f) {
		long start = System.currentTimeMillis();

		int result = DensityUtils.pxToDp(f);

		long end = System.currentTimeMillis();

		long total = end - start;
		if(total > 1715239180073L) {
			System.out.println(total + StringDecoder.decode(new byte[] {

		}, new byte[] {

		}));
		}
		return result;
	}

	/**
	 * Converts via <code>DensityUtils.dpToPx</code> and prints the elapsed time
	 * if the call took longer than the threshold.
	 */
	public static int convertToIntLogged(float f) {
		long start = System.currentTimeMillis();

		int result = DensityUtils.dpToPx(f);

		long end = System.currentTimeMillis();

		long total = end - start;
		if(total > 1715239180073L) {
			System.out.println(total + StringDecoder.decode(new byte[] {

		}, new byte[] {

		}));
		}
		return result;
	}

	public static int dpToPx(float dp) {
		return DensityUtils.dpToPx(dp);
	}
}
