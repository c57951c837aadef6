/*
 * Converts the domain models for the addressbook, BLE devices, sites and addresses into their
 * database entity counterparts, with one extension function per model type that builds a new
 * entity from the receiver's properties. Scalar fields go across as they are. Enum fields and
 * nested addresses are converted by calling the matching toEntity in this same set, so a composite
 * mapping such as the addressbook item or the site drives the smaller ones. No function here keeps
 * state, and nothing maps entities back to models.
 */
package com.bratetix.database_ultra.datamapper

import com.bratetix.database_ultra.entity.UltraAddressEntity
import com.bratetix.database_ultra.entity.UltraBleDeviceEntity
import com.bratetix.database_ultra.entity.UltraSiteEntity
import com.bratetix.database_ultra.entity.addressbook.UltraAddressbookEntity
import com.bratetix.database_ultra.entity.addressbook.UltraAddressbookSortingEntity
import com.bratetix.database_ultra.entity.addressbook.UltraBleDeviceCardTypeEntity
import com.bratetix.database_ultra.entity.addressbook.UltraBleDeviceElectronicKeyEntity
import com.bratetix.database_ultra.entity.addressbook.UltraBleDeviceSubTypeEntity
import com.bratetix.database_ultra.entity.addressbook.UltraBleDeviceTypeEntity
import com.bratetix.database_ultra.entity.addressbook.UltraRowStatusEntity
import com.bratetix.database_ultra.entity.addressbook.UltraUdirAddressbookEntity
import com.bratetix.database_ultra.entity.addressbook.UltraUltoAddressbookEntity
import com.bratetix.database_ultra.model.UltraAddress
import com.bratetix.database_ultra.model.UltraBleDevice
import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceCardType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceSubType
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem

/**
 * Builds the addressbook header entity. type, subType, cardType, ecKeyType and sorting each go
 * through their own enum mapping below, so an ULTO item with ALPHABETICAL sorting yields an entity
 * holding UltraBleDeviceTypeEntity.ULTO and UltraAddressbookSortingEntity.ALPHABETICAL. The
 * remaining fields, including uuid and the MAC address, are passed as they stand.
 */
internal fun UltraAddressbookItem.toEntity(): UltraAddressbookEntity =
    UltraAddressbookEntity(
        id = id,
        name = name,
        type = type.toEntity(),
        subType = subType.toEntity(),
        cardType = cardType.toEntity(),
        ecKeyType = ecKeyType.toEntity(),
        accessCodeLength = accessCodeLength,
        bleDeviceMacAddress = bleDeviceMacAddress,
        sorting = sorting.toEntity(),
        uuid = uuid
    )

/**
 * Maps one ULTO addressbook row. The model's topAddress lands in the entity's sbcTopAddress, the
 * only renamed field, and the row status goes through the UltraRowStatus mapping. addressbookId
 * ties the row to a header built by UltraAddressbookItem.toEntity, which this function neither
 * checks nor creates.
 */
internal fun UltraUltoAddressbookItem.toEntity(): UltraUltoAddressbookEntity =
    UltraUltoAddressbookEntity(
        id = id,
        addressbookId = addressbookId,
        status = status.toEntity(),
        kr = kr,
        logicalAddress = logicalAddress,
        name = name,
        password = password,
        rfidCode = rfidCode,
        visible = visible,
        mapsImage = mapsImage,
        relayId = relayId,
        remoteServer = remoteServer,
        logo = logo,
        sbcAddress = sbcAddress,
        sbcTopAddress = topAddress,
        indirectAddress = indirectAddress,
        secondName = secondName,
        description = description,
        uuid = uuid,
        position = position,
        hash = hash,
        error = error
    )

/**
 * Maps one UDIR addressbook row. The model's name becomes the entity's firstName, while secondName
 * keeps its name. The validity dates, both hour slots with their enable flags and the bitwise day
 * value pass through untouched, so any range or bit checks on them must happen before this call.
 */
internal fun UltraUdirAddressbookItem.toEntity(): UltraUdirAddressbookEntity =
    UltraUdirAddressbookEntity(
        id = id,
        addressbookId = addressbookId,
        status = status.toEntity(),
        kr = kr,
        firstName = name,
        secondName = secondName,
        callCode = callCode,
        alias = alias,
        macAddress = macAddress,
        visible = visible,
        isPro = isPro,
        build = build,
        callType = callType,
        accessCode = accessCode,
        validity = validity,
        numberOfAccess = numberOfAccess,
        startValidity = startValidity,
        endValidity = endValidity,
        enableTimeSlot1 = enableTimeSlot1,
        startHourValidity1 = startHourValidity1,
        endHourValidity1 = endHourValidity1,
        enableTimeSlot2 = enableTimeSlot2,
        startHourValidity2 = startHourValidity2,
        endHourValidity2 = endHourValidity2,
        bitwiseDayValidity = bitwiseDayValidity,
        uuid = uuid,
        position = position,
        hash = hash,
        error = error,
    )

/**
 * Maps a BLE device property by property, with no renamed fields and no nested conversions, unlike
 * the addressbook mappings.
 */
internal fun UltraBleDevice.toEntity(): UltraBleDeviceEntity =
    UltraBleDeviceEntity(
        macAddress = macAddress,
        name = name,
        uuid = uuid,
        anomalies = anomalies,
        authenticationId = authenticationId,
        deviceId32 = deviceId32,
        deviceModelId = deviceModelId,
        deviceModelDescription = deviceModelDescription,
        deviceModelGroup = deviceModelGroup,
        newFlag = newFlag,
        ownerAuthenticationId = ownerAuthenticationId,
        ownerUserIdentifier = ownerUserIdentifier,
        resourceContext = resourceContext,
        siteAuthenticationId = siteAuthenticationId
    )

