/*
 * Builds a share dialog with one row per configured share action and routes a tap to the matching
 * UtilsShare call for the quote and image passed to show. show stores the quote and image URI in
 * fields before displaying the dialog. onCreateView then builds a SendItemsView, which inflates a
 * row per entry of the share text array and pairs it with the icon at the same index. It adds a
 * row only if the target app is installed or, for print, test mode is on. Taps dismiss the dialog,
 * except print, which opens PrintAndSendDialog.
 */
package com.test.quotegenerator.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogSendChooserBinding;
import com.test.quotegenerator.databinding.ItemSideMenuPromotionBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsShare;

public class SendChooserDialog extends BaseDialog {

    /**
     * Set by show and read only when a row is tapped; null if show was given null.
     */
    private Quote selectedQuote;
    private String selectedImageUri;

    public static void show(Activity activity, String selectedQuoteImageUri, Quote selectedQuote) {
        SendChooserDialog sendDialog = new SendChooserDialog();
        sendDialog.selectedImageUri = selectedQuoteImageUri;
        sendDialog.selectedQuote = selectedQuote;
        sendDialog.show(activity.getFragmentManager(), SendChooserDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_send_chooser, null);
        final DialogSendChooserBinding binding = DataBindingUtil.bind(v);
        // The SendItemsView instance is not kept; constructing it fills binding.container as a
        // side effect.
        new SendItemsView(binding.container);

        return v;
    }


    /**
     * Non-static inner class, so its click listeners can call the dialog's getString, getActivity
     * and dismiss and read selectedQuote and selectedImageUri.
     */
    public class SendItemsView {

        public SendItemsView(LinearLayout container) {
            Context context = container.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            String[] shareText = context.getResources().getStringArray(R.array.share_custom_dialog_text);
            // Texts and icons are matched by index i, so both arrays must list the actions in the
            // same order.
            TypedArray shareIcons = context.getResources().obtainTypedArray(R.array.share_custom_dialog_items);

            for (int i = 0; i < shareText.length; i++) {
                // An action is identified by its display text, compared against string resources,
                // so each array entry must equal one of those strings exactly to do anything.
                final String action = shareText[i];
                final View v = layoutInflater.inflate(R.layout.item_side_menu_promotion, null);
                ItemSideMenuPromotionBinding binding = DataBindingUtil.bind(v);
                // getResourceId returns the default -1 when the icon entry is not a resource
                // reference.
                binding.promotionIcon.setImageResource(shareIcons.getResourceId(i, -1));
                binding.promotionTitle.setText(action);
                binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These checks are separate ifs rather than else-if, so an action text
                        // equal to two of these strings would run both branches.
                        if (action.equals(getString(R.string.share_dialog_email)))
                            UtilsShare.shareByEmail(getActivity(), selectedImageUri, selectedQuote);
                        if (action.equals(getString(R.string.share_dialog_text_message)))
                            UtilsShare.shareBySMS(getActivity(), selectedImageUri, selectedQuote);
                        if (action.equals(getString(R.string.share_dialog_messenger)))
                            UtilsShare.sendToFacebookMessenger(getActivity(), selectedImageUri,
                                    selectedQuote, false, PictureSource.SERVER);
                        if (action.equals(getString(R.string.share_dialog_facebook)))
                            UtilsShare.sendToFacebookWall(getActivity(), selectedImageUri, selectedQuote, PictureSource.SERVER);
                        if (action.equals(getString(R.string.share_dialog_as_postcard)))
                            UtilsShare.shareViaIntent(getActivity(), selectedImageUri, selectedQuote, true, PictureSource.SERVER);
                        if (action.equals(getString(R.string.share_dialog_separate)))
                            UtilsShare.shareViaIntent(getActivity(), selectedImageUri, selectedQuote, false, PictureSource.SERVER);
                        // The WhatsApp, Viber and Skype rows log a share event before sharing by
                        // package name; the last boolean selects postcard mode, which is false
                        // only for plain WhatsApp.
                        if (action.equals(getString(R.string.share_dialog_whatsapp))) {
                            AnalyticsHelper.sendShareEvent("ShareWhatsApp", selectedQuote, selectedImageUri, PictureSource.SERVER, null);
                            UtilsShare.shareByPackageName(getActivity(), "com.whatsapp", selectedImageUri, selectedQuote, false);
                        }
                        if (action.equals(getString(R.string.share_dialog_whatsapp_postcard))) {
                            AnalyticsHelper.sendShareEvent("ShareWhatsApp", selectedQuote, selectedImageUri, PictureSource.SERVER, null);
                            UtilsShare.shareByPackageName(getActivity(), "com.whatsapp", selectedImageUri, selectedQuote, true);
                        }
                        if (action.equals(getString(R.string.share_dialog_viber))) {
                            AnalyticsHelper.sendShareEvent("ShareViber", selectedQuote, selectedImageUri, PictureSource.SERVER, null);
                            UtilsShare.shareByPackageName(getActivity(), "com.viber.voip", selectedImageUri, selectedQuote, true);
                        }
                        if (action.equals(getString(R.string.share_dialog_skype))) {
                            AnalyticsHelper.sendShareEvent("ShareSkype", selectedQuote, selectedImageUri, PictureSource.SERVER, null);
                            UtilsShare.shareByPackageName(getActivity(), "com.skype.raider", selectedImageUri, selectedQuote, true);
                        }
                        // Only print keeps this dialog open, showing PrintAndSendDialog over it;
                        // every other action, including text that matches no branch, dismisses it.
                        if (action.equals(getString(R.string.share_dialog_print_and_send))) {
                            AnalyticsHelper.sendAppEvent("PrintGift");
                            PrintAndSendDialog.show(getActivity());
                        } else {
                            dismiss();
                        }
                    }
                });

                // Show app-specific items only when the app is installed, print option only in test mode
                if ((!action.equals(getString(R.string.share_dialog_whatsapp)) || Utils.isPackageInstalled(getActivity(), "com.whatsapp")) &&
                        (!action.equals(getString(R.string.share_dialog_whatsapp_postcard)) || Utils.isPackageInstalled(getActivity(), "com.whatsapp")) &&
                        (!action.equals(getString(R.string.share_dialog_skype)) || Utils.isPackageInstalled(getActivity(), "com.skype.raider")) &&
                        (!action.equals(getString(R.string.share_dialog_viber)) || Utils.isPackageInstalled(getActivity(), "com.viber.voip")) &&
                        (!action.equals(getString(R.string.share_dialog_print_and_send)) || AppConfiguration.isTestMode())) {
                    // Each clause passes unless the row belongs to that app and the check fails.
                    // For example, the Viber row is added only if com.viber.voip is installed, and
                    // rows for email or SMS are always added.
                    container.addView(v);
                }
            }

            // Recycled once after the loop; the click listeners never read shareIcons, so they are
            // unaffected.
            shareIcons.recycle();
        }
    }
}
