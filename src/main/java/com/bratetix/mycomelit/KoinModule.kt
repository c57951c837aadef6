package com.bratetix.mycomelit

import android.app.DownloadManager
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.res.Resources
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import com.bratetix.bluetooth_ultra.api.repository.UltraNetworkRepository
import com.bratetix.bluetooth_ultra.api.services.UltraNetworkService
import com.bratetix.extensions.lifecycle.AppActivityLifecycleCallbacks
import com.bratetix.extensions.lifecycle.AppLifecycleObserver
import com.bratetix.extensions.notifications.PushNotificationManager
import com.bratetix.mycomelit.api.services.ChannelsSettingsService
import com.bratetix.mycomelit.api.services.ConfigurationComelitSettingsService
import com.bratetix.mycomelit.api.services.ConfigurationPrimarySettingsService
import com.bratetix.mycomelit.api.services.ContainerSettingsService
import com.bratetix.mycomelit.api.services.JfsService
import com.bratetix.mycomelit.api.services.LogBlobService
import com.bratetix.mycomelit.api.services.ProfileSettingsService
import com.bratetix.mycomelit.api.services.ResourceSettingsService
import com.bratetix.mycomelit.api.services.SiteSettingsService
import com.bratetix.mycomelit.api.services.UserSettingsService
import com.bratetix.mycomelit.config.CcapiNetworkConfiguration
import com.bratetix.mycomelit.config.MyComelitNetworkConfiguration
import com.bratetix.mycomelit.logic.channel.ChannelNetworkRepository
import com.bratetix.mycomelit.logic.container.ContainerNetworkRepository
import com.bratetix.mycomelit.logic.csv.CsvDescriptionHelper
import com.bratetix.mycomelit.logic.csv.CsvManager
import com.bratetix.mycomelit.logic.device.DeviceManager
import com.bratetix.mycomelit.logic.device.repository.DeviceRepository
import com.bratetix.mycomelit.logic.download.DownloadCompletedWorker
import com.bratetix.mycomelit.logic.download.DownloadManagerHelper
import com.bratetix.mycomelit.logic.download.PreferencesHelper
import com.bratetix.mycomelit.logic.environment.EnvironmentManager
import com.bratetix.mycomelit.logic.environment.EnvironmentRepository
import com.bratetix.mycomelit.logic.jfs.JfsNetworkRepository
import com.bratetix.mycomelit.logic.localization.LocalizationManager
import com.bratetix.mycomelit.logic.logging.LogSecretRepository
import com.bratetix.mycomelit.logic.logging.UploadLogRepository
import com.bratetix.mycomelit.logic.notifications.AppNotificationManager
import com.bratetix.mycomelit.logic.resource.ResourceNetworkRepository
import com.bratetix.mycomelit.logic.settings.ConfigurationSettingsManager
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationComelitSettingsNetworkRepository
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationPrimarySettingsNetworkRepository
import com.bratetix.mycomelit.logic.settings.repository.ConfigurationSettingsStoreRepository
import com.bratetix.mycomelit.logic.site.SiteNetworkRepository
import com.bratetix.mycomelit.logic.user.UserManager
import com.bratetix.mycomelit.logic.user.repository.UserNetworkRepository
import com.bratetix.mycomelit.logic.user.repository.UserProfileSettingsRepository
import com.bratetix.mycomelit.logic.user.repository.UserRepository
import com.bratetix.mycomelit.ui.sync.SyncRepository
import com.bratetix.mycomelit.ui.web.NavigationHistoryManager
import com.bratetix.mycomelit.utils.FileUtils
import com.bratetix.mycomelit.utils.UserProfileHelper
import com.bratetix.mycomelit.worker.WorkerManager
import com.bratetix.network.Network
import com.bratetix.network.nimbus.NetworkNimbus
import com.bratetix.nimbus.Nimbus
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.module

// The cloud services under /servicerest/ go through the CCAPI environment.
private inline fun <reified T : Any> Scope.ccapiService(): T =
    Network(androidContext(), CcapiNetworkConfiguration(androidContext(), get(), get())).createServiceAPI(T::class)

/**
 * Every binding is a Koin single: one instance per started Koin container, built lazily on the
 * first request rather than in declaration order. Constructor arguments are resolved from the
 * container when that happens, so reordering these lines does not change what gets built or when.
 */
