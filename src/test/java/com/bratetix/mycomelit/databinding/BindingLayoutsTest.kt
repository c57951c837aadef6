/*
 * Inflates layouts through their generated binding classes under Robolectric, using the app theme
 * so themed attributes resolve. Data binding layouts go through bind(), which calls the generated
 * Impl constructor directly and flushes pending bindings. View binding layouts go through each
 * class's inflate. assertViewsFound then checks the public view fields by reflection, and a second
 * test binds a Field model and follows changes in both directions.
 */
package com.bratetix.mycomelit.databinding

import android.app.Application
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ui.addressbook.component.Field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MyComelit)
    )

    /**
     * Inflates without a parent and passes a null DataBindingComponent; executePendingBindings
     * applies bound values at once instead of on the next frame.
     */
    private fun <T : ViewDataBinding> bind(layout: Int, impl: (DataBindingComponent?, View) -> T): T =
        impl(null, inflater.inflate(layout, null, false)).apply { executePendingBindings() }

    private fun assertViewsFound(binding: Any, root: View) {
        // Every public field typed as a View or a nested ViewBinding must be non-null; the message
        // names the binding class and the field that failed.
        binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }
            .forEach { assertNotNull("${binding.javaClass.simpleName}.${it.name}", it.get(binding)) }
        // A generated data binding removes the layout tag from its root when it is constructed, so
        // a tag left behind fails here; view bindings are not checked for it.
        if (binding is ViewDataBinding) assertNull("layout tag left on the root", root.tag)
    }

    @Test
    fun everyLayoutInflatesThroughItsBindingClass() {
        // Each layout is paired with its generated Impl constructor; a data binding layout is only
        // checked once its pair is added here.
        val dataBindings = listOf<Pair<Int, (DataBindingComponent?, View) -> ViewDataBinding>>(
            R.layout.addressbook_fragment_name to ::AddressbookFragmentNameBindingImpl,
            R.layout.addressbook_fragment_type to ::AddressbookFragmentTypeBindingImpl,
            R.layout.device_fragment_addressbook_list_check to ::DeviceFragmentAddressbookListCheckBindingImpl,
            R.layout.device_fragment_addressbook_mismatch to ::DeviceFragmentAddressbookMismatchBindingImpl,
            R.layout.device_fragment_location_permission to ::DeviceFragmentLocationPermissionBindingImpl,
            R.layout.device_fragment_select_device to ::DeviceFragmentSelectDeviceBindingImpl,
            R.layout.device_fragment_site_list to ::DeviceFragmentSiteListBindingImpl,
            R.layout.device_fragment_sync to ::DeviceFragmentSyncBindingImpl,
            R.layout.device_site_item to ::DeviceSiteItemBindingImpl,
            R.layout.field to ::FieldBindingImpl,
            R.layout.fragment_cloud_environment to ::FragmentCloudEnvironmentBindingImpl,
            R.layout.my_download_document_item to ::MyDownloadDocumentItemBindingImpl,
            R.layout.my_download_fragment_documents_list to ::MyDownloadFragmentDocumentsListBindingImpl,
            R.layout.nearby_devices_fragment to ::NearbyDevicesFragmentBindingImpl,
            R.layout.toolbar to ::ToolbarBindingImpl,
        )
        dataBindings.forEach { (layout, impl) -> bind(layout, impl).let { assertViewsFound(it, it.root) } }

        val viewBindings = listOf<(LayoutInflater) -> ViewBinding>(
            ActivitySplashBinding::inflate, AddOfflineAddressbookBtnBinding::inflate,
            AddressbookEmptyLayoutBinding::inflate, AddressbookHeaderLayoutBinding::inflate,
            AddressbookSyncLayoutBinding::inflate, CountryItemBinding::inflate, DeviceAddressbookItemBinding::inflate,
            FragmentConnectDeviceBinding::inflate, FragmentRegistrationResultBinding::inflate,
            FragmentResetPasswordResultBinding::inflate, FragmentWebportalBinding::inflate,
        )
        viewBindings.forEach { inflate -> inflate(inflater).let { assertViewsFound(it, it.root) } }
    }

    @Test
    fun boundFieldReachesItsViewsBothWays() {
        val field = Field(1, 0, InputType.TYPE_CLASS_TEXT, 20, "Name", "Enter a name", "Ann",
            ObservableField(false), { _, _, _, _ -> true })
        val binding = bind(R.layout.field, ::FieldBindingImpl)
        // Setting the model only schedules an update; executePendingBindings pushes it into the
        // views before they are read.
        binding.field = field
        binding.executePendingBindings()
        assertEquals("Name", binding.title.text.toString())
        assertEquals("Ann", binding.value.text.toString())
        assertEquals(View.GONE, binding.mandatory.visibility)

        // isMandatory is an ObservableField, so setting it marks the binding dirty, and the next
        // executePendingBindings turns mandatory from GONE to VISIBLE.
        field.isMandatory.set(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.mandatory.visibility)

        // Typing into the value view writes straight back to field.value, which shows the binding
        // is two-way.
        binding.value.setText("Bob")
        assertEquals("Bob", field.value)
    }
}
