/*
 * Binds one address row in a shared adapter list. Each row shows the name, the phone, the region
 * with its commas removed followed by the street address, and a left-hand icon that marks the
 * default entry. The row has three buttons: set as default, delete after a confirmation dialog,
 * and edit in the detail screen. The default and delete requests go through the view model and
 * return results that are observed with the view model's owner. On success the handler changes the
 * adapter's shared list and redraws the whole list.
 */
package com.android.xinyitang.ui.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.databinding.AddressItemBinding
import com.android.xinyitang.ext.toDrawable
import com.android.xinyitang.ui.address.AddressDetailActivity
import com.android.xinyitang.ui.address.vm.AddressViewModel
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.utils.ToastUtil

class AddressItemView(
    private val viewModel: AddressViewModel
) : CommonViewBindItemView<AddressBean, AddressItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): AddressItemBinding {
        return AddressItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: AddressItemBinding,
        data: AddressBean
    ) {
        // 姓名
        bind.tvName.text = data.name
        // 电话
        bind.tvPhone.text = data.phone
        // 地址
        bind.tvAddress.text = (data.region?.replace(",", "") ?: "") + data.address
        // 是否为默认地址
        val drawable =
            if (data.status == 1) R.drawable.ic_yes.toDrawable() else R.drawable.ic_yuan.toDrawable()
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
        // sized to its minimum width and height.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        bind.btDefault.setCompoundDrawables(drawable, null, null, null) //设置图片在左边
        bind.btDefault.setOnClickListener {
            // Only an entry that is not yet the default reacts to the tap; tapping the current
            // default does nothing.
            if (data.status == 0) {
                //修改为默认地址
                data.status = 1
                // The status was already set to 1 before the request, and this observer either
                // confirms that value or rolls it back.
                viewModel.updateDefault(data).observe(viewModel.owner, Observer {
                    if (it) {
                        // Every AddressBean in the list is reset to 0, this one included, so the
                        // next step must restore it. For example, if the second of three entries
                        // was the default and the third is tapped, only the third ends with status
                        // 1.
                        commonAdapter.listData.forEach { bean ->
                            if (bean is AddressBean) {
                                bean.status = 0
                            }
                        }
                        data.status = 1
                        commonAdapter.notifyDataSetChanged()
                    } else {
                        // On failure the flag goes back to 0 and no redraw is requested, so the
                        // icon still shows the state it was bound with.
                        data.status = 0
                    }
                })
            }
        }
        // 删除地址
        bind.btDel.setOnClickListener {
            // The delete request is sent only from the dialog's confirm callback.
            DialogManager.showDialog(it.context, null, "确定要删除吗？", {
                viewModel.deleteAddress(data.id).observe(viewModel.owner, Observer {
                    if (it) {
                        // The bean is removed from the shared list only when the result is true; a
                        // false result leaves the list and the view unchanged.
                        commonAdapter.listData.remove(data)
                        commonAdapter.notifyDataSetChanged()
                        ToastUtil.showCustom("删除成功")
                    }
                })
            })

        }
        // 编辑地址
        bind.btEdit.setOnClickListener {
            AddressDetailActivity.start(it.context, data)
        }
    }

}
