/*
 * Runs the main screen, which has a pager of pictures and a pager of quotes, and exposes
 * observable flags that the layout binds to. initialLoadData or selectIntention decides which
 * network loads to start. Each load callback builds a new pager adapter and attaches it through
 * initQuoteViewPager or initPictureViewPager. Those methods then run the shared page listener,
 * which keeps the sharing flag and both FAB menus in step. The two adapter fields are the state
 * that everything else reads: getSelectedQuote and getSelectedImageUri return null until the
 * matching adapter exists, and isDataLoaded is true only when both exist.
 */
package com.test.quotegenerator.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.adapters.PicturesPagerAdapter;
import com.test.quotegenerator.adapters.QuotesPagerAdapter;
import com.test.quotegenerator.databinding.ActivityMainBinding;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.listeners.RequestNextPageListener;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.WelcomeImages;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.AppRater;
import com.test.quotegenerator.utils.FabMenuHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.TutorialHelper;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.utils.UtilsShare;
import com.test.quotegenerator.utils.UtilsUI;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

public class MainActivityViewModel {

    public final ObservableField<Boolean> isTestMode = new ObservableField<>();
    public final ObservableField<Boolean> isMoodMenuEnabled = new ObservableField<>();
    /**
     * Only read in this file by sendToFacebook, on the messenger path.
     */
    public final ObservableField<Boolean> isPickMode = new ObservableField<>(false);
    /**
     * Set by hand around the DataManager subscriptions, whereas isPhotoLoading is handed to each
     * network Callback to manage.
     */
    public final ObservableField<Boolean> isQuotesLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> isPhotoLoading = new ObservableField<>(false);
    /**
     * False whenever either pager shows its last page; for example, with 5 pictures, page index 4
     * disables sharing.
     */
    public final ObservableField<Boolean> isSharingEnabled = new ObservableField<>(true);
    public final ObservableField<String> selectedIntentionText = new ObservableField<>();
    /**
     * Records whether the current picture came from the server, the gallery or the camera, and is
     * passed to every share call.
     */
    public final ObservableField<PictureSource> pictureSource = new ObservableField<>();
    /**
     * Set by onImageThemeSelected and cleared again by loadPictures, so it is non-null only while
     * themed pictures are in use.
     */
    public final ObservableField<ThemeResponse.Theme> selectedTheme = new ObservableField<>();

    private MainActivity activity;
    private ActivityMainBinding binding;
    private PicturesPagerAdapter picturesPagerAdapter;
    private QuotesPagerAdapter quotesPagerAdapter;
    private Intention selectedIntention;
    /**
     * Read from the launch intent and applied once, to the first quote adapter built; it is then
     * nulled so later reloads use their lists unchanged.
     */
    private String firstQuoteMessage;
    /**
     * Created at the very end of the constructor, after the pager listeners are registered, which
     * is why those listeners null-check it.
     */
    private TutorialHelper tutorialHelper;

