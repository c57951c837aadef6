/*
 * Shorthand for the nested response type that a cfg put call returns.
 */
package com.bratetix.nimbus.cfg

import com.bratetix.nimbus.CcapiResponse
import com.bratetix.nimbus.CcapiResponseContent

typealias CfgPutResponse = CcapiResponse<CcapiResponseContent<CfgPutResponseBody>>
