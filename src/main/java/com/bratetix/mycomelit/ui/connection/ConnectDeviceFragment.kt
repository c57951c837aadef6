/*
 * Runs the Bluetooth LE connect-and-authenticate screen for one device. onViewCreated reads the
 * device and an address-book item from the arguments, then registers a callback that, once the
 * communication service binds, loads keys, certificates and the user token from the view model and
 * starts connecting. Status callbacks from the base class go to updateStatus. There, progress
 * states advance a counter shown against CONNECTION_STEPS, and error states stop the animation,
 * disconnect and show a retry button. On authentication success the current id32 is handed to the
 * view model, and its navigateTo event then drives navigation.
 */
package com.bratetix.mycomelit.ui.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bratetix.bluetooth_ultra.BleStatus
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.visible
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.databinding.FragmentConnectDeviceBinding
import com.bratetix.mycomelit.ui.BleFragment
import org.koin.android.ext.android.inject

/**
 * Upper bound of the progress counter: updateStep stops incrementing here, so the label never
 * passes 9/9.
 */
private const val CONNECTION_STEPS = 9

private const val TAG = "ConnDevFragment"

class ConnectDeviceFragment : BleFragment() {

    private var _binding: FragmentConnectDeviceBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so it is only usable after
     * onCreateView has assigned it.
     */
    private val binding get() = _binding!!
    /**
     * Counts progress events since the last connect and is reset to 0 right before every connect
     * call.
     */
    private var currentStep: Int = 0
    /**
     * onError sets this and onConnecting clears it; the StateDisconnected branch reads it to
     * decide whether to keep the last message.
     */
    private var isError: Boolean = false
    private val mViewModel: ConnectDeviceViewModel by inject()
    private var mBluetoothLEDevice: BluetoothLEDevice? = null
    private var isReconnect: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectDeviceBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry reuses the device read from the arguments and does nothing if none was received.
        binding.retryButton.setSafeOnClickListener {
            mBluetoothLEDevice?.let {
                binding.retryButton.gone()
                currentStep = 0
                mCommunicationService?.connect(it)
                onConnecting()

            }
        }
        // A null address-book item is still passed to the view model; only a missing device makes
        // the fragment pop back.
        arguments?.let { args ->
            val item = args.getParcelable<UltraAddressbookItem>("key_addressbook_item")
            isReconnect = args.getBoolean("reconnect", false)
            mViewModel.setOfflineAddressbookItem(item)
            args.getParcelable<BluetoothLEDevice>("device")?.let {
                mBluetoothLEDevice = it
                // Because the arguments are cleared, a later onViewCreated on this same instance
                // finds no device and pops the back stack.
                arguments?.clear()
            } ?: findNavController().popBackStack()


        }
        // Registered after mBluetoothLEDevice is set, so the service-connected callback has a
        // device to connect to.
        initServiceListener()

