/*
 * Caches typefaces by asset file name so each font under fonts/ is loaded only once.
 */
package com.test.quotegenerator.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontManager {

    static private HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

    public static Typeface getFontByName(Context context, String fontName) {
        Typeface typeface;
        if (!fonts.containsKey(fontName)) {
            // For example, "Title.ttf" loads the asset fonts/Title.ttf; the context is needed only
            // on this first load.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            fonts.put(fontName, typeface);
        } else {
            typeface = fonts.get(fontName);
        }
        return typeface;
    }

}
