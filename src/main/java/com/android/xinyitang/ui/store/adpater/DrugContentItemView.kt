/*
 * Renders one labelled section of drug detail text as a single styled line, showing the bracketed
 * title followed by its content, or a placeholder when the content is missing or blank.
 */
package com.android.xinyitang.ui.store.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.R
import com.android.xinyitang.data.store.DrugDetailContentBean
import com.android.xinyitang.databinding.DrugInfoContentItemBinding
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.utils.span.KtxSpan

class DrugContentItemView : CommonViewBindItemView<DrugDetailContentBean, DrugInfoContentItemBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): DrugInfoContentItemBinding =
        DrugInfoContentItemBinding.inflate(inflater, root, false)

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: DrugInfoContentItemBinding,
        data: DrugDetailContentBean
    ) {
        val content = when {
            // Content that is null, empty or only whitespace shows the placeholder. For example, "
            // " trims to empty and takes this branch.
            data.content.isNullOrEmpty() || data.content?.trim().isNullOrEmpty() -> "暂无"
            else -> data.content ?: "暂无"
        }
        // The title sits inside brackets at size 13 in the main text color, and the content
        // follows in the secondary color, both in one spanned text.
        bind.tvNewsTitle.text = KtxSpan()
            .text("【${data.title}】", textSize = 13, textColor = toColor(R.color.textColor))
            .text(content, textColor = toColor(R.color.textColor666666))
            .mSpanBuilder
    }
}
