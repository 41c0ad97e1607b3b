package com.test.quotegenerator.utils;

import android.content.Context;
import android.text.TextUtils;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.model.WeightAble;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.recipients.RecipientKnownTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Static helpers that pick and filter recipients, intentions, quotes and pictures for the user.
 */
public class UtilsMessages {

    /**
     * Id of the local intention that stands for "no specific intention".
     */
    private static final String DAILY_SUGGESTION_INTENTION_ID = "0";

    private static final Random random = new Random();

    /**
     * The usual recipients saved by the user, in saved order. Without any, a single recipient of
     * the configured default type and relation type. Always a new mutable list.
     */
    public static List<Recipient> getActiveRecipients() {
        List<Recipient> result = new ArrayList<>();

        List<Recipient> savedRecipients = PrefManager.instance().getRecipients();
        if (savedRecipients != null) {
            for (Recipient recipient : savedRecipients) {
                if (recipient.getUsualRecipient()) {
                    result.add(recipient);
                }
            }
        }

        if (result.isEmpty()) {
            // The type id doubles as the label, since there is no server label for it.
            result.add(new Recipient(AppConfiguration.getDefaultRecipientType(),
                    AppConfiguration.getRelationType(),
                    AppConfiguration.getDefaultRecipientType()));
        }

        return result;
    }

    /**
     * Label of the recipient last picked in the mood menu, or null when none was picked or it is
     * no longer an active recipient.
     */
    public static String getActiveRecipient() {
        String recipientType = PrefManager.instance().getRecipientType();
        if (recipientType != null) {
            for (Recipient recipient : getActiveRecipients()) {
                if (recipientType.equals(recipient.getId())) {
                    return recipient.getLocalizedLabel();
                }
            }
        }
        return null;
    }

    public static Intention getDailySuggestionIntention(Context context) {
        return new Intention(DAILY_SUGGESTION_INTENTION_ID, context.getString(R.string.daily_suggestion));
    }

    /**
     * In place. With gender related recipient types, drops the gendered types that do not suit the
     * user (a male user keeps the ...F types, a female user the ...M ones). Then marks as usual
     * exactly the recipients saved as usual, matched by id.
     */
    public static void filterAndUpdateRecipients(List<Recipient> recipients) {
        if (recipients == null) {
            return;
        }

        if (AppConfiguration.isGenderRelatedRecipientType()) {
            List<String> excludedTypes = PrefManager.instance().getSelectedGender() == 1
                    ? Arrays.asList(RecipientKnownTypes.LOVEINTEREST_F, RecipientKnownTypes.SWEETHEART_F)
                    : Arrays.asList(RecipientKnownTypes.LOVEINTEREST_M, RecipientKnownTypes.SWEETHEART_M);
            Iterator<Recipient> iterator = recipients.iterator();
            while (iterator.hasNext()) {
                if (excludedTypes.contains(iterator.next().getId())) {
                    iterator.remove();
                }
            }
        }

        List<Recipient> savedRecipients = PrefManager.instance().getRecipients();
        for (Recipient recipient : recipients) {
            boolean isUsual = false;
            if (savedRecipients != null) {
                for (Recipient savedRecipient : savedRecipients) {
                    if (savedRecipient.getUsualRecipient() && savedRecipient.getId() != null
                            && savedRecipient.getId().equals(recipient.getId())) {
                        isUsual = true;
                        break;
                    }
                }
            }
            recipient.setUsualRecipient(isUsual);
        }
    }

    /**
     * In place. Keeps the intentions whose relation types contain the relation type tag of at
     * least one of the recipients.
     */
    public static void filterIntentionsByActiveRelationTypes(List<Intention> intentions, List<Recipient> recipients) {
        if (intentions == null || recipients == null) {
            return;
        }

        Iterator<Intention> iterator = intentions.iterator();
        while (iterator.hasNext()) {
            String relationTypes = iterator.next().getRelationTypesString();
            boolean matches = false;
            for (Recipient recipient : recipients) {
                if (recipient.getRelationTypeTag() != null && relationTypes.contains(recipient.getRelationTypeTag())) {
                    matches = true;
                    break;
                }
            }
            if (!matches) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns a new list, empty for a null input. Quotes for "M" are kept only for gender 0 and
     * quotes for "F" only for gender 1; "N" or no gender suits anyone. When filtering by polite
     * form is configured and a recipient with a polite form was picked, quotes of the other
     * polite form are dropped ("TV" or none suits both).
     */
    public static List<Quote> filterQuotes(List<Quote> quotes, int gender) {
        List<Quote> result = new ArrayList<>();
        if (quotes == null) {
            return result;
        }

        String politeForm = AppConfiguration.isFilterByPoliteForm()
                ? PrefManager.instance().getRecipientPoliteForm()
                : null;

        for (Quote quote : quotes) {
            if (quote == null) {
                continue;
            }
            if ("M".equals(quote.getGender()) && gender != 0) {
                continue;
            }
            if ("F".equals(quote.getGender()) && gender != 1) {
                continue;
            }
            if (!TextUtils.isEmpty(politeForm) && !TextUtils.isEmpty(quote.getPoliteForm())
                    && !quote.getPoliteForm().contains(politeForm)
                    && !politeForm.contains(quote.getPoliteForm())) {
                continue;
            }
            result.add(quote);
        }

        return result;
    }

    /**
     * Returns a new list without the images that have no link. Empty for a null input.
     */
    public static List<PopularImages.Image> filterPopularImages(List<PopularImages.Image> images) {
        List<PopularImages.Image> result = new ArrayList<>();
        if (images == null) {
            return result;
        }

        for (PopularImages.Image image : images) {
            if (image != null && !TextUtils.isEmpty(image.getImageLink())) {
                result.add(image);
            }
        }

        return result;
    }

    /**
     * Picks an index with a chance proportional to its weight; a null item, a null or a negative
     * weight counts as 0. When all weights are 0 every index is equally likely. Returns -1 for an
     * empty list.
     */
    public static int getRandomIndexBasedOnWeight(List<WeightAble> weightAbles) {
        if (weightAbles == null || weightAbles.isEmpty()) {
            return -1;
        }

        double totalWeight = 0;
        for (WeightAble weightAble : weightAbles) {
            totalWeight += getWeight(weightAble);
        }

        if (totalWeight <= 0) {
            return random.nextInt(weightAbles.size());
        }

        double point = random.nextDouble() * totalWeight;
        int lastWeightedIndex = 0;
        for (int i = 0; i < weightAbles.size(); i++) {
            double weight = getWeight(weightAbles.get(i));
            if (weight > 0) {
                lastWeightedIndex = i;
                point -= weight;
                if (point < 0) {
                    return i;
                }
            }
        }

        // Only reached through rounding; the last index with a weight is the one the point is in.
        return lastWeightedIndex;
    }

    private static double getWeight(WeightAble weightAble) {
        if (weightAble == null || weightAble.getWeight() == null) {
            return 0;
        }
        return Math.max(0, weightAble.getWeight());
    }
}
