/*
 * Loads the number typeface once, when the class is first used, and shares that one Typeface.
 * App.instance must already be set by then.
 */
package com.android.xinyitang.utils;

import android.graphics.Typeface;

import com.android.xinyitang.App;

/**
 * 数字字体(assets/fonts/number.ttf)
 */
public class Fonts {
    public static Typeface fonts = Typeface.createFromAsset(App.instance.getAssets(), "fonts/number.ttf");

    public static Typeface getFonts() {
        return fonts;
    }
}
