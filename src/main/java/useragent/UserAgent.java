/*
 * Builds request header arrays by adding a user-agent header to existing name/value pairs.
 */
package useragent;

import java.util.Arrays;

public final class UserAgent {
    /**
     * Returns a new array two slots longer than originHeader (e.g. length 2 gives 4), with
     * "User-agent" at index 2 and its value at index 3; originHeader must not be null. Each extra
     * userAgent item is appended after a ";", so items "a" and "b" give the base string followed
     * by ";a;b".
     */
    public static String[] appendUserAgent(String[] originHeader, String... userAgent) {
        String[] headers = Arrays.copyOf(originHeader, originHeader.length + 2); // two extra slots: header name and value
        headers[originHeader.length] = "User-agent";

        if (userAgent == null || userAgent.length == 0) {
            headers[originHeader.length + 1] = "sls-android-sdk/2.7.13";
        } else {
            StringBuilder userAgentBuilder = new StringBuilder("sls-android-sdk/2.7.13");
            for (String item : userAgent) {
                userAgentBuilder.append(";").append(item);
            }
            String userAgentStr = userAgentBuilder.substring(0, userAgentBuilder.length());
            headers[originHeader.length + 1] = userAgentStr;
        }
        return headers;
    }
}
