/*
 * A dialog that draws a pie chart of how positive distribution values split into shares, with a
 * two-column list of rows, one per slice. buildSlices turns the raw values into four-decimal
 * fractions of one. populateChart turns those fractions into chart entries and into rows, stored
 * in maps keyed by slice label. A tap on a slice or on a row selects the same entry, marks that
 * row, writes the label and percentage in the chart centre, and tells the select listener. The
 * share button dismisses the dialog, then captures the chart area into a poster bitmap and passes
 * it to the share callback.
 */
package com.ixlatix.mvp.ui.widget.dialog.assets;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.ixlatix.R;
import com.ixlatix.app.utils.BitmapSaver;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.uicomponents.dialog.base.LogInfoDialog;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import app.theme.ThemeColors;
import app.pnl.share.AssetRowView;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import distribution.ByteCodec;

public class AssetsDistributionDialog extends LogInfoDialog {

    /**
     * Slice colours are picked by the item's position in the distribution list. The last colour is
     * reserved for the combined "other" slice. The overflow check in buildSlices uses only this
     * array's length.
     */
    private static final int[] CHART_COLORS = new int[]{
            Color.parseColor("#34C88D"),
            Color.parseColor("#597EF7"),
            Color.parseColor("#40A9FF"),
            Color.parseColor("#B37FEB"),
            Color.parseColor("#FFA940"),
            Color.parseColor("#FF7A45"),
            Color.parseColor("#E96878"),
            Color.parseColor("#9EA1C0"),
    };

    /**
     * Icons are indexed by the same position as CHART_COLORS, so this array needs at least as many
     * entries. The last icon goes to the "other" slice.
     */
    private static final int[] ICON_RES_IDS = new int[]{
            R.drawable.fuel_goods_icon_trx,
            R.drawable.fuel_goods_icon_btc,
            R.drawable.fuel_goods_icon_eth,
            R.drawable.fuel_goods_icon_bcc,
            R.drawable.fuel_goods_icon_bnb,
            R.drawable.fuel_goods_icon_ltc,
            R.drawable.fuel_goods_icon_eos,
            R.drawable.fuel_goods_icon_other
    };

    /**
     * The list and the mode are stored in fields rather than in a Bundle of arguments. Call the
     * two setters as well before the dialog is shown if sharing or selection events are wanted.
     */
    public static AssetsDistributionDialog newInstance(List<? extends ByteCodec> distributions, boolean sharing) {
        AssetsDistributionDialog dialog = new AssetsDistributionDialog();
        dialog.distributions = distributions;
        dialog.sharing = sharing;
        return dialog;
    }

    private TextView titleView;
    private ConstraintLayout shareContainer;
    private TextView tipsView;
    private PieChart pieChart;
    private Button shareButton;
    private LinearLayout leftColumn;
    private LinearLayout rightColumn;
    /**
     * Holds the row marked for the current chart selection, so it can be unmarked when another
     * slice is picked.
     */
    private AssetRowView selectedItemView = null;
    /**
     * Both maps are keyed by slice label and filled in populateChart. The chart listener and
     * buildCenterText read them back using the PieEntry label, so a label that appears twice keeps
     * only its last row and colour.
     */
    private Map<String, AssetRowView> itemViews = new HashMap<>();
    private Map<String, Integer> itemColors = new HashMap<>();

