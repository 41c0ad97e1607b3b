// Stand-in for the mlsdev RxImagePicker library's HiddenActivity, because that library cannot be
// had here. A working replacement: an invisible activity that starts the system gallery picker
// (ACTION_PICK, falling back to ACTION_GET_CONTENT) or the camera (ACTION_IMAGE_CAPTURE), passes
// the resulting Uri to RxImagePicker and finishes.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class HiddenActivity extends Activity {

    static final String EXTRA_SOURCE = "rximagepicker_source";

    private static final String STATE_CAMERA_URI = "rximagepicker_camera_uri";

    private static final int REQUEST_GALLERY = 100;

    private static final int REQUEST_CAMERA = 101;

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The picker is already open; wait for its result.
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        try {
            if (Sources.CAMERA.name().equals(source)) {
                startCamera();
            } else {
                startGallery();
            }
        } catch (ActivityNotFoundException e) {
            deliver(null);
        }
    }

    private void startGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        try {
            startActivityForResult(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(getContent, REQUEST_GALLERY);
        }
    }

    private void startCamera() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri != null) {
            // Without an output Uri the camera returns only a thumbnail, handled in onActivityResult.
            capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                uri = data != null ? data.getData() : null;
            } else if (requestCode == REQUEST_CAMERA) {
                uri = cameraResult(data);
            }
        } else if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            getContentResolver().delete(cameraUri, null, null);
        }
        deliver(uri);
    }

    private Uri cameraResult(Intent data) {
        if (cameraUri != null) {
            return cameraUri;
        }
        if (data == null) {
            return null;
        }
        if (data.getData() != null) {
            return data.getData();
        }
        Object thumbnail = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(thumbnail instanceof Bitmap)) {
            return null;
        }
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void deliver(Uri uri) {
        RxImagePicker.onImagePicked(uri);
        finish();
    }
}
