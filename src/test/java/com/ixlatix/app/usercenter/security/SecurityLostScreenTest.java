/*
 * Drives the reset of a lost email under Robolectric, starting from the second sign-in step and
 * ending at submission. The test walks the screens in the order each one starts the next, and
 * builds each screen from the intent its predecessor started. Where a screen waits for a result,
 * the test passes the picker's, the camera's or the cropper's result back by hand with
 * receiveResult. Codes are read from StartLauncher.Host.server by recipient, so a code chosen to
 * differ from the one sent is refused before the real one is submitted.
 */
package com.ixlatix.app.usercenter.security;

import static com.ixlatix.app.account.ScreenDriver.await;
import static com.ixlatix.app.account.ScreenDriver.binding;
import static com.ixlatix.app.account.ScreenDriver.openLogin;
import static com.ixlatix.app.account.ScreenDriver.started;
import static com.ixlatix.app.account.ScreenDriver.toastShown;
import static com.ixlatix.app.account.ScreenDriver.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.account.LoginSecondVerifyActivity;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.client.databinding.ActivityChoiceCountryBinding;
import com.ixlatix.client.databinding.ActivityResetSecurityQuestionListBinding;
import com.ixlatix.client.databinding.ActivityResetSecuritySymbolBinding;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.yalantis.ucrop.UCropActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The reset of a lost security item, from the login's second step to its submission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class SecurityLostScreenTest {
    /**
     * Is the Robolectric application, used for granting the camera permission, reading the latest
     * popup, and holding the photo in its cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Picks the named row of the country list the screen opened. */
    private static void pickCountry(String name) throws Exception {
        // Builds the list from the intent the current screen started, so the screen must have just
        // asked for a country.
        ChoiceCountryActivity countries = Robolectric.buildActivity(ChoiceCountryActivity.class, started(ChoiceCountryActivity.class)).setup().get();
        ActivityChoiceCountryBinding b = binding(countries);
        await(() -> b.recyclerView.getAdapter() != null && b.recyclerView.getAdapter().getItemCount() > 0);
        b.inputText.getEditText().setText(name);
        // Filters down to a single row before tapping, so the named country is picked.
        await(() -> b.recyclerView.getChildCount() == 1);
        b.recyclerView.getChildAt(0).performClick();
        // The list finishes after a pick, and the test waits for that before going on.
        await(countries::isFinishing);
    }

    /**
     * The lost email: the questions answered (date, area, a held currency and its amount), then
     * the new email and a contact phone with their codes and a photo; a wrong mail code is refused.
     */
    @Test
    public void lostEmailResetIsSubmitted() throws Exception {
        // The phone number is typed into a country input, like the phone numbers in the
        // security-centre test.
        String account = "acctlost@ex.test", newEmail = "acctnew1@ex.test", mobile = "1555000000000077";
        StartLauncher.Host.logIn(account);
        LoginActivity login = openLogin();
        type(login.findViewById(R.id.morePopupInput), account);
        type(login.findViewById(R.id.inputText), "Secret-123");
        login.findViewById(R.id.firstButton).performClick();
        // The second sign-in step's hint link leads to resetting a lost item.
        Robolectric.buildActivity(LoginSecondVerifyActivity.class, started(LoginSecondVerifyActivity.class)).setup().get()
                .getHintView().performClick();
        ResetSecurityVerificationActivity reset = Robolectric.buildActivity(ResetSecurityVerificationActivity.class,
                started(ResetSecurityVerificationActivity.class)).setup().get();
        ((CheckBoxView) reset.findViewById(R.id.checkbox_email)).setChecked(true);
        reset.findViewById(R.id.bt_submit).performClick();

        ResetSecurityQuestionListActivity questions = Robolectric.buildActivity(ResetSecurityQuestionListActivity.class,
                started(ResetSecurityQuestionListActivity.class)).setup().get();
        ActivityResetSecurityQuestionListBinding q = binding(questions);
        // The third label opens a date picker, and its positive button confirms the date.
        q.labelThree.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so this sets 5 January 2025.
        date.updateDate(2025, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        q.labelOne.performClick();
        pickCountry("United States");
        q.labelTwo.performClick();
        // The second label starts the currency list for a result. Its intent is kept so the result
        // goes back to the same request.
        Intent pick = shadowOf(questions).getNextStartedActivityForResult().intent;
        ResetSecuritySymbolActivity symbols = Robolectric.buildActivity(ResetSecuritySymbolActivity.class, pick).setup().get();
        RecyclerView list = ((ActivityResetSecuritySymbolBinding) binding(symbols)).recyclerView;
        // The test waits for more than one row before looking for BTC among them.
        await(() -> list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's symbol text is found by a raw resource id, and the row showing BTC is
            // tapped.
            if ("BTC".contentEquals(((TextView) list.getChildAt(i).findViewById(2131431541)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        ((ActivityResetSecuritySymbolBinding) binding(symbols)).toolbar.getMenu().findItem(R.id.action_text).getActionView().performClick();
        shadowOf(questions).receiveResult(pick, shadowOf(symbols).getResultCode(), shadowOf(symbols).getResultIntent());
        // Returning the selection adds one row for the held currency.
        await(() -> q.recyclerView.getChildCount() == 1);
        // The amount is typed into that row, found by a raw resource id.
        type(q.recyclerView.getChildAt(0).findViewById(2131428595), "2");
        assertTrue(q.button.isEnabled());
        q.button.performClick();

        ResetSecuritySubmitActivity submit = Robolectric.buildActivity(ResetSecuritySubmitActivity.class,
                started(ResetSecuritySubmitActivity.class)).setup().get();
        // The new address needs its own mail code, and a contact phone needs an SMS code.
        type(submit.findViewById(R.id.pti_verification_email), newEmail);
        CountdownInputView mailCode = submit.findViewById(R.id.civ_verification_mail_code);
        mailCode.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(newEmail) != null);
        type(submit.findViewById(R.id.civ_verification_country), mobile);
        CountdownInputView smsCode = submit.findViewById(R.id.civ_verification_sms_code);
        smsCode.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(mobile) != null);
        type(smsCode, StartLauncher.Host.server.sentCode(mobile));
        // The camera permission is granted beforehand, so tapping the photo goes straight to the
        // source popup.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        submit.findViewById(R.id.iv_verification_icon).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.third_text_0f73).performClick();
        File photo = new File(app.getCacheDir(), "face.jpg");
        // An 8 × 8 JPEG is written to the cache, so the returned Uri points at an image that can
        // be read.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The popup choice started a request for a picture. Answering it with the file's Uri makes
        // the screen start the cropper next.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(submit).getNextStartedActivityForResult().intent;
        // The cropper is only created, not resumed. Its result is then passed back to the submit
        // screen.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(submit).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ((CheckBoxView) submit.findViewById(R.id.cbv_verification_tems)).setChecked(true);
        String code = StartLauncher.Host.server.sentCode(newEmail);
        // Picks a six-digit code that cannot match the one sent. For example, 111111 is typed if
        // 000000 was sent, and 000000 otherwise.
        type(mailCode, code.equals("000000") ? "111111" : "000000");
        // Submit becomes enabled only once every field and the photo are in, so the test waits for
        // it.
        await(() -> submit.findViewById(R.id.btn_verification_submit).isEnabled());
        submit.findViewById(R.id.btn_verification_submit).performClick();
        await(() -> toastShown("Wrong verification code"));
        assertTrue(toastShown("Wrong verification code"));
        assertFalse(submit.isFinishing());
        // The right mail code replaces the wrong one, and the SMS code typed earlier is kept.
        type(mailCode, code);
        // The button takes one click a second.
        Thread.sleep(1000);
        submit.findViewById(R.id.btn_verification_submit).performClick();
        // The success screen is read from the queue of started intents after the right code is
        // submitted.
        started(ResetSecurityVerificationSuccessActivity.class);
        assertTrue(submit.isFinishing());
    }
}

