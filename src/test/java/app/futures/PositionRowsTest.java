package app.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.futures.PositionAdapter;
import com.ixlatix.app.marketdatacenter.DataCenterDI;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;

import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesAmountUtils;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The positions a voucher can be bound to: ContractDataCache fills each row's model from the
 * position, its symbol (from the backend stand-in) and its ticker, and the voucher dialog's
 * PositionAdapter draws the row from that model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class PositionRowsTest {

    @Test
    public void voucherListRowShowsTheFilledPosition() throws Exception {
        DataCenterDI.futuresSymbolRepo.pullRemoteSymbolInfo(true);
        for (int i = 0; i < 100 && ContractDataCache.getSymbol("BTC_USDT") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        FuturesTickerEntity ticker = new FuturesTickerEntity();
        ticker.setSymbol("BTC_USDT");
        ticker.setLastPrice("40000");
        ticker.setFairPrice("40000");
        ticker.setIndexPrice("40000");
        DataCenterDI.futuresTickerRepo.updateTicker(ticker);

        // An isolated 10x long opened at half the price: its PnL rate is far past the share
        // threshold.
        FuturesHoldPositionEntity position = new FuturesHoldPositionEntity();
        position.setPositionId("77");
        position.setSymbol("BTC_USDT");
        position.setPositionType(1);
        position.setOpenType(1);
        position.setLeverage("10");
        position.setHoldVol("100");
        position.setOpenAvgPrice("20000");
        position.setFullyScaleOpenAvgPrice("20000");
        position.setIm("10");
        position.setRealised("0");
        position.setSavedByBonus("0");
        position.setSavedByFeeRate("0");
        position.setSavedByLastBonus("0");
        List<FuturesHoldPositionBo> rows = ContractDataCache.buildPositionBoList(Collections.singletonList(position), 1, 1);

        PositionAdapter adapter = new PositionAdapter();
        adapter.setItems(rows);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PositionAdapter.PositionViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        TextView status = holder.itemView.findViewById(R.id.statusText);
        TextView pnl = holder.itemView.findViewById(R.id.profitTxt2);
        assertEquals(ContractUiUtils.getLegacyPositionLabel(false, "10"), status.getText().toString());
        assertTrue(pnl.getText().toString(), pnl.getText().toString().startsWith("+"));
        // A row is chosen only by a tap, not by its profit.
        assertFalse(holder.itemView.isSelected());
    }

    /** A coin amount on a linear contract keeps the decimals of its contract size, here 0.005. */
    @Test
    public void coinAmountScaleCoversAContractSizeThatIsNoPowerOfTen() {
        FuturesMarketSymbolEntity symbol = new FuturesMarketSymbolEntity();
        symbol.setQuoteCoin("USDT");
        symbol.setSettleCoin("USDT");
        symbol.setVolScale(0);
        symbol.setContractSize("0.005");
        assertEquals(3, FuturesAmountUtils.getDisplayScale(1, symbol));
    }
}