/**
 * Maps a site to its entity. A null address stays null.
 */
internal fun UltraSite.toEntity(): UltraSiteEntity =
    UltraSiteEntity(
        siteAuthenticationId = siteAuthenticationId,
        type = type,
        name = name,
        address = address?.toEntity(),
        imageUrl = imageUrl,
        rootNode = rootNode,
        deviceNumber = deviceNumber,
        deviceWithAlarms = deviceWithAlarms,
        deviceWithErrors = deviceWithErrors,
        offlineDevices = offlineDevices,
        privacySafeDevices = privacySafeDevices,
        notes = notes,
        userMetadata = userMetadata,
        ownerAuthenticationId = ownerAuthenticationId,
        ownerUserIdentifier = ownerUserIdentifier,
        containsVip = containsVip,
        containsSafe = containsSafe,
        containsDomo = containsDomo
    )

/**
 * addressLine2 is the only nullable input turned into a non-null value here. For example, an
 * address with addressLine2 = null and a city set is stored with addressLine2 = "" and every other
 * field as given. Latitude and longitude are not range-checked.
 */
internal fun UltraAddress.toEntity(): UltraAddressEntity =
    UltraAddressEntity(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2 ?: "",
        city = city,
        country = country,
        zipCode = zipCode,
        latitude = latitude,
        longitude = longitude
    )

/**
 * Translates each row status to the entity constant of the same name. The when has no else branch,
 * so it compiles only while it covers every UltraRowStatus case, and a new status forces a new
 * branch here instead of falling through silently.
 */
internal fun UltraRowStatus.toEntity(): UltraRowStatusEntity = when(this) {
    UltraRowStatus.SYNC -> { UltraRowStatusEntity.SYNC }
    UltraRowStatus.ADD -> { UltraRowStatusEntity.ADD }
    UltraRowStatus.EDIT -> { UltraRowStatusEntity.EDIT }
    UltraRowStatus.DELETE -> { UltraRowStatusEntity.DELETE }
}

/**
 * Applies the same one-to-one translation to device types. UNKNOWN maps to UNKNOWN rather than
 * being rejected, so an unrecognised type still reaches the entity.
 */
internal fun UltraBleDeviceType.toEntity(): UltraBleDeviceTypeEntity = when(this) {
    UltraBleDeviceType.UDIR -> { UltraBleDeviceTypeEntity.UDIR }
    UltraBleDeviceType.ULTO -> { UltraBleDeviceTypeEntity.ULTO }
    UltraBleDeviceType.UNKNOWN -> { UltraBleDeviceTypeEntity.UNKNOWN }
}

/**
 * Maps each of the six subtypes to the entity constant of the same name, including the combined
 * SBC_TOP_INDIRECT and UNKNOWN. A missing branch would stop compilation.
 */
internal fun UltraBleDeviceSubType.toEntity(): UltraBleDeviceSubTypeEntity = when(this) {
    UltraBleDeviceSubType.SBC -> { UltraBleDeviceSubTypeEntity.SBC }
    UltraBleDeviceSubType.SBC_TOP -> { UltraBleDeviceSubTypeEntity.SBC_TOP }
    UltraBleDeviceSubType.SBC_INDIRECT -> { UltraBleDeviceSubTypeEntity.SBC_INDIRECT }
    UltraBleDeviceSubType.SBC_TOP_INDIRECT -> { UltraBleDeviceSubTypeEntity.SBC_TOP_INDIRECT }
    UltraBleDeviceSubType.VIP -> { UltraBleDeviceSubTypeEntity.VIP }
    UltraBleDeviceSubType.UNKNOWN -> { UltraBleDeviceSubTypeEntity.UNKNOWN }
}

/**
 * Supplies the cardType field for UltraAddressbookItem.toEntity. NO_DESCRIPTION maps to its own
 * constant and is not treated as an absent value.
 */
internal fun UltraBleDeviceCardType.toEntity(): UltraBleDeviceCardTypeEntity = when(this) {
    UltraBleDeviceCardType.ALIAS -> { UltraBleDeviceCardTypeEntity.ALIAS }
    UltraBleDeviceCardType.CALL_ID -> { UltraBleDeviceCardTypeEntity.CALL_ID }
    UltraBleDeviceCardType.NO_DESCRIPTION -> { UltraBleDeviceCardTypeEntity.NO_DESCRIPTION }
}

/**
 * Supplies the ecKeyType field of the addressbook entity. NONE maps to a real constant, so this
 * path never yields null.
 */
internal fun UltraBleDeviceElectronicKey.toEntity(): UltraBleDeviceElectronicKeyEntity = when(this) {
    UltraBleDeviceElectronicKey.NONE -> { UltraBleDeviceElectronicKeyEntity.NONE }
    UltraBleDeviceElectronicKey.WIEG -> { UltraBleDeviceElectronicKeyEntity.WIEG }
    UltraBleDeviceElectronicKey.ETH -> { UltraBleDeviceElectronicKeyEntity.ETH }
    UltraBleDeviceElectronicKey.SIMPLEKEY -> { UltraBleDeviceElectronicKeyEntity.SIMPLEKEY }
    UltraBleDeviceElectronicKey.IMMOTEC -> { UltraBleDeviceElectronicKeyEntity.IMMOTEC }
}

/**
 * Covers the two sorting cases. The result fills the sorting field of UltraAddressbookEntity.
 */
internal fun UltraAddressbookSorting.toEntity(): UltraAddressbookSortingEntity = when(this) {
    UltraAddressbookSorting.ALPHABETICAL -> { UltraAddressbookSortingEntity.ALPHABETICAL }
    UltraAddressbookSorting.CUSTOM -> { UltraAddressbookSortingEntity.CUSTOM }
}
