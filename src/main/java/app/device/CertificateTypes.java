/*
 * Maps certificate-type codes to names through a static map that is built on first use.
 */
package app.device;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import java.util.Map;

public class CertificateTypes {
    public static Map<String,String> certificateTypes;
    @Nullable
    public static String getCertificateName(String key){
        // A null or empty key returns "" before the map exists. An unknown key such as "3" returns
        // null, while "2" returns "PASSPORT".
        if (TextUtils.isEmpty(key)) return "";
        if (certificateTypes==null) {
            certificateTypes =new ArrayMap<>();
            certificateTypes.put("1","ID_CARD");
            certificateTypes.put("2","PASSPORT");
            certificateTypes.put("0","DRIVERS");
        }
        return certificateTypes.get(key);
    }
}
