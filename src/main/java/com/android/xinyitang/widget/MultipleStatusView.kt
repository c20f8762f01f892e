/*
 * Overlays full-size loading, empty and error pages on the layout's own children, and shows one
 * page or the children alone. Each page is inflated on first use, cached in its field and added as
 * a child when first shown. showStatus then sets the visibility of every child. The empty page can
 * be swapped for a view or a layout id, and the error page passes taps to the retry listener.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.android.xinyitang.R

/**
 * 在内容与加载中、空、错误页之间切换的布局, 内容为布局里的子 View
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @LayoutRes
    private var emptyLayoutId = R.layout.placeholder_empty_view
    private var emptyView: View? = null
    private var errorView: View? = null
    private var loadingView: View? = null
    private var onRetryClickListener: OnClickListener? = null

    fun showLoading() {
        showStatus(loadingView ?: inflate(R.layout.placeholder_loading_view).also { loadingView = it })
    }

    fun showEmpty() {
        showStatus(emptyView ?: inflate(emptyLayoutId).also { emptyView = it })
    }

    fun showError() {
        showStatus(errorView ?: inflate(R.layout.placeholder_error_view).also {
            errorView = it
            // The tap reads the field at click time, so a retry listener set after the error page
            // exists still takes effect.
            it.setOnClickListener { v -> onRetryClickListener?.onClick(v) }
        })
    }

    fun showContent() {
        showStatus(null)
    }

    fun setOnRetryClickListener(listener: OnClickListener) {
        onRetryClickListener = listener
    }

    fun setEmptyView(view: View) {
        // The old page is detached so it does not linger among the children; the new view is added
        // only when showEmpty runs.
        emptyView?.let { removeView(it) }
        emptyView = view
    }

    fun setEmptyView(@LayoutRes layoutId: Int) {
        emptyView?.let { removeView(it) }
        emptyView = null
        emptyLayoutId = layoutId
    }

    private fun inflate(@LayoutRes layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, this, false)

    /**
     * status 为 null 时显示内容
     */
    private fun showStatus(status: View?) {
        // Only views without a parent are added, so each cached page is added once and later calls
        // just change visibility.
        if (status != null && status.parent == null) {
            addView(status, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        val statusViews = listOf(emptyView, errorView, loadingView)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // With status null, every child that is not one of the three cached pages is shown
            // again; otherwise only the given page is visible and the content is GONE.
            val show = if (status == null) child !in statusViews else child == status
            child.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
