/*
 * A header row with four sortable columns (market, 24h volume, latest price, change), each with
 * two arrows. Each click cycles that column's state 0→1→2→0 and maps the state it had before the
 * click to an arrow code: column×2, then column×2+1, then -1 for none. applySort makes the clicked
 * column the only one with a state, highlights at most one arrow and notifies both listeners.
 * setSortFromCode reverses the mapping to restore a sort, with callbacks optional. autoFitTitles
 * shrinks the price and change titles until they fit the free width, then resizes their views.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.client.R;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.util.UiUtils;

/**
 * 币对切换弹窗排序按钮
 */
public class SymbolSwitchSortView extends RelativeLayout {

    //市场排序状态
    private int marketSortState = 0;
    //24h成交额排序状态
    private int volumeSortState = 0;
    //最新价排序状态
    private int priceSortState = 0;
    //涨跌幅排序状态
    private int changeSortState = 0;

    //市场类型
    private final String marketType;

    //市场
    private final TextView marketText;
    private final ImageView marketIconA;
    private final ImageView marketIconB;

    //24h量
    private final View volumeView;
    private final TextView volumeText;
    private final ImageView volumeIconA;
    private final ImageView volumeIconB;

    //最新价
    private final TextView volumeValueText;
    private final LinearLayout priceContainer;
    private final TextView priceText;
    private final ImageView priceIconA;
    private final ImageView priceIconB;

    //涨跌幅
    private final LinearLayout changeContainer;
    private final TextView changeText;
    private final ImageView changeIconA;
    private final ImageView changeIconB;

    /**
     * 排序回调
     */
    private OnSortCallback sortCallback;
    /**
     * Gets both the column and the arrow code, whereas sortCallback gets only the arrow code.
     */
    private OnSortStateListener sortStateListener; // 排序状态发生改变.

    public interface OnSortCallback {
        void onSortChanged(int sort); //从0到7分别代表八个箭头
    }

    public interface OnSortStateListener {
        /**
         * @param sort 0:市场 1:24小时量 2:最新价 3:涨幅
         * @param kind 选中的箭头, 0到7, -1为未选中
         */
        void onSortApplied(int sort, int kind);
    }

