/*
 * Shows a pageable list of doctors that can be filtered by department and by doctor level, in a
 * free or paid mode read from the IS_FREE argument. initData fills both filter lists from
 * ConsultViewModel. Each list starts with an id-0 entry that getPageList sends as a null filter.
 * Choosing an entry in a ConsultDeskPopup stores it and calls autoRefresh on the list view, which
 * has this fragment registered as its page callback. getPageList sends the page index, both
 * filters and the mode flag to getQueryDoctor, then passes the result to setList, or calls
 * showContent on failure.
 */
package com.android.xinyitang.ui.consult

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultDepartmentBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.base.BaseMainFragment
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.consult.adapter.ConsultDoctorOnLineItemView
import com.android.xinyitang.ui.consult.dialog.ConsultDeskPopup
import com.android.xinyitang.ui.consult.vm.ConsultViewModel
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.divider.DividerItemDecoration
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView

class ConsultFragment: BaseMainFragment() ,CommonRefreshRecyclerView.OnCommonRefreshCallBack {

    private val consultViewMode: ConsultViewModel by lazy {  createViewModel(ConsultViewModel::class.java)  }
    private val mDepartmentList: MutableList<ConsultDepartmentBean> = mutableListOf()
    private val mDoctorLevelList: MutableList<ConsultDepartmentBean> = mutableListOf()
    /**
     * Filled from the IS_FREE argument. ConsultFreeActivity sets it to true; without the argument
     * it stays false and the paid variant is shown.
     */
    @BindKey(ConsultFreeActivity.IS_FREE)
    private var isFree: Boolean = false
    /**
     * Both selections stay null until their list first arrives. The observers set them to the
     * placeholder only while still null, so a later emission keeps the user's choice.
     */
    private var mCurrentDepartment: ConsultDepartmentBean? = null
    private var mCurrentDoctor: ConsultDepartmentBean? = null
    private var mDoctorOnLineAdapter: CommonAdapter = CommonAdapter()
            .register(ConsultDoctorOnLineItemView())


    override fun initView(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<LinearLayout>(R.id.lyConsultDesk)?.setOnClickListener {showDepartmentListPopup()}
        requireView().findViewById<LinearLayout>(R.id.lyConsultLevel).setOnClickListener {showDoctorLevelPopup()}
        requireView().findViewById<TextView>(R.id.etConsultSearch).setOnClickListener {
            ConsultDoctorSearchActivity.start(requireActivity(),isFree)

        }
    }

    /**
     * The hint text depends on isFree. Because of that, this must run after the bound arguments
     * have been applied.
     */
    override fun initData() {
       if (isFree){
           requireView().findViewById<TextView>(R.id.etConsultSearch).hint = "请输入疾病科室或医生姓名"
       }else{
           requireView().findViewById<TextView>(R.id.etConsultSearch).hint = "请输入疾病科室/医生姓名/药师姓名"
       }
        requireView().findViewById<CommonRefreshRecyclerView>(R.id.rvDoctorList).mRecyclerView.addItemDecoration(DividerItemDecoration())
        // Registers this fragment as the paging callback, so the list view can call getPageList
        // with page indexes.
        requireView().findViewById<CommonRefreshRecyclerView>(R.id.rvDoctorList).setOnRefreshDataCallBack(this)
        consultViewMode.getDepartmentList().observe(this,{
            var data = ConsultDepartmentBean()
            // The list is cleared first so that a repeated LiveData emission does not add a second
            // placeholder or duplicate departments.
            mDepartmentList.clear()
            // The placeholder has id 0 and starts checked. It always sits at index 0, and first()
            // below picks it.
            mDepartmentList.add(data.apply {
                id = 0
                departmentName = "不限"
                check = true
            })
            mDepartmentList.addAll(it)
            if (mCurrentDepartment == null) mCurrentDepartment = mDepartmentList.first()
        })
        // The level list is requested with 0 in free mode and 1 otherwise. getQueryDoctor later
        // receives the same flag.
        consultViewMode.getDoctorLevelList(if (isFree) 0 else 1).observe(this,{
            var data = ConsultDepartmentBean()
            mDoctorLevelList.clear()
            mDoctorLevelList.add(data.apply {
                id = 0
                departmentName = "不限"
                check = true
            })
            mDoctorLevelList.addAll(it)
            if (mCurrentDoctor == null) mCurrentDoctor = mDoctorLevelList.first()
        })
    }


    private fun showDoctorLevelPopup() {
        // Only entries whose name matches the current selection are marked checked, so the popup
        // highlights what is already chosen.
        mDoctorLevelList.forEach { it.check = it.name == mCurrentDoctor!!.name }
        ConsultDeskPopup(mDoctorLevelList, requireActivity(), object :
                ConsultDeskPopup.OnChooseTypeItemCallback {
            override fun onChooseType(data: ConsultDepartmentBean, position: Int) {
                mCurrentDoctor = data
                requireView().findViewById<CommonRefreshRecyclerView>(R.id.rvDoctorList).mRefreshLayout.autoRefresh()
            }


        }, true).showAsDropDown(requireView().findViewById<LinearLayout>(R.id.lyConsultLevel))
    }

    /**
     * 弹出科室选择
     */
    private fun showDepartmentListPopup() {
        // Departments are matched by departmentName. Any other entry with the same name is also
        // shown as checked.
        mDepartmentList.forEach { it.check = it.departmentName == mCurrentDepartment!!.departmentName }
        ConsultDeskPopup(mDepartmentList, requireActivity(), object :
                ConsultDeskPopup.OnChooseTypeItemCallback {
            // Stores the pick, then triggers a refresh so that the next page request uses the new
            // filter.
            override fun onChooseType(data: ConsultDepartmentBean, position: Int) {
                mCurrentDepartment = data
                requireView().findViewById<CommonRefreshRecyclerView>(R.id.rvDoctorList).mRefreshLayout.autoRefresh()
            }


        }, true).showAsDropDown(requireView().findViewById<LinearLayout>(R.id.lyConsultDesk))
    }

    override fun getPageList(index: Int) {
       // The request is bound to the fragment's lifecycle, so its result is tied to the fragment
       // rather than outliving it unbound.
       bindToLifecycle(RxExt.io(
                Http.request(ConsultApi::class.java).getQueryDoctor(index,
               if (mCurrentDepartment?.id == 0) null else mCurrentDepartment?.id,if (mCurrentDoctor?.id == 0) null else mCurrentDoctor?.id,
               if (isFree) 0 else 1)))
                .subscribe({
                   // A response with null data leaves the list as it was.
                   it.data?.let {
                       requireView().findViewById<CommonRefreshRecyclerView>(R.id.rvDoctorList).setList(it)}
                }, {
                   // On failure the list only leaves its loading state; no error is shown here.
                   requireView().findViewById<CommonRefreshRecyclerView>(R.id.rvDoctorList).showContent()
                })
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = mDoctorOnLineAdapter

    override fun getLayoutId(): Int = R.layout.consult_fee_fragment


    override fun onResume() {
        super.onResume()
        // The white status bar applies only in paid mode. The free variant runs inside
        // ConsultFreeActivity and skips it.
        if (!isFree)initStatusBarWhite(this,requireView().findViewById<ConstraintLayout>(R.id.clConsultLayout))
    }
}
