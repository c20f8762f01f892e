/*
 * Screen for adding a new delivery address or editing an existing one, built around one shared
 * mAddressBean. start puts an optional AddressBean under the ADDRESS extra, and the field tagged
 * with that key holds it. initData fills the form from that bean or creates an empty one, and
 * initView wires the area picker, the default toggle and save. saveAddress validates the form,
 * writes the inputs into the bean and calls addAddress for id 0 or updateDefault otherwise. When
 * the result is true it posts events and finishes, and the toolbar's delete action follows the
 * same path through deleteAddress.
 */
package com.android.xinyitang.ui.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.event.AddAddressEvent
import com.android.xinyitang.event.DeleteAddressEvent
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.toDrawable
import com.android.xinyitang.ui.address.dialog.ChoiceAreaDialog
import com.android.xinyitang.ui.address.vm.AddressViewModel
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.NormalToolbar
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.address_detail_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @Des  : 收货地址编辑&添加地址页面
 */
class AddressDetailActivity : BaseActivity() {

    companion object {
        const val ADDRESS = "ADDRESS"
        /**
         * Passing no data opens the screen in add mode, because the extra is then null.
         */
        fun start(context: Context, data: AddressBean? = null) {
            val mIntent = Intent(context, AddressDetailActivity::class.java)
            mIntent.putExtra(ADDRESS, data)
            context.startActivity(mIntent)
        }
    }

