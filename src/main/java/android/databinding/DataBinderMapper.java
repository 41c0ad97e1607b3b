/*
 * Connects layout ids, view tags and variable ids to the data binding objects that serve them.
 * getDataBinder takes a layout id and a view and hands both, with the caller's
 * DataBindingComponent, to the static bind method of the binding class for that layout.
 * getLayoutId takes a tag string such as "layout/activity_main_0" and returns the matching
 * R.layout id, so a caller can go from a view's tag to an id and then to getDataBinder.
 * convertBrIdToString turns a small integer id into a variable name through a fixed array. The
 * class holds no mutable instance state, and unknown input gives null or 0 rather than an
 * exception.
 */
package android.databinding;

import android.view.View;

import com.galderen.whatsapp.R;
import com.test.quotegenerator.databinding.ActivityEditQuoteBinding;
import com.test.quotegenerator.databinding.ActivityLoginBinding;
import com.test.quotegenerator.databinding.ActivityMainBinding;
import com.test.quotegenerator.databinding.ActivityMoodMenuBinding;
import com.test.quotegenerator.databinding.ActivityPicturesRecommendationBinding;
import com.test.quotegenerator.databinding.ActivityPopularContentBinding;
import com.test.quotegenerator.databinding.ActivityQuizBinding;
import com.test.quotegenerator.databinding.ActivityQuizListBinding;
import com.test.quotegenerator.databinding.ActivityRecipientSettingsBinding;
import com.test.quotegenerator.databinding.ActivitySettingsBinding;
import com.test.quotegenerator.databinding.ActivitySuggestTextBinding;
import com.test.quotegenerator.databinding.ActivitySuggestTextCategoryBinding;
import com.test.quotegenerator.databinding.ActivityTextRecommendationBinding;
import com.test.quotegenerator.databinding.ActivityTutorialBinding;
import com.test.quotegenerator.databinding.DialogGenderChooseBinding;
import com.test.quotegenerator.databinding.DialogHelpUsBinding;
import com.test.quotegenerator.databinding.DialogNotImplementedBinding;
import com.test.quotegenerator.databinding.DialogPrintAndSendBinding;
import com.test.quotegenerator.databinding.DialogSendChooserBinding;
import com.test.quotegenerator.databinding.FragmentPictureBinding;
import com.test.quotegenerator.databinding.FragmentPictureEndBinding;
import com.test.quotegenerator.databinding.FragmentPromoPageBinding;
import com.test.quotegenerator.databinding.FragmentQuizAnswerPageBinding;
import com.test.quotegenerator.databinding.FragmentQuoteBinding;
import com.test.quotegenerator.databinding.FragmentQuoteEndBinding;
import com.test.quotegenerator.databinding.FragmentSlidingMenuBinding;
import com.test.quotegenerator.databinding.FragmentTutorialPageBinding;
import com.test.quotegenerator.databinding.ItemMoodMenuBinding;
import com.test.quotegenerator.databinding.ItemPictureBinding;
import com.test.quotegenerator.databinding.ItemPictureRecommendationBinding;
import com.test.quotegenerator.databinding.ItemProfileSettingBinding;
import com.test.quotegenerator.databinding.ItemQuizSelectableBinding;
import com.test.quotegenerator.databinding.ItemQuoteBinding;
import com.test.quotegenerator.databinding.ItemQuoteRecommendationBinding;
import com.test.quotegenerator.databinding.ItemRecipientSelectableBinding;
import com.test.quotegenerator.databinding.ItemSideMenuIntentionBinding;
import com.test.quotegenerator.databinding.ItemSideMenuPromotionBinding;
import com.test.quotegenerator.databinding.ItemSwitchIntentionBinding;
import com.test.quotegenerator.databinding.ItemTextPopularBinding;
import com.test.quotegenerator.databinding.ViewSlidingMenuTutorialBinding;
import com.test.quotegenerator.databinding.ViewTutorialLayoutBinding;

