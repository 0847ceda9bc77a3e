package com.ixlatix.app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;
import com.ixlatix.mvp.ui.fragment.AssetsFragment;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTransferBottomDialog;
import com.ixlatix.uicomponents.input.NumberInputView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main screen's assets tab, showing the stand-in's balances, and the futures transfer dialog
 * moving a typed amount from the spot to the futures account. The screen is tall, so that the spot
 * page lays out its coin rows below the account summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class, qualifiers = "h2000dp")
public class AssetsScreenTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("assets%02d@ex.test", ++accounts);

    private static <T> T service(Class<T> type) {
        return MyApplication.getAppComponent2().obtainRetrofitService(type);
    }


    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // idleFor moves the clock on, so that frames and delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The texts shown under the view, for a balance that the screen lays out in any row. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void assetsTabShowsTheSpotBalance() throws Exception {
        StartLauncher.Host.logIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        main.selectAssetsTab();
        await(() -> main.getCurrentFragment() instanceof AssetsFragment);
        // The spot page, the pager's second, as its tab opens it; the pager tags pages "f" + position.
        Fragment assets = main.getCurrentFragment();
        ((ViewPager2) assets.requireView().findViewById(R.id.fragment_assets_viewPager2)).setCurrentItem(1, false);
        await(() -> assets.getChildFragmentManager().findFragmentByTag("f1") != null);
        View spot = assets.getChildFragmentManager().findFragmentByTag("f1").requireView();
        await(() -> texts(spot).contains("USDT||10,000|"));
        assertTrue(texts(spot), texts(spot).contains("USDT||10,000|"));
    }

    /** The USDT row of the stand-in's balances: spot available, then futures available. */
    private static String usdtBalances() {
        for (CTCAssetEntity asset : service(UserService.class).getSysBalances("SWAP").blockingFirst().getData()) {
            if ("USDT".equals(asset.getCurrency())) {
                return asset.getMainAvailableStr() + " " + asset.getContractAvailableStr();
            }
        }
        return null;
    }

    @Test
    public void transferDialogMovesTheTypedAmountToFutures() throws Exception {
        StartLauncher.Host.logIn(account);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Opened as the futures quick order opens it, with the available amount, coin and scale.
        FuturesTransferBottomDialog dialog = FuturesTransferBottomDialog.newInstance("10000", "USDT", 2);
        dialog.show(activity.getSupportFragmentManager(), "ContractTransferBottomDialog");
        shadowOf(Looper.getMainLooper()).idle();
        ((NumberInputView) dialog.requireView().findViewById(R.id.niv_amount)).getEditText().setText("250");
        dialog.getTitleView().performClick();
        await(() -> "9750 250".equals(usdtBalances()));
        assertEquals("9750 250", usdtBalances());
    }
}