val appModule = module {
    // App Environment
    single { EnvironmentManager(get(), get()) }

    // Api Services
    single {
        // Builds the primary settings service with MyComelitNetworkConfiguration instead of the
        // CCAPI one, so its calls use a different network configuration from the ccapiService
        // bindings; both get() arguments are resolved by type when this single is first requested.
        Network(androidContext(), MyComelitNetworkConfiguration(androidContext(), get(), get()))
            .createServiceAPI(ConfigurationPrimarySettingsService::class)
    }
    // Passes a named definition value instead of an inline lambda; Koin runs it the same way,
    // once, on the first request for its type.
    single(definition = ConfigurationComelitSettingsServiceDefinition)
    // The service type is given only as the type argument; the reified helper turns it into a
    // KClass for createServiceAPI, and it builds a fresh Network and CcapiNetworkConfiguration for
    // this one service.
    single { ccapiService<UserSettingsService>() }
    // The explicit Nimbus type makes requests for Nimbus get this object, and init() runs once,
    // when it is first resolved; the value returned by init() is what gets bound.
    single<Nimbus> { NetworkNimbus(CcapiNetworkConfiguration(androidContext(), get(), get())).init() }
    single(definition = ProfileSettingsServiceDefinition)
    single(definition = SiteSettingsServiceDefinition)
    single(definition = ContainerSettingsServiceDefinition)
    single(definition = ResourceSettingsServiceDefinition)
    single { ccapiService<JfsService>() }
    single { ccapiService<ChannelsSettingsService>() }
    // The Ultra service type comes from a separate bluetooth_ultra package but is bound in the
    // same container as the app's own services.
    single(definition = UltraNetworkServiceDefinition)
    single { ccapiService<LogBlobService>() }

    // App Services
    single { androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    // The as cast throws at first resolve if getSystemService returns null or another type, so the
    // failure shows up where this manager is first injected.
    single { androidContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }
    single { androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    // The explicit BluetoothAdapter type fixes the binding's type to the value that
    // getDefaultAdapter returns.
    single<BluetoothAdapter> { BluetoothAdapter.getDefaultAdapter() }
    // Geocoder(context) uses the default locale, so the locale is read when this single is first
    // built and not on later locale changes.
    single { Geocoder(androidContext()) }

    // Repositories
    single { ConfigurationSettingsStoreRepository(get()) }
    // Both constructor arguments are resolved by type when this single is first requested, so the
    // types they need must be bound in this module.
    single { ConfigurationPrimarySettingsNetworkRepository(get(), get()) }
    single(definition = ConfigurationComelitSettingsNetworkRepositoryDefinition)
    single(definition = ConfigurationSettingsManagerDefinition)
    single(definition = UserNetworkRepositoryDefinition)
    single(definition = UserProfileSettingsRepositoryDefinition)
    single(definition = SiteNetworkRepositoryDefinition)
    single(definition = ContainerNetworkRepositoryDefinition)
    single(definition = ResourceNetworkRepositoryDefinition)
    single(definition = JfsNetworkRepositoryDefinition)
    single(definition = ChannelNetworkRepositoryDefinition)
    single(definition = UltraNetworkRepositoryDefinition)
    single(definition = UploadLogRepositoryDefinition)
    // The sync repository is bound here with the network repositories so that it can take any of
    // them as constructor arguments.
    single(definition = SyncRepositoryDefinition)

    // One shared Moshi instance serves every consumer that asks for Moshi.
    single(definition = MoshiDefinition)

    // Workers and Jobs
    single(definition = WorkerManagerDefinition)
    // The worker is a container single, so anything that injects it gets the same instance.
    single(definition = DownloadCompletedWorkerDefinition)

    // Notifications
    single { androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    // Has no dependencies, so building it never triggers other bindings.
    single { PushNotificationManager() }
    // The first argument is always the application context from androidContext(); the second is
    // resolved by its parameter type.
    single { AppNotificationManager(androidContext(), get()) }

    // System
    single<Resources> { androidContext().resources }

    // The manager and repository pairs here each take constructor arguments resolved by type; Koin
    // throws at first resolve if any of those types is unbound.
    single { DeviceManager(get()) }
    single { DeviceRepository(get()) }

    single { UserManager(get(), get()) }
    single { UserRepository(get()) }

    single { EnvironmentRepository(get(), get()) }

    single { LogSecretRepository(get()) }

    single { PreferencesHelper() }
    single { DownloadManagerHelper() }
    single { LocalizationManager(get()) }
    single { UserProfileHelper(get()) }

    // Lifecycle
    single { AppLifecycleObserver() }
    // Lifecycle callbacks are stored as a single, so registering the resolved instance always
    // gives back the same object.
    single(definition = AppActivityLifecycleCallbacksDefinition)

    single(definition = NavigationHistoryManagerDefinition)

    single(definition = CsvDescriptionHelperDefinition)
    single(definition = CsvManagerDefinition)
    // Like the CSV helpers above, this is built lazily on its first injection.
    single(definition = FileUtilsDefinition)
}
