/*
 * Names a CCAPI response whose content carries no data, typed as Unit.
 */
package com.bratetix.nimbus

typealias EmptyCcapiResponse = CcapiResponse<CcapiResponseContent<Unit>>
