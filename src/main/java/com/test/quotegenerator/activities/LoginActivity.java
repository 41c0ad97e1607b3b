/*
 * Entry screen: an already logged-in user is forwarded straight to MainActivity, and anyone else
 * gets the login layout with a language picker, a Facebook login callback and a "without Facebook"
 * button. Every completed path ends in onUserLogin, which sets the logged-in flag and opens
 * TutorialActivity. A cancelled Facebook login carries on exactly like the without-Facebook
 * choice. Facebook results reach the registered callback only because onActivityResult hands them
 * to the shared callbackManager.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityLoginBinding;
import com.test.quotegenerator.dialog.GenderChooseDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsLocalNotifications;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.widget.SingleSelectionGroupView;

public class LoginActivity extends BaseActivity {

    /**
     * Created with the activity, so it already exists when the view model registers with it and
     * when onActivityResult forwards to it.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();
    private PrefManager prefs;
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = PrefManager.instance();

        // On this path no layout is set, so binding stays null and no notification alarm is
        // scheduled here.
        if(prefs.isUserLogin()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
            // The view model must be built after setContentView because its constructor reads
            // binding.containerLanguage and binding.btnLoginWithoutFacebook.
            binding.setViewModel(new LoginActivityViewModel());

            // Runs on every creation of the login layout, including the re-creation after a
            // language change restart.
            UtilsLocalNotifications.setupAlarmByTime(this, UtilsLocalNotifications.getNextNotificationTime());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the FacebookCallback registered in LoginActivityViewModel would
        // never be called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inner class so it can use the activity's binding, prefs and callbackManager directly.
     */
    public class LoginActivityViewModel {

        SingleSelectionGroupView languageSettings;

        public LoginActivityViewModel() {

            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            onUserLogin(loginResult);
                        }

                        // An error only shows a snackbar and leaves the user on this screen,
                        // unlike a cancel.
                        @Override
                        public void onError(FacebookException exception) {
                            UtilsUI.showErrorInSnackBar(LoginActivity.this, exception.getMessage());
                        }

                        @Override
                        public void onCancel() {
                            loginWithoutFacebook();
                        }
                    });

            languageSettings = new SingleSelectionGroupView(binding.containerLanguage,
                    getResources().getStringArray(R.array.languages_start_screen),
                    R.drawable.ic_check,
                    new SingleSelectionGroupView.SelectionListener() {
                        @Override
                        public void onSelected(int position) {
                            // Choosing the language that is already stored does nothing; only a
                            // real change saves it, applies it and restarts the screen so every
                            // string reloads in the new language.
                            if (prefs.getSelectedLanguage() != position) {
                                prefs.setSelectedLanguage(languageSettings.getSelectedItem());
                                Utils.setLanguage(LoginActivity.this, position, "LoginActivity");
                                restartActivity();
                            }
                        }
                    });

            // Marks the stored language as checked whenever the screen opens, including right
            // after a language restart.
            languageSettings.setSelectedItem(prefs.getSelectedLanguage());

            binding.btnLoginWithoutFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginWithoutFacebook();
                }
            });
        }

        /**
         * A null result marks the non-Facebook path: the Facebook analytics event and profile load
         * are skipped, but the login flag is still set and the tutorial still opens.
         */
        private void onUserLogin(LoginResult loginResult) {
            if(loginResult != null) {
                AnalyticsHelper.sendUIEvent("LoginWithFacebook", "LoginActivity");

                Utils.loadFacebookProfileData(prefs);
            }

            prefs.setIsUserLogin(true);
            startActivity(new Intent(LoginActivity.this, TutorialActivity.class));
            finish();
        }

        private void loginWithoutFacebook() {

            AnalyticsHelper.sendUIEvent("LoginWithoutFacebook", "LoginActivity");

            // With gender asking enabled, login completes only once the dialog reports a choice,
            // and the gender is stored before onUserLogin runs.
            if (AppConfiguration.isAskForUserGender()) {
                GenderChooseDialog.show(getFragmentManager(), new GenderChooseDialog.GenderChooseListener() {
                    @Override
                    public void onGenderChosen(int selectedGender) {

                        PrefManager.instance().setSelectedGender(selectedGender);
                        onUserLogin(null);
                    }
                });
            } else {
                onUserLogin(null);
            }
        }
    }
}
