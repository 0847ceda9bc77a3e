/*
 * Computes the n-bar percentage rate of change and its m-bar average; earlier entries stay 0.
 */
package app.chart3;

public class RocCalculator {

    //计算ROCMA
    public static double[][] calcRoc(double[] closingPrices, int n, int m) {
        final int length = closingPrices.length;
        double[] rocList = new double[length];
        double[] rocmAList = new double[length];
        double sum = 0;
        for (int i = n; i < length; i++) {
            final double price = closingPrices[i];
            final double oldPrice = closingPrices[i - n];
            final double roc = (price - oldPrice) / oldPrice * 100;
            rocList[i] = roc;
            sum += roc;
            // At n + m the sum holds m + 1 values, so dropping rocList[i - m] leaves the m values
            // ending at i.
            if (i >= n + m) {
                sum -= rocList[i - m];
                rocmAList[i] = sum / m;
            }
        }
        return new double[][]{rocList, rocmAList};
    }
}
