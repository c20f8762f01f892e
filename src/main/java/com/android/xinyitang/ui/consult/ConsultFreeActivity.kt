/*
 * Hosts ConsultFragment in free mode. initView adds a single fragment instance to
 * fragment_container with IS_FREE set to true.
 */
package com.android.xinyitang.ui.consult

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.xinyitang.R
import com.android.xinyitang.ui.Fragments
import com.android.xinyitang.ui.base.BaseActivity

class ConsultFreeActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.consult_free_activity

    override fun initView(savedInstanceState: Bundle?) {
        Fragments.with(this).fragment(ConsultFragment::class.java).putBoolean(IS_FREE,true).single().into(R.id.fragment_container)
    }

    override fun initData() {

    }


    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context,ConsultFreeActivity::class.java))
        }
        /**
         * Argument key that ConsultFragment reads through its BindKey field.
         */
        const val IS_FREE = "IS_FREE"
    }

}
