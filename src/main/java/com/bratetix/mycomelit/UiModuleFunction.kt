/*
 * Registers the UI layer's objects with a Koin module: invoke adds one factory definition per type
 * to the module it is given, covering a companion object and twenty-two view models. Nothing is
 * registered until invoke is called, and each later lookup runs the matching lambda. Eighteen view
 * models are built by a separate ...ViewModelFactory function that receives the resolving scope
 * and the lookup's parameters. The other four are constructed in place from dependencies fetched
 * with get().
 */
package com.bratetix.mycomelit

import org.koin.core.module.Module

/**
 * As a Function1 over Module, the object can be passed wherever a (Module) -> Unit block is
 * expected.
 */
internal object UiModuleFunction : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The companion is a single object, so every lookup returns the same instance even though
        // this is a factory definition.
        module.factory<com.bratetix.mycomelit.ui.download.adapter.CategoriesAdapter.Companion> { 
             com.bratetix.mycomelit.ui.download.adapter.CategoriesAdapter.Companion 
        }
        // Every view model below is registered with factory, so each lookup constructs a fresh
        // instance, its arguments resolved from the container.
        // Each definition is keyed only by its concrete class, so a lookup by a supertype or
        // interface will not find it.
        module.factory<com.bratetix.mycomelit.ui.main.MainViewModel> { 
            // Here this is the resolving Scope and it holds the parameters supplied at lookup.
            // Both are handed on, and how they are used is up to the called function.
            MainViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.splash.SplashViewModel> { 
            SplashViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.login.LoginViewModel> { 
            LoginViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.register.RegisterViewModel> { 
            RegisterViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel> { 
            // Each get() resolves a dependency by the constructor parameter's type. An
            // unregistered type fails only when this view model is requested, not when the module
            // loads. Parameters passed at lookup are not forwarded here.
            com.bratetix.mycomelit.ui.profile.UpdateProfileViewModel(get(), get(), get()) 
        }
        module.factory<com.bratetix.mycomelit.ui.profile.UserTypeSelectViewModel> { 
            com.bratetix.mycomelit.ui.profile.UserTypeSelectViewModel(get(), get()) 
        }
        module.factory<com.bratetix.mycomelit.ui.profile.CountrySelectViewModel> { 
            com.bratetix.mycomelit.ui.profile.CountrySelectViewModel(get()) 
        }
        module.factory<com.bratetix.mycomelit.ui.privacy.PrivacyViewModel> { 
            com.bratetix.mycomelit.ui.privacy.PrivacyViewModel(get(), get(), get()) 
        }
        module.factory<com.bratetix.mycomelit.ui.reset.ResetPasswordViewModel> { 
            ResetPasswordViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.web.WebPortalViewModel> { 
            WebPortalViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.download.CategoriesListViewModel> { 
            CategoriesListViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.download.DocumentsListViewModel> { 
            DocumentsListViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.connection.ConnectDeviceViewModel> { 
            ConnectDeviceViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.device.DevicesListViewModel> { 
            DevicesListViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.nearby.NearbyDevicesViewModel> { 
            NearbyDevicesViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.device.add.AddDeviceViewModel> { 
            AddDeviceViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.addressbook.check.CheckAddressbookListViewModel> { 
            CheckAddressbookListViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.offline.DeviceTypeViewModel> { 
            DeviceTypeViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.site.SiteListViewModel> { 
            SiteListViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.site.add.AddSiteViewModel> { 
            AddSiteViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.sync.SyncViewModel> { 
            SyncViewModelFactory(this, it) 
        }
        module.factory<com.bratetix.mycomelit.ui.environment.CloudEnvironmentViewModel> { 
            // Every registered type is distinct, so no definition in this module overrides
            // another.
            CloudEnvironmentViewModelFactory(this, it) 
        }
    }
}
