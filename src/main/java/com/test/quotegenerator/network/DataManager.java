package com.test.quotegenerator.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.Prototypes;
import com.test.quotegenerator.model.QuizContent;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.WeightedIntention;
import com.test.quotegenerator.model.WeightedIntentions;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Manager for the data loading. Each method fetches the data on a new thread and delivers the result on the main thread
 */
public class DataManager {

    // Stores the ids of the intentions used in the quiz and are no longer needed (they have already passed the quiz)
    private static List<String> quizIntentionsPassed = new ArrayList<>();

    /**
     * Loads quotes for the given intention id
     *
     * @param intentionId Id of the intention to fetch the given quotes
     * @return Observable with the quotes for the given intention
     */
    public static Observable<List<Quote>> requestQuotes(final String intentionId) {
        // Each subscription runs the load again. Failures inside loadQuotes come out as an empty
        // list, not as null.
        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> sub) {
                sub.onNext(loadQuotes(intentionId, PrefManager.instance()));
                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the quotes the first time app is launched. This is a special case so quotes will be from Welcome Texts.
     * For this to be done, we make a first request to get the prototype ids using StaticApiService#getWelcomeTexts(),
     * after which a second request will be made with the parameters from the response
     *
     * @return Observable with the quotes messages
     */
    public static Observable<List<Quote>> requestFirstLaunchQuotes() {
        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> sub) {
                try {
                    int selectedMessageGender = PrefManager.instance().getSelectedGender();
                    List<Quote> result = new ArrayList<>();

                    Prototypes response = ApiClient.getInstance().getStaticApiService().getWelcomeTexts();
                    // A null welcome-text response leaves result empty, and filterQuotes still
                    // runs on it.
                    if (response != null) {
                        result = ApiClient.getInstance().getCoreApiService().getQuotesFromPrototypes(AppConfiguration.getAppAreaId(), response.getPrototypeIds());
                    }

                    result = UtilsMessages.filterQuotes(result, selectedMessageGender);
                    sub.onNext(result);
                } catch (Exception e) {
                    Timber.e(e.toString());
                    // Any failure emits null, so subscribers must tell null apart from an empty
                    // list.
                    sub.onNext(null);
                }

                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the intentions for the special AreaId and check the quotes for all of the intentions. Intentions without quotes will be skipped
     *
     * @return Observable with the list of Intentions
     */
    public static Observable<List<Intention>> requestIntentionsWithQuotes() {
        return Observable.create(new Observable.OnSubscribe<List<Intention>>() {
            @Override
            public void call(Subscriber<? super List<Intention>> sub) {
                try {
                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial());
                    // After a remove, i-- keeps the element shifted into slot i from being
                    // skipped. Quotes are requested one intention at a time. loadQuotes returns an
                    // empty list on failure, so intentions whose request failed are removed too.
                    for (int i = 0; i < intentions.size(); i++) {
                        List<Quote> quotes = loadQuotes(intentions.get(i).getIntentionId(), PrefManager.instance());
                        // Remove intentions that have no quotes available
                        if (quotes != null && quotes.size() == 0) {
                            intentions.remove(i);
                            i--;
                        }
                    }

                    sub.onNext(intentions);
                } catch (Exception e) {
                    sub.onNext(null);
                    Timber.e(e.toString());
                }

                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the recipients, intentions and themes and creates the Mood Menu Items.
     * If only recipients are requested, intentions and themes are not loaded
     *
     * @return Observable with the list of items for Mood Menu
     */
    public static Observable<List<MoodMenuItem>> requestChooseMoodMenuItems(final boolean loadRecipientsOnly) {
        return Observable.create(new Observable.OnSubscribe<List<MoodMenuItem>>() {
            @Override
            public void call(Subscriber<? super List<MoodMenuItem>> sub) {
                try {
                    List<MoodMenuItem> list = new ArrayList<>();

                    // Add one item for each recipient (don't add everything in the list, choose just some items for starters)
                    List<Recipient> recipients = UtilsMessages.getActiveRecipients();

                    // Shuffling before the 5-item cut makes the picked recipients random rather
                    // than the first five.
                    if (!loadRecipientsOnly) {
                        // Shuffle the recipients only if they are added to use for Simple Mood Menu
                        // Use the recipients in the same order when starting quiz
                        // The order in the activeRecipients is the right order for them in the quiz
                        Collections.shuffle(recipients);
                    }

                    // Quiz mode takes every recipient in order; menu mode takes at most 5, e.g. 8
                    // recipients give 5 and 3 give 3.
                    int iterationsCount;
                    if (loadRecipientsOnly) {
                        iterationsCount = recipients.size();
                    } else {
                        // When getting list for simple menu, use just 5 items and not more
                        iterationsCount = Math.min(recipients.size(), 5);
                    }

                    for (int i = 0; i < iterationsCount; i++) {
                        list.add(new MoodMenuItem(recipients.get(i)));
                    }

                    // No need to load also the intentions and themes if only the recipients are loaded
                    if (loadRecipientsOnly) {
                        sub.onNext(list);
                        sub.onCompleted();
                        return;
                    }

                    // Add 10 items for intentions (don't add everything in the list, choose just some items for starters)
                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial());
                    // The filter receives the full shuffled recipient list, not only the up to 5
                    // added as items.
                    if (intentions != null) {
                        // Filter the intentions so only active intentions (active recipient groups) will be used
                        UtilsMessages.filterIntentionsByActiveRelationTypes(intentions, recipients);

                        Collections.shuffle(intentions);

                        // At most 10 after shuffling, e.g. 4 intentions give 4 items.
                        int count = Math.min(intentions.size(), 10);
                        for (int i = 0; i < count; i++) {
                            Intention intention = intentions.get(i);
                            list.add(new MoodMenuItem(intention));
                        }
                    }

                    // Add 3 items for themes (don't add everything in the list, choose just some items for starters)
                    ThemeResponse themes = ApiClient.getInstance().getStaticApiService().getThemes();
                    if (themes != null) {
                        // Shuffles the list held inside the response in place, then takes at most
                        // 3.
                        Collections.shuffle(themes.getThemes());

                        int count = Math.min(themes.getThemes().size(), 3);
                        for (int i = 0; i < count; i++) {
                            ThemeResponse.Theme theme = themes.getThemes().get(i);
                            list.add(new MoodMenuItem(theme));
                        }
                    }

                    // Shuffle the entire collection
                    Collections.shuffle(list);

                    sub.onNext(list);
                } catch (Exception e) {
                    // Any failure, including from getIntentions or getThemes, discards the partly
                    // built list and emits null.
                    sub.onNext(null);
                }

                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the intentions and themes and creates the 2 categories of Mood Menu Items
     *
     * @return Observable with the list of items for Mood Menu
     */
    public static Observable<List<MoodMenuItem>> requestMoodMenuItems() {
        return Observable.create(new Observable.OnSubscribe<List<MoodMenuItem>>() {
            @Override
            public void call(Subscriber<? super List<MoodMenuItem>> sub) {
                try {
                    List<MoodMenuItem> list = new ArrayList<>();

                    // Add half of the items for intentions (don't add everything in the list, choose just some items for starters)
                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial());
                    if (intentions != null) {
                        Collections.shuffle(intentions);
                        // Integer halving: 7 intentions give 3 items, and a single intention gives
                        // none.
                        for (int i = 0; i < intentions.size() / 2; i++) {
                            Intention intention = intentions.get(i);
                            list.add(new MoodMenuItem(intention));
                        }
                    }

                    // Add half of the items for themes (don't add everything in the list, choose just some items for starters)
                    ThemeResponse themes = ApiClient.getInstance().getStaticApiService().getThemes();
                    if (themes != null) {
                        Collections.shuffle(themes.getThemes());
                        // Same halving as above, e.g. 5 themes give 2 items.
                        for (int i = 0; i < themes.getThemes().size() / 2; i++) {
                            ThemeResponse.Theme theme = themes.getThemes().get(i);
                            list.add(new MoodMenuItem(theme));
                        }
                    }

                    // Shuffle the entire collection
                    Collections.shuffle(list);

                    sub.onNext(list);
                } catch (Exception e) {
                    Timber.e(e.toString());
                    sub.onNext(null);
                }

                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the daily suggestions.
     * <p/>
     * Quotes are loaded by step:
     * 1. load the weighted Intentions.
     * 2. load all the quotes for each of the weighted intentions
     * <p/>
     *
     * @return Observable with the list of suggested Quotes
     */
    public static Observable<List<Quote>> loadDailySuggestions() {
        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> sub) {
                try {
                    List<Quote> dailySuggestions = new ArrayList<>();

                    WeightedIntentions weightedIntentions = ApiClient.getInstance().getStaticApiService().getWeightedIntentions();
                    if (weightedIntentions != null) {
                        // Quotes are appended per intention in response order, and quotes shared
                        // across intentions are kept twice. An intention whose load fails adds
                        // nothing, because loadQuotes returns an empty list.
                        for (WeightedIntention intention : weightedIntentions.getWeightedIntentions()) {
                            dailySuggestions.addAll(loadQuotes(intention.getId(), PrefManager.instance()));
                        }
                    }
                    sub.onNext(dailySuggestions);
                } catch (Exception e) {
                    Timber.e(e.toString());
                    sub.onNext(null);
                }

                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the intentions for the special AreaId and verify the quiz is valid for the given intention.
     *
     * @return Observable with the list of Intentions
     */
    public static Observable<List<Intention>> requestQuizIntentions() {
        return Observable.create(new Observable.OnSubscribe<List<Intention>>() {
            @Override
            public void call(Subscriber<? super List<Intention>> sub) {
                // Starts empty and is emitted even on failure, so this stream never emits null. An
                // error midway emits the intentions validated so far.
                List<Intention> result = new ArrayList<>();
                try {
                    // load all of the intentions from the special area id (the quiz is build on the main intentions)
                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial());
                    if (intentions != null) {
                        for (Intention intention : intentions) {
                            // verify each intention if a valid quiz can be build for that intention
                            List<QuizContent> quizContent = ApiClient.getInstance().getCoreApiService().getQuizQuestions(AppConfiguration.getAppAreaIdSpecial(), intention.getIntentionId());
                            if (quizContent != null && quizContent.size() > 0) {
                                result.add(intention);
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e.toString());
                }

                sub.onNext(result);
                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads a valid quiz content from a random valid intention
     * Each intention tried is flagged as passed so it won't be used for the quiz again
     *
     * @return Observable with the list of questions for this quiz
     */
    public static Observable<List<QuizContent>> requestQuizContent() {
        return Observable.create(new Observable.OnSubscribe<List<QuizContent>>() {
            @Override
            public void call(Subscriber<? super List<QuizContent>> sub) {
                // Stays null if no intentions arrive or an error occurs before any request. If
                // every intention was tried, it holds whatever the last one returned, possibly an
                // empty list.
                List<QuizContent> result = null;
                try {
                    // load all of the intentions from the special area id (the quiz is build on the main intentions)
                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial());
                    if (intentions != null) {
                        // Get all of the quiz intentions that have not been completed (so the quiz won't repeat)
                        intentions = getFilterPassedIntentions(intentions);

                        // Choose one random intention from the intentions that were not used for the quiz previously
                        // Keep on requesting intentions until a valid Intention and QuizContent is found
                        while (intentions.size() > 0) {
                            // The bound is the current size, so the index is always valid.
                            Intention intention = intentions.get(new Random().nextInt(intentions.size()));
                            // Each pass removes one element, so the loop ends after at most the
                            // starting size of picks.
                            intentions.remove(intention);

                            // Add the intention to the list of quiz intentions passed so this one won't be used again
                            quizIntentionsPassed.add(intention.getIntentionId());

                            // verify each intention if a valid quiz can be build for that intention
                            result = ApiClient.getInstance().getCoreApiService().getQuizQuestions(AppConfiguration.getAppAreaIdSpecial(), intention.getIntentionId());
                            // The intention was already marked as passed even when its quiz turns
                            // out empty, so it is skipped on later calls too.
                            if (result != null && result.size() > 0) {
                                // The intention label is set only on the first question's text.
                                result.get(0).getText().setIntentionLabel(intention.getLabel());
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e.toString());
                }

                sub.onNext(result);
                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs synchronously on the caller's thread. The raw body is parsed with Gson into List<Quote>
     * and then filtered by the saved gender. Any failure (request, cast or parse) gives an empty
     * list instead of an exception.
     */
    private static List<Quote> loadQuotes(String intentionId, PrefManager pref) {
        List<Quote> list;

        try {
            Response response = ApiClient.getInstance().getCoreApiService().getQuotes(AppConfiguration.getAppAreaId(), intentionId);
            final String jsonData = new String(((TypedByteArray) response.getBody()).getBytes());

            Gson gson = new Gson();
            List<Quote> result = gson.fromJson(jsonData, new TypeToken<List<Quote>>() {
            }.getType());

            list = UtilsMessages.filterQuotes(result, pref.getSelectedGender());
        } catch (Exception e) {
            Timber.e(e.toString());
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Retrieves the list of intentions that have not been passed already for the quiz.
     * If the list is empty, this means all of the intentions were used for the quiz so the intentions will be the same and list of passed intentions
     * will be cleared (used  the next time)
     *
     * @param intentions List of all available intentions for getting the quiz
     * @return List of intentions that have not completed the quiz
     */
    private static List<Intention> getFilterPassedIntentions(List<Intention> intentions) {
        // Keeps the intentions whose id is not in the passed list.
        List<Intention> result = new ArrayList<>();
        for (int i = 0; i < intentions.size(); i++) {
            if (!isQuizIntentionPassed(intentions.get(i).getIntentionId())) {
                result.add(intentions.get(i));
            }
        }

        // When every intention is passed, the cycle restarts: all are returned and the passed list
        // is cleared, e.g. 3 intentions all passed give all 3 back. Empty input also clears the
        // passed list.
        if (result.size() == 0) {
            result.addAll(intentions);
            quizIntentionsPassed.clear();
        }

        return result;
    }

    /**
     * Adds the intention id to the list of passed intentions for quiz
     *
     * @param intentionId Id of the intention to be added to the list of quiz intentions used
     */
    public static void saveQuizPassed(String intentionId) {
        // Adds an id only if it is not already present.
        if (!isQuizIntentionPassed(intentionId)) {
            quizIntentionsPassed.add(intentionId);
        }
    }

    /**
     * Checks whether a given intention was already used for quiz purposes
     *
     * @param intentionId Id of the intention to check if it's used
     * @return True if the intention was already used for a quiz. False otherwise
     */
    public static boolean isQuizIntentionPassed(String intentionId) {
        // Linear scan. intentionId may be null, but stored ids must not be, since equals is called
        // on them.
        boolean result = false;
        for (String id : quizIntentionsPassed) {
            if (id.equals(intentionId)) {
                result = true;
                break;
            }
        }

        return result;
    }

}
