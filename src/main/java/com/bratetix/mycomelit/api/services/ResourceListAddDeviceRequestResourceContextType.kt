/*
 * An enum with one constant, which carries its lowercase wire string in type.
 */
package com.bratetix.mycomelit.api.services

enum class ResourceListAddDeviceRequestResourceContextType(val type: String) {
    PRO_INSTALLER("pro_installer")
}
