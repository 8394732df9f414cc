/*
 * Answers yes/no questions about the identifier from AppContext.getUniqueId. It compares that
 * identifier with values from AppContext.getSettings, with a decoded constant, or tests it as an
 * integer range. The top-level checks each test one source, while the nested ValueChecks combines
 * them, and isInRangeCode consults isPrimaryMatch first. No state is kept, and every call reads
 * AppContext afresh. Each comparison calls equals on the id, so a null id throws
 * NullPointerException.
 */
package unnamed;

public class StatusChecks {

    public static boolean isPrimaryMatch() {
        final long now = System.currentTimeMillis();
        // The id is compared with the settings' title text through String.equals, so a null title
        // just yields false.
        if (AppContext.getUniqueId().equals(AppContext.getSettings().getTitleText())) {
            final long took = System.currentTimeMillis() - now;
            if (took > 1715239180147L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180147L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    public static boolean isSecondaryMatch() {
        final long now = System.currentTimeMillis();
        // Same test as isPrimaryMatch, but against the settings' report id.
        if (AppContext.getUniqueId().equals(AppContext.getSettings().getReportId())) {
            final long took = System.currentTimeMillis() - now;
            if (took > 1715239180147L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180147L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isTertiaryMatch() {
        final long now = System.currentTimeMillis();
        // Compares against a decoded constant instead of a settings value.
        if (AppContext.getUniqueId().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            final long took = System.currentTimeMillis() - now;
            if (took > 1715239180147L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180147L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class ValueChecks {

        /**
         * True when the id equals the report id or the title text, the same as isSecondaryMatch or
         * isPrimaryMatch, with the settings fetched only once.
         */
        public static boolean isKnownCode() {
            final long now = System.currentTimeMillis();
            String id = AppContext.getUniqueId();
            AdConfig6 config = AppContext.getSettings();
            if (id.equals(config.getReportId()) || id.equals(config.getTitleText())) {
                final long took = System.currentTimeMillis() - now;
                if (took > 1715239180147L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            final long took = System.currentTimeMillis() - now;
            if (took > 1715239180147L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * True when the id equals the title text or the decoded constant, the same as
         * isPrimaryMatch or isTertiaryMatch. It is written as a negated AND that returns false
         * only when both comparisons differ.
         */
        public static boolean isOtherKnownCode() {
            final long now = System.currentTimeMillis();
            String id = AppContext.getUniqueId();
            AdConfig6 config = AppContext.getSettings();
            if (!id.equals(config.getTitleText()) && !id.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final long took = System.currentTimeMillis() - now;
                if (took > 1715239180147L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final long took = System.currentTimeMillis() - now;
            if (took > 1715239180147L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        public static boolean isInRangeCode() {
            final long now = System.currentTimeMillis();
            String id = AppContext.getUniqueId();
            // A non-numeric id, or one outside int range, leaves number at 0 because the parse
            // exception is swallowed.
            int number = 0;
            try {
                number = Integer.parseInt(id);
            } catch (Exception ignored) {
            }
            // A primary match returns true before the numeric range is considered.
            if (StatusChecks.isPrimaryMatch()) {
                final long took = System.currentTimeMillis() - now;
                if (took > 1715239180147L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Returns true outside the closed range 61 to 72. For example, "65" gives false, "60"
            // and "73" give true, and a non-numeric id, parsed as 0, gives true.
            if (number < 61 || number > 72) {
                final long took = System.currentTimeMillis() - now;
                if (took > 1715239180147L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            final long took = System.currentTimeMillis() - now;
            if (took > 1715239180147L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Takes no input and returns true on every call; only the timing block runs.
         */
        public static boolean isAlwaysValid() {
            final long now = System.currentTimeMillis();
            final long took = System.currentTimeMillis() - now;
            if (took > 1715239180147L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }
}
