/*
 * Binds one image address string per row: the binding is inflated unattached to the parent, and
 * each bind loads the string into ivImage. CommonAdapter reads String as this class's first
 * superclass type argument, so the first String item routed by class lands here.
 */
package com.android.xinyitang.ui.consult.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.databinding.ConsultImgBinding
import com.android.xinyitang.ext.load
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

/**
 * 处方图片
 */
class ImageItemView : CommonViewBindItemView<String, ConsultImgBinding>() {

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int): ConsultImgBinding {
        return ConsultImgBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(vh: CommonViewHolder, bind: ConsultImgBinding, data: String) {
        bind.ivImage.load(data)
    }
}
