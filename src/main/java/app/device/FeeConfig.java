/*
 * FEE_RATE is computed once, at class initialization, by DecimalUtils.multiplyStripped.
 */
package app.device;

import com.ixlatix.utilslib.DecimalUtils;

public class FeeConfig {
    public static final String FEE_RATE = DecimalUtils.multiplyStripped("100", "0.05");

}
