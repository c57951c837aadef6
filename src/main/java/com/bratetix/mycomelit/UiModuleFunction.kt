package com.bratetix.mycomelit

import org.koin.core.module.Module

/**
 * Implements Function1<Module, Unit> so this object can be passed wherever a Koin module body
 * taking a Module is accepted. Invoking it only records definitions; nothing is built until a
 * lookup.
 */
internal object UiModuleFunction : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The companion is already a single object, so this factory returns the same instance on
        // every lookup even though factory normally builds a new one each time.
        module.factory<com.bratetix.mycomelit.ui.download.adapter.CategoriesAdapter.Companion> { 
             com.bratetix.mycomelit.ui.download.adapter.CategoriesAdapter.Companion 
        }
        // Every view model below is registered with factory, so each lookup constructs a fresh
        // instance with no constructor arguments and resolves nothing else from the container.
        // Each definition is keyed only by its concrete class, so a lookup by a supertype or
        // interface will not find it.
        module.factory<com.bratetix.mycomelit.ui.main.MainViewModel> { 
            com.bratetix.mycomelit.ui.main.MainViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.splash.SplashViewModel> { 
            com.bratetix.mycomelit.ui.splash.SplashViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.login.LoginViewModel> { 
            com.bratetix.mycomelit.ui.login.LoginViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.register.RegisterViewModel> { 
            com.bratetix.mycomelit.ui.register.RegisterViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel> { 
            com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.profile.UserTypeSelectViewModel> { 
            com.bratetix.mycomelit.ui.profile.UserTypeSelectViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.profile.CountrySelectViewModel> { 
            com.bratetix.mycomelit.ui.profile.CountrySelectViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.privacy.PrivacyViewModel> { 
            com.bratetix.mycomelit.ui.privacy.PrivacyViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel> { 
            com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.web.WebPortalViewModel> { 
            com.bratetix.mycomelit.ui.web.WebPortalViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.download.CategoriesListViewModel> { 
            com.bratetix.mycomelit.ui.download.CategoriesListViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.download.DocumentsListViewModel> { 
            com.bratetix.mycomelit.ui.download.DocumentsListViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.connection.ConnectDeviceViewModel> { 
            com.bratetix.mycomelit.ui.connection.ConnectDeviceViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.device.DevicesListViewModel> { 
            com.bratetix.mycomelit.ui.device.DevicesListViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.nearby.NearbyDevicesViewModel> { 
            com.bratetix.mycomelit.ui.nearby.NearbyDevicesViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.device.add.AddDeviceViewModel> { 
            com.bratetix.mycomelit.ui.device.add.AddDeviceViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.addressbook.check.CheckAddressbookListViewModel> { 
            com.bratetix.mycomelit.ui.addressbook.check.CheckAddressbookListViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.offline.DeviceTypeViewModel> { 
            com.bratetix.mycomelit.ui.offline.DeviceTypeViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.site.SiteListViewModel> { 
            com.bratetix.mycomelit.ui.site.SiteListViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.site.add.AddSiteViewModel> { 
            com.bratetix.mycomelit.ui.site.add.AddSiteViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.sync.SyncViewModel> { 
            com.bratetix.mycomelit.ui.sync.SyncViewModel() 
        }
        module.factory<com.bratetix.mycomelit.ui.environment.CloudEnvironmentViewModel> { 
            com.bratetix.mycomelit.ui.environment.CloudEnvironmentViewModel() 
        }
    }
}
