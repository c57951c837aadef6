/*
 * Shorthand for a CcapiResponse whose content wraps a body of type B.
 */
package com.bratetix.nimbus.jfs

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent

typealias JfsBaseResponse<B> = CcapiResponse<CcapiResponseContent<B>>
