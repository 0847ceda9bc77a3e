package chartformat;

/**
 * Decimals of the chart's y-axis labels: prices, and amounts on the volume axis.
 */
public class AxisScaleConfig {
    private int scale;
    private int amountScale = 2;

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getScale() {
        return scale;
    }

    public void setAmountScale(int amountScale) {
        this.amountScale = amountScale;
    }

    public int getAmountScale() {
        return amountScale;
    }
}
