package com.bratetix.bluetooth_ultra

import java.io.Serializable

// Actually code is used even if AndroidStudio does not think
@Suppress("UNUSED")
sealed class BleStatus(open val code: Int) : Serializable {
    /// Device is disconnected
    object StateDisconnected : BleStatus(1000)
    /// Trying to connect to the device
    object StateConnecting : BleStatus(1001)
    /// Device is connected
    object StateConnected : BleStatus(1002)
    /// Device is disconnecting from the app
    object StateDisconnecting : BleStatus(1003)
    /// Authentication process completed: device and app are authenticated
    object StateAuthenticationSuccess : BleStatus(1004)
    /// The device is currently linking with the app
    object BondInProgress : BleStatus(1005)
    /// The device is successfully linked with the app
    object BondSuccess : BleStatus(1006)
    /// Operation success
    object OperationSuccess : BleStatus(1007)
    /// Device status changes from platform
    data class StateDevice(override val code : Int) : BleStatus(code)

    /// Devices Disconnects without asking
    object StateLinkLoss : BleStatus(-1001)
    /// Error while linking from app with device
    object BondError : BleStatus(-1002)
    /// Timeout Error during any bluetooth operation
    object TimeoutError : BleStatus(-1003)
    /// The app has wrong channels information
    object PeerResetError : BleStatus(-1004)
    /// The app has wrong channels information
    object CloudResetError : BleStatus(-1005)
    /// The device id32 is different from the expected one (App SAC != Device SAC)
    object Id32Error : BleStatus(-1006)
    /// The received sessionID is invalid
    object SessionIdError : BleStatus(-1007)
    /// Authentication error, the check between the device challenge and app response is not correct
    object AuthenticationError : BleStatus(-1008)
    /// Error a device can't be linked with this phone/user
    object AlreadyLinkedError : BleStatus(-1009)
    /// Error while creating a Csr
    object CertificateCsrError : BleStatus(-1010)
    /// Error while loading the intermediate certificate
    object CertificateIntermediateError : BleStatus(-1011)
    /// Error, certificates doesn't match
    object CertificateNotMatchError : BleStatus(-1012)
    /// Wrong signature
    object CertificateSignatureError : BleStatus(-1013)
    /// The found device is not in linking mode
    object AddressModeError : BleStatus(-1014)
    /// The phone is not connected to the wifi_toggle network the is trying to link
    object AddressLockError : BleStatus(-1015)
    /// Unable to perform Action on trying to get user authentication
    object UnableToPerformActionError : BleStatus(-1016)
    /// Operation error (Char not available or generic)
    object OperationError : BleStatus(-1017)
}
