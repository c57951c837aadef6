/*
 * Holds the reply's action, its returned rows, and a numeric error code.
 */
package com.bratetix.bluetooth_ultra.model.dirmode

data class GetDirModeResponse(

       var  actn: String,
       var  data	: List<GetDirModeResponseDatum>,
       var  errc: Long

)
