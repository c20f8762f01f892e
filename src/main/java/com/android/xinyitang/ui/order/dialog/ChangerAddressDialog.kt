/*
 * Shows a list of the user's addresses with one marked as checked, and reports a new choice
 * through OnChoiceAddressCallback. The dialog and its nested row view share the AddressBean check
 * flag: the dialog sets it when it opens and on each tap, and the row view only reads it.
 * Confirming passes the checked entry back only when its verification value differs from the
 * order's current address.
 */
package com.android.xinyitang.ui.order.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.order.OrderDetail
import com.android.xinyitang.databinding.AddressChooseItemBinding
import com.android.xinyitang.ui.address.dialog.SelectAddressDialog
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.widget.divider.DividerItemDecoration

/**
 * 文件描述：地址选择弹窗
 */
class ChangerAddressDialog(val onChoiceAddressCallback: SelectAddressDialog.OnChoiceAddressCallback, private val cxt: Context, val list: List<AddressBean>, val addressId: OrderDetail.AddressBean? = null) :
    BaseDialog(cxt) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.address_choose_change_popup)
        val adapter = CommonAdapter(list).register(AddressSelectItemView(addressId))
        findViewById<RecyclerView>(R.id.rvAddressList).addItemDecoration(DividerItemDecoration())
        findViewById<RecyclerView>(R.id.rvAddressList).adapter = adapter

        // The initial mark goes to each entry whose verification equals that of the current order
        // address. When addressId is null, only entries whose verification is also null start
        // checked.
        list.forEach { it.check = it.verification == addressId?.verification }

        adapter.setOnItemClickListener(object : OnRecyclerItemClickListener<AddressBean> {
            override fun onClick(t: AddressBean, index: Int) {
                // Every flag is cleared before the tapped entry is set, so one row stays checked
                // at most. A full notifyDataSetChanged redraws the checkbox on each row.
                list.forEach { it.check = false }
                t.check = true
                adapter.notifyDataSetChanged()
            }
        })

        findViewById<LinearLayout>(R.id.ivPopupClose).setOnClickListener { dismiss() }
        findViewById<LinearLayout>(R.id.btnAddressAdd).setOnClickListener {
            // This takes the first checked entry. The callback is skipped when nothing is checked
            // or the choice is the address the order already has. In either case the dialog is
            // still dismissed.
            val data = list.find { it.check }
            if (data != null && data.verification != addressId?.verification) {
                onChoiceAddressCallback.onChoiceAddress(data)
            }
            dismiss()
        }
    }


    /**
     * Binds one address row. The checkbox state is taken only from the bean's check flag, so the
     * addressId passed in here does not affect the display.
     */
    class AddressSelectItemView(private val addressId: OrderDetail.AddressBean? = null) : CommonViewBindItemView<AddressBean, AddressChooseItemBinding>() {
        override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int): AddressChooseItemBinding {
            return AddressChooseItemBinding.inflate(inflater, root, false)
        }

        override fun onBindViewHolder(vh: CommonViewHolder, bind: AddressChooseItemBinding, data: AddressBean) {
            bind.apply {
                cbCartStore.isChecked = data.check

                // The name and phone are joined with two spaces. The area is placed directly
                // before the street address with no separator.
                tvConfirmName.text = data.name + "  " + data.phone
                tvConfirmAddr.text = data.area + data.address
            }
        }

    }
}
