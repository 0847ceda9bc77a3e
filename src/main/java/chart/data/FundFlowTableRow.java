package chart.data;

/**
 * One cell of the fund flow table under the pie chart: the amount text and its colour.
 */
public class FundFlowTableRow {
    private final String text;
    private final int color;

    public FundFlowTableRow(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