    public SymbolSwitchSortView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SymbolSwitchSortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SymbolSwitchSortView);
        // May be null when the attribute is absent, and then the default layout is used.
        marketType = a.getString(0);
        a.recycle();


        View view;
        // The "marketx" type selects the centered layout, and autoFitTitles skips it.
        if("marketx".equals(marketType)){
            view = LayoutInflater.from(context).inflate(R.layout.layout_market_title_sort_center, this, true);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_market_title_sort, this, true);
        }

        View marketContainer = view.findViewById(R.id.market_ll);
        volumeView = view.findViewById(R.id.volume_ll);
        View priceView = view.findViewById(R.id.price_ll);
        View changeContainer = view.findViewById(R.id.right_arrow_view);

        containerView = view.findViewById(R.id.container);
        marketText = view.findViewById(R.id.market_tv);
        volumeText = view.findViewById(R.id.volume_tv);

        priceText = view.findViewById(R.id.price_tv);
        changeText = view.findViewById(R.id.change_tv);

        marketText.setText(ResourceStrings.getString("ob_common_market"));
        volumeText.setText(ResourceStrings.getString("ob_common_24h_amount"));
        priceText.setText(ResourceStrings.getString("ob_common_latest_price"));
        changeText.setText(ResourceStrings.getString("ob_common_market_24H_change"));



        //市场
        marketIconA = view.findViewById(R.id.market_iv_a);
        marketIconB = view.findViewById(R.id.market_iv_b);
        //24h成交额
        volumeIconA = view.findViewById(R.id.volume_iv_a);
        volumeIconB = view.findViewById(R.id.volume_iv_b);
        //最新价
        priceIconA = view.findViewById(R.id.price_iv_a);
        priceIconB = view.findViewById(R.id.price_iv_b);
        //涨跌幅
        changeIconA = view.findViewById(R.id.change_iv_a);
        changeIconB = view.findViewById(R.id.change_iv_b);
        volumeValueText = view.findViewById(R.id.volume_tv_says);

        this.priceContainer = (LinearLayout) view.findViewById(R.id.price_sort_icon_ll);
        // The view found as right_arrow_view, kept as a LinearLayout for its measured width.
        this.changeContainer = (LinearLayout) changeContainer;
        this.amountSortView = view.findViewById(2131429131);

        //0: 市场 1:24小时量 2:最新价 3:涨幅
        marketContainer.setOnClickListener(this::onMarketClick);
        volumeView.setOnClickListener(this::onVolumeClick);
        priceView.setOnClickListener(this::onPriceClick);
        // The change column's clicks come from amountSortView, not from changeContainer.
        amountSortView.setOnClickListener(this::onChangeClick);
        // Resets all columns and clears arrows. Both listeners are still null here, so no callback
        // fires.
        applySort(0, 0, -1); //初始化排序状态
    }

    /**
     * Any value other than 0 or 1, including 2, goes back to 0.
     */
    private int nextSortState(int state) {
        switch (state) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }


    /*排序点击*/

    private void onMarketClick(View v) {
        // The code reflects the state before the click. For example, state 0 gives code 0 and
        // moves to 1; state 1 gives code 1 and moves to 2; state 2 gives -1 and moves to 0.
        int sortType = -1;
        if (marketSortState == 0) {
            sortType = 0;
        } else if (marketSortState == 1) {
            sortType = 1;
        }

        applySort(0, nextSortState(marketSortState), sortType);
    }

    private void onVolumeClick(View v) {
        // Same cycle with codes 2 and 3.
        int sortType = -1;
        if (volumeSortState == 0) {
            sortType = 2;
        } else if (volumeSortState == 1) {
            sortType = 3;
        }
        applySort(1, nextSortState(volumeSortState), sortType);
    }

    private void onPriceClick(View v) {
        // Same cycle with codes 4 and 5.
        int sortType = -1;
        if (priceSortState == 0) {
            sortType = 4;
        } else if (priceSortState == 1) {
            sortType = 5;
        }

        applySort(2, nextSortState(priceSortState), sortType);
    }

    private void onChangeClick(View v) {
        // Same cycle with codes 6 and 7.
        int sortType = -1;
        if (changeSortState == 0) {
            sortType = 6;
        } else if (changeSortState == 1) {
            sortType = 7;
        }
        applySort(3, nextSortState(changeSortState), sortType);
    }

    /**
     * 还原所有排序状态
     */
    private void resetSortStates() {
        // Clearing every column first means only one column holds a non-zero state at a time.
        marketSortState = 0;
        volumeSortState = 0;
        priceSortState = 0;
        changeSortState = 0;
    }

    // <editor-fold desc="UI变更">

    /**
     * 所有箭头取消选中
     */
    private void clearSelectedIcons() {
        marketIconA.setSelected(false);
        marketIconB.setSelected(false);
        volumeIconA.setSelected(false);
        volumeIconB.setSelected(false);
        priceIconA.setSelected(false);
        priceIconB.setSelected(false);
        changeIconA.setSelected(false);
        changeIconB.setSelected(false);
    }

    /**
     * 应用排序方式并触发回调
     *
     * @param value 0: 市场<p/>
     *              1: 24小时量 <p/>
     *              2: 最新价  <p/>
     *              3: 涨跌幅
     * @param state 该列新的排序状态
     * @param kind 选中的箭头, 0到7, -1为不选中
     */
    private void applySort(int value, int state, int kind) {

        // Always notifies listeners; setSortFromCode uses the internal form to make that optional.
        applySortInternal(value, state, kind, true);
    }

    /**
     *
     * @param value 0: 市场<p/>
     *              1: 24小时量 <p/>
     *              2: 最新价  <p/>
     *              3: 涨跌幅
     * @param state 该列新的排序状态
     * @param kind 选中的箭头, 0到7, -1为不选中
     * @param showCallback true 会触发监听，false不触发
     */
    private void applySortInternal(int value, int state, int kind,boolean showCallback) {
        // Switching to another column restarts the previous column's cycle from 0.
        resetSortStates();
        // A value outside 0–3 leaves every column at state 0.
        switch (value) {
            case 0:
                marketSortState = state;
                break;
            case 1:
                volumeSortState = state;
                break;
            case 2:
                priceSortState = state;
                break;
            case 3:
                changeSortState = state;
                break;
            default:
                break;
        }


        // Clearing first means at most one arrow is selected; code -1 leaves all of them clear.
        clearSelectedIcons();
        switch (kind) {
            case 0:
                marketIconA.setSelected(true);
                break;
            case 1:
                marketIconB.setSelected(true);
                break;
            case 2:
                volumeIconA.setSelected(true);
                break;
            case 3:
                volumeIconB.setSelected(true);
                break;
            case 4:
                priceIconA.setSelected(true);
                break;
            case 5:
                priceIconB.setSelected(true);
                break;
            case 6:
                changeIconA.setSelected(true);
                break;
            case 7:
                changeIconB.setSelected(true);
                break;
            default:
                break;
        }
        // Listeners are called even for code -1, so they must handle "no sort".
        if(showCallback){
            if (sortCallback != null) {
                sortCallback.onSortChanged(kind);
            }
            if (sortStateListener != null) {
                sortStateListener.onSortApplied(value, kind);
            }
        }
    }
    // </editor-fold>

    private Disposable disposable;
    private final View amountSortView;
    private final View containerView; // 币对行情界面排序标题栏


    /**
     * Maps codes 0–7 to column code/2. Any other code, including -1, maps to column 0.
     */
    private int toSortType(int kind) {
        int value = 0;
        switch (kind) {
            default:
                break;
            case 2:
            case 3:
                value = 1;
                break;
            case 4:
            case 5:
                value = 2;
                break;
            case 6:
            case 7:
                value = 3;
                break;
        }
        return value;
    }

    /**
     * Even codes map to state 1 and odd codes to state 2, matching the state a click leaves
     * behind. Any other code maps to 0.
     */
    private int toSortState(int kind) {
        int state = 0; //默认
        switch (kind) {
            default:
                break;
            case 0:
            case 2:
            case 4:
            case 6:
                state = 1; //正序
                break;
            case 1:
            case 3:
            case 5:
            case 7:
                state = 2; //倒序
                break;
        }
        return state;
    }

    /**
     * Cancels a pending autoFitTitles result so its onNext no longer runs.
     */
    public void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 选中箭头回调
     */
    public void setSortCallback(OnSortCallback sortCallback) {
        this.sortCallback = sortCallback;
    }

    /**
     * 选择后回调该方法
     */
    public void setSortStateListener(OnSortStateListener sortCallback) {
        this.sortStateListener = sortCallback;
    }


    /**
     * 设置主题
     *
     * @param isDayTheme 未使用
     */
    public void setTheme(boolean isDayTheme) {
        // Re-reads textSecondary from the current theme for three titles; volumeText keeps its
        // color.
        int textColor = UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textSecondary);
        marketText.setTextColor(textColor);
        priceText.setTextColor(textColor);
        changeText.setTextColor(textColor);
        // Arrow highlights are cleared but the column states are kept, so the next click continues
        // each column's cycle.
        clearSelectedIcons();
    }


    /**
     * 设置24小时量标题
     */
    public void setVolTitle(String unit) {
        volumeText.setText(unit);
    }

    /**
     * 显示/隐藏 24Vol 标题 & 刷新数据块
     */
    public void setVolViewVisibility(int visibility) {
        // The volume header and volumeValueText are always shown or hidden together.
        volumeView.setVisibility(visibility);
        volumeValueText.setVisibility(visibility);
    }

    /**
     * 按可用宽度缩小最新价和涨跌幅标题的字号
     */
    public void autoFitTitles() {
        // The centered layout is left at its own sizes.
        if("marketx".equals(marketType)){
            return;
        }
        // The titles are captured before the stream starts, so the fitting step works on fixed
        // strings.
        final String tStr = changeText.getText().toString();
        final String pStr = priceText.getText().toString();

        TextPaint textPaint = changeText.getPaint();
        // Free width is the container minus the price arrows, the change container and the start
        // margin of amountSortView. It relies on measured sizes, which are 0 before the first
        // layout.
        Observable
                .just((containerView.getMeasuredWidth() - priceContainer.getMeasuredWidth() - changeContainer.getMeasuredWidth() - ((ViewGroup.MarginLayoutParams) amountSortView.getLayoutParams()).getMarginStart()))
                .map((x) -> {
                    // fitTextSize changes the size of changeText's own paint while it searches, so
                    // that paint ends at the found size.
                    return fitTextSize(tStr, textPaint, pStr, x);
                })
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new Observer<Float>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept for disposeSubscription; a later call replaces the reference to an
                        // earlier one.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Float size) {
                        // -1 means no shrink was needed, so the layout is left as it is.
                        if (size < 0) {
                            return;
                        }
                        // Sizes are set on the paints directly, so the widths below are recomputed
                        // by hand and applied through layout params.
                        priceText.getPaint().setTextSize(size); //设置字体大小
                        changeText.getPaint().setTextSize(size); //设置字体大小
                        ViewGroup.LayoutParams params = priceText.getLayoutParams();
                        // The width is the measured text width at the new size plus both
                        // horizontal paddings.
                        params.width = (int) Layout.getDesiredWidth(priceText.getText().toString(), priceText.getPaint()) + priceText.getPaddingStart() + priceText.getPaddingEnd();
                        priceText.setLayoutParams(params);

                        params = changeText.getLayoutParams();
                        params.width = (int) Layout.getDesiredWidth(changeText.getText().toString(), changeText.getPaint()) + changeText.getPaddingStart() + changeText.getPaddingEnd();
                        changeText.setLayoutParams(params);
                        int changeTextWidth = params.width;

                        params = amountSortView.getLayoutParams(); // 宽度为涨跌幅容器宽度加涨跌幅文字宽度
                        // The change sort area becomes the change container's width plus the new
                        // change title width.
                        params.width = changeContainer.getMeasuredWidth() + changeTextWidth;
                        amountSortView.setLayoutParams(params);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the titles keep their size.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    // 计算文本适应后的大小, 无需缩小时返回-1
    private static Float fitTextSize(String tStr, TextPaint textPaint, String pStr, Integer x) throws Exception {
        // Steps the size down by 1px until both titles together fit x, or the size reaches 0. If
        // widths scaled with size, 320px at 36px against x = 300 would stop at 33px.
        float total = Layout.getDesiredWidth(tStr, textPaint) + Layout.getDesiredWidth(pStr, textPaint);
        float size = textPaint.getTextSize();
        float finalSize = size;
        while (total > x && finalSize > 0) {
            finalSize = finalSize - 1;
            textPaint.setTextSize(finalSize); //设置字体大小
            total = Layout.getDesiredWidth(tStr, textPaint) + Layout.getDesiredWidth(pStr, textPaint);
        }
        // An exact comparison works here because finalSize equals size only when the loop never
        // ran.
        if (size == finalSize) {
            return -1F;
        } else {
            return finalSize;
        }
    }

    /**
     * 按箭头序号设置排序状态
     */
    public void setSortFromCode(int kind, boolean defTrigger) {
        // For example, code 5 gives column 2 and state 2, so price arrow B is selected. The next
        // price click then sees state 2 and clears the sort.
        int value = toSortType(kind);
        int sortState = toSortState(kind);
        // With defTrigger false, the sort is restored without notifying either listener.
        applySortInternal(value, sortState, kind ,defTrigger);
    }


}
