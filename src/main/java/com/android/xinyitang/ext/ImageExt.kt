/*
 * Extension loaders that turn a set of display flags into a Glide request for an ImageView. Each
 * overload builds one RequestOptions with placeholder and error drawables, may switch the view to
 * CENTER_CROP, then picks a single transform from the circle and corner settings. The transform
 * choice reads the view's scaleType only after that switch, so the order of these steps matters.
 * Cache, original-size and cross-fade options are added last, and the request is started with
 * into(this).
 */
package com.android.xinyitang.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.android.xinyitang.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL

@JvmOverloads
fun ImageView.load(url: Any?,
                   @DrawableRes placeholder: Int = R.drawable.ic_placeholder,
                   @DrawableRes error: Int = R.drawable.ic_placeholder,
                   isCircle: Boolean = false,
                   isCenterCrop: Boolean = false,
                   roundRadius: Int = 0,
                   isCrossFade: Boolean = false,
                   isForceOriginalSize: Boolean = false,
                   isUseCache: Boolean = true,
                   hintColor: Int? = null
) {
    val options: RequestOptions = RequestOptions()
            .placeholder(placeholder)
            .error(error)

    // Runs before the transform choice because those branches read scaleType; a view already in
    // CENTER_CROP is left untouched.
    if (isCenterCrop && scaleType != ImageView.ScaleType.CENTER_CROP) {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    // A circle takes precedence over roundRadius; with isCircle false and roundRadius 0 no
    // transform is set at all.
    if (isCircle) {
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // CenterCrop comes first so the bitmap is cropped to the view's shape before the
            // circle is cut, and the cut edge stays visible.
            options.transform(CenterCrop(), CircleCrop())
        } else {
            options.transform(CircleCrop())
        }
    } else if (roundRadius != 0) {
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            options.transform(CenterCrop(), RoundedCorners(roundRadius))
        } else {
            options.transform(RoundedCorners(roundRadius))
        }
    }


    // 默认是拿缓存的
    if (!isUseCache) {
        // Both disk and memory cache are skipped, so each call fetches the source again.
        options.diskCacheStrategy(DiskCacheStrategy.NONE)
        options.skipMemoryCache(true)
    }

    if (isForceOriginalSize) {
        // Decodes at the source's own pixel size instead of the target view's size.
        options.override(SIZE_ORIGINAL)
    }

    if (null == hintColor) {
        val build = Glide.with(context)
                .load(url)
                .apply(options)
        // 是否过度
        if (isCrossFade) {
            build.transition(DrawableTransitionOptions.withCrossFade())
        }
        build.into(this)
    }
}

/**
 * Per-corner variant: it has no cache switch or hintColor, and it always starts the request.
 */
fun ImageView.load(url: Any?,
                   @DrawableRes placeholder: Int = R.drawable.ic_placeholder,
                   @DrawableRes error: Int = R.drawable.ic_placeholder,
                   isCircle: Boolean = false, //是否圆形
                   isCenterCrop: Boolean = false, //是否改变 ScaleType
                   roundRadius: Int = 0, //圆角角度
                   isCrossFade: Boolean = false, // 是否渐变
                   isForceOriginalSize: Boolean = false, // 是否重新设定大小加载图片
                   roundLeftTop: Boolean = false, // 为 true 时左上角不做圆角
                   roundRightTop: Boolean = false, // 为 true 时右上角不做圆角
                   roundRightBottom: Boolean = false, // 为 true 时右下角不做圆角
                   roundLeftBottom: Boolean = false // 为 true 时左下角不做圆角
) {
    val options: RequestOptions = RequestOptions()
            .placeholder(placeholder)
            .error(error)

    if (isCenterCrop && scaleType != ImageView.ScaleType.CENTER_CROP) {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    if (isCircle) {
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            options.transform(CenterCrop(), CircleCrop())
        } else {
            options.transform(CircleCrop())
        }
    } else if (roundRadius != 0) {
        // Any corner flag set to true switches to per-corner rounding, which crops to center
        // whatever the scaleType. Example: roundRadius 8 with only roundLeftTop true gives corners
        // 0, 8, 8, 8 in top-left, top-right, bottom-right, bottom-left order.
        if (roundLeftBottom || roundRightTop||roundRightBottom||roundLeftTop) {
            options.transform(CenterCrop(), GranularRoundedCorners(
                    if (!roundLeftTop) roundRadius.toFloat() else 0f,
                    if (!roundRightTop) roundRadius.toFloat() else 0f,
                    if (!roundRightBottom) roundRadius.toFloat() else 0f,
                    if (!roundLeftBottom) roundRadius.toFloat() else 0f
            ))
        } else {
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                options.transform(CenterCrop(), RoundedCorners(roundRadius))
            } else {
                options.transform(RoundedCorners(roundRadius))
            }
        }
    }

    if (isForceOriginalSize) {
        options.override(SIZE_ORIGINAL)
    }

    val build = Glide.with(context)
            .load(url)
            .apply(options)
    if (isCrossFade) {
        build.transition(DrawableTransitionOptions.withCrossFade())
    }
    build.into(this)
}
