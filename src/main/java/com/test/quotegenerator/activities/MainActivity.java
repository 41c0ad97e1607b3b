/*
 * Main screen: it binds a MainActivityViewModel to the layout and wires the sliding menu and the
 * image and text FAB menus to it. onResume asks for a restart when more than five minutes have
 * passed since the launch time recorded at the last pause, or when AppConfiguration requests one.
 * Otherwise it syncs test mode, enters pick mode for ACTION_PICK intents and loads data if it is
 * not loaded yet. Back presses first close an open FAB menu and then need a second press within
 * two seconds to exit. Text menu items are handled by TextMenuListener, which calls back into
 * openTextEdit and the view model.
 */
package com.test.quotegenerator.activities;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.widget.Toast;

import com.devdoo.rxpermissions.RxPermission;
import com.mlsdev.rximagepicker.Sources;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityMainBinding;
import com.test.quotegenerator.fragments.SlidingMenuFragment;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.utils.FabMenuHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    public static final String INITIAL_THEME = "initial_theme";
    public static final String INITIAL_INTENTION = "initial_intention";
    public static final String FIRST_QUOTE_TEXT = "first_quote_text";

    private SlidingMenuFragment slidingMenuFragment;
    private ActivityMainBinding binding;

    /**
     * Set by a first back press with both menus closed and cleared 2000 ms later; a second press
     * while it is set leaves the screen.
     */
    private boolean backPressedOnce;


    /**
     * Package-private so TextMenuListener and SaveImageAction in the same package can read the
     * selected quote and image.
     */
    MainActivityViewModel mainActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Must exist before initSlidingMenu and initFabMenu, whose listeners call into it.
        mainActivityViewModel = new MainActivityViewModel(this, binding);
        binding.setViewModel(mainActivityViewModel);

        initSlidingMenu();
        initFabMenu();

        AnalyticsHelper.sendOneTimeEvent("MainScreenReached");
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsHelper.setImageTextContext("Normal");
        // Runs before the restart check, so the selected intention is read even when the screen is
        // about to restart.
        AnalyticsHelper.setSelectedIntentionId(mainActivityViewModel.getSelectedIntention().getIntentionId());

        PrefManager prefManager = PrefManager.instance();
        // The launch time is written by BaseActivity.onPause, and zero means none is recorded yet.
        // Example: a pause 6 minutes ago gives 360000 ms, which exceeds 5 * 60 * 1000 = 300000, so
        // a restart is requested.
        if(prefManager.getMainActivityLaunchTime() > 0) {
            if(System.currentTimeMillis() - prefManager.getMainActivityLaunchTime() > 5 * 60 * 1000) {
                AppConfiguration.restartMainActivity();
            }
        }

        if(AppConfiguration.isRestartMainActivity()) {
            restartActivity();
        } else {
            mainActivityViewModel.isTestMode.set(AppConfiguration.isTestMode());
            slidingMenuFragment.isTestMode.set(AppConfiguration.isTestMode());

            // An ACTION_PICK launch switches the view model into pick mode for this instance.
            if(Intent.ACTION_PICK.equals(getIntent().getAction())) {
                AnalyticsHelper.sendAppEvent("ReplyFromMessenger");

                mainActivityViewModel.isPickMode.set(true);
            }

            // Data loads once per view model, so returning from another screen keeps the current
            // content.
            if(!mainActivityViewModel.isDataLoaded()) {
                mainActivityViewModel.initialLoadData();
            }
            AnalyticsHelper.sendAppEvent("AppFocus");
        }
    }

    @Override
    public void onBackPressed() {
        // Priority: close the text menu, else close the image menu, else start or finish the
        // double-press exit.
        if(binding.textFabMenu.isOpened()) {
            binding.textFabMenu.close(true);
        } else if(binding.imageFabMenu.isOpened()) {
            binding.imageFabMenu.close(true);
        } else if(!backPressedOnce) {
            backPressedOnce = true;
            Toast.makeText(this, R.string.back_exit_hint, Toast.LENGTH_SHORT).show();
            // The Handler is created on the main thread, so the reset runs there and cannot race
            // with onBackPressed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            super.onBackPressed();
        }
    }

    public void showFullScreenAd() {
    }

    public SlidingMenuFragment getSlidingMenuFragment() {
        return slidingMenuFragment;
    }

    private void initSlidingMenu() {

        // Requires the layout set in onCreate to hold a SlidingMenuFragment under this id, or the
        // cast or setMenuListener fails.
        slidingMenuFragment = (SlidingMenuFragment) getSupportFragmentManager().
                findFragmentById(R.id.sliding_menu_fragment);

        slidingMenuFragment.setMenuListener(new SlidingMenuFragment.MenuListener() {

            @Override
            public void onMenuSelected() {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }

            @Override
            public void onIntentionSelected(Intention intention) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);

                mainActivityViewModel.selectIntention(intention);
            }

        });
    }

    private void initFabMenu() {
        FabMenuHelper.initPictureOptionsMenu(binding.imageFabMenu, new FabMenuHelper.FabMenuSelectListener() {
            @Override
            public void onItemSelected(String itemAction) {
                // Items are matched against localized string resources, so these labels must equal
                // the ones FabMenuHelper puts in the menu.
                if(itemAction.equals(getString(R.string.image_choose_picture_label))){
                    AnalyticsHelper.sendUIEvent("PictureFromGallery", "MainActivity");

                    mainActivityViewModel.pickPicture(Sources.GALLERY);
                }

                if(itemAction.equals(getString(R.string.send_without_text))){
                    AnalyticsHelper.sendUIEvent("SendPictureAlone", "MainActivity");

                    mainActivityViewModel.onShareWithoutTextClicked();
                }

                if(itemAction.equals(getString(R.string.image_save_label))){
                    AnalyticsHelper.sendUIEvent("SaveImage", "MainActivity");

                    // The image is saved only when WRITE_EXTERNAL_STORAGE is granted; a denial
                    // ends silently.
                    RxPermission.with(getFragmentManager())
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        Utils.saveImageToGallery(MainActivity.this, mainActivityViewModel.getSelectedImageUri());
                                    }
                                }
                            });
                }

                if (itemAction.equals(getString(R.string.image_recommend))) {
                    AnalyticsHelper.sendAppEvent("ImageRecommendClicked");

                    Intent i = new Intent(MainActivity.this, TextsRecommendationActivity.class);
                    // The selected image URI travels as the "image_url" string extra.
                    i.putExtra("image_url", mainActivityViewModel.getSelectedImageUri());
                    startActivity(i);
                }
            }
        });

        FabMenuHelper.initTextOptionsMenu(binding.textFabMenu, new TextMenuListener(this));
    }

    /**
     * Package-private for TextMenuListener. With clearText the editor opens without text;
     * otherwise the current quote's content is passed when a quote exists. Without a selected
     * image nothing opens and no analytics event is sent.
     */
    final void openTextEdit(boolean clearText) {
        String imagePath = mainActivityViewModel.getSelectedImageUri();
        Quote quote = mainActivityViewModel.getSelectedQuote();

        if(imagePath != null) {
            Intent textEditIntent = new Intent(this, EditQuoteActivity.class);
            textEditIntent.putExtra("image_asset", imagePath);
            if(quote != null && !clearText)
                textEditIntent.putExtra("quote_text", quote.getContent());
            startActivity(textEditIntent);

            AnalyticsHelper.sendUIEvent((clearText ? "NewText" : "EditText"), "MainActivity");
        }
    }
}
