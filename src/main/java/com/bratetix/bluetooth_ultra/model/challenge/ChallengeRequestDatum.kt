/*
 * Names the requested item through ko, defaulting to ITM_RAND_ESP.
 */
package com.bratetix.bluetooth_ultra.model.challenge

import com.bratetix.bluetooth_ultra.model.ITM_RAND_ESP

data class ChallengeRequestDatum (
    var ko: Int = ITM_RAND_ESP,
)
