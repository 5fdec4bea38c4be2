package com.welrenor.cp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.host.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopTest {

    @Test
    public void logInByPhoneAndSmsCode() {
        host.launchHome();
        // host.logIn logs in without using the screen; the assertions then check that token,
        // mobile and uid were all saved.
        host.logIn(server, "13800000001");
        AppSettings prefs = new AppSettings(host.app);
        assertFalse(prefs.token().get().isEmpty());
        assertEquals("13800000001", prefs.mobile().get());
        assertFalse(prefs.uid().get().isEmpty());
    }

    private static Dialog registerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only when it is showing and holds the register button;
        // otherwise it returns null, so await keeps polling. A dismissed dialog and a different
        // dialog both count as absent.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.mTvRegister) != null ? dialog : null;
    }

    private Activity openLogin() {
        host.launchHome();
        // Login is reached by its route from whatever activity is on top; settle runs the pending
        // main-looper work so awaitTop can find the new activity.
        QLink.getInstance().open(host.top(), "kgcp://login");
        host.settle();
        return host.awaitTop(LoginActivity_.class);
    }

    /** Whether the input's line shows the error colour. */
    private boolean marked(int id) {
        LineEditText input = host.view(id);
        // Child 1 of the LineEditText is taken as its underline, and its background must be a
        // ColorDrawable or the cast throws. The colour is compared with the widget_line_error
        // resource, not with a literal.
        int color = ((ColorDrawable) input.getChildAt(1).getBackground()).getColor();
        return color == host.app.getResources().getColor(R.color.widget_line_error);
    }

    @Test
    public void anEmptyOrShortPhoneKeepsBothButtonsOffAndIsMarkedOnLeavingTheField() {
        openLogin();
        LineEditText phone = host.view(R.id.mEtPhone);
        LineEditText code = host.view(R.id.mEtCode);
        // A filled code field alone enables neither button; both wait on the phone passing the
        // screen's check.
        code.setText("123456");
        assertFalse(host.view(R.id.mTvCode).isEnabled());
        assertFalse(host.view(R.id.mTvLogin).isEnabled());

        // Focus goes to the inner edit text (child 0) first, so moving focus to the code field
        // afterwards counts as leaving the phone field. That is when the mark and the toast
        // appear.
        phone.getChildAt(0).requestFocus();
        // Seven digits are too short, so both buttons stay off.
        phone.setText("1380000");
        assertFalse(host.view(R.id.mTvCode).isEnabled());
        assertFalse(host.view(R.id.mTvLogin).isEnabled());
        code.getChildAt(0).requestFocus();
        host.settle();
        assertTrue(marked(R.id.mEtPhone));
        assertEquals(host.app.getString(R.string.login_account_error), ShadowToast.getTextOfLatestToast());

        // An eleven-digit number enables both buttons, with the code already filled in.
        phone.setText("13800000001");
        assertTrue(host.view(R.id.mTvCode).isEnabled());
        assertTrue(host.view(R.id.mTvLogin).isEnabled());
    }

    @Test
    public void aNewNumberIsAskedToRegisterAndAKnownOneIsNot() {
        Activity login = openLogin();
        host.<LineEditText>view(R.id.mEtPhone).setText("13800000002");
        host.click(R.id.mTvCode);
        // Polls until the server has sent a code to this number.
        String code = host.await("the SMS code", () -> server.lastSmsCode("13800000002"));
        host.<LineEditText>view(R.id.mEtCode).setText(code);
        host.click(R.id.mTvLogin);
        host.await("the register dialog", LoginTest::registerDialog);
        // Giving up keeps the login screen open and saves no token.
        host.click(R.id.mTvGiveUp);
        assertFalse(login.isFinishing());
        assertTrue(new AppSettings(host.app).token().get().isEmpty());

        // The same filled code is sent again; this time register is chosen, and the screen
        // finishes with RESULT_OK.
        host.click(R.id.mTvLogin);
        host.await("the register dialog", LoginTest::registerDialog);
        host.click(R.id.mTvRegister);
        host.await("the login to finish", login::isDestroyed);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The token is removed so the next login starts logged out while the server already knows
        // the number.
        new AppSettings(host.app).edit().token().remove().apply();

        // the number is known now: login goes through without the dialog
        QLink.getInstance().open(host.top(), "kgcp://login");
        host.settle();
        Activity again = host.awaitTop(LoginActivity_.class);
        host.<LineEditText>view(R.id.mEtPhone).setText("13800000002");
        host.click(R.id.mTvCode);
        // Returns null while the server's latest code still equals the first one, so await waits
        // for a fresh code instead of reusing the old one.
        String second = host.await("a new SMS code", () -> code.equals(server.lastSmsCode("13800000002")) ? null : server.lastSmsCode("13800000002"));
        host.<LineEditText>view(R.id.mEtCode).setText(second);
        host.click(R.id.mTvLogin);
        // The dialog check runs on every poll, so a register dialog showing at any point before
        // the screen closes fails the test.
        host.await("the login to finish", () -> {
            assertNull(registerDialog());
            return again.isDestroyed();
        });
        assertFalse(new AppSettings(host.app).token().get().isEmpty());
    }

    @Test
    public void aBadPhoneMarksThePhoneAndAWrongCodeMarksTheCode() {
        Activity login = openLogin();
        // eleven digits pass the screen's check but not the server's
        host.<LineEditText>view(R.id.mEtPhone).setText("23800000003");
        host.click(R.id.mTvCode);
        // The server refuses the number with its own message, which the screen shows as a toast.
        host.await("the server's answer", () -> "手机号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        host.<LineEditText>view(R.id.mEtCode).setText("123456");
        host.click(R.id.mTvLogin);
        // Logging in with the refused number still reaches the register dialog, and choosing
        // register then marks the phone but not the code.
        host.await("the register dialog", LoginTest::registerDialog);
        host.click(R.id.mTvRegister);
        host.await("the phone marked", () -> marked(R.id.mEtPhone));
        assertFalse(marked(R.id.mEtCode));

        host.<LineEditText>view(R.id.mEtPhone).setText("13800000003");
        host.click(R.id.mTvCode);
        String code = host.await("the SMS code", () -> server.lastSmsCode("13800000003"));
        TextView send = host.view(R.id.mTvCode);
        // After a code is sent, the send button shows a countdown and stays disabled.
        host.await("the countdown", () -> send.getText().toString().endsWith("秒后重发"));
        assertFalse(send.isEnabled());
        // A wrong code is any code unlike the one sent: 000000, or 111111 when 000000 was the code
        // sent.
        host.<LineEditText>view(R.id.mEtCode).setText(code.equals("000000") ? "111111" : "000000");
        host.click(R.id.mTvLogin);
        host.await("the register dialog", LoginTest::registerDialog);
        host.click(R.id.mTvRegister);
        host.await("the code marked", () -> marked(R.id.mEtCode));
        assertFalse(marked(R.id.mEtPhone));

        // Neither failure finishes the screen or saves a token.
        assertFalse(login.isFinishing());
        assertTrue(new AppSettings(host.app).token().get().isEmpty());
    }

    @Test
    public void backCancelsTheLogin() {
        openLogin();
        host.<LineEditText>view(R.id.mEtPhone).setText("13800000004");
        Activity login = host.top();
        // Back leaves with RESULT_CANCELED and returns to the screen beneath, with no token saved.
        host.back();
        assertTrue(login.isDestroyed());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        assertNotNull(host.top());
        assertTrue(new AppSettings(host.app).token().get().isEmpty());
    }
}
