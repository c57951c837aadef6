/*
 * Stand-in for the radio side of the physical device, for local runs and tests under Robolectric:
 * puts an UltraDevice on Robolectric's Bluetooth shadows. It advertises the device (service 0x1811,
 * name and maker's data) to the LE scanner, and again to the scans running each time it is asked,
 * answers connectGatt with the device's two GATT services, and carries writes to the device and
 * its replies back as notifications, delivered on the main looper as the Bluetooth stack would.
 * Robolectric is reached by reflection because this code is compiled with the app, where only the
 * Android framework is on the class path.
 */
package stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.lang.reflect.Proxy
import java.util.UUID

class RobolectricBleLink(val device: UltraDevice) {
    private val main = Handler(Looper.getMainLooper())
    val bluetoothDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.address)
    var gatt: BluetoothGatt? = null
        private set

    init {
        val shadowDevice = shadow(bluetoothDevice)
        val type = shadowDevice.javaClass.classLoader!!.loadClass(INTERCEPTOR)
        shadowDevice.call("setGattConnectionInterceptor", Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            when (m.name) {
                "onNewGattConnection" -> attach(args[0] as BluetoothGatt)
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "GattConnectionInterceptor(${device.name})"
                else -> null
            }
        })
    }

    /** Makes the device visible to LE scans started from now on. */
    fun advertise() {
        shadow(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).call("addScanResult", scanResult())
    }

    /** The device advertises again: each running scan that reports all matches and whose filters it passes hears it. */
    fun advertiseAgain() {
        val result = scanResult()
        for (scan in shadow(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).call("getActiveScans") as List<*>) {
            val callback = scan!!.call("scanCallback") as ScanCallback? ?: continue
            val settings = scan.call("scanSettings") as ScanSettings?
            val filters = scan.call("scanFilters") as List<*>
            if ((settings == null || settings.callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES) &&
                (filters.isEmpty() || filters.any { (it as ScanFilter).matches(result) })) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        }
    }

    private fun scanResult(): ScanResult {
        val name = device.name.toByteArray()
        val maker = byteArrayOf(0x43, 0x6F) + "Comelit S.p.a".toByteArray()
        val bytes = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x11, 0x18) +
            byteArrayOf((name.size + 1).toByte(), 0x09) + name + byteArrayOf((maker.size + 1).toByte(), 0xFF.toByte()) + maker
        // Every result reports a fixed signal strength of -50 dBm, where a real scan reports the
        // strength measured for each advertisement it receives.
        return ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(bytes), -50, SystemClock.elapsedRealtimeNanos())
    }

    val isConnected: Boolean
        get() = gatt?.let { shadow(it).call("isConnected") as Boolean } ?: false

    private fun attach(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadowGatt = shadow(gatt)
        for ((service, rx, tx) in listOf(Triple(EMULATED, EMULATED_RX, EMULATED_TX), Triple(CONTROL, CONTROL_RX, CONTROL_TX))) {
            val notify = BluetoothGattCharacteristic(rx, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
            notify.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            val write = BluetoothGattCharacteristic(tx, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
            shadowGatt.call("addDiscoverableService", BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                addCharacteristic(notify)
                addCharacteristic(write)
            })
            shadowGatt.call("allowCharacteristicNotification", notify)
        }
        shadowGatt.call("setGattCallback", Relay(shadowGatt.call("getGattCallback") as BluetoothGattCallback))
        main.post { shadowGatt.call("notifyConnection", device.address) }
    }

    private inner class Relay(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        private val buffers = HashMap<UUID, StringBuilder>()
        private var mtu = 23

        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) device.disconnected()
            main.post { app.onConnectionStateChange(g, status, newState) }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            main.post { app.onServicesDiscovered(g, status) }
        }

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            main.post { app.onDescriptorWrite(g, d, status) }
        }

        override fun onDescriptorRead(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int, value: ByteArray) {
            main.post { app.onDescriptorRead(g, d, status, value) }
        }

        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            main.post { app.onCharacteristicRead(g, c, value, status) }
        }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
            this.mtu = mtu
            main.post { app.onMtuChanged(g, mtu, status) }
        }

        override fun onPhyUpdate(g: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
            main.post { app.onPhyUpdate(g, txPhy, rxPhy, status) }
        }

        override fun onPhyRead(g: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
            main.post { app.onPhyRead(g, txPhy, rxPhy, status) }
        }

        override fun onConnectionUpdated(g: BluetoothGatt, interval: Int, latency: Int, timeout: Int, status: Int) {
            main.post { app.onConnectionUpdated(g, interval, latency, timeout, status) }
        }

        override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) {
            main.post { app.onReadRemoteRssi(g, rssi, status) }
        }

        /** Acknowledges the write, then reassembles the frame up to "}" and notifies each reply. */
        @Synchronized
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val chunk = String(c.value)
            main.post { app.onCharacteristicWrite(g, c, status) }
            val buffer = buffers.getOrPut(c.uuid) { StringBuilder() }.append(chunk)
            val end = buffer.indexOf("}")
            if (end < 0) return
            val frame = buffer.substring(0, end)
            buffer.delete(0, end + 1)
            val rx = c.service.getCharacteristic(if (c.uuid == CONTROL_TX) CONTROL_RX else EMULATED_RX)
            for (reply in device.receive(frame)) {
                reply.toByteArray().asList().chunked(mtu - 3).forEach { piece ->
                    main.post { app.onCharacteristicChanged(g, rx, piece.toByteArray()) }
                }
            }
        }
    }

    private companion object {
        const val INTERCEPTOR = "org.robolectric.shadows.ShadowBluetoothDevice\$BluetoothGattConnectionInterceptor"
        val EMULATED: UUID = UUID.fromString("59462f12-9543-9999-12c8-58b459a2712d")
        val EMULATED_RX: UUID = UUID.fromString("5c3a659e-897e-45e1-b016-007107c96df6")
        val EMULATED_TX: UUID = UUID.fromString("5c3a659e-897e-45e1-b016-007107c96df8")
        val CONTROL: UUID = UUID.fromString("59462f12-9543-9999-12c8-58b459a2712e")
        val CONTROL_RX: UUID = UUID.fromString("5c3a659e-897e-45e1-b016-007107c96df2")
        val CONTROL_TX: UUID = UUID.fromString("5c3a659e-897e-45e1-b016-007107c96df4")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        fun shadow(o: Any): Any =
            Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Any::class.java).invoke(null, o)

        fun Any.call(name: String, vararg args: Any?): Any? =
            javaClass.methods.first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(this, *args)
    }
}
