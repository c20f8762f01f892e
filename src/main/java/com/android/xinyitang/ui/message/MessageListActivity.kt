/*
 * Shows a paged, refreshable list of messages. The refresh view gets this activity as its
 * callback, and the activity answers through getPageList and getAdapter. Each page request goes to
 * MessageApi. On success the returned list goes to the refresh view, and on success or failure its
 * content is shown. The adapter holds MessageItemView rows, so tapping a row also marks it read.
 */
package com.android.xinyitang.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.message.MessageBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.MessageApi
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.utils.io
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle

import io.reactivex.rxjava3.functions.Consumer

class MessageListActivity : BaseActivity(), CommonRefreshRecyclerView.OnCommonRefreshCallBack {
    /**
     * A single adapter instance serves the activity for its whole lifetime, with MessageItemView
     * registered as its row type.
     */
    private val mMessageAdapter = CommonAdapter().apply {
        register(MessageItemView::class.java)
    }
    override fun getLayoutId(): Int {
        return R.layout.message_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonRefreshRecyclerView>(R.id.rvMessageList).run {
            setOnRefreshDataCallBack(this@MessageListActivity)
        }
        findViewById<CommonRefreshRecyclerView>(R.id.rvMessageList)?.run {
            mLoadingFrameLayout.setEmptyView(R.layout.placeholder_empty_view)
        }
    }

    override fun initData() {
    }

    /**
     * Page indexes start at 1 and become an item offset at 20 items per page. Index 1 requests
     * offset 0, and index 3 requests offset 40.
     */
    override fun getPageList(index: Int) {
        Http.request(MessageApi::class.java)
            .messageList((index - 1) * 20)
            .io()
            .bindToLifecycle(this)
            .subscribe(Consumer<ResponseData<List<MessageBean>>> {
            // When the response's message is null, setList is skipped and the current list is left
            // as it was, but showContent below still runs.
            it.message?.let { message ->
                findViewById<CommonRefreshRecyclerView>(R.id.rvMessageList).run {
                    setList(message)
                }
            }
            findViewById<CommonRefreshRecyclerView>(R.id.rvMessageList).run {
                showContent()
            }
        }, Consumer<Throwable> {
            // On failure the error itself is not shown. showContent is called just as on success.
            findViewById<CommonRefreshRecyclerView>(R.id.rvMessageList).run {
                showContent()
            }
        })
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = mMessageAdapter

    companion object {
        /**
         * Opens the message list with no extras, so it needs nothing from the caller.
         */
        fun start(context: Context) {
            val intent = Intent(context, MessageListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
