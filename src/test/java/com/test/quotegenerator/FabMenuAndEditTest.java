/*
 * Robolectric tests of the main screen's two floating action menus and of the quote editor. Each
 * test loads the main screen, opens a menu with tap(), clicks one labelled item and checks what
 * followed: the intent the app started, the clipboard, a snackbar, a saved file or a broadcast.
 * pickFromGallery and answerPermission play the system's part. They reply to the picker's
 * ACTION_PICK and to the permission request with hand-built results, so the app's own result
 * handling runs.
 */
package com.test.quotegenerator;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.mlsdev.rximagepicker.HiddenActivity;
import com.test.quotegenerator.activities.EditQuoteActivity;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.FabMenuHelper;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The picture and text FAB menus of the main screen; the quote editor. */
public class FabMenuAndEditTest extends AppTestCase {

    /**
     * This is the only permission the save action requests; answerPermission checks that the
     * request asks for exactly this one.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private MainActivity main;

    @Test
    public void galleryPictureCopyAndEditorMenus() throws Exception {
        main = ShareTest.loadMain();
        Uri uri = pickFromGallery();
        ViewPager photos = main.findViewById(R.id.vp_photos);
        assertEquals(2, photos.getAdapter().getCount()); // the picture and the end page
        assertEquals(uri.toString(), ShareTest.picture(main));

        tap(R.id.text_fab_menu, R.string.text_copy_to_clipboard);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ShareTest.quote(main), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The editor intent carries both the picture and the current quote. The new-text intent
        // carries the picture but no quote.
        tap(R.id.text_fab_menu, R.string.text_edit_text);
        Intent edit = nextStarted();
        assertEquals(EditQuoteActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(uri.toString(), edit.getStringExtra("image_asset"));
        assertEquals(ShareTest.quote(main), edit.getStringExtra("quote_text"));
        tap(R.id.text_fab_menu, R.string.text_new_text);
        Intent newText = nextStarted();
        assertEquals(uri.toString(), newText.getStringExtra("image_asset"));
        assertFalse(newText.hasExtra("quote_text"));
    }

    @Test
    public void sendWithoutTextNeedsPictureAndSendsItAlone() {
        PrefManager.instance().setIsUserLogin(true);
        // The screen is built step by step and not made visible yet, so the pictures can still be
        // missing when the menu is tapped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .create().start().postCreate(null).resume();
        main = controller.get();
        // Tapped before the pictures have arrived.
        tap(R.id.image_fab_menu, R.string.send_without_text);
        controller.visible();
        idle();
        TextView snackbar = main.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals(main.getString(R.string.choose_picture), snackbar.getText().toString());
        // No intent was started: without a picture nothing is sent.
        assertNull(nextStarted());

        ShareTest.waitForPagers(main);
        tap(R.id.image_fab_menu, R.string.send_without_text);
        final Intent[] sent = new Intent[1];
        // The array lets the lambda keep the intent it polled, so that same intent is inspected
        // below.
        waitFor(() -> (sent[0] = nextStarted()) != null);
        // The started intent wraps the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = sent[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("picture.png", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        assertFalse(send.hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveAsksStoragePermissionAndSavesOnlyWhenGranted() throws Exception {
        main = ShareTest.loadMain();
        // Denied at first, so the save action has to ask for the permission.
        shadowOf(app()).denyPermissions(WRITE);
        // This is where the current picture would land if the first, refused save had gone
        // through.
        File notSaved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Uri.parse(ShareTest.picture(main)).getLastPathSegment());

        tap(R.id.image_fab_menu, R.string.image_save_label);
        answerPermission(false);

        // A second picture is picked so that the granted save writes a different file name,
        // gallery.png, and the two saves can be told apart.
        final File saved = new File(notSaved.getParentFile(), pickFromGallery().getLastPathSegment());
        tap(R.id.image_fab_menu, R.string.image_save_label);
        answerPermission(true);
        // Polls until the file has content and the media scanner broadcast has gone out.
        waitFor(() -> saved.length() > 0 && shadowOf(app()).getBroadcastIntents().size() > 0);
        // The save refused earlier, though started first, wrote nothing.
        assertFalse(notSaved.exists());
        // Exactly one scan broadcast is expected, because only the granted save announced a file.
        assertEquals(1, shadowOf(app()).getBroadcastIntents().size());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void editorShowsPictureAndTextAndSendsEditedText() {
        main = ShareTest.loadMain();
        tap(R.id.text_fab_menu, R.string.text_edit_text);
        // The editor is launched with the intent the edit item started, so it receives the picture
        // and quote extras.
        final EditQuoteActivity editor = launch(EditQuoteActivity.class, nextStarted());
        EditText text = editor.findViewById(R.id.et_quote);
        assertEquals(ShareTest.quote(main), text.getText().toString());
        waitFor(() -> ((ImageView) editor.findViewById(R.id.iv_image)).getDrawable() != null);

        text.setText("Edited words");
        editor.findViewById(R.id.btn_send).performClick();
        // The send button opens the share options, and the row is found by its title. The intent
        // it starts must carry the edited text and the picture.
        Intent sent = ShareTest.tapRow(editor, ShareTest.rowTitles(editor).indexOf("Send picture and text separately"));
        Intent send = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Edited words", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("picture.png", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    /** Opens a FAB menu and taps its item with the given label. */
    private void tap(int menuId, int label) {
        FloatingActionMenu menu = main.findViewById(menuId);
        // Opened without animation so the items can be clicked at once.
        menu.open(false);
        FabMenuHelper.findMenuItemByAction(menu, main.getString(label)).performClick();
        idle();
    }

    /** Chooses a picture in the gallery (the stand-in picker asks the system for ACTION_PICK). */
    private Uri pickFromGallery() throws Exception {
        tap(R.id.image_fab_menu, R.string.image_choose_picture_label);
        // Building the picker's hidden activity with the started intent makes it issue the gallery
        // request, which is read back from its shadow.
        HiddenActivity picker = Robolectric.buildActivity(HiddenActivity.class, nextStarted()).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File chosen = new File(app().getFilesDir(), "gallery.png");
        // The chosen picture is a copy of a stored image in the app's files directory, returned as
        // a file URI.
        Files.copy(new File("stubs/data/images/p2.png").toPath(), chosen.toPath());
        Uri uri = Uri.fromFile(chosen);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        return uri;
    }

    /** Answers the system permission dialog opened for the storage permission. */
    private void answerPermission(boolean granted) {
        Intent request = nextStarted();
        // The request must be the system permission dialog, asking for the storage permission
        // alone.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[] {WRITE}, names);
        // The reply carries the same extras the platform's permission dialog returns, so the
        // activity's permission callback runs with the granted or denied result.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        idle();
    }
}
