/*
 * Binds a drug category row, where the check flag sets the side marker, text colour and background
 * together so the selected category stands out.
 */
package com.android.xinyitang.ui.store.adpater

import android.view.View
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.data.store.DrugClassBean
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class MedicineTypeItemView : BaseItemView<DrugClassBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.buy_medicine_type_item

    override fun onBindViewHolder(vh: CommonViewHolder, data: DrugClassBean) {
        vh.rootView.run {

            // INVISIBLE keeps the marker's space, so the name does not shift when selection
            // changes.
            findViewById<TextView>(R.id.lineStart).visibility = if (data.check) View.VISIBLE else View.INVISIBLE

            findViewById<TextView>(R.id.tvTypeName).text = data.classifyName
            findViewById<TextView>(R.id.tvTypeName)
                .setTextColor((if (data.check) R.color.color0BC191 else R.color.textColor666666).toColor())
            setBackgroundColor((if (data.check) R.color.white else R.color.lineF4F4F4).toColor())
        }
    }
}
