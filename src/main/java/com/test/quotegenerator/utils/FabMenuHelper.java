/*
 * Builds the picture and text floating action menus from paired resource arrays, where the label
 * at each index goes with the icon at the same index. Each menu button reports its label string to
 * the listener, and findMenuItemByAction uses that same label to find a button later. Toggle
 * listeners send an analytics event on every open and close.
 */
package com.test.quotegenerator.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;

public class FabMenuHelper {

    /**
     * Receives the label text of the tapped button, which also serves as the action identifier.
     */
    public interface FabMenuSelectListener {
        void onItemSelected(String action);
    }

    public static void initPictureOptionsMenu(final FloatingActionMenu floatingActionMenu, final FabMenuSelectListener listener) {
        floatingActionMenu.setIconAnimated(false);
        final Resources res = floatingActionMenu.getResources();
        // The TypedArray obtained here is recycled inside initMenuItems, so it must not be used
        // after this call.
        initMenuItems(floatingActionMenu, listener, res.getStringArray(R.array.image_dialog_items), res.obtainTypedArray(R.array.image_dialog_item_icons));
        floatingActionMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean open) {
                AnalyticsHelper.sendAppEvent(open ? "ImageMenuOpen" : "ImageMenuClosed");
            }
        });
    }

    public static void initTextOptionsMenu(final FloatingActionMenu floatingActionMenu, final FabMenuSelectListener listener) {
        floatingActionMenu.setIconAnimated(false);
        final Resources res = floatingActionMenu.getResources();
        initMenuItems(floatingActionMenu, listener, res.getStringArray(R.array.text_dialog_items), res.obtainTypedArray(R.array.text_dialog_item_icons));
        floatingActionMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean open) {
                AnalyticsHelper.sendAppEvent(open ? "TextMenuOpen" : "TextMenuClosed");
            }
        });
    }

    /**
     * Scans direct children only and compares label text exactly; the first match wins.
     */
    public static FloatingActionButton findMenuItemByAction(FloatingActionMenu floatingActionMenu, String action) {
        for (int i = 0; i < floatingActionMenu.getChildCount(); i++) {
            View v = floatingActionMenu.getChildAt(i);
            if (v instanceof FloatingActionButton) {
                FloatingActionButton btn = (FloatingActionButton) v;
                if (btn.getLabelText() != null && btn.getLabelText().equals(action)) {
                    return btn;
                }
            }
        }
        // No matching item: hand back a detached button so callers never get null
        return new FloatingActionButton(floatingActionMenu.getContext());
    }

    private static void initMenuItems(final FloatingActionMenu floatingActionMenu, final FabMenuSelectListener listener,
                                     String[] menuActions, TypedArray menuIcons) {
        final Context context = floatingActionMenu.getContext();
        floatingActionMenu.setClosedOnTouchOutside(true);
        // The loop index, not a count of added buttons, picks the icon, so skipping recommendation
        // items keeps the remaining labels aligned with their icons.
        for (int i = 0; i < menuActions.length; i++) {
            final String actionString = menuActions[i];
            // Recommendation actions are only shown in test mode
            if ((actionString.equals(context.getString(R.string.image_recommend)) && !AppConfiguration.isTestMode())
                    || (actionString.equals(context.getString(R.string.text_recommend)) && !AppConfiguration.isTestMode())) {
                continue;
            }

            FloatingActionButton floatingActionButton = new FloatingActionButton(context);
            floatingActionButton.setLabelText(actionString);
            // A missing icon entry yields -1 instead of a resource id.
            floatingActionButton.setImageResource(menuIcons.getResourceId(i, -1));
            floatingActionButton.setButtonSize(FloatingActionButton.SIZE_MINI);
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the menu with animation before notifying; with a null listener the
                    // tap only closes the menu.
                    floatingActionMenu.close(true);
                    if (listener != null) {
                        listener.onItemSelected(actionString);
                    }
                }
            });
            // Buttons are appended and nothing here removes earlier ones, so initializing the same
            // menu twice duplicates its items.
            floatingActionMenu.addMenuButton(floatingActionButton);
        }
        // Released once after all icons are read; it must not be read after this point.
        menuIcons.recycle();
    }
}
