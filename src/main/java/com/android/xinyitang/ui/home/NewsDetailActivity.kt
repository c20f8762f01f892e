/*
 * Shows one news article, chosen by id, in a list. A header view holds the title, publish time,
 * cover image and the article body, which is wrapped in a styled HTML page. Below the header come
 * a "为您推荐" title row and the recommended drug rows. initView wires up the adapter, the collect
 * button, drug clicks and a bus subscription that closes the page. initData starts three observed
 * loads: the article, its recommended drugs and its collect status. The collect state is kept as a
 * Boolean in ivCollect.tag, and updateCollect sends that stored value with the id and type 3.
 */
package com.android.xinyitang.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.Observer

import com.android.xinyitang.R
import com.android.xinyitang.data.home.NewsDetailBean
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.databinding.HomeNewsHeadersBinding
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.ToCartPageEvent
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.collect.vm.CollectViewModel
import com.android.xinyitang.ui.home.adpater.NewsDrugItemView
import com.android.xinyitang.ui.home.vm.NewsDetailViewModel
import com.android.xinyitang.ui.store.MedicineDetailActivity
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.divider.DividerItemDecoration

import kotlinx.android.synthetic.main.layout_right_collect.*
import kotlinx.android.synthetic.main.home_news_activity.*

class NewsDetailActivity : BaseActivity() {
    companion object {

        private const val NEWS_ID = "NEWS_ID"

        fun start(context: Context, newsId: String) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra(NEWS_ID, newsId)
            context.startActivity(intent)
        }
    }

    // This field is tagged with the same key start uses for its extra. Every load, the collect
    // call and each drug click pass this id.
    @BindKey(NEWS_ID)
    private val mNewsId = ""

    // Holds mixed row data: a String becomes a title row and DrugBean items become drug rows.
    // initData clears and refills it, then notifies the adapter.
    private val mRecommendList = mutableListOf<Any>()

    private val mNewsAdapter = CommonAdapter(mRecommendList)
        .register(NewsDrugItemView::class.java)
        .register(NewsDrugTitleItemView::class)

    override fun getLayoutId(): Int {
        return R.layout.home_news_activity
    }

    private val viewModel by lazy { createViewModel(NewsDetailViewModel::class.java) }

    private val collectViewModel by lazy { createViewModel(CollectViewModel::class.java) }

    // The view is inflated with the list as parent but not attached, so the adapter can add it as
    // the header. Because it is lazy, it is created only on first use, which happens after the
    // layout is set.
    private val mView by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.home_news_headers, rvNewsDetailList, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Closes this page whenever a ToCartPageEvent is posted on the bus.
        bindToLifecycle(RxBus3.instance.filter(ToCartPageEvent::class.java))
            .subscribe {
                finish()
            }
        rvNewsDetailList.addItemDecoration(
            DividerItemDecoration())
        mNewsAdapter.addHeaderView(mView)
        rvNewsDetailList.adapter = mNewsAdapter
        ivCollect.setOnClickListener {
            updateCollect()
        }
        // Only DrugBean rows open the detail page, and they pass the news id as the third
        // argument. Clicks on the title string do nothing.
        mNewsAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener<Any> {
            override fun onClick(t: Any, index: Int) {
                if (t is DrugBean) {
                    MedicineDetailActivity.start(this@NewsDetailActivity, t.did, mNewsId)
                }
            }
        })
    }

    private fun updateCollect() {
        // This reads the state that the status observer in initData stored. It is sent with type
        // 3, the same type the status query uses.
        val tag = ivCollect.tag as Boolean
        collectViewModel.updateCollect(tag, mNewsId, 3)
            .observe(this, Observer {
                // A toast is shown only for a true result. False or null stays silent, and the
                // icon is not changed here.
                if (it != null && it) {
                    ToastUtil.showCustom("收藏成功")
                }
            })
    }

    override fun initData() {
        viewModel.getNews(mNewsId).observe(this, Observer {
            if (it != null) {
                setNewsDetail(it)
            }
        })
        // Each emission replaces the rows. For example, 3 drugs give 4 items: the title at index
        // 0, then the drugs, all below the header view.
        viewModel.getQueryArticleDrugLive(mNewsId).observe(this, Observer {
            if (it != null) {
                mRecommendList.clear()
                mRecommendList.add("为您推荐")
                mRecommendList.addAll(it)
                mNewsAdapter.notifyDataSetChanged()
            }
        })

        collectViewModel.getCollectStatus(mNewsId, 3)
            .observe(this, Observer {
                // Null and false both count as not collected and show the plain icon.
                if (it != null && it) {
                    ivCollect.tag = true
                    ivCollect.setImageResource(R.drawable.nav_ic_pre_sc)
                } else {
                    ivCollect.tag = false
                    ivCollect.setImageResource(R.drawable.ic_nav_ic_collect)
                }
            })
    }

    private fun setNewsDetail(it: NewsDetailBean) {
        // This binds to the header view that already exists rather than inflating a new one. The
        // notify at the end makes the adapter redraw the header with the new text.
        val bind = HomeNewsHeadersBinding.bind(mView)
        bind.tvNewsTitle.text = it.atitle
        showWebView(it, bind)
        bind.tvNewsTime.text = it.publishTime
        bind.ivNewsPhoto.load(it.coverPic)
        mNewsAdapter.notifyDataSetChanged()
    }

    private fun showWebView(it: NewsDetailBean, bind: HomeNewsHeadersBinding) {

        // A fixed page head with inline CSS. The body opens a content div; the article text
        // follows it, and the closing tags below finish the page.
        val wda = "<!doctype html>\n" +
                "<html>\n" +
                "\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <title></title>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />\n" +
                "\n" +
                "    <style type=\"text/css\">\n" +
                "        body{\n" +
                "            background: #ffffff;\n" +
                "            align-content: center;\n" +
                "            margin-left: 1px;\n" +
                "            margin-right: 1px;\n" +
                "            color: #333333;\n" +
                "        }\n" +
                "         .content{\n" +
                "             line-height: 18px;\n" +
                "\t\t\t font-size:15px;\n" +
                "             text-align: left;\n" +
                "\n" +
                "         }\n" +
                "         .title h3 {\n" +
                "             color: #333333;\n" +
                "             text-align: left;\n" +
                "             line-height: 24px;\n" +
                "             font-size: 18px;\n" +
                "         }\n" +
                "        .content p{\n" +
                "            font-size: 15px;\n" +
                "             line-height: 18px;\n" +
                "            letter-spacing: 1px;\n" +
                "            color: #333333;\n" +
                "\n" +
                "        }\n" +
                "        .title p{\n" +
                "            color: #777777;\n" +
                "            font-size: 11px;\n" +
                "        }\n" +
                "\n" +
                "         img{\n" +
                "            width: 100%;\n" +
                "            text-align: center;\n" +
                "        }\n" +
                "\n" +
                "\n" +
                "    </style>\n" +
                "\n" +
                "</head>\n" +
                "\n" + "<body><div class=\"content\">"

        // unescape HTML entities; the width/height patterns are replaced as plain text
        val content = it.content?.replace("&lt;", "<")
            ?.replace("&gt;", ">")
            ?.replace("&quot;", "\"")
            ?.replace("&amp;", "&")
            ?.replace("(<img[^>]*?)\\s+width\\s*=\\s*\\S+", "")
            ?.replace("(<img[^>]*?)\\s+height\\s*=\\s*\\S+", "")

        // Because &amp; is decoded last, "&amp;lt;" ends up as the text "&lt;", not "<".
        val creatHTML = wda + content + "</div>\n" +
                "</body>\n" +
                "</html>"
        // The page is loaded from the string with no base URL and no history URL, as text/html in
        // UTF-8.
        bind.tvNewsContent.loadDataWithBaseURL(null, creatHTML, "text/html", "UTF-8", null)
    }

    // Draws the String entry of the list as a title row in main_news_title_item, with 10dp of
    // bottom padding.
    class NewsDrugTitleItemView : BaseItemView<String>() {
        override fun onBindViewHolder(vh: CommonViewHolder, data: String) {
            val rootView = vh.rootView
            rootView.findViewById<TextView>(R.id.tvNewsTitle).text = data
            rootView.findViewById<TextView>(R.id.tvNewsTitle).setPadding(0, 0, 0, dp(10))
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.main_news_title_item
        }
    }
}
