/*
 * Aliases the generic base response with the list body as its payload type.
 */
package com.bratetix.nimbus.jfs

typealias JfsLstResponse = JfsBaseResponse<JfsLstResponseBody>
