/*
 * Shows one medicine's detail page: a header with an image banner, name, price and approval
 * number, then a RecyclerView of specification, info and leaflet rows built from the fetched
 * DrugDetailBean. initData loads the detail, cart count and collect status through three view
 * models, and their observers update the views. Both add-to-cart and buy first ask the server
 * whether the drug needs audit, then query nearby stores with the current or fallback coordinates
 * and open SelectStoreV2Dialog. The iAudit flag written during that request chain is read later by
 * the dialog callbacks, where it controls pricing.
 */
package com.android.xinyitang.ui.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.LineBean
import com.android.xinyitang.data.order.OrderCreateDrugEntity
import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.data.store.DrugDetailBean
import com.android.xinyitang.data.store.DrugDetailContentBean
import com.android.xinyitang.data.store.DrugDetailTitleBean
import com.android.xinyitang.data.store.DrugSpecificationBean
import com.android.xinyitang.data.store.DrugStoreBean
import com.android.xinyitang.databinding.DrugDetailHeaderBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.startIfLogin
import com.android.xinyitang.ext.startIfLoginAuth
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.StoreApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.cart.vm.CartRepository
import com.android.xinyitang.ui.cart.vm.CartViewModel
import com.android.xinyitang.ui.collect.vm.CollectViewModel
import com.android.xinyitang.ui.home.NewsDetailActivity
import com.android.xinyitang.ui.home.vm.LocationRepository
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.android.xinyitang.ui.store.adpater.DrugContentItemView
import com.android.xinyitang.ui.store.adpater.DrugSpecificationItemView
import com.android.xinyitang.ui.store.adpater.DrugTitleItemView
import com.android.xinyitang.ui.store.adpater.LineItemView
import com.android.xinyitang.ui.store.dialog.SelectStoreDialog
import com.android.xinyitang.ui.store.dialog.SelectStoreV2Dialog
import com.android.xinyitang.ui.store.vm.MedicineDetailViewModel
import com.android.xinyitang.event.ToCartPageEvent
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.JsonUtil
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.utils.span.KtxSpan
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class MedicineDetailActivity : BaseActivity() {

    private var dialog: SelectStoreDialog? = null

    /**
     * The key string matches the MEDICINE_ID extra written by both start overloads; the id is sent
     * as an Int in store queries and converted to a String for detail and collect requests.
     */
    @field:BindKey("MEDICINE_ID")
    var mMedicineId: Int = 0

    /**
     * Only the NewsDetailActivity overload of start puts this extra, so it stays null when the
     * page is opened with just a medicine id. It is copied as articleId onto every cart and order
     * item.
     */
    @field:BindKey("NEWS_ID")
    var mNewsId: String? = null

    //是否处方药
    var iAudit = false
    /**
     * Assigned in setMedicineDetail; until then the order callback skips filling drug fields and
     * store contact data.
     */
    var mDrugDetail: DrugDetailBean? = null

    /**
     * Holds mixed row types (LineBean, DrugSpecificationBean, DrugDetailTitleBean,
     * DrugDetailContentBean), one for each item view registered in initView. setMedicineDetail
     * clears and refills it in place.
     */
    private val mDrugList = mutableListOf<Any>()
    /**
     * The adapter wraps this same list instance, so mutating mDrugList and then calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private val mDrugDetailAdapter = CommonAdapter(mDrugList)

    /**
     * Lazy, so each view model is created on first access from a lifecycle callback, not while the
     * activity object is being constructed.
     */
    private val viewModel by lazy {
        createViewModel(MedicineDetailViewModel::class.java)
    }
    private val cartViewModel by lazy {
        createViewModel(CartViewModel::class.java)
    }
    private val collectViewModel by lazy {
        createViewModel(CollectViewModel::class.java)
    }

    companion object {
        private const val MEDICINE_ID = "MEDICINE_ID"
        private const val NEWS_ID = "NEWS_ID"

        /**
         * Puts only MEDICINE_ID; NEWS_ID stays absent, so mNewsId stays null.
         */
        @JvmStatic
        /** 启动页面 */
        fun start(
            context: Context,
            medicineId: Int
        ) {
            val starter =
                Intent(context, MedicineDetailActivity::class.java)
                    .putExtra(
                        MEDICINE_ID,
                        medicineId
                    )
            context.startActivity(starter)
        }

        /** 启动页面 */
        fun start(
            context: NewsDetailActivity,
            medicineId: Int,
            mNewsId: String
        ) {
            // Same as the other overload but also passes the article id, which later flows into
            // cart and order items.
            val starter =
                Intent(context, MedicineDetailActivity::class.java)
                    .putExtra(
                        MEDICINE_ID,
                        medicineId
                    )
                    .putExtra(
                        NEWS_ID,
                        mNewsId
                    )
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.drug_detail_activity
    }

    /**
     * Item views are registered before the header is added and the adapter is attached. Reading
     * mDrugHeadView here inflates the header for the first time, using the RecyclerView only for
     * layout params, since attachToRoot is false.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //注册条目布局
        mDrugDetailAdapter
            .register(LineItemView::class.java)
            .register(DrugSpecificationItemView::class.java)
            .register(DrugTitleItemView::class.java)
            .register(DrugContentItemView::class.java)
        //头布局
        mDrugDetailAdapter.addHeaderView(mDrugHeadView)

        findViewById<RecyclerView>(R.id.rvDrugDetailList).adapter = mDrugDetailAdapter

        //添加购物车
        findViewById<TextView>(R.id.tvAddCart).setOnClickListener {
            // Adding to the cart only needs a logged-in user, while buying and opening the cart
            // page go through startIfLoginAuth instead.
            startIfLogin({
                showChoiceStoreCart()
            })
        }

        //去购买
        findViewById<TextView>(R.id.tvBuy).setOnClickListener {
            startIfLoginAuth({
                startCreateOrder()
            })
        }

        //跳转到购物车页面
        findViewById<RelativeLayout>(R.id.rlCartPage).setOnClickListener {
            startIfLoginAuth({
                ToCartPageEvent().post()
                finish()
            })
        }

        //收藏
        findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            startIfLogin({
                updateCollect()
            })
        }
    }

    fun startCreateOrder() {
        // When no location has been stored, fixed fallback coordinates are used so the store query
        // can still run.
        val mLatitude = LocationRepository.get().locationData?.lat ?: 29.585012
        val mLongitude = LocationRepository.get().locationData?.lng ?: 106.526153

        // Two chained requests: isAuditDrug decides the mode, and a non-null message marks an
        // audit drug. That sets iAudit and picks source 1 for queryByStore, or 0 otherwise. iAudit
        // is written as a side effect inside the chain and read later in the dialog callback.
        val flowable = Http.request(StoreApi::class.java)
            .isAuditDrug(mMedicineId)
            .flatMap { response ->
                iAudit = response.message != null
                return@flatMap Http.request(StoreApi::class.java)
                    .queryByStore(mMedicineId, mLatitude, mLongitude, source = if (response.message == null) 0 else 1)
            }
        RxExt.showDialog(RxExt.response(flowable), viewModel.failure)
            .subscribe(
                {
                    try {
                        // The outer test passes when the list is null or non-empty, and the inner
                        // null check then drops the null case. So only a non-empty list opens the
                        // dialog: an empty list reaches the outer toast, and a null list reaches
                        // the inner one.
                        if (it.message?.list == null || !it.message?.list.isNullOrEmpty()) {
                            if (it.message?.list != null) {
                                // Stamps this page's medicine id on every returned store entry
                                // before they go to the dialog.
                                it.message?.list?.forEach {
                                    it.drugId = mMedicineId
                                }
                                // Defaults to 0 and stays 0 when the response has no price or the
                                // conversion throws; it is only used for audit drugs.
                                var price = 0
                                try {
                                    if (it.message?.price != null) {
                                        price = it.message?.price!!.toInt()
                                    }
                                } catch (e: Exception) {
                                }

                                // The drugLive.value and message assertions throw if either is
                                // null. The surrounding try only prints the stack trace, so in
                                // that case no dialog appears.
                                SelectStoreV2Dialog(
                                    onChoiceAddressCallback = object : SelectStoreV2Dialog.OnChoiceDrugList {
                                        override fun onChoiceDrug(choicedrugList: List<DrugStoreBean>) {
                                            // Only stores where the user picked a positive count
                                            // are ordered; if none remain, a toast is shown and no
                                            // order screen opens.
                                            val drugList = choicedrugList.filter { it.count > 0 }
                                            if (drugList.isEmpty()) {
                                                ToastUtil.showCustom("您还未添加药品")
                                            } else {
                                                val orderList = arrayListOf<OrderCreateEntity>()
                                                // Builds one OrderCreateEntity per chosen store,
                                                // each with a single-drug list. For example, counts
                                                // of 2 at one store and 1 at another give two
                                                // entities with drugNum 2 and 1.
                                                drugList.forEach {
                                                    val entity = OrderCreateEntity()
                                                    entity.storeName = it.name
                                                    val item = OrderCreateDrugEntity()
                                                    // With no detail loaded, the item keeps its default
                                                    // fields and the entity gets no phone or hours.
                                                    mDrugDetail?.let { mDrugDetail ->
                                                        item.articleId = mNewsId
                                                        item.drugId = mMedicineId
                                                        item.drugName = mDrugDetail.name
                                                        item.drugNum = it.count
                                                        item.drugPic = if (mDrugDetail.min_photo_code.isNullOrEmpty()) "" else mDrugDetail.min_photo_code!!
                                                        // Audit drugs use the single price from the store
                                                        // query response for every store. Other drugs use
                                                        // each store's own price, or 0 when it is null.
                                                        item.drugPrice = if (iAudit) price else it.price ?: 0
                                                        item.storeDrugId = it.storeDrugId ?: 0
                                                        item.storeId = it.id ?: 0
                                                        entity.storePhone = it.storePhone ?: ""
                                                        entity.storeHours = it.businessHours ?: ""
                                                    }

                                                    val drugList = arrayListOf<OrderCreateDrugEntity>()
                                                    drugList.add(item)
                                                    entity.drugList = drugList
                                                    orderList.add(entity)
                                                }
                                                OrderCreateActivity.start(this@MedicineDetailActivity, orderList)
                                            }
                                        }
                                    },
                                    cxt = this@MedicineDetailActivity,
                                    drugDetailBean = viewModel.drugLive.value!!,
                                    list = it.message!!,
                                    isAudit = iAudit
                                ).show()

                            } else {
                                ToastUtil.showCustom("附近没有药店售卖")
                            }
                        } else {
                            ToastUtil.showCustom("附近没有药店售卖")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                })
    }

    /**
     * 更新收藏
     */
    fun updateCollect() {
        // Depends on the tag set by the collect-status observer in initData. Until that observer
        // has run, the tag is null and the tap is ignored.
        val isCollect = findViewById<ImageView>(R.id.ivCollect).tag as? Boolean ?: return
        // Sends the current state read from the tag, and only a true result shows the success
        // toast.
        collectViewModel.updateCollect(isCollect, mMedicineId.toString(), 0).observe(this) {
            if (it != null && it) {
                ToastUtil.showCustom("收藏成功")
            }
        }
    }

    /**
     * 选择药店进行添加购物车
     */
    fun showChoiceStoreCart() {
        // Same fallback coordinates and same audit-then-store query chain as startCreateOrder;
        // only the dialog callback differs.
        val mLatitude = LocationRepository.get().locationData?.lat ?: 29.585012
        val mLongitude = LocationRepository.get().locationData?.lng ?: 106.526153

        val flowable = Http.request(StoreApi::class.java)
            .isAuditDrug(mMedicineId)
            .flatMap { response ->
                iAudit = response.message != null
                return@flatMap Http.request(StoreApi::class.java)
                    .queryByStore(mMedicineId, mLatitude, mLongitude, source = if (response.message == null) 0 else 1)
            }
        RxExt.showDialog(RxExt.response(flowable), viewModel.failure)
            .subscribe(
                {
                    // Refreshes the cart list on every successful query, before the store list is
                    // checked and whether or not a dialog opens.
                    CartRepository.get().getCarList()
                    try {
                        // Same empty and null handling as in startCreateOrder: only a non-empty
                        // store list opens the dialog.
                        if (it.message?.list == null || !it.message?.list.isNullOrEmpty()) {
                            if (it.message?.list != null) {
                                it.message?.list?.forEach {
                                    it.drugId = mMedicineId
                                }

                                // Unlike the order path, this dialog also receives drugId, and its
                                // callback is passed no price override.
                                SelectStoreV2Dialog(
                                    onChoiceAddressCallback = object : SelectStoreV2Dialog.OnChoiceDrugList {
                                        // Every store entry the dialog returns is passed to
                                        // addCartList without filtering by count, each stamped
                                        // with the article id. The toast is shown right after the
                                        // call, not on its result.
                                        override fun onChoiceDrug(drugList: List<DrugStoreBean>) {
                                            drugList.forEach {
                                                it.articleId = mNewsId
                                            }
                                            viewModel.addCartList(mMedicineId, drugList, mNewsId)
                                            ToastUtil.showCustom("添加购物车成功")
                                        }
                                    },
                                    cxt = this@MedicineDetailActivity,
                                    drugDetailBean = viewModel.drugLive.value!!,
                                    list = it.message!!,
                                    drugId = mMedicineId,
                                    isAudit = iAudit
                                ).show()
                            } else {
                                ToastUtil.showCustom("附近没有药店售卖")
                            }
                        } else {
                            ToastUtil.showCustom("附近没有药店售卖")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                })
    }

    /**
     * Registers three observers. Each one ignores or handles null, so a failed load leaves the
     * previous view state.
     */
    override fun initData() {
        viewModel.getMedicineDetail(mMedicineId.toString()).observe(this) {
            if (it != null) {
                setMedicineDetail(it)
            }
        }
        // The badge text is set on every non-null count, but the badge is only visible when the
        // count is above 0. An open store dialog, if any, is refreshed as well.
        cartViewModel.cartCountLiveData.observe(this) {
            if (it != null) {
                dialog?.updateItem()
                findViewById<TextView>(R.id.tvDrugCartCount).text = it.toString()
                if (it > 0) {
                    findViewById<TextView>(R.id.tvDrugCartCount).visible()
                } else {
                    findViewById<TextView>(R.id.tvDrugCartCount).gone()
                }
            }
        }
        // The Boolean tag written here is what updateCollect reads. A null or false status gives
        // the uncollected icon and tag false, so after the first emission the tag is never null.
        collectViewModel.getCollectStatus(mMedicineId.toString(), 0).observe(this) {
            if (it != null && it) {
                findViewById<ImageView>(R.id.ivCollect).tag = true
                findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.nav_ic_ysc_pre)
            } else {
                findViewById<ImageView>(R.id.ivCollect).tag = false
                findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.nav_ic_sc)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        cartViewModel.cartCountLiveData
        collectViewModel.getCollectStatus(mMedicineId.toString(), 0)
    }

    /**
     * Inflated once and reused; setMedicineDetail re-binds the same view on every detail update.
     */
    private val mDrugHeadView: View by lazy {
        val mDrugHeadView = LayoutInflater.from(this)
            .inflate(R.layout.drug_detail_header, findViewById<RecyclerView>(R.id.rvDrugDetailList), false)
        mDrugHeadView
    }

    /**
     * Stores the bean for the order path, fills the header, then rebuilds the whole row list.
     */
    private fun setMedicineDetail(it: DrugDetailBean) {
        mDrugDetail = it

        val drugHead = DrugDetailHeaderBinding.bind(mDrugHeadView)
        // Images come first from drug_img, parsed as a JSON string array, then from photo_code
        // split on ';'. For drug_img ["a.jpg"] and photo_code "b;c", the list is [a.jpg, b, c] and
        // the counter reads "1/3". A parse failure is swallowed, leaving only the photo_code
        // parts.
        val imageList = arrayListOf<String>()
        if (it.drug_img != null) {
            try {
                val imageStrList = JsonUtil.fromJsonList(it.drug_img!!, String::class.java)
                if (imageStrList.isNotEmpty()) {
                    imageList.addAll(imageStrList)
                }
            } catch (e: Exception) {
            }
        }
        if (it.photo_code != null) {
            it.photo_code?.split(";")?.forEach {
                imageList.add(it)
            }
        }

        try {
            // The counter is shown only when the first entry is non-empty, so a list that begins
            // with an empty string hides it.
            if (imageList.isNotEmpty() && imageList.first().isNotEmpty()) {
                drugHead.drugImgCount.text = "1/" + imageList.size
                drugHead.drugImgCount.visible()
            } else {
                drugHead.drugImgCount.gone()
            }
        } catch (e: Exception) {
            drugHead.drugImgCount.gone()
        }
        // The banner is given a fresh adapter over the new list each time, and its lifecycle
        // observer ties the banner to this activity.
        mDrugHeadView.findViewById<Banner<String, ImageAdapter>>(R.id.bannerView)
            .addBannerLifecycleObserver(this)
            .setAdapter(ImageAdapter(imageList))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Banner positions start at 0, so page 0 of 3 shows "1/3".
                    drugHead.drugImgCount.text = "${position + 1}/" + imageList.size
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            .start()

        drugHead.ivDrugPhoto.load("")
        drugHead.tvDrugName.text = it.name
        try {
            Log.d("MedicineDetailActivity", "setMedicineDetail: " + it.pharm_action)
            // The price is divided by 100 before formatting, so 1250 becomes 12.5 before toFormat.
            // A null recommend_price throws inside the try, which keeps the old text.
            drugHead.tvDrugPrice.text = KtxSpan()
                .text("¥ ", textSize = 11, isBold = false)
                .text((it.recommend_price!! / 100f).toFormat(), textSize = 24, typeface = Fonts.fonts, isBold = true)
                .mSpanBuilder
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The header shows the approval number as is, while the list row below strips the "国药准字"
        // prefix.
        drugHead.tvDrugStandard.text = it.guozhun_no?.toString() ?: ""

        // Rebuild order: spacer, specification, spacer, the info title and divider, info rows only
        // for non-null fields, divider, then the leaflet title and divider, leaflet rows, and a
        // 20dp bottom spacer.
        mDrugList.clear()
        mDrugList.add(LineBean(6.dp()))
        // The specification row is always present; it falls back to "无" when the field is null.
        mDrugList.add(DrugSpecificationBean(it.specification ?: "无"))
        mDrugList.add(LineBean(6.dp()))
        mDrugList.add(DrugDetailTitleBean("药品信息"))
        mDrugList.add(LineBean())
        it.name?.let {
            mDrugList.add(DrugDetailContentBean("产品品名", it))
        }
        it.basis?.let {
            mDrugList.add(DrugDetailContentBean("主要原料", it))
        }
        it.indications_func?.let {
            mDrugList.add(DrugDetailContentBean("功能主治", it))
        }
        it.indication?.let {
            mDrugList.add(DrugDetailContentBean("适应症", it))
        }
        it.specification?.let {
            mDrugList.add(DrugDetailContentBean("产品规格", it))
        }
        it.usage_quantity?.let {
            mDrugList.add(DrugDetailContentBean("用法用量", it))
        }
        it.factory_name?.let {
            mDrugList.add(DrugDetailContentBean("生产企业", it))
        }
        it.guozhun_no?.let {
            mDrugList.add(DrugDetailContentBean("批准文号", it.replace("国药准字", "")))
        }
        mDrugList.add(LineBean())

        mDrugList.add(DrugDetailTitleBean("说明书"))
        mDrugList.add(LineBean())
        it.dosage_form?.let {
            mDrugList.add(DrugDetailContentBean("剂型", it))
        }
        it.name?.let {
            mDrugList.add(DrugDetailContentBean("商品名称", it))
        }
        it.pinyin?.let {
            mDrugList.add(DrugDetailContentBean("拼音", it))
        }
        it.basis?.let {
            mDrugList.add(DrugDetailContentBean("主要成分", it))
        }
        it.property?.let {
            mDrugList.add(DrugDetailContentBean("性状", it))
        }
        it.untoward_effect?.let {
            mDrugList.add(DrugDetailContentBean("不良反应", it))
        }
        it.notes?.let {
            mDrugList.add(DrugDetailContentBean("注意事项", it))
        }
        it.storage_method?.let {
            mDrugList.add(DrugDetailContentBean("储存", it))
        }
        it.contraindication?.let {
            mDrugList.add(DrugDetailContentBean("禁忌", it))
        }
        mDrugList.add(LineBean(20.dp()))
        // A full refresh, because every row was replaced.
        mDrugDetailAdapter.notifyDataSetChanged()

    }

    //Banner图的Adapter
    class ImageAdapter(list: List<String>) :
        BannerAdapter<String, ImageAdapter.BannerViewHolder>(list) {
        /**
         * The holder's root view is the ImageView itself; there is no wrapping layout.
         */
        class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        /**
         * Each page is a full-size image scaled with CENTER_CROP, built in code rather than
         * inflated.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val img = ImageView(parent.context)
            img.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            return BannerViewHolder(img)
        }

        override fun onBindView(holder: BannerViewHolder?, data: String, position: Int, size: Int) {
            // Values that already start with "http" load as given; any other value is treated as a
            // file name and appended to the host-resolved base path.
            if (data.startsWith("http")) {
                holder?.imageView?.load(data)
            } else {
                holder?.imageView?.load(Http.host("http://img.example/PaiB2BFile/GetFile/") + data)
            }
        }
    }
}
