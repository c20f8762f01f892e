/*
 * Keeps the signed-in user's state as LiveData: register and profile beans loaded from Hawk on
 * first access, and a fixed menu list whose badges show unread order counts. Each put method
 * writes Hawk first and then posts the value, so the stored copy and the observers stay in step.
 * setUnreadCount changes counts in place on the menu objects, and callers then re-emit the same
 * list so observers redraw. loginOut clears both user records and the order badges,
 * getUserOrderUnread refills badges from the server, and every caller shares the one instance
 * returned by get().
 */
package com.android.xinyitang.ui.user.vm

import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.R
import com.android.xinyitang.data.user.UserInfoBean
import com.android.xinyitang.data.user.UserMenuBean
import com.android.xinyitang.data.user.UserMenuGroupBean
import com.android.xinyitang.data.user.UserRegBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.utils.RxExt
import com.orhanobut.hawk.Hawk

class UserRepository {

    //这个设计到以后登陆退出登录需要刷新订单未读数量
    private val userMenusList: MutableLiveData<MutableList<UserMenuGroupBean>> by lazy {
        // Menu types are the keys setUnreadCount matches on: orders use 1 to 5, the other groups
        // use 6 to 10.
        fun makeMenu(): MutableList<UserMenuGroupBean> {
            // Each group also carries an id from 1 to 3. The tools group lists type 10 first, so
            // display order does not follow type order.
            val list = ArrayList<UserMenuGroupBean>()
            val order = ArrayList<UserMenuBean>()
            order.add(UserMenuBean("待付款", R.drawable.btn_fk, 1))
            order.add(UserMenuBean("待发货", R.drawable.btn_fh, 2))
            order.add(UserMenuBean("待收货", R.drawable.btn_sh, 3))
            order.add(UserMenuBean("自提", R.drawable.btn_zt, 4))
            order.add(UserMenuBean("已完成", R.drawable.btn_over, 5))

            list.add(UserMenuGroupBean("我的订单", order, 1))

            val health = ArrayList<UserMenuBean>()
            health.add(UserMenuBean("我的咨询", R.drawable.btn_zx, 6))
            health.add(UserMenuBean("我的问诊", R.drawable.btn_wz, 7))
            list.add(UserMenuGroupBean("健康服务", health, 2))
            val tools = ArrayList<UserMenuBean>()
            tools.add(UserMenuBean("我的收藏", R.drawable.btn_sc, 10))
            tools.add(UserMenuBean("优惠券", R.drawable.btn_yhj, 8))
            tools.add(UserMenuBean("收货地址", R.drawable.btn_user_add, 9))
            list.add(UserMenuGroupBean("常用工具", tools, 3))
            return list
        }
        MutableLiveData<MutableList<UserMenuGroupBean>>(makeMenu())
    }
    /**
     * Returns the same LiveData instance, so every observer and writer shares one menu list.
     */
    val userMenuList: MutableLiveData<MutableList<UserMenuGroupBean>>
        get() {
            return userMenusList
        }

    private val mUserRegisterInfo: MutableLiveData<UserRegBean?> by lazy {
        // Loaded only once, on first access; later changes reach it only through
        // putRegisterUserInfo.
        val bean = Hawk.get<UserRegBean>(USER_REGISTER_INFO)
        MutableLiveData<UserRegBean?>(bean)
    }

    private val mUserInfo: MutableLiveData<UserInfoBean?> by lazy {
        val bean = Hawk.get<UserInfoBean>(USER_INFO)
        MutableLiveData(bean)

    }

    val userInfo: MutableLiveData<UserInfoBean?> @JvmName("userInfo") get() = mUserInfo
    val registerUserInfo: MutableLiveData<UserRegBean?> @JvmName("registerUserInfo") get() = mUserRegisterInfo

    fun getUserInfo(): MutableLiveData<UserInfoBean?> {
        return mUserInfo
    }

    fun putUserInfo(userRegBean: UserInfoBean?) {
        Hawk.put(USER_INFO, userRegBean)
        // postValue delivers on the main thread later, so reading value right after this call may
        // still give the old bean.
        mUserInfo.postValue(userRegBean)
    }

    fun getRegisterUserInfo(): MutableLiveData<UserRegBean?> {
        return mUserRegisterInfo
    }

    fun putRegisterUserInfo(userRegBean: UserRegBean?) {
        Hawk.put(USER_REGISTER_INFO, userRegBean)
        mUserRegisterInfo.postValue(userRegBean)
    }


    /**
     * Sets count on every menu, in any group, whose type matches, and emits nothing. For example,
     * setUnreadCount(3, 5) gives 待收货 a badge of 5 that appears once the list is re-emitted. An
     * unknown type or a null list changes nothing.
     */
    fun setUnreadCount(type: Int, count: Int) {
        userMenusList.value?.let {
            it.forEach { bean ->
                bean.list.forEach { menu ->
                    if (menu.type == type) {
                        menu.count = count
                    }

                }
            }
        }

    }

    fun loginOut() {
        putUserInfo(null)
        putRegisterUserInfo(null)
        // Only types 1 to 4 are reset, then the list is re-emitted so observers refresh the badges.
        setUnreadCount(1, 0)
        setUnreadCount(2, 0)
        setUnreadCount(4, 0)
        setUnreadCount(3, 0)
        // Posts the same list object back; because its counts were zeroed in place, observers see
        // the cleared badges.
        userMenusList.postValue(userMenusList.value)
    }

    fun getUserOrderUnread() {
        RxExt.response(Http.request(OrderApi::class.java).getUnRead())
                .subscribe({
                    // The server fields map as one to type 1, three to type 2, four to type 3. A
                    // null message leaves the counts as they were.
                    it.message?.let { un ->
                        setUnreadCount(1, un.one)
                        setUnreadCount(2, un.three)
                        setUnreadCount(3, un.four)
                    }

                    // re-emit the same list so observers refresh the badges
                    userMenusList.value = userMenusList.value
                }, {

                })
    }

    companion object {
        const val USER_REGISTER_INFO = "user_register_info"
        const val USER_INFO = "user_info"
        private var instance: UserRepository? = null
        private fun setInstance(instance: UserRepository) {
            this.instance = instance
        }

        private val userRepository: UserRepository?
            get() {
                // The instance is created on the first call and reused afterwards, so every caller
                // shares one set of LiveData.
                if (this.instance == null) {
                    this.instance = UserRepository()
                }
                return instance
            }

        fun get(): UserRepository {
            return userRepository!!
        }
    }
}
