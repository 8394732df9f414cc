/*
 * Uploads the given compliance degree as a single profile property under KEY_DEGREE, and swallows
 * any Exception from building or uploading it.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {
    private static final String KEY_DEGREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportDegree(String userComplianceDegree) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(KEY_DEGREE, userComplianceDegree);
            SensorsAnalytics.uploadProfile(jSONObject, false);
        } catch (Exception unused) {
        }
    }
}
