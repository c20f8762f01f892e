/*
 * The setters collect a fragment class, arguments and a mode, and return the builder so calls
 * chain. into creates the class through its no-arg constructor, attaches the collected Bundle and
 * commits one transaction.
 */
package com.android.xinyitang.ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 向页面容器提交 Fragment: 参数放入 arguments, single 时替换容器中已有的 Fragment
 */
class Fragments private constructor(private val activity: FragmentActivity) {
    /**
     * Must be set through fragment before into; otherwise the !! in into throws
     * NullPointerException.
     */
    private var fragmentClass: Class<out Fragment>? = null
    private val arguments = Bundle()
    private var isSingle = false

    fun fragment(cls: Class<out Fragment>) = apply { fragmentClass = cls }

    fun putBoolean(key: String, value: Boolean) = apply { arguments.putBoolean(key, value) }

    fun putInt(key: String, value: Int) = apply { arguments.putInt(key, value) }

    /**
     * putAll copies the given bundle's entries, so its keys overwrite same-named ones already put.
     */
    fun bundle(bundle: Bundle?) = apply { bundle?.let { arguments.putAll(it) } }

    fun single() = apply { isSingle = true }

    fun into(@IdRes containerId: Int): Fragment {
        // newInstance needs an accessible no-arg constructor; arguments set here are what the
        // fragment sees when recreated.
        val fragment = fragmentClass!!.newInstance()
        fragment.arguments = arguments
        val transaction = activity.supportFragmentManager.beginTransaction()
        // replace removes the fragments already in the container; add places the new one alongside
        // them.
        if (isSingle) {
            transaction.replace(containerId, fragment)
        } else {
            transaction.add(containerId, fragment)
        }
        // commit is asynchronous, so the returned fragment may not be attached yet when into
        // returns.
        transaction.commit()
        return fragment
    }

    companion object {
        fun with(activity: FragmentActivity) = Fragments(activity)
    }
}
