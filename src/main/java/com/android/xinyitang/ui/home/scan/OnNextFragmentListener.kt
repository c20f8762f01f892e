package com.android.xinyitang.ui.home.scan

/**
 * Host side of ScanQRCodeFragment: receives the decoded text of a scanned code.
 */
interface OnNextFragmentListener {
    fun onNextUserInfo(userInfo: String?)

    fun onResumeCamera()
}