    /**
     * Shared by both pagers and by the init methods. It treats the last page of each adapter as
     * special and closes both FAB menus on any page change. It does nothing until both adapters
     * exist; for example, with 10 quotes, showing quote index 9 sets isSharingEnabled to false.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new OnPageSelectedListener() {
        @Override
        public void onPageSelected(int position) {
            if (picturesPagerAdapter != null && quotesPagerAdapter != null) {
                int refreshPicturePageIndex = picturesPagerAdapter.getCount() - 1;
                int refreshQuotePageIndex = quotesPagerAdapter.getCount() - 1;
                isSharingEnabled.set(
                        binding.vpPhotos.getCurrentItem() != refreshPicturePageIndex
                                && binding.vpQuotes.getCurrentItem() != refreshQuotePageIndex);
                binding.imageFabMenu.close(true);
                binding.textFabMenu.close(true);
            }
        }
    };

    /**
     * Only reads configuration and the launch intent and registers listeners; no data is loaded
     * until initialLoadData is called.
     */
    public MainActivityViewModel(final MainActivity activity, ActivityMainBinding binding) {
        this.binding = binding;
        this.activity = activity;

        isMoodMenuEnabled.set(AppConfiguration.isShowMoodMenu());
        isTestMode.set(AppConfiguration.isTestMode());
        selectedIntentionText.set(UtilsMessages.getActiveRecipient());
        pictureSource.set(PictureSource.SERVER);
        // Defaults to the daily suggestion intention, so the analytics calls that use
        // selectedIntention.getIntentionId() have a value before any selectIntention call.
        selectedIntention = UtilsMessages.getDailySuggestionIntention(activity);
        firstQuoteMessage = activity.getIntent().getStringExtra("first_quote_text");

        binding.vpPhotos.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.sendOneTimeEvent("FirstImageSwipe");
                if (tutorialHelper != null) {
                    tutorialHelper.cancelPicturesTutorial();
                }

                // With a current image, the save and send-without-text items become INVISIBLE and
                // keep their layout space; without one they become GONE.
                if (getSelectedImageUri() != null) {
                    AnalyticsHelper.sendEvent("Image", "Display", "MainActivity",
                            Utils.getImageNameFromUri(
                                    getSelectedImageUri()),
                            selectedIntention.getIntentionId());
                    FabMenuHelper.findMenuItemByAction(binding.imageFabMenu,
                            activity.getString(R.string.image_save_label)).setVisibility(View.INVISIBLE);
                    FabMenuHelper.findMenuItemByAction(binding.imageFabMenu,
                            activity.getString(R.string.send_without_text)).setVisibility(View.INVISIBLE);
                } else {
                    FabMenuHelper.findMenuItemByAction(binding.imageFabMenu,
                            activity.getString(R.string.image_save_label)).setVisibility(View.GONE);
                    FabMenuHelper.findMenuItemByAction(binding.imageFabMenu,
                            activity.getString(R.string.send_without_text)).setVisibility(View.GONE);
                }

                // Hides the text FAB menu on the last picture page; for example, with 6 pictures
                // it is hidden at index 5.
                binding.textFabMenu.setVisibility(binding.vpPhotos.getCurrentItem()
                        != picturesPagerAdapter.getCount() - 1
                            ? View.VISIBLE
                            : View.INVISIBLE);


                // Forwards to the shared listener so the sharing flag is recomputed from both
                // pagers.
                onPageChangeListener.onPageSelected(position);
            }
        });

        binding.vpQuotes.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.sendOneTimeEvent("FirstTextSwipe");
                if (tutorialHelper != null) {
                    tutorialHelper.cancelQuotesTutorial();
                }

                // Same visibility rule as the picture pager, applied to the edit and copy items,
                // depending on whether a quote is selected.
                if (getSelectedQuote() != null) {
                    AnalyticsHelper.sendEvent("Text", "Display", "MainActivity",
                            getSelectedQuote().getTextId());
                    FabMenuHelper.findMenuItemByAction(binding.textFabMenu,
                            activity.getString(R.string.text_edit_text)).setVisibility(View.INVISIBLE);
                    FabMenuHelper.findMenuItemByAction(binding.textFabMenu,
                            activity.getString(R.string.text_copy_to_clipboard)).setVisibility(View.INVISIBLE);
                } else {
                    FabMenuHelper.findMenuItemByAction(binding.textFabMenu,
                            activity.getString(R.string.text_edit_text)).setVisibility(View.GONE);
                    FabMenuHelper.findMenuItemByAction(binding.textFabMenu,
                            activity.getString(R.string.text_copy_to_clipboard)).setVisibility(View.GONE);
                }

                onPageChangeListener.onPageSelected(position);
            }
        });

        tutorialHelper = new TutorialHelper(binding.topPanel, binding.bottomPanel,
            binding.vpPhotos, binding.vpQuotes);
    }

    public Intention getSelectedIntention() {
        return selectedIntention;
    }

    public MainActivity getMainActivity() {
        return activity;
    }

    /**
     * Reports only that both adapters have been created, not that they were attached without
     * error.
     */
    public boolean isDataLoaded() {
        return quotesPagerAdapter != null && picturesPagerAdapter != null;
    }

    public void onMainMenuClicked(View v) {
        if (tutorialHelper != null) {
            tutorialHelper.cancelSlidingMenuTutorial();
        }

        AnalyticsHelper.sendAppEvent("OpenSideMenu");
        binding.drawerLayout.openDrawer(Gravity.START);
        binding.textFabMenu.close(true);
    }

    public void onMoodMenuClicked(View view) {
        activity.startActivity(new Intent(activity, MoodMenuActivity.class));
    }

    public void onMainShareActionClicked(View v) {
        // before show send chooser dialog we need close fab menu
        binding.imageFabMenu.close(true);
        SendChooserDialog.show(activity, getSelectedImageUri(), getSelectedQuote());
    }

    /**
     * Shares the image with a null text; when no picture is available it shows a snackbar instead.
     */
    public void onShareWithoutTextClicked() {
        String imageUri = getSelectedImageUri();
        if (imageUri != null) {
            UtilsShare.shareViaIntent(activity, imageUri, null, false, pictureSource.get());
        } else {
            UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.choose_picture));
        }
    }

    /**
     * Fetches pictures under the theme's path. The result replaces the picture adapter through
     * onPicturesLoaded, which also resets the source to SERVER.
     */
    public void onImageThemeSelected(ThemeResponse.Theme theme) {
        AnalyticsHelper.sendEvent("Image", "SwitchImage", "MainActivity", theme.getPath());
        selectedTheme.set(theme);
        ApiClient.getInstance().getPictureService().getPicturesByPath(theme.getPath(),
                new Callback<List<String>>(activity, isPhotoLoading) {
                    @Override
                    public void onDataLoaded(List<String> pictures) {
                        onPicturesLoaded(pictures);
                    }
                });
    }

    /**
     * Intention id "0" is treated as the default: the label shows only the recipient, and loadData
     * runs, which may bring back the welcome set on first launch. Any other id shows the label
     * plus " - recipient" when a recipient exists, for example "Love - Mom", and loads that
     * intention's pictures and quotes.
     */
    public void selectIntention(Intention intention) {
        selectedIntention = intention;
        AnalyticsHelper.setSelectedIntentionId(selectedIntention.getIntentionId());

        if (selectedIntention.getIntentionId().equals("0")) {
            selectedIntentionText.set(UtilsMessages.getActiveRecipient());
            loadData();
        } else {
            String activeRecipient = UtilsMessages.getActiveRecipient();
            selectedIntentionText.set(selectedIntention.getLabel()
                    + (activeRecipient == null ? "" : " - " + activeRecipient));

            loadPictures();
            loadIntentionQuotes(selectedIntention.getIntentionId());
        }

        AnalyticsHelper.sendEvent("Intention", "SwitchIntention", "MainActivity", intention.getIntentionId());
        // Keeps the sliding menu's selection in step with the intention chosen here.
        activity.getSlidingMenuFragment().selectIntention(intention);
    }

    /**
     * Uses the intention's own image path when it is non-empty; otherwise it requests the default
     * pictures for the configured area.
     */
    public void loadPictures() {
        AnalyticsHelper.setImageTextContext("Normal");
        selectedTheme.set(null);
        if (selectedIntention != null && !TextUtils.isEmpty(selectedIntention.getImagePath())) {
            ApiClient.getInstance().getPictureService().getPicturesByPath(
                selectedIntention.getImagePath(), new Callback<List<String>>(activity, isPhotoLoading) {
                    @Override
                    public void onDataLoaded(List<String> pictures) {
                        onPicturesLoaded(pictures);
                    }
                });
        } else {
            ApiClient.getInstance().getPictureService().getDefaultPictures(
                AppConfiguration.getPictureArea(), new Callback<List<String>>(activity, isPhotoLoading) {
                    @Override
                    public void onDataLoaded(List<String> pictures) {
                        onPicturesLoaded(pictures);
                    }
                });
        }
    }

    /**
     * Checks the launch extras in priority order: an intention extra first, then a theme extra,
     * then the default load.
     */
    public void initialLoadData() {
        if (activity.getIntent().hasExtra("initial_intention")) {
            selectIntention(activity.getIntent().getParcelableExtra("initial_intention"));
            activity.getIntent().getExtras().remove("initial_intention");
        } else if (activity.getIntent().hasExtra("initial_theme")) {
            // A theme launch pairs the daily quotes with the themed pictures rather than the
            // default ones.
            loadDailyQuotes();
            onImageThemeSelected(activity.getIntent().getParcelableExtra("initial_theme"));
            activity.getIntent().getExtras().remove("initial_theme");
        } else {
            loadData();
        }
    }

    /**
     * On a first launch with welcome content enabled, the welcome texts and images load; otherwise
     * the regular pictures and daily quotes load. AppRater is notified in both cases.
     */
    public void loadData() {
        if (PrefManager.instance().isAppFirstLaunch() && AppConfiguration.isShowWelcomeTextAndImages()) {
            loadWelcomeTextsAndImages();
        } else {
            loadPictures();
            loadDailyQuotes();
        }

        AppRater.appLaunched(activity);
    }

    /**
     * Marks the daily suggestion intention in the sliding menu. A non-null result, even an empty
     * one, replaces the quote adapter, while a null result shows a network error snackbar.
     */
    private void loadDailyQuotes() {
        isQuotesLoading.set(true);
        activity.getSlidingMenuFragment().selectIntention(UtilsMessages.getDailySuggestionIntention(activity));
        DataManager.loadDailySuggestions().subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> result) {
                isQuotesLoading.set(false);
                if (result != null) {
                    quotesPagerAdapter = new QuotesPagerAdapter(binding.vpQuotes,
                        activity.getSupportFragmentManager(), result, MainActivityViewModel.this);
                    initQuoteViewPager();
                } else {
                    UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Behaves like loadDailyQuotes but leaves the sliding menu alone, since selectIntention
     * already updates it.
     */
    private void loadIntentionQuotes(String intentionId) {
        isQuotesLoading.set(true);
        DataManager.requestQuotes(intentionId).subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> quotes) {
                isQuotesLoading.set(false);
                if (quotes != null) {
                    quotesPagerAdapter = new QuotesPagerAdapter(binding.vpQuotes,
                        activity.getSupportFragmentManager(), quotes, MainActivityViewModel.this);
                    initQuoteViewPager();
                } else {
                    UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * A null or empty list is ignored, so the current pager stays. Otherwise the list is shuffled
     * in place and the source is reset to SERVER, because these pictures replace any picked one.
     */
    private void onPicturesLoaded(List<String> pictures) {
        if (pictures != null && pictures.size() > 0) {
            Collections.shuffle(pictures);
            pictureSource.set(PictureSource.SERVER);
            initPictureViewPager(pictures);
        }
    }

    public void sendToFacebook(boolean useFacebookMessenger) {
        if (useFacebookMessenger) {
            UtilsShare.sendToFacebookMessenger(activity, getSelectedImageUri(),
                    getSelectedQuote(), isPickMode.get(), pictureSource.get());
        } else {
            UtilsShare.sendToFacebookWall(activity, getSelectedImageUri(),
                    getSelectedQuote(), pictureSource.get());
        }
    }

    /**
     * Null until a quote adapter exists.
     */
    public Quote getSelectedQuote() {
        return quotesPagerAdapter != null ? quotesPagerAdapter.getSelectedQuote() : null;
    }

    /**
     * Null until a picture adapter exists.
     */
    public String getSelectedImageUri() {
        return picturesPagerAdapter != null ? picturesPagerAdapter.getCurrentImageUri() : null;
    }

    /**
     * Any exception thrown while attaching is logged and swallowed; quotesPagerAdapter stays
     * assigned even if it never reached the pager.
     */
    private void initQuoteViewPager() {
        try {
            if (firstQuoteMessage != null) {
                quotesPagerAdapter.setFirstQuote(firstQuoteMessage);
                firstQuoteMessage = null;
            }
            binding.vpQuotes.setAdapter(quotesPagerAdapter);
            binding.vpQuotesPageIndicator.setViewPager(binding.vpQuotes);
            UtilsUI.setPagerIndicatorAppStyle(binding.vpQuotesPageIndicator);
            // Runs the shared listener for page 0 so the sharing flag and FAB menus match the new
            // adapter.
            onPageChangeListener.onPageSelected(0);

            if (getSelectedQuote() != null) {
                AnalyticsHelper.sendEvent("Text", "Display", "MainActivity",
                        getSelectedQuote().getTextId(), selectedIntention.getIntentionId());
            }
        } catch (Exception stateException) {
            Timber.e("Ignore state exception on Samsung devices");
        }
    }

    /**
     * Builds a fresh adapter on every call. Only IllegalStateException is caught, and the field is
     * assigned before anything that can throw.
     */
    private void initPictureViewPager(List<String> pictures) {
        try {
            picturesPagerAdapter = new PicturesPagerAdapter(binding.vpPhotos,
                activity.getSupportFragmentManager(), pictures, this);
            binding.vpPhotos.setAdapter(picturesPagerAdapter);
            binding.vpPhotosPageIndicator.setViewPager(binding.vpPhotos);
            UtilsUI.setPagerIndicatorAppStyle(binding.vpPhotosPageIndicator);
            onPageChangeListener.onPageSelected(0);
            if (getSelectedImageUri() != null) {
                AnalyticsHelper.sendEvent("Image", "Display", "MainActivity",
                    Utils.getImageNameFromUri(getSelectedImageUri()), selectedIntention.getIntentionId());
            }
        } catch (IllegalStateException stateException) {
            Timber.e("Ignore state exception on Samsung devices");
        }
    }

    /**
     * A picked image is applied only if a picture adapter already exists. It replaces the pager
     * content with that single image, and the source becomes GALLERY for the gallery and CAMERA
     * for any other source.
     */
    public void pickPicture(final Sources source) {
        RxImagePicker.with(activity)
            .requestImage(source)
            .subscribe(new Action1<Uri>() {
                @Override
                public void call(Uri uri) {
                    if (picturesPagerAdapter != null) {
                        pictureSource.set(source == Sources.GALLERY
                                ? PictureSource.GALLERY
                                : PictureSource.CAMERA);

                        picturesPagerAdapter.setSinglePicture(uri.toString());
                    }
                }
            });
    }

    /**
     * Requests the welcome quotes and images in parallel. Each adapter gets a next-page listener
     * that switches its pager to the regular content: quotes go to loadDailyQuotes and pictures go
     * to loadPictures. A null or empty quote list leaves the quote pager untouched.
     */
    private void loadWelcomeTextsAndImages() {
        isQuotesLoading.set(true);

        DataManager.requestFirstLaunchQuotes().subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> quotes) {
                isQuotesLoading.set(false);
                if (quotes != null && quotes.size() > 0) {
                    quotesPagerAdapter = new QuotesPagerAdapter(binding.vpQuotes,
                            activity.getSupportFragmentManager(), quotes, MainActivityViewModel.this);

                    quotesPagerAdapter.setRequestNextPageListener(new RequestNextPageListener() {
                        @Override
                        public void onRequestNextPage() {
                            loadDailyQuotes();
                        }
                    });

                    initQuoteViewPager();
                }
            }
        });

        ApiClient.getInstance().getStaticApiService().getWelcomeImages(
                new Callback<WelcomeImages>(activity, isPhotoLoading) {
            @Override
            public void onDataLoaded(WelcomeImages welcomeImages) {
                if (welcomeImages != null && welcomeImages.getImageUrls().size() > 0) {
                    initPictureViewPager(welcomeImages.getImageUrls());

                    picturesPagerAdapter.setRequestNextPageListener(new RequestNextPageListener() {
                        @Override
                        public void onRequestNextPage() {
                            loadPictures();
                        }
                    });
                }
            }
        });


        // Set as soon as the requests start, before they finish; a later loadPictures switches the
        // context back to "Normal".
        AnalyticsHelper.setImageTextContext("InitialSet");
    }
}
