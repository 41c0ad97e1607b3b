/*
 * The three places a picture can come from: the camera, the gallery or the server.
 */
package com.test.quotegenerator.model;

public enum PictureSource {
    CAMERA,
    GALLERY,
    SERVER
}
