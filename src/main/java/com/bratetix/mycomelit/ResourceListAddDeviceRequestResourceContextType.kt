package com.bratetix.mycomelit

/**
 * String enum class attribute
 * @property type - String attribute
 */
enum class ResourceListAddDeviceRequestResourceContextType(val type: String) {
    /**
     * type holds the lowercase string form; name still gives the uppercase constant name.
     */
    PRO_INSTALLER("pro_installer")
}
