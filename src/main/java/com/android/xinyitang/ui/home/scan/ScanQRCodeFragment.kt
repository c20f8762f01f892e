package com.android.xinyitang.ui.home.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Camera preview that decodes one code at a time and hands its text to the host's
 * OnNextFragmentListener.
 */
class ScanQRCodeFragment : Fragment(), BarcodeCallback {
    private var mScanView: DecoratedBarcodeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mScanView = DecoratedBarcodeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            decodeSingle(this@ScanQRCodeFragment)
        }
        return mScanView
    }

    override fun onResume() {
        super.onResume()
        mScanView?.resume()
    }

    override fun onPause() {
        super.onPause()
        mScanView?.pause()
    }

    override fun barcodeResult(result: BarcodeResult) {
        (activity as? OnNextFragmentListener)?.onNextUserInfo(result.text)
    }

    /**
     * The view stops decoding only after barcodeResult returns, so the next decode is armed after it.
     */
    fun resumeCameraPreview() {
        mScanView?.post { mScanView?.decodeSingle(this) }
    }
}
