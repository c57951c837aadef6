package com.bratetix.database_ultra.entity

// NOTE: This class is injected by the desugar process
//noinspection ALL
class `UltraAddressEntity$$ExternalSyntheticBackport0` {
}
