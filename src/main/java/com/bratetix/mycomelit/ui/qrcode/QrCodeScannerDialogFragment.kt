/*
 * Shows a full-screen dialog that scans with the back camera and hands the decoded text to an
 * OnQrCodeScannedListener. showDialog builds the fragment and shows it under TAG. onViewCreated
 * then wires the toolbar and builds the CodeScanner, which onResume starts and onPause releases,
 * so the scanner must exist before the first resume. A decode passes its text to the listener and
 * closes the dialog, while a scanner error only shows a toast and leaves the dialog open.
 */
package com.bratetix.mycomelit.ui.qrcode

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.QrcodeDialogFragmentBinding
import com.google.zxing.BarcodeFormat

class QrCodeScannerDialogFragment(
    private val listener: OnQrCodeScannedListener
) : DialogFragment() {

    companion object {
        private fun newInstance(listener: OnQrCodeScannedListener) = QrCodeScannerDialogFragment(listener)

        const val TAG = "QrCodeScannerDialogFragment"

        /**
         * Returns the shown instance so the caller can keep or dismiss it, and TAG lets the
         * fragment manager look it up.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            listener: OnQrCodeScannedListener
        ): QrCodeScannerDialogFragment {
            val dialogFragment = newInstance(listener)
            dialogFragment.show(fragmentManager, TAG)
            return dialogFragment
        }

    }

    private lateinit var mCodeScanner: CodeScanner
    private lateinit var mScannerView: CodeScannerView

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that span.
     */
    private var _binding: QrcodeDialogFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog style must be chosen before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.MyComelit_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = QrcodeDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize QR scanner view
        mScannerView = view.findViewById(R.id.scannerView)

        initToolbar()

        initCodeScanner()
    }

    override fun onResume() {
        super.onResume()

        // Pairs with onPause: the camera is held only while the dialog is resumed, and the preview
        // restarts on each return.
        mCodeScanner.startPreview()
    }

    override fun onPause() {
        super.onPause()

        mCodeScanner.releaseResources()
    }

    private fun initToolbar() {
        binding.dialogToolbar.setNavigationIcon(R.drawable.ic_menu_back)
        binding.dialogToolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun initCodeScanner() {
        mCodeScanner = CodeScanner(requireContext(), mScannerView).apply {
            camera = CodeScanner.CAMERA_BACK
            // Any of these four formats reaches the listener as id32, not only QR codes.
            formats = listOf(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39)
            autoFocusMode = AutoFocusMode.SAFE
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false
            decodeCallback = DecodeCallback {
                val id32 = it.text

                // Posting to the main looper runs the listener and dismiss on the main thread,
                // whatever thread the decoder calls back on.
                Handler(Looper.getMainLooper()).post {
                    listener.onQrCodeScanned(id32)
                    dismiss()
                }
            }
            errorCallback = ErrorCallback {
                // An error only raises a long toast; nothing here dismisses the dialog or restarts
                // the scanner.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        requireContext(),
                        it.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
