/*
 * Shows a dialog that lists the given addresses with a checkbox on each row. From it the user can
 * pick an address, close the dialog, or open the screen for adding a new one. Tapping a row passes
 * that bean to the caller's callback and then dismisses the dialog. Which rows are checked depends
 * on addressId: a supplied id checks the matching row, and null checks the rows whose status is 1.
 */
package com.android.xinyitang.ui.address.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.databinding.AddressChooseItemBinding
import com.android.xinyitang.ui.address.AddressDetailActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.widget.divider.DividerItemDecoration

/**
 * 选择地址弹框
 */
class SelectAddressDialog(
    val onChoiceAddressCallback: OnChoiceAddressCallback,
    private val cxt: Context,
    val list: List<AddressBean>,
    val addressId: Int? = null
) : BaseDialog(cxt) {

    /**
     * setContentView has to run before the findViewById calls below, because those lookups search
     * the layout it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.address_choose_popup)

        // The adapter is built over the caller's list with a single row type, and it forwards
        // addressId so the rows can decide their check state.
        val addapter = CommonAdapter(list).apply {
            this.register(AddressSelectItemView(addressId))
        }
        //分割线
        findViewById<RecyclerView>(R.id.rvAddressList).addItemDecoration(DividerItemDecoration())
        //适配器
        findViewById<RecyclerView>(R.id.rvAddressList).adapter = addapter
        addapter.setOnItemClickListener(object : OnRecyclerItemClickListener<AddressBean> {
            override fun onClick(t: AddressBean, index: Int) {
                // The callback receives the tapped bean before the dialog is dismissed.
                onChoiceAddressCallback.onChoiceAddress(t)
                dismiss()
            }
        })
        //关闭弹框
        findViewById<ImageView>(R.id.ivPopupClose).setOnClickListener {
            dismiss()
        }

        findViewById<LinearLayout>(R.id.btnAddressAdd).setOnClickListener {
            // The detail screen opens without a bean, and the dialog closes without changing this
            // dialog's list.
            AddressDetailActivity.start(cxt)
            dismiss()
        }

    }

    /** 选择的回调 */
    interface OnChoiceAddressCallback {
        fun onChoiceAddress(address: AddressBean)
    }

    /**
     * Renders one selectable row; it only reads the bean and never changes the list.
     */
    class AddressSelectItemView(private val addressId: Int? = null) : CommonViewBindItemView<AddressBean, AddressChooseItemBinding>() {

        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            root: ViewGroup,
            viewType: Int
        ): AddressChooseItemBinding {
            return AddressChooseItemBinding.inflate(inflater, root, false)
        }

        override fun onBindViewHolder(
            vh: CommonViewHolder,
            bind: AddressChooseItemBinding,
            data: AddressBean
        ) {
            // For example, with addressId 7 only the row whose id is 7 is checked, whatever its
            // status; with null, every row with status 1 is checked.
            if (addressId != null) {
                //更新收件地址
                bind.cbCartStore.isChecked = data.id == addressId
            } else {
                //首次进入默认显示使用默认地址
                bind.cbCartStore.isChecked = data.status == 1
            }
            //姓名 电话
            bind.tvConfirmName.text = "${data.name}  ${data.phone}"
            //地址
            bind.tvConfirmAddr.text = "${data.area}${data.address}"
        }

    }
}
