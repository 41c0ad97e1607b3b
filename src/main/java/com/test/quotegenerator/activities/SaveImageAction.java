/*
 * Permission callback that saves the main screen's selected image to the gallery only when the
 * storage permission result is true.
 */
package com.test.quotegenerator.activities;

import com.test.quotegenerator.utils.Utils;

import rx.functions.Action1;

class SaveImageAction
        implements Action1<Boolean> {
    SaveImageAction(MainActivity owner) {
        this.owner = owner;
    }
    final MainActivity owner;

    public void call(Boolean granted) {
        if (granted) {
            Utils.saveImageToGallery(owner, owner.mainActivityViewModel.getSelectedImageUri());
        }
    }
}
