/*
 * Holds a fastjson-mapped reply made of two lists of ECPM records, one per ad type and one per ad
 * code on an ad platform. Both record types implement raw Comparable, so a list of them can be
 * sorted directly. Records are grouped by their key fields and ordered newest execTime first
 * within a group. The ecpm value is kept as a String and plays no part in ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    /**
     * The JSONField names bind these JSON keys to the fields; if a key is absent from the payload,
     * the list keeps its default of null.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpms;
    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adIdEcpms;

    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Raw Comparable forces a cast; comparing against an object that is not a SeriesEcpm
         * throws ClassCastException, and comparing against null throws NullPointerException when
         * compareWith reads other.adType.
         */
        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = this.compareWith((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179858L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Orders by adType ascending, then by execTime descending; Integer.compare and
         * Long.compare avoid the overflow that subtracting the values could cause.
         */
        public int compareWith(SeriesEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179858L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (this.adType != other.adType) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179858L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(this.adType, other.adType);
            }
            // Arguments are swapped to put newer records first: with execTime 100 on this and 200
            // on other, Long.compare(200, 100) returns 1, so this record sorts after the newer
            // one.
            int result = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179858L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    public static class AdEcpm implements Comparable {
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Same cast rules as SeriesEcpm.compareTo: a non-AdEcpm argument throws
         * ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = this.compareWith((AdEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179858L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Orders by adPlatform, then codeId, both lexicographically, then execTime newest first. A
         * null adPlatform or codeId on either side throws NullPointerException once that field is
         * reached. Two records that differ only in ecpm compare as 0.
         */
        public int compareWith(AdEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179857L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (!this.adPlatform.equals(other.adPlatform)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179857L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(other.adPlatform);
            }
            if (!this.codeId.equals(other.codeId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179858L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(other.codeId);
            }
            int result = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179858L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
