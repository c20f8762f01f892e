/*
 * Requests runtime permissions and reports the outcome as one Boolean on an Observable. When every
 * permission is already granted, it returns true at once. Otherwise it adds a headless
 * PermissionsFragment. That fragment asks the system in onCreate, then on the result emits whether
 * all were granted, completes and removes itself.
 */
package com.android.xinyitang.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 申请运行时权限, 全部授予时发出 true
 */
class RxPermissions private constructor(private val context: Context, private val fragmentManager: FragmentManager) {

    constructor(activity: FragmentActivity) : this(activity, activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment.childFragmentManager)

    fun request(vararg permissions: String): Observable<Boolean> {
        // An empty permission list passes all(), so true is returned without asking.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val fragment = PermissionsFragment()
        fragment.permissions = arrayOf(*permissions)
        // commitAllowingStateLoss lets the add go through even after state is saved. The caller
        // must subscribe before the result arrives, because a PublishSubject does not replay.
        fragmentManager.beginTransaction().add(fragment, PermissionsFragment::class.java.name).commitAllowingStateLoss()
        return fragment.result
    }

    /**
     * 发起系统权限申请并接收结果
     */
    class PermissionsFragment : Fragment() {
        var permissions: Array<String> = arrayOf()
        val result: PublishSubject<Boolean> = PublishSubject.create()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // permissions must be set before onCreate runs; a fragment the system recreates has
            // only the empty default.
            requestPermissions(permissions, REQUEST_CODE)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty grantResults counts as denied, as when the request is interrupted.
            result.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            result.onComplete()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The result callback does not check requestCode.
         */
        private const val REQUEST_CODE = 42
    }
}
