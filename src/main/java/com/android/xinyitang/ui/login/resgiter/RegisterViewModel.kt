/*
 * A view model for registration that adds nothing beyond BaseViewModel.
 */
package com.android.xinyitang.ui.login.resgiter

import android.app.Application

import com.android.xinyitang.ui.base.BaseViewModel

class RegisterViewModel(app: Application) : BaseViewModel(app)
