/*
 * Signs a user in with a phone number and an SMS code. Text and focus listeners on the two inputs
 * drive onTextChanged and the quiet checks. Sending a code starts a one-second countdown that
 * keeps the send button disabled. Login first asks whether the phone is registered; it then either
 * logs in directly or offers a register dialog that logs in with the same code. Success stores
 * token, phone and user id in prefs and finishes with RESULT_OK, the result TabJumpActivity waits
 * for; with goHome it opens the home's first tab first. Back or close finishes with
 * RESULT_CANCELED, and broadcasts a token-expired action when tokenExpired was passed.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.gui.DialogBuilder;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.image.Validator;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPCheckPhonePayload;
import com.welrenor.cp.net.payload.CPLoginPayload;
import com.welrenor.cp.net.payload.CPPhoneCodePayload;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@EActivity
@QLinkActivity("login")
public class LoginActivity extends BaseActivity implements LineEditText.OnTextChangeListener, LineEditText.OnFocusChangeListener {

    @ViewById
    ImageView clearButton;

    @ViewById
    TextView sendCodeButton;

    /**
     * countdownTick counts timer runs since a code was sent and returns to 0 when the countdown
     * ends; onTextChanged treats a non-zero value as a running countdown.
     */
    int countdownTick;
    int countdownSeconds = 60;

    @ViewById
    TextView loginButton;

    @ViewById
    LineEditText phoneInput;
    @ViewById
    LineEditText codeInput;
    Handler handler;

    Timer countdownTimer;
    /**
     * One loading dialog shared by every request; each callback dismisses it.
     */
    LoadingDialog loadingDialog;
    /**
     * Passed in by the launcher; only onBackPressed reads it.
     */
    @Extra
    boolean tokenExpired = false;
    /**
     * Passed in by the page's goHomeService; a successful login then ends on the home's first tab.
     */
    @Extra
    boolean goHome = false;

    @Override
    public void initPush() {
        super.initPush();

        phoneInput.setOnTextChangeListener(this);
        phoneInput.setOnFocusChangeListener(this);
        codeInput.setOnTextChangeListener(this);
        codeInput.setOnFocusChangeListener(this);

        handler = new Handler();
        loadingDialog = new LoadingDialog(this);
    }

    public void sendCode(final String phone) {
        getApiService().requestPhoneCode(phone)
                .subscribeOn(Schedulers.io()) // 指定 订阅(subscribe) 发生在 IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new ResponseSubscriber<CPPhoneCodePayload>() {
                    @Override
                    public void onIoError(IOException e) {
                        loadingDialog.dismiss();
                        setSendCodeEnabled(true);
                        ToastUtil.show(LoginActivity.this, getString(R.string.http_net_error)).show();
                    }

                    @Override
                    public void onSuccess(CPPhoneCodePayload cpPhoneCodePayload) {
                        loadingDialog.dismiss();
                        ToastUtil.show(LoginActivity.this, cpPhoneCodePayload.getMsg()).show();
                        // The send button stays disabled for the whole countdown, and the counter
                        // restarts from 0 for this run.
                        setSendCodeEnabled(false);
                        countdownTick = 0;

                        countdownTimer = new Timer();
                        // The task runs at once and then every 1000 ms on the timer's own thread,
                        // so view changes are posted with runOnUiThread.
                        countdownTimer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                // The post-increment runs in both branches. The first run compares
                                // 0 and shows 60 - 1 = 59, and the run with tick 58 shows 1. The
                                // next run sees 59, fails the test and takes the reset branch.
                                if (countdownTick++ < countdownSeconds - 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendCodeButton.setText(String.format(getString(R.string.login_code_time), countdownSeconds - countdownTick));
                                        }
                                    });
                                } else {
                                    // Resetting to 0 is what lets onTextChanged enable the send
                                    // button again.
                                    countdownTick = 0;
                                    countdownTimer.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The button comes back enabled only if the field
                                            // still holds a valid phone number.
                                            setSendCodeEnabled(Validator.isPhoneNumber(phoneInput.getText()));
                                            sendCodeButton.setText(getString(R.string.login_code));
                                        }
                                    });
                                }
                            }
                        }, 0, 1000);

                        // Even after a code is sent, the payload can flag a bad phone or code; the
                        // flag is shown on the matching input.
                        if (!cpPhoneCodePayload.isPhoneFormatOk()) {
                            phoneInput.showError();
                        } else if (!cpPhoneCodePayload.isPhoneCodeOk()) {
                            codeInput.showError();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        loadingDialog.dismiss();
                        sendCodeButton.setEnabled(true);
                        ToastUtil.show(LoginActivity.this, message).show();
                    }
                });
    }

    public void login(final String phone, String code) {
        getApiService().loginByCode(phone, code)
                .subscribeOn(Schedulers.io()) // 指定 订阅(subscribe) 发生在 IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new ResponseSubscriber<CPLoginPayload>() {
                    @Override
                    public void onIoError(IOException e) {
                        loadingDialog.dismiss();
                        ToastUtil.show(LoginActivity.this, getString(R.string.http_net_error)).show();
                    }

                    @Override
                    public void onSuccess(CPLoginPayload cpLoginPayload) {
                        loadingDialog.dismiss();
                        // Both flags must pass before the token is stored. Either failure only
                        // marks an input, and the screen stays open.
                        if (!cpLoginPayload.isPhoneFormatOk()) {
                            phoneInput.showError();
                        } else if (!cpLoginPayload.isPhoneCodeOk()) {
                            codeInput.showError();
                        } else {
                            // Token, phone and user id are written in one editor and applied
                            // together.
                            prefs.edit().token().put(cpLoginPayload.getToken()).mobile().put(cpLoginPayload.getPhone()).uid().put(String.valueOf(cpLoginPayload.getId())).apply();
                            // Setting RESULT_OK before finish is what lets a caller such as
                            // TabJumpActivity's login handler continue.
                            setResult(Activity.RESULT_OK);
                            if (goHome) {
                                QLink.getInstance().open(LoginActivity.this, Uri.parse("kgcp://tabJumpService?index=0"));
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        loadingDialog.dismiss();
                        ToastUtil.show(LoginActivity.this, message).show();
                    }
                });
    }

    @Override
    public void onTextChanged() {
        // Both buttons start disabled and are turned on only when their checks pass, so every
        // failing branch leaves them off.
        setLoginEnabled(false);
        setSendCodeEnabled(false);
        if (TextUtils.isEmpty(phoneInput.getText()) || TextUtils.isEmpty(codeInput.getText())) {
            setLoginEnabled(false);
        } else {
            if (Validator.isPhoneNumber(phoneInput.getText()) && Validator.isValidCode(codeInput.getText())) {
                setLoginEnabled(true);
            }
        }

        if (TextUtils.isEmpty(phoneInput.getText())) {
            setSendCodeEnabled(false);
        } else {
            // A non-zero tick means a countdown is running, so typing cannot re-enable the button
            // mid-countdown.
            if (Validator.isPhoneNumber(phoneInput.getText()) && countdownTick == 0) {
                setSendCodeEnabled(true);
            }
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Leaving the phone field with a valid or empty phone triggers a code check that gives no
        // toast for an empty code.
        if (!hasFocus && validatePhone(phoneInput.getText(), false)) {
            validateCode(codeInput.getText(), false);
        }
    }

    public boolean validatePhone(String phone, boolean errTip) {
        boolean result = false;

        // Empty with errTip gives a toast and false. Empty without errTip falls through to true. A
        // non-empty invalid number marks the input, shows a toast and gives false.
        if (TextUtils.isEmpty(phone) && errTip) {
            ToastUtil.show(LoginActivity.this, getString(R.string.login_account_empty)).show();
        } else if (!TextUtils.isEmpty(phone) && !Validator.isPhoneNumber(phone)) {
            phoneInput.showError();
            ToastUtil.show(LoginActivity.this, getString(R.string.login_account_error)).show();
        } else {
            result = true;
        }

        return result;
    }

    public void checkPhone(final String phone) {
        getApiService().checkPhoneRegistered(phone)
                .subscribeOn(Schedulers.io()) // 指定 订阅(subscribe) 发生在 IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new ResponseSubscriber<CPCheckPhonePayload>() {
                    @Override
                    public void onIoError(IOException e) {
                        loadingDialog.dismiss();
                        ToastUtil.show(LoginActivity.this, getString(R.string.http_net_error)).show();
                    }

                    @Override
                    public void onSuccess(CPCheckPhonePayload cpCheckPhonePayload) {
                        loadingDialog.dismiss();
                        // is_register 0 opens the register dialog, 1 logs in with the current
                        // field values, and any other value is shown as a network error.
                        if (cpCheckPhonePayload.getIs_register() == 0) {
                            showRegisterTip(phone);
                        } else if (cpCheckPhonePayload.getIs_register() == 1) {
                            login(phoneInput.getText(), codeInput.getText());
                        } else {
                            ToastUtil.show(LoginActivity.this, getString(R.string.http_net_error)).show();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.show(LoginActivity.this, message).show();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Both button helpers pair setEnabled with a matching text color so the look follows the
     * state.
     */
    void setLoginEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
        loginButton.setTextColor(ContextCompat.getColor(getApplicationContext(), enabled ? R.color.color_3a3a3a : R.color.color_c5c4c3));
    }

    void setSendCodeEnabled(boolean enabled) {
        sendCodeButton.setEnabled(enabled);
        sendCodeButton.setTextColor(ContextCompat.getColor(getApplicationContext(), enabled ? R.color.color_3a3a3a : R.color.color_c5c4c3));
    }

    public boolean validateCode(String code, boolean errTip) {
        boolean result = false;

        // Same three outcomes as validatePhone: empty with errTip toasts and fails, empty without
        // errTip passes, and a non-empty invalid code marks the input and fails.
        if (TextUtils.isEmpty(code) && errTip) {
            ToastUtil.show(LoginActivity.this, getString(R.string.login_code_empty)).show();
        } else if (!TextUtils.isEmpty(code) && !Validator.isValidCode(code)) {
            codeInput.showError();
            ToastUtil.show(LoginActivity.this, getString(R.string.login_code_error)).show();
        } else {
            result = true;
        }

        return result;
    }

    @Click
    void onLoginClick() {
        // Both checks show toasts. The && stops after a failed phone check, so code errors are not
        // reported until the phone is valid.
        if (validatePhone(phoneInput.getText(), true) && validateCode(codeInput.getText(), true)) {
            loadingDialog.show();
            // checkPhone's callbacks dismiss the dialog shown here.
            checkPhone(phoneInput.getText());
        }
    }

    public void showRegisterTip(final String phone) {
        DialogBuilder.create()
                .setContentLayout(LoginActivity.this, R.layout.tip_login)
                .setCancelable(true)
                .setViewClick(R.id.mTvGiveUp, null, true)
                .setViewClick(R.id.mTvRegister, new DialogBuilder.OnDialogViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        // Registering reuses login with the phone checked earlier and whatever
                        // code is in the field at click time.
                        login(phone, codeInput.getText());
                    }
                }, true).show();
    }

    @Click
    public void close(View view) {
        // Close goes through onBackPressed, so it also reports RESULT_CANCELED and sends the
        // token-expired broadcast when that flag is set.
        onBackPressed();
    }

    @Click
    void onSendCodeClick() {
        if (validatePhone(phoneInput.getText(), true)) {
            loadingDialog.show();
            sendCode(phoneInput.getText());
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives it. super is not called, so this
        // method does the finishing itself.
        setResult(Activity.RESULT_CANCELED);
        if (tokenExpired) {
            sendBroadcast(new Intent("com.welrenor.cp.USER_TOKEN_EXPIRED"));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
