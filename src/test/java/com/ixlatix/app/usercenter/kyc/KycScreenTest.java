package com.ixlatix.app.usercenter.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.account.ScreenDriver;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.uicomponents.input.InputTextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Identity verification against the backend stand-in: the junior level's pages and the KYC screen's status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class KycScreenTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Picks the photo file in the picker the page opened for the given slot, as the user does. */
    private static void pickPhoto(KYCActivity kyc, View slot, File photo) {
        slot.performClick();
        Intent picker = shadowOf(kyc).getNextStartedActivityForResult().intent;
        shadowOf(kyc).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * The junior pages: details without photos are refused (the page stays); with both ID photos
     * and the holding photo uploaded, the submit leaves the junior level under review, as the KYC
     * screen shows on reopening, and its status page says so.
     */
    @Test
    public void submitsTheJuniorLevelForReview() throws Exception {
        StartLauncher.Host.logIn("kyc00001@ex.test");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        CountryEntity germany = new CountryEntity();
        germany.setCode("DE");
        germany.setEnglishName("Germany");
        KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class,
                KYCActivity.createIntent(RuntimeEnvironment.getApplication(), germany)).setup().get();
        KycPresenter presenter = kyc.getPresenter();
        ((InputTextView) kyc.findViewById(2131428434)).getEditText().setText("Erika Muster");
        ((InputTextView) kyc.findViewById(2131429254)).getEditText().setText("L01X00T47");
        kyc.findViewById(2131427595).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(kyc.findViewById(2131427595).isShown());
        assertTrue(!kyc.findViewById(2131427701).isShown());

        pickPhoto(kyc, kyc.findViewById(2131427566), photo);
        pickPhoto(kyc, kyc.findViewById(2131427915), photo);
        await(() -> presenter.hasPhoto(KycPresenter.PHOTO_FRONT) && presenter.hasPhoto(KycPresenter.PHOTO_BACK));
        kyc.findViewById(2131427595).performClick();
        await(() -> kyc.findViewById(2131427701).isShown());
        pickPhoto(kyc, kyc.findViewById(2131427701), photo);
        await(() -> presenter.hasPhoto(KycPresenter.PHOTO_HOLDING));
        kyc.findViewById(2131427596).performClick();

        KycInfoV2Activity info = Robolectric.buildActivity(KycInfoV2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), KycInfoV2Activity.class)).setup().get();
        View primary = info.findViewById(R.id.btn_primary);
        await(() -> Integer.valueOf(0).equals(primary.getTag()));
        assertEquals(0, primary.getTag());

        primary.performClick();
        Intent status = shadowOf(info).getNextStartedActivity();
        assertEquals(KycStatusActivity.class.getName(), status.getComponent().getClassName());
        KycStatusActivity statusScreen = Robolectric.buildActivity(KycStatusActivity.class, status).setup().get();
        assertEquals(ResourceStrings.getString("ob_kyc_junior_progress"),
                ((TextView) statusScreen.findViewById(R.id.unVerifyTv)).getText().toString());
    }

    /**
     * The senior level: the country list shows the stand-in's countries under letter headers; with
     * a country picked, continue does nothing until an ID type is chosen, then fetches the
     * vendor's token from the stand-in and starts the vendor's check, which reports that it is not
     * available: the page says so and stays.
     */
    @Test
    public void seniorLevelStartsTheVendorCheck() throws Exception {
        StartLauncher.Host.logIn("kyc00002@ex.test");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        KYCCountryActivity kyc = Robolectric.buildActivity(KYCCountryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KYCCountryActivity.class)).setup().get();
        RecyclerView countries = kyc.findViewById(R.id.country_layout).findViewById(R.id.recyclerView);
        await(() -> countries.getChildCount() > 1);
        assertEquals("F", ((TextView) countries.getChildAt(0).findViewById(R.id.country_index_tv)).getText().toString());
        countries.getChildAt(1).performClick();

        View cardTypePanel = kyc.findViewById(R.id.card_type_layout);
        RecyclerView cardTypes = cardTypePanel.findViewById(R.id.recyclerView);
        await(() -> cardTypePanel.isShown() && cardTypes.getChildCount() == 3);
        View proceed = cardTypePanel.findViewById(R.id.continue_button);
        proceed.performClick();
        ScreenDriver.settle();
        assertTrue(cardTypePanel.isShown());
        cardTypes.getChildAt(0).performClick();
        await(proceed::isEnabled);
        Thread.sleep(1000); // the continue button takes one click a second
        proceed.performClick();
        String notAvailable = ResourceStrings.getString("ob_common_contract_error9999");
        await(() -> ScreenDriver.toastShown(notAvailable));
        assertTrue(ScreenDriver.toastShown(notAvailable));
        assertTrue(!kyc.isFinishing());
    }
}
