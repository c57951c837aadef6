/*
 * Kinds of element a container can hold; DEVICE is the only constant.
 */
package com.bratetix.nimbus.tree

enum class ContainerElementType {
    DEVICE
}
