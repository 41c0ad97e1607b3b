// Stand-in for the mlsdev RxImagePicker library's Sources, because that library cannot be had here.
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA, GALLERY
}
