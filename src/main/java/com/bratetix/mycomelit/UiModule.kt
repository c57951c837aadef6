/*
 * Builds the UI Koin module from the declarations in UiModuleFunction.
 */
package com.bratetix.mycomelit

import org.koin.dsl.module

val uiModule = module(moduleDeclaration = UiModuleFunction)
