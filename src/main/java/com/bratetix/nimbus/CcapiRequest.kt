package com.bratetix.nimbus

/**
 * Base of every CCAPI request: the serialized subclass holds the whole envelope under the ccapi key.
 */
abstract class CcapiRequest<C> {
    abstract val ccapi: C
}
