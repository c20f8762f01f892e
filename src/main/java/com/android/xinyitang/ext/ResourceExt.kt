/*
 * Resolves color and drawable resource ids through App.instance, converts dp to pixels with the
 * system display density, and tints drawables on a separate mutable copy. The @JvmName functions
 * expose the same conversions to Java callers under distinct names.
 */
package com.android.xinyitang.ext

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.android.xinyitang.App

fun Int.toColor(): Int {
    return ContextCompat.getColor(App.instance, this)
}

@JvmName("toColorRes")
fun toColor(@ColorRes id: Int): Int = id.toColor()

fun Int.toDrawable(): Drawable {
    // The !! turns a null drawable into a NullPointerException instead of returning null.
    return ContextCompat.getDrawable(App.instance, this)!!
}

@JvmName("toDrawableRes")
fun toDrawable(@DrawableRes id: Int): Drawable = id.toDrawable()

/**
 * Adding 0.5 before truncation rounds to nearest: 10 at density 2.75 gives 27.5 + 0.5 = 28.
 */
fun Int.dp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density + 0.5f).toInt()
}

val Int.dp: Int
    get() = dp()

@JvmName("dpValue")
fun dp(value: Int): Int = value.dp()

fun Float.dp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density + 0.5f).toInt()
}

fun Bitmap.tint(@ColorInt color: Int): Drawable {
    // Wraps the bitmap using system resources, then tints that wrapper with the Drawable.tint
    // below.
    return BitmapDrawable(Resources.getSystem(), this).tint(color)
}

fun Drawable.tint(@ColorInt color: Int): Drawable {
    val wrappedDrawable = getCanTintDrawable(this)
    DrawableCompat.setTint(wrappedDrawable, color)
    return wrappedDrawable
}

fun getCanTintDrawable(drawable: Drawable): Drawable {
    var wrappedDrawable = drawable
    // newDrawable gives an instance that does not share this drawable, so tinting leaves other
    // users unchanged; with no constantState the original is wrapped.
    wrappedDrawable.constantState?.newDrawable()?.let {
        wrappedDrawable = it
    }
    // mutate() gives the wrapper its own state so the tint stays local to it.
    wrappedDrawable = DrawableCompat.wrap(wrappedDrawable).mutate()
    return wrappedDrawable
}
