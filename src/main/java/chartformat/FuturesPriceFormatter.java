package chartformat;

/**
 * A futures symbol's price formatter, which also knows its volume and quantity decimals.
 */
public class FuturesPriceFormatter extends PriceFormatter {
    private int volumeScale;
    private int quantityScale;

    public void setVolumeScale(int volumeScale) {
        this.volumeScale = volumeScale;
    }

    public int getVolumeScale() {
        return volumeScale;
    }

    public void setQuantityScale(int quantityScale) {
        this.quantityScale = quantityScale;
    }
}
