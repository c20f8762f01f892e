/*
 * Declares the Retrofit endpoints for departments, doctor ranks, doctor search and lookup,
 * consultation creation, signed-doctor orders, and consultation or prescription records. Each
 * endpoint returns an RxJava Flowable. Retrofit builds the implementation at runtime, so nothing
 * here runs by itself; a request is sent only when a caller subscribes to the returned Flowable.
 * Most results are wrapped in ResponseData, but the two paged record lists use ResponseListData.
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries.
 */
package com.android.xinyitang.http.api

import androidx.collection.ArrayMap

import com.android.xinyitang.data.consult.ConsultData
import com.android.xinyitang.data.consult.ConsultDepartmentBean
import com.android.xinyitang.data.consult.ConsultOnLineBean
import com.android.xinyitang.data.consult.CreateConsultRequest
import com.android.xinyitang.data.order.OrderCreateResponse
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.http.response.ResponseListData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConsultApi {
    /**
     * 查询科室列表
     */
    @GET("/athena-app/department/getAll")
    fun departmentList(): Flowable<ResponseData<List<ConsultDepartmentBean>>>

    /**
     * 查询医生等级
     */
    @GET("/athena-app/doctorRank/getAll")
    fun doctorLevlList(@Query("queryStatus") queryStatus:Int):Flowable<ResponseData<List<ConsultDepartmentBean>>>
    /**
     * 查询分页列表
     */
    @GET("/athena-app/userInfo/getQueryDoctor")
    fun getQueryDoctor(
        @Query("pageNo") pageNo: Int,//当前第几页
        @Query("departmentId") departmentId: Int? = null,//科室id
        @Query("titleId") titleId: Int? = null,//职称等级
        @Query("priceStatus") priceStatus: Int? = null,
        @Query("queryName") queryName: String? = null,//查询的医生名称
        @Query("pageSize") pageSize: Int = 20//每页多少条数据 默认20
    ): Flowable<ResponseData<List<ConsultOnLineBean>>>

    /**
     * 查询医生用户信息
     */
    @GET("/athena-app/userInfo/queryByDoctorId")
    fun queryByDoctorId(
        @Query("doctorId") doctorId: Int,
    ):Flowable<ResponseData<ConsultOnLineBean>>

    /**
     * 查询医生用户信息
     */
    @GET("/athena-app/userInfo/queryByDoctorUserId")
    fun queryByDoctorUserId(
        @Query("doctorUserId") doctorId: Int,
    ):Flowable<ResponseData<ConsultOnLineBean>>

    /**
     * 【用药标点】提交签约医生订单信息
     */
    @POST("/athena-app/signDoctorAdvice/addSignDoctorAdviceInfo")
    fun createConsultFee(@Body request: ArrayMap<String, Any?>): Flowable<ResponseData<OrderCreateResponse>>


    /**
     * 【用药标点】
     * 查询医生是否支持咨询
     */
    @POST("/athena-app/signDoctorAdvice/checkSignDoctorPrice")
    fun checkSignDoctorPrice(@Query("doctorUserId") doctorId: String): Flowable<ResponseData<ConsultData>>


    /**
     * 发起会诊
     */
    @POST("/athena-app/consultationInfo/addConsultationInfo")
    fun createConsult(
       @Body request: CreateConsultRequest
    ): Flowable<ResponseData<String>>


    /**
     * 咨询及处方列表
     */
    @POST("/athena-app/userConsultationRecord/userConsultationRecord")
    fun doctorConsultationRecord(
        @Query("pageNo") pageNo: Int,//当前第几页
        @Query("pageSize") pageSize: Int = 20//每页多少条数据 默认20
    ): Flowable<ResponseListData<List<ConsultData>>>

    /**
     * 签约医生咨询记录
     */
    @POST("/athena-app/userSignConsultationRecord/userConsultationRecord")
    fun signDoctorRecord(
        @Query("pageNo") pageNo: Int,//当前第几页
        @Query("pageSize") pageSize: Int = 20//每页多少条数据 默认20
    ): Flowable<ResponseListData<List<ConsultData>>>


    /**
     * 查询咨询详情
     */
    @POST("/athena-app/userConsultationRecord/userConsultationRecordInfo")
    fun doctorConsultationRecordInfo(
        @Query(value = "prescriptionId") prescriptionId: Int): Flowable<ResponseData<ConsultData>>

    /**
     * 签约医生订单信息
     */
    @POST("/athena-app/userSignConsultationRecord/userSignConsultationRecordInfo")
    fun signDoctorDetail(
        @Query(value = "prescriptionId") prescriptionId: Int): Flowable<ResponseData<ConsultData>>



    /**
     * 处方详情
     */
    @POST("/athena-app/userConsultationRecord/queryPrescriptionInfo")
    fun queryPrescriptionInfo(
        @Query(value = "prescriptionId") prescriptionId: Int) :Flowable<ResponseData<ConsultData>>
}