        initObserver()
    }

    private fun initServiceListener() {

        // The signature manager and the user token are set before connect, so authentication has
        // its credentials when the link comes up.
        communicationServiceConnected = {
            mBluetoothLEDevice?.let {
                mCommunicationService?.initializeSignatureManager(
                    mViewModel.getPrivateKey(),
                    mViewModel.getPublicKey(),
                    mViewModel.getCertificateSigningRequest(),
                    mViewModel.getEndUserCertificates()
                )
                mCommunicationService?.setUserToken(mViewModel.getUserToken())
                currentStep = 0
                mCommunicationService?.connect(it)
                onConnecting()
            }
        }

    }

    private fun initObserver() {

        // a destination id of -1 means there is nowhere to navigate
        mViewModel.navigateTo.observe(viewLifecycleOwner) { (destinationId, addressbookItem) ->
            destinationId.takeIf { it != -1 }?.let {
                findNavController().navigate(destinationId, bundleOf(
                    "reconnect" to isReconnect,
                    "key_addressbook_item" to addressbookItem
                ))
                mViewModel.doneNavigateTo()
            }
        }

        connectionStatus = { status -> updateStatus(status) }
        // Every authentication status callback, whatever its value, counts as one progress step.
        authenticationStatus = { updateStep() }

    }

    override fun onStop() {
        super.onStop()
        updateStatus(BleStatus.StateLinkLoss)
    }

    /**
     * Success returns early. The four in-progress states add one step. Disconnect and error states
     * stop the attempt. Any other status, StateLinkLoss for example, changes nothing.
     */
    private fun updateStatus(status: BleStatus) {
        if (status == BleStatus.StateAuthenticationSuccess)
            return authenticationSuccess()


        if (status == BleStatus.StateConnecting ||
            status == BleStatus.StateConnected ||
            status == BleStatus.BondInProgress ||
            status == BleStatus.BondSuccess
        ) {
            updateStep()
        }



        // After an error, for example "timeout", the error text stays on bleStatus and authStatus
        // shows Disconnected beneath it.
        if (status == BleStatus.StateDisconnected) {
            dismissAnimation()
            if (!isError)
                binding.bleStatus.text = ""

            binding.authStatus.text = "Disconnected"
        } else if (status == BleStatus.BondError) {
            onError("not able to bond")
        } else if (status == BleStatus.TimeoutError) {
            onError("timeout")
        } else if (status == BleStatus.PeerResetError) {
            // The peer-reset and cloud-reset errors use localized strings; the other error
            // messages are fixed English text.
            val error = getString(R.string.user_cloud_error)
            onError(error)
        } else if (status == BleStatus.CloudResetError) {
            val error = getString(R.string.ultra_err_already_linked)
            onError(error)
        } else if (status == BleStatus.Id32Error) {
            onError("id32 is null")
        } else if (status == BleStatus.SessionIdError) {
            onError("session id is null")
        } else if (status == BleStatus.AuthenticationError) {
            onError("auth id is null")
        } else if (status == BleStatus.AlreadyLinkedError) {
            onError("device already linked")
        } else if (status == BleStatus.CertificateCsrError) {
            onError("CSR is null")
        } else if (status == BleStatus.CertificateIntermediateError) {
            onError("Intermediate is null")
        } else if (status == BleStatus.CertificateNotMatchError) {
            onError("Certificates do not match")
        } else if (status == BleStatus.CertificateSignatureError) {
            onError("Signature is null")
        } else if (status == BleStatus.AddressModeError) {
            onError("Address mode is null")
        } else if (status == BleStatus.AddressLockError) {
            onError("Unable to get lock")
        }

    }

    /**
     * For example, a currentStep of 8 becomes 9 and the label reads "(9/9)"; further calls leave
     * it at 9.
     */
    private fun updateStep() {

        if (currentStep < CONNECTION_STEPS)
            currentStep++
        binding.bleStatus.text =
            "${getString(R.string.connection_in_progress)}\n($currentStep/${CONNECTION_STEPS})"
    }
    /**
     * Clears the error flag, the auth text and the retry button before the animation plays again.
     */
    private fun onConnecting(){

        if (binding.animationView.isAnimating) {
            binding.animationView.pauseAnimation()
        }
        binding.retryButton.gone()
        binding.authStatus.text = ""
        isError = false
        binding.animationView.playAnimation()
    }
    private fun onError(message: String) {
        dismissAnimation()
        // Set so that a following StateDisconnected leaves this message on screen instead of
        // blanking it.
        isError = true
        binding.bleStatus.text = message
    }

    /**
     * Shared by the disconnect path and the error path: it stops the animation, offers retry and
     * closes the link.
     */
    private fun dismissAnimation(){
        if (binding.animationView.isAnimating) {
            binding.animationView.pauseAnimation()
        }
        binding.retryButton.visible()
        mCommunicationService?.disconnect()
    }

    private fun authenticationSuccess() {
        if (binding.animationView.isAnimating) {
            binding.animationView.pauseAnimation()
        }

        // If no service is bound, an empty id32 is passed to the view model.
        val id32 = mCommunicationService?.getCurrentId32() ?: ""
        mViewModel.checkDeviceSiteAssociation(id32, isReconnect)
    }

    override fun setToolbarTitle() = getString(R.string.configure_addressbook)
}
