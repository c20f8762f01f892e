/*
 * Holds a single helper that passes image disk-cache clearing to Glide.
 */
package com.android.xinyitang.utils

import android.content.Context
import com.bumptech.glide.Glide

object FileUtil {
    /**
     * 清除图片磁盘缓存, 须在子线程调用
     */
    fun clearImageDiskCache(context: Context) {
        Glide.get(context).clearDiskCache()
    }
}