/**
 * Holds no instance fields, so every instance gives the same answers and one instance can be
 * shared or recreated freely. Each of the three lookups is a pure function of its arguments plus
 * static constants.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;
    /**
     * There is nothing to initialize, so building an instance does no work and cannot fail.
     */
    public DataBinderMapper() {
    }
    /**
     * A nested static class whose only content is the key array. The JVM initializes a nested
     * class on the first access to its static field, so the array is only built when
     * convertBrIdToString is first called.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position is the id that convertBrIdToString accepts: 0 gives "_all", 1 gives
         * "quizQuestionViewModel" and 2 gives "viewModel". Inserting or reordering entries shifts
         * every id after the change, so existing callers would get the wrong names.
         */
        static String[] sKeys = new String[]{
            "_all", 
            "quizQuestionViewModel", 
            "viewModel"};
    }
    /**
     * Dispatches on layoutId alone and never inspects the view; the view and the component go
     * unchanged to the chosen binding's static bind method, and its result is returned directly.
     * For example, R.layout.activity_main reaches ActivityMainBinding.bind(view,
     * bindingComponent). An id with no case returns null. Adding a layout needs a new case here
     * and a matching tag case in getLayoutId.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, 
    		View view, int layoutId) {
        // Java requires case labels to be constant expressions, so this only compiles while the
        // R.layout values are compile-time int constants. Two labels with the same value would
        // also be a compile error, so each layout id can appear only once.
        switch(layoutId) {
                // Each case returns inside its own block, so no case falls through to the next.
                // The order of the cases has no effect on which one runs; they are kept in
                // alphabetical order of layout name.
                case R.layout.activity_edit_quote: {
                        return ActivityEditQuoteBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_login: {
                        return ActivityLoginBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_main: {
                        return ActivityMainBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_mood_menu: {
                        return ActivityMoodMenuBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_pictures_recommendation: {
                        return ActivityPicturesRecommendationBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_popular_content: {
                        return ActivityPopularContentBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_quiz: {
                        return ActivityQuizBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_quiz_list: {
                        return ActivityQuizListBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_recipient_settings: {
                        return ActivityRecipientSettingsBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_settings: {
                        return ActivitySettingsBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_suggest_text: {
                        return ActivitySuggestTextBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_suggest_text_category: {
                        return ActivitySuggestTextCategoryBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_text_recommendation: {
                        return ActivityTextRecommendationBinding.bind(view, bindingComponent);
                }
                case R.layout.activity_tutorial: {
                        return ActivityTutorialBinding.bind(view, bindingComponent);
                }
                // The cases run in alphabetical order by layout name, so a new layout should go
                // where its name sorts so it stays easy to find among the others.
                case R.layout.dialog_gender_choose: {
                        return DialogGenderChooseBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_help_us: {
                        return DialogHelpUsBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_not_implemented: {
                        return DialogNotImplementedBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_print_and_send: {
                        return DialogPrintAndSendBinding.bind(view, bindingComponent);
                }
                case R.layout.dialog_send_chooser: {
                        return DialogSendChooserBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_picture: {
                        return FragmentPictureBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_picture_end: {
                        return FragmentPictureEndBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_promo_page: {
                        return FragmentPromoPageBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_quiz_answer_page: {
                        return FragmentQuizAnswerPageBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_quote: {
                        return FragmentQuoteBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_quote_end: {
                        return FragmentQuoteEndBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_sliding_menu: {
                        return FragmentSlidingMenuBinding.bind(view, bindingComponent);
                }
                case R.layout.fragment_tutorial_page: {
                        return FragmentTutorialPageBinding.bind(view, bindingComponent);
                }
                case R.layout.item_mood_menu: {
                        return ItemMoodMenuBinding.bind(view, bindingComponent);
                }
                case R.layout.item_picture: {
                        return ItemPictureBinding.bind(view, bindingComponent);
                }
                case R.layout.item_picture_recommendation: {
                        return ItemPictureRecommendationBinding.bind(view, bindingComponent);
                }
                case R.layout.item_profile_setting: {
                        return ItemProfileSettingBinding.bind(view, bindingComponent);
                }
                case R.layout.item_quiz_selectable: {
                        return ItemQuizSelectableBinding.bind(view, bindingComponent);
                }
                case R.layout.item_quote: {
                        return ItemQuoteBinding.bind(view, bindingComponent);
                }
                case R.layout.item_quote_recommendation: {
                        return ItemQuoteRecommendationBinding.bind(view, bindingComponent);
                }
                case R.layout.item_recipient_selectable: {
                        return ItemRecipientSelectableBinding.bind(view, bindingComponent);
                }
                case R.layout.item_side_menu_intention: {
                        return ItemSideMenuIntentionBinding.bind(view, bindingComponent);
                }
                case R.layout.item_side_menu_promotion: {
                        return ItemSideMenuPromotionBinding.bind(view, bindingComponent);
                }
                case R.layout.item_switch_intention: {
                        return ItemSwitchIntentionBinding.bind(view, bindingComponent);
                }
                case R.layout.item_text_popular: {
                        return ItemTextPopularBinding.bind(view, bindingComponent);
                }
                case R.layout.view_sliding_menu_tutorial: {
                        return ViewSlidingMenuTutorialBinding.bind(view, bindingComponent);
                }
                case R.layout.view_tutorial_layout: {
                        return ViewTutorialLayoutBinding.bind(view, bindingComponent);
                }
        }
        // Reached only when layoutId matched no case. Callers must check for null before using the
        // result.
        return null;
    }
    /**
     * Returns null for every input, whatever the views array or layoutId holds. A caller that
     * passes several root views gets no binding from this mapper. This overload is
     * package-private, while the single-view overload is public.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, 
    		View[] views, int layoutId) {
        return null;
    }
    /**
     * Looks up a layout id from a tag string in two steps. It switches on tag.hashCode() to jump
     * to one candidate case, then confirms with equals, because different strings can share a hash
     * code. For example, "layout/activity_main_0" hits its case, equals succeeds, and
     * R.layout.activity_main is returned. "layout/activity_main_1" either matches no case or fails
     * the equals check, and in both cases the method returns 0.
     */
    int getLayoutId(String tag) {
        // Calling hashCode on a null tag would throw NullPointerException, so null is turned into
        // the same 0 that an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by a fixed formula over the characters, so the same tag gives
        // the same code on every run and every JVM. That is what lets the case labels below be
        // stored as constants.
        final int code = tag.hashCode();
        switch(code) {
            // Each case constant must be the hashCode of the exact string tested in its equals
            // call. If a layout or its tag is renamed, both the constant and the string must
            // change together, or the tag will never be found.
            case -2007810049: {
                // The equals check rejects any other string whose hash happens to match this case.
                // Only the exact text, including the "layout/" prefix and the "_0" suffix, returns
                // this id.
                if(tag.equals("layout/item_text_popular_0")) {
                    return R.layout.item_text_popular;
                }
                // Uses break rather than return 0 so that every failed match, from any case,
                // leaves the switch and reaches the single fallback return at the end.
                break;
            }
            case -1905674793: {
                if(tag.equals("layout/fragment_tutorial_page_0")) {
                    return R.layout.fragment_tutorial_page;
                }
                break;
            }
            case -1849647660: {
                if(tag.equals("layout/item_quote_recommendation_0")) {
                    return R.layout.item_quote_recommendation;
                }
                break;
            }
            case -1761354707: {
                if(tag.equals("layout/activity_mood_menu_0")) {
                    return R.layout.activity_mood_menu;
                }
                break;
            }
            case -1664880258: {
                if(tag.equals("layout/item_side_menu_intention_0")) {
                    return R.layout.item_side_menu_intention;
                }
                break;
            }
            case -1600018296: {
                if(tag.equals("layout/item_picture_0")) {
                    return R.layout.item_picture;
                }
                break;
            }
            case -1250205023: {
                if(tag.equals("layout/fragment_quiz_answer_page_0")) {
                    return R.layout.fragment_quiz_answer_page;
                }
                break;
            }
            case -1033326201: {
                if(tag.equals("layout/view_tutorial_layout_0")) {
                    return R.layout.view_tutorial_layout;
                }
                break;
            }
            case -952217369: {
                if(tag.equals("layout/dialog_send_chooser_0")) {
                    return R.layout.dialog_send_chooser;
                }
                break;
            }
            case -910761767: {
                if(tag.equals("layout/item_switch_intention_0")) {
                    return R.layout.item_switch_intention;
                }
                break;
            }
            case -766577631: {
                if(tag.equals("layout/fragment_picture_end_0")) {
                    return R.layout.fragment_picture_end;
                }
                break;
            }
            case -664398717: {
                if(tag.equals("layout/fragment_quote_0")) {
                    return R.layout.fragment_quote;
                }
                break;
            }
            case -662318454: {
                if(tag.equals("layout/item_quiz_selectable_0")) {
                    return R.layout.item_quiz_selectable;
                }
                break;
            }
            case -625137487: {
                if(tag.equals("layout/item_mood_menu_0")) {
                    return R.layout.item_mood_menu;
                }
                break;
            }
            case -520299925: {
                if(tag.equals("layout/fragment_sliding_menu_0")) {
                    return R.layout.fragment_sliding_menu;
                }
                break;
            }
            case -415786017: {
                if(tag.equals("layout/activity_settings_0")) {
                    return R.layout.activity_settings;
                }
                break;
            }
            case -400329957: {
                if(tag.equals("layout/dialog_help_us_0")) {
                    return R.layout.dialog_help_us;
                }
                break;
            }
            case -399289893: {
                if(tag.equals("layout/activity_suggest_text_category_0")) {
                    return R.layout.activity_suggest_text_category;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -117272495: {
                if(tag.equals("layout/activity_text_recommendation_0")) {
                    return R.layout.activity_text_recommendation;
                }
                break;
            }
            case 77389266: {
                if(tag.equals("layout/item_picture_recommendation_0")) {
                    return R.layout.item_picture_recommendation;
                }
                break;
            }
            case 247730293: {
                if(tag.equals("layout/item_side_menu_promotion_0")) {
                    return R.layout.item_side_menu_promotion;
                }
                break;
            }
            case 378820238: {
                if(tag.equals("layout/activity_quiz_list_0")) {
                    return R.layout.activity_quiz_list;
                }
                break;
            }
            case 416229700: {
                if(tag.equals("layout/item_profile_setting_0")) {
                    return R.layout.item_profile_setting;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case 530141187: {
                if(tag.equals("layout/activity_edit_quote_0")) {
                    return R.layout.activity_edit_quote;
                }
                break;
            }
            case 556751633: {
                if(tag.equals("layout/activity_quiz_0")) {
                    return R.layout.activity_quiz;
                }
                break;
            }
            case 622569498: {
                if(tag.equals("layout/fragment_promo_page_0")) {
                    return R.layout.fragment_promo_page;
                }
                break;
            }
            case 643508314: {
                if(tag.equals("layout/activity_tutorial_0")) {
                    return R.layout.activity_tutorial;
                }
                break;
            }
            case 672677081: {
                if(tag.equals("layout/activity_popular_content_0")) {
                    return R.layout.activity_popular_content;
                }
                break;
            }
            case 711269204: {
                if(tag.equals("layout/dialog_gender_choose_0")) {
                    return R.layout.dialog_gender_choose;
                }
                break;
            }
            case 927605958: {
                if(tag.equals("layout/item_quote_0")) {
                    return R.layout.item_quote;
                }
                break;
            }
            case 1107829765: {
                if(tag.equals("layout/activity_recipient_settings_0")) {
                    return R.layout.activity_recipient_settings;
                }
                break;
            }
            case 1137463253: {
                if(tag.equals("layout/dialog_not_implemented_0")) {
                    return R.layout.dialog_not_implemented;
                }
                break;
            }
            case 1315555237: {
                if(tag.equals("layout/dialog_print_and_send_0")) {
                    return R.layout.dialog_print_and_send;
                }
                break;
            }
            case 1340810121: {
                if(tag.equals("layout/view_sliding_menu_tutorial_0")) {
                    return R.layout.view_sliding_menu_tutorial;
                }
                break;
            }
            case 1344090313: {
                if(tag.equals("layout/activity_pictures_recommendation_0")) {
                    return R.layout.activity_pictures_recommendation;
                }
                break;
            }
            case 1502641311: {
                if(tag.equals("layout/fragment_quote_end_0")) {
                    return R.layout.fragment_quote_end;
                }
                break;
            }
            case 1549958660: {
                if(tag.equals("layout/activity_suggest_text_0")) {
                    return R.layout.activity_suggest_text;
                }
                break;
            }
            case 1687295028: {
                if(tag.equals("layout/item_recipient_selectable_0")) {
                    return R.layout.item_recipient_selectable;
                }
                break;
            }
            case 1786813701: {
                if(tag.equals("layout/fragment_picture_0")) {
                    return R.layout.fragment_picture;
                }
                break;
            }
        }
        // Returned both for a tag that matched no case and for a failed equals check, and the
        // null-tag path also returns 0. A caller therefore cannot tell these cases apart and
        // should treat 0 as "no layout".
        return 0;
    }
    /**
     * Indexes into InnerBrLookup.sKeys after a bounds check. For example, id 1 gives
     * "quizQuestionViewModel", while id 3 or id -1 gives null, because with three keys only 0 to 2
     * are valid.
     */
    String convertBrIdToString(int id) {
        // The range check prevents ArrayIndexOutOfBoundsException. Because it uses sKeys.length
        // rather than a fixed number, adding a key to the array widens the valid range with no
        // change here.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
}
