/*
 * Contract for turning strings, decimals, floats and doubles into display text.
 */
package app.chart;

import java.math.BigDecimal;

public interface ValueFormatter
{
	public String formatText(String s, boolean flag);

	public String formatDecimal(BigDecimal value);

	public String formatFloat(float value);

	public String formatDouble(Double value);
}
