package com.android.xinyitang.ui.base.adapter

import java.lang.annotation.Inherited
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.reflect.KClass

//注释的有效地方:1,RUNTIME,运行时,2,CLASS,在ClassFile中有效,但是运行时不可见
@Retention(AnnotationRetention.RUNTIME)
//表示这个注解在类中继承有效,默认没有加,孙子类就不能获取这个注解上的参数
@Inherited
annotation class BindItemData(
    /**
     * 绑定的数据类
     */
    vararg val value: KClass<*>)