    private List<? extends ByteCodec> distributions;
    private ShareCallback shareListener;
    private OnSelectListener selectListener;
    /**
     * Sharing mode shows the tips text, changes the titles, keeps small items as their own slices,
     * and shows tiny shares as a "less than" percentage.
     */
    private boolean sharing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform dialog title, since the layout supplies its own title
        // view.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_assets_distribution, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tapping outside does not close the dialog. The close view and the share button call
        // dismiss instead.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With nothing to chart, the dialog closes itself before any view lookup or chart setup
        // happens.
        if (ListUtils.isEmpty(this.distributions)) {
            dismiss();
            return;
        }
        this.titleView = view.findViewById(R.id.f1061);
        this.shareButton = view.findViewById(R.id.f774);
        this.shareContainer = view.findViewById(R.id.f945);
        this.pieChart = view.findViewById(R.id.f871);
        this.leftColumn = view.findViewById(R.id.f952);
        this.rightColumn = view.findViewById(R.id.f953);
        this.tipsView = view.findViewById(R.id.f1007);
        this.tipsView.setVisibility(this.sharing ? View.VISIBLE : View.GONE);
        View closeView = view.findViewById(R.id.f286);

        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ThemeColors.getColor(getContext(), R.attr.colorWidgetPopup));

        pieChart.setTransparentCircleColor(ThemeColors.getColor(getContext(), R.attr.colorTransparent));
        pieChart.setTransparentCircleAlpha(255);

        // The hole and the transparent circle share the same radius, so no translucent ring shows
        // between the hole and the slices.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(70f);

        pieChart.setShadowMode(3);
        pieChart.setShadowWidth(5);

        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextSize(14f);

        pieChart.setRotationAngle(0);
        // Very small shares are still drawn at least three degrees wide, so they stay tappable.
        pieChart.setMinAngleForSlices(3);

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setSelectedMode(0);
        // Slice labels and values are not drawn on the chart. The rows and the centre text show
        // them instead.
        pieChart.setDrawEntryLabels(false);

        // Chart entries carry their slice label, which links the tapped entry to its row and
        // colour in the two maps.
        OnChartValueSelectedListener chartValueSelectedListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (selectedItemView != null) {
                    selectedItemView.setSelected(false);
                }
                PieEntry pieEntry = (PieEntry) e;
                final AssetRowView itemView = itemViews.get(pieEntry.getLabel());
                itemView.setSelected(true);
                selectedItemView = itemView;

                pieChart.setCenterText(buildCenterText(pieEntry.getLabel(), pieEntry.getValue()));
                if (selectListener != null) {
                    selectListener.onSelect(pieEntry.getLabel());
                }
            }
            @Override
            public void onNothingSelected() {
                // Clearing the selection empties the centre text and unmarks the row.
                pieChart.setCenterText("");
                if (selectedItemView != null) {
                    selectedItemView.setSelected(false);
                }
            }
        };
        pieChart.setOnChartValueSelectedListener(chartValueSelectedListener);

        // The one-second vertical animation starts now; the data comes from populateChart at the
        // end of this method.
        pieChart.animateY(1000, Easing.EaseInOutQuad);

        shareButton.setOnClickListener(this::shareCard);
        closeView.setOnClickListener(this::onCloseClicked);

        // bindTexts must run after the views are found above. populateChart must run after the
        // chart listener is set, so later selections reach the rows.
        bindTexts();
        populateChart();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The tag holds the loop index from populateChart, which is also the entry's index in the data
     * set. Tapping a row therefore selects the same slice as tapping the chart.
     */
    private void onSliceTagClicked(View view) {
        int index = (int) view.getTag();
        Highlight highLight = pieChart.getHighlightByIndex(index);
        pieChart.selectHighlight(highLight);
    }

    /**
     * The slice value is a fraction of one. It is multiplied by 100, cut to two decimals and
     * formatted, so 0.0313 becomes 3.13 before formatting. The label keeps the primary text
     * colour, and the percentage takes the slice colour.
     */
    private SpannableString buildCenterText(String label, float floatValue) {
        String value = String.valueOf(floatValue);
        String rateTmp = DecimalUtils.multiplyStripped(value, "100");
        rateTmp = DecimalUtils.truncate(rateTmp, 2);
        rateTmp = PercentUtils.formatPercent(rateTmp);

        if (sharing) {
            // In sharing mode, a fraction below 0.001, that is under 0.10 percent, is shown as "<"
            // followed by the formatted 0.10 instead of a truncated figure.
            if (Float.compare(floatValue, 0.001f) < 0) {
                rateTmp = "<" + PercentUtils.formatPercent("0.10");
            }
        }

        String showText = label + "\n" + rateTmp;
        SpannableString text = new SpannableString(showText);

        text.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, label.length(), 0);
        text.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), R.attr.colorTextPrimary)), 0, label.length(), 0);

        // The +1 skips the newline, so only the percentage part gets the slice colour.
        text.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), label.length() + 1, text.length(), 0);
        text.setSpan(new ForegroundColorSpan(itemColors.get(label)), label.length() + 1, text.length(), 0);

        return text;
    }

    /**
     * Each slice yields, in the same order, one PieEntry, one colour and one row. This shared
     * order is what lets a row's tag index match its entry.
     */
    private void populateChart() {
        List<SliceData> sliceDatas = buildSlices();

        List<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < sliceDatas.size(); i++) {
            // Slice values are decimal strings and are parsed to float only here, for the chart.
            entries.add(new PieEntry(Float.valueOf(sliceDatas.get(i).getValue()), sliceDatas.get(i).getLabel()));
            colors.add(sliceDatas.get(i).getColor());

            AssetRowView itemView = new AssetRowView(getContext());
            itemView.bind(sliceDatas.get(i), sharing);
            itemView.setTag(i);
            itemView.setOnClickListener(this::onSliceTagClicked);

            itemViews.put(sliceDatas.get(i).getLabel(), itemView);
            itemColors.put(sliceDatas.get(i).getLabel(), sliceDatas.get(i).getColor());

            // A single slice gets one centred row 120dp wide in the left column, and the right
            // column is hidden below.
            if (sliceDatas.size() == 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(getContext(), 120), ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                leftColumn.addView(itemView, layoutParams);
            } else {
                // Rows alternate between columns: even indices go left and odd indices go right.
                // With five slices, left holds 0, 2, 4 and right holds 1, 3.
                if (i%2 == 0) {
                    leftColumn.addView(itemView);
                } else {
                    rightColumn.addView(itemView);
                }
            }
        }

        if (sliceDatas.size() == 1) {
            rightColumn.setVisibility(View.GONE);
        } else {
            rightColumn.setVisibility(View.VISIBLE);
            // With an odd count, a blank row is added on the right so both columns end with the
            // same number of rows.
            if (sliceDatas.size() % 2 != 0) {
                rightColumn.addView(new AssetRowView(getContext()));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(2f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        pieChart.setData(data);
        // Clearing highlights means the chart starts with no slice selected and an empty centre.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void bindTexts() {
        if (sharing) {
            this.titleView.setText(ResourceStrings.getString("ob_assets_overview_share_title"));
        } else {
            this.titleView.setText(ResourceStrings.getString("ob_assets_distribution_spot"));
        }
        this.shareButton.setText(ResourceStrings.getString("ob_share"));
        this.tipsView.setText(ResourceStrings.getString("ob_assets_overview_share_tips"));
    }

    /**
     * The share container is captured, given a banner, rounded to 12dp corners and handed to the
     * callback. Without a callback, the button only closes the dialog.
     */
    private void shareCard(View view) {
        // The views stay in memory after dismiss, so capturing them afterwards still works on the
        // laid-out container.
        dismiss();
        if (shareListener != null) {
            // The popup colour is painted behind the container before capture, so the bitmap has a
            // solid background.
            shareContainer.setBackgroundColor(ThemeColors.getColor(getContext(), R.attr.colorWidgetPopup));
            Bitmap primitiveBitmap = BitmapSaver.captureView(shareContainer, shareContainer.getWidth(), shareContainer.getHeight());
            primitiveBitmap = BitmapSaver.createSharePoster(getContext(), primitiveBitmap, true);
            View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.share_charts_banner, null);
            TextView shareKindView = bannerView.findViewById(R.id.f1061);
            TextView nickView = bannerView.findViewById(R.id.f778);
            // The nickname starts hidden and keeps its space. It is shown only when the session
            // has a user with a non-blank nickname.
            nickView.setVisibility(View.INVISIBLE);
            if (sharing) {
                shareKindView.setText(ResourceStrings.getString("ob_assets_overview_sharing_title"));
            } else {
                shareKindView.setText(ResourceStrings.getString("ob_assets_distribution"));
            }
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                if (!TextUtil.isBlankOrNull(userInfo.getNickName())) {
                    nickView.setText(TextUtil.concat("@", userInfo.getNickName()));
                    nickView.setVisibility(View.VISIBLE);
                }
            }
            Bitmap resultBitmap = BitmapSaver.createShareImage(getContext(), primitiveBitmap, bannerView,  true);
            resultBitmap = BitmapSaver.toRoundedBitmap(resultBitmap, UiUtils.dpToPx(getContext(), 12), UiUtils.dpToPx(getContext(), 12));
            shareListener.onShareBitmap(resultBitmap);
        }
    }

    /**
     * Returns at most eight slices whose string fractions add up to one. For values 1, 15, 16, the
     * shares are 0.03125, 0.46875 and 0.5. These are cut to 0.0312 and 0.4687, with 0.00005 and
     * 0.0001 going into ignored. The last item takes the remainder, 0.5. The first slice then gets
     * the 0.0001 sum, giving 0.0313 + 0.4687 + 0.5 = 1.
     */
    private List<SliceData> buildSlices() {
        String rateSum = "0";
        String totalBalance = "0";
        for (ByteCodec item : distributions) {
            // Only positive values count toward the total, matching the skip in the loop below.
            if (DecimalUtils.compare(item.getDistributionValue(), DecimalUtils.zeroValue) > 0) {
                totalBalance = DecimalUtils.addTwo(totalBalance, item.getDistributionValue());
            }
        }

        List<SliceData> datas = new ArrayList<>();

        // Remainders lost by truncating each share; added to the first slice at the end.
        String ignored = "0";

        for (int i = 0; i < distributions.size(); i++) {
            ByteCodec item = distributions.get(i);

            // Skipped items still use up their index, so colours and icons follow list position,
            // not slice count.
            if (DecimalUtils.compare(item.getDistributionValue(), DecimalUtils.zeroValue) <= 0) {
                continue;
            }

            // Each item's share of the total, kept to five decimals before truncating to four.
            String addition = DecimalUtils.divideScaled(item.getDistributionValue(), totalBalance, 5);

            // Past the last colour, the most recent slice becomes "other". It absorbs everything
            // not yet counted, and that slice's own share is already inside rateSum.
            if (i > CHART_COLORS.length - 1) {
                SliceData sliceData = datas.get(datas.size() - 1);

                sliceData.setIcon(ICON_RES_IDS[ICON_RES_IDS.length - 1]);
                sliceData.setColor(CHART_COLORS[CHART_COLORS.length - 1]);
                sliceData.setLabel(ResourceStrings.getString("ob_otc_appeal_type_other"));

                // One minus the shares counted so far is what is left for all remaining items.
                String currentValue = DecimalUtils.subtract(DecimalUtils.oneValue, rateSum);
                String difValue = DecimalUtils.max("0.0001", DecimalUtils.truncateStripped(currentValue, 4));

                ignored = DecimalUtils.addTwo(ignored, DecimalUtils.subtract(currentValue, difValue));

                sliceData.setValue(DecimalUtils.addTwo(sliceData.getValue(), difValue));

                break;
            }

            // In sharing mode, small items are never folded, so each one below the colour limit
            // keeps its own slice.
            if (sharing) {
                // don't have other node
            } else {
                // The first item under one percent, and every item after it, collapse into a
                // single "other" slice holding the remaining share.
                if (DecimalUtils.compare(addition, "0.01") < 0) {
                    SliceData sliceData = new SliceData();

                    sliceData.setIcon(ICON_RES_IDS[ICON_RES_IDS.length - 1]);
                    sliceData.setColor(CHART_COLORS[CHART_COLORS.length - 1]);
                    sliceData.setLabel(ResourceStrings.getString("ob_otc_appeal_type_other"));

                    String currentValue = DecimalUtils.subtract(DecimalUtils.oneValue, rateSum);
                    String difValue = DecimalUtils.max("0.0001", DecimalUtils.truncateStripped(currentValue, 4));

                    ignored = DecimalUtils.addTwo(ignored, DecimalUtils.subtract(currentValue, difValue));

                    sliceData.setValue(difValue);

                    datas.add(sliceData);

                    break;
                }
            }

            // The last item gets one minus rateSum instead of its own share, so truncation already
            // counted elsewhere is not lost twice. A one-item list takes the else branch, since i
            // is zero.
            if (i > 0 && i == distributions.size() - 1) {
                SliceData sliceData = new SliceData();

                sliceData.setIcon(ICON_RES_IDS[i]);
                sliceData.setColor(CHART_COLORS[i]);
                sliceData.setLabel(item.getDistributionKey());

                String currentValue = DecimalUtils.subtract(DecimalUtils.oneValue, rateSum);
                String difValue = DecimalUtils.max("0.0001", DecimalUtils.truncateStripped(currentValue, 4));

                ignored = DecimalUtils.addTwo(ignored, DecimalUtils.subtract(currentValue, difValue));

                sliceData.setValue(difValue);

                datas.add(sliceData);
            } else {
                // rateSum stores untruncated shares, so the remainder paths see the exact amount
                // already used.
                rateSum = DecimalUtils.addTwo(rateSum, addition);

                SliceData sliceData = new SliceData();

                sliceData.setIcon(ICON_RES_IDS[i]);
                sliceData.setColor(CHART_COLORS[i]);
                sliceData.setLabel(item.getDistributionKey());

                // Every slice is at least 0.0001. When a share is smaller than that, the
                // difference added to ignored is negative and is later taken back from the first
                // slice.
                String difValue = DecimalUtils.max("0.0001", DecimalUtils.truncateStripped(addition, 4));

                ignored = DecimalUtils.addTwo(ignored, DecimalUtils.subtract(addition, difValue));

                sliceData.setValue(difValue);

                datas.add(sliceData);
            }
        }

        // The first slice gets all the truncation leftovers, keeping the total at one.
        if (datas.size() > 0) {
            datas.get(0).setValue(DecimalUtils.addTwo(datas.get(0).getValue(), ignored));
        }

        return datas;
    }

    /**
     * The callback is read only when the share button is pressed.
     */
    public void setShareListener(ShareCallback shareCallback) {
        this.shareListener = shareCallback;
    }

    /**
     * Gets the finished rounded poster bitmap; the dialog is already dismissed by then.
     */
    public interface ShareCallback {
        void onShareBitmap(Bitmap bitmap);
    }

    /**
     * Called each time a slice is selected, whether from the chart or from a row.
     */
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /** Told the label of the slice that was selected. */
    public interface OnSelectListener {
        void onSelect(String label);
    }

    /**
     * One chart slice and its row: icon, colour, label, and the share as a decimal string fraction
     * of one.
     */
    public static class SliceData {

        private @DrawableRes
        int icon;
        private @ColorInt
        int color;
        private String label;
        private String value;

        public SliceData() {
        }

        void setLabel(String label) {
            this.label = label;
        }

        void setColor(int color) {
            this.color = color;
        }

        void setIcon(int icon) {
            this.icon = icon;
        }

        void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public int getColor() {
            return color;
        }

        public int getIcon() {
            return icon;
        }

        public String getValue() {
            return value;
        }
    }

}