    /**
     * Tagged with the same key that start uses for the intent extra.
     */
    @BindKey(ADDRESS)
    var mAddressBean: AddressBean? = null
    private val viewModel: AddressViewModel by lazy {
        createViewModel(AddressViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.address_detail_activity
    override fun initView(savedInstanceState: Bundle?) {
        // Copies the bundled cityes.db asset into the app's database directory, but only when no
        // file exists there yet.
        copyAssetsToDB(this@AddressDetailActivity, "cityes.db")
        btDefault.setOnClickListener {
            // Flips status between 0 and 1, and any nonzero value becomes 0. This relies on
            // initData having already created a bean.
            mAddressBean!!.status = if (mAddressBean!!.status == 0) 1 else 0
            updateCheckDefault()
        }
        etCity.setOnClickListener {
            ChoiceAreaDialog(this@AddressDetailActivity, object : ChoiceAreaDialog.OnChoiceAreaListener{
                override fun onChoiceArea(data: ArrayMap<String, Any>) {
                    // The shown text drops "中国" and every comma, while the tag keeps commas and
                    // only drops the leading "中国,". For example, "中国,A,B" shows as "AB" and is
                    // tagged "A,B".
                    etCity.text = data["mergername"].toString().replace("中国", "").replace(",", "")
                    etCity.tag = data["mergername"].toString().replace("中国,", "")
                    // Coordinates are parsed from the map's string form, so a missing or
                    // non-numeric value throws NumberFormatException.
                    mAddressBean?.latitude = data["lat"].toString().toDouble()
                    mAddressBean?.longitude = data["lng"].toString().toDouble()
                }
            }).show()
        }
        btSave.setOnClickListener {
            saveAddress()
        }
    }

    fun copyAssetsToDB(context: Context, fileName: String) {
        val path = context.getDatabasePath(fileName).path
        Log.i("tag", "path---->$path")
        val file = File(path)
        if (!file.exists()) {
            // Writes to a .tmp file first and renames it at the end, so an interrupted copy never
            // sits under the final name and block later copies.
            val tmp = File("$path.tmp")
            val inputStream = context.assets.open(fileName)
            val duff = BufferedInputStream(inputStream)
            val fos =
                FileOutputStream(tmp)
            val bos = BufferedOutputStream(fos)
            val buf = ByteArray(2048)
            var len: Int
            // read returns -1 at end of stream, and also stores each chunk length in len before
            // the comparison.
            while (duff.read(buf).also { len = it } != -1) {
                bos.write(buf, 0, len)
            }
            bos.flush()
            duff.close()
            bos.close()
            tmp.renameTo(file)
        }
    }

    /**
     * 保存地址
     */
    private fun saveAddress() {
        //姓名
        val name = etName.text.toString()
        // Fields are checked in form order, and the first empty one shows a toast and stops.
        // Fields checked before it have already been written into the bean.
        if (name.isEmpty()) {
            ToastUtil.showCustom("姓名不能为空")
            return
        }
        mAddressBean!!.name = name
        //手机号
        val phone = etPhone.text.toString()
        if (phone.isEmpty()) {
            ToastUtil.showCustom("手机号不能为空")
            return
        }
        mAddressBean!!.phone = phone
        //所在城市
        val cityName = etCity.text.toString() //展示
        if (cityName.isEmpty()) {
            ToastUtil.showCustom("请选择地区")
            return
        }
        // Saves the comma-separated region kept in the tag, not the displayed text.
        mAddressBean?.region = etCity.tag.toString() //传参
        //详细地址
        val address = etAddress.text.toString()
        if (address.isEmpty()) {
            ToastUtil.showCustom("详细地址不能为空")
            return
        }
        mAddressBean!!.address = address
        //经纬度
        mAddressBean!!.latitude = mAddressBean!!.latitude
        mAddressBean!!.longitude = mAddressBean!!.longitude
        //是否默认
        val liveData = if (mAddressBean!!.id == 0) {
            viewModel.addAddress(mAddressBean!!)
        } else {
            viewModel.updateDefault(mAddressBean!!)
        }
        // Every tap on save registers a new observer, and only a true result triggers the toasts,
        // events and finish.
        liveData.observe(this, Observer {
            if (it != null && it) {
                if (isEditAddress()) {
                    ToastUtil.showCustom("更新成功")
                } else {
                    ToastUtil.showCustom("添加地址成功")
                }
                // The event carries whether the saved address is the default one (status 1).
                AddAddressEvent(mAddressBean!!.status == 1).post()
                DeleteAddressEvent().post()
                finish()
            }
        })
    }

    /**
     * 是否是编辑
     */
    private fun isEditAddress(): Boolean {
        // Returns true when there is no bean or its id is nonzero. Once initData has run, the bean
        // exists, so in practice the id decides.
        return mAddressBean == null || mAddressBean!!.id != 0
    }

    override fun initData() {
        // Runs before the empty bean is created, so the form is filled only for a bean that was
        // passed in.
        initEditAddress()
        if (mAddressBean == null) {
            mAddressBean = AddressBean()
        }
    }

    /**
     * 编辑模式时，初始化数据
     */
    private fun initEditAddress() {
        mAddressBean?.apply {
            etName.setText(name)
            etPhone.setText(phone)
            try {
                // Shows the region without commas and keeps the comma form in the tag, matching
                // what the area picker sets.
                etCity.text = this@apply.region?.replace(",", "")
                etCity.tag = this@apply.region
                etAddress.setText(address)
            } catch (e: Exception) {
            }
            updateCheckDefault()
        }
    }

    /**
     * 更新默认地址选择状态
     */
    private fun updateCheckDefault() {
        // ic_yes marks a default address (status 1), and ic_yuan is used for every other status.
        val mDrawable = (if (mAddressBean!!.status == 1)
            R.drawable.ic_yes else R.drawable.ic_yuan).toDrawable()
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icon is not drawn.
        mDrawable!!.setBounds(0, 0, mDrawable.minimumWidth, mDrawable.minimumHeight)
        btDefault.setCompoundDrawables(mDrawable, null, null, null)
    }

    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        // A bean being present means edit mode, which gets its own title and a right-side delete
        // action.
        if (mAddressBean != null) {
            normalToolbar.setTitle("编辑地址")
            normalToolbar.addRightLayoutView(true, TextView(this).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                text = "删除"
                setPadding(0, 0, 0, 0)
                gravity = Gravity.CENTER
                textSize = 15f
                setTextColor(R.color.textColor.toColor())
                setOnClickListener {
                    showDeleteDialog()
                }
            })
        } else {
            normalToolbar.setTitle("添加地址")
        }
    }

    private fun showDeleteDialog() {
        // Deletes only after the user confirms. On a true result it posts DeleteAddressEvent,
        // shows a toast and closes the screen.
        DialogManager.showDialog(this, content = "确定要删除吗？", okClick = {
            viewModel.deleteAddress(mAddressBean!!.id).observe(viewModel.owner,
                Observer<Boolean> {
                    if (it) {
                        DeleteAddressEvent().post()
                        ToastUtil.showCustom("删除成功")
                        finish()
                    }
                })
        })
    }
}
