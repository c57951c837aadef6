/*
 * Converts Room entity objects into the domain models used outside the persistence layer, going
 * one way only, from entity to model. Each record mapper copies plain fields directly. It turns
 * nested enum fields into their model counterparts through the small enum mappers at the end of
 * the file. Every enum mapper is an exhaustive `when` with no `else` branch. Adding a constant to
 * an entity enum therefore stops compilation until a matching branch is added here. None of the
 * functions touch the database or keep state, so they can be called in any order on any thread.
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
 * Five fields (`type`, `subType`, `cardType`, `ecKeyType` and `sorting`) go through the enum
 * mappers below, which Kotlin picks by each field's static type. Every other field is copied
 * unchanged, including the nullable or empty values the entity holds.
 */
fun UltraAddressbookEntity.toModel(): UltraAddressbookItem =
    UltraAddressbookItem(
        id = this.id,
        name = this.name,
        type = this.type.toModel(),
        subType = this.subType.toModel(),
        cardType = this.cardType.toModel(),
        ecKeyType = this.ecKeyType.toModel(),
        accessCodeLength = this.accessCodeLength,
        bleDeviceMacAddress = this.bleDeviceMacAddress,
        sorting = this.sorting.toModel(),
        uuid = this.uuid,
    )


/**
 * The entity's `sbcTopAddress` becomes the model's `topAddress`; this is the only renamed field.
 * Since the types match, swapping two same-typed assignments here would still compile, so check
 * names carefully when editing. `status` is converted with the `UltraRowStatusEntity` mapper,
 * while credentials and the `hash` and `error` fields are passed through as stored.
 */
fun UltraUltoAddressbookEntity.toModel(): UltraUltoAddressbookItem =
    UltraUltoAddressbookItem(
        id = this.id,
        addressbookId = this.addressbookId,
        status = this.status.toModel(),
        kr = this.kr,
        logicalAddress = this.logicalAddress,
        name = this.name,
        password = this.password,
        rfidCode = this.rfidCode,
        visible = this.visible,
        mapsImage = this.mapsImage,
        relayId = this.relayId,
        remoteServer = this.remoteServer,
        logo = this.logo,
        sbcAddress = this.sbcAddress,
        topAddress = this.sbcTopAddress,
        indirectAddress = this.indirectAddress,
        secondName = this.secondName,
        description = this.description,
        uuid = this.uuid,
        position = this.position,
        hash = this.hash,
        error = this.error,
    )

/**
 * The stored first_name is the model's name.
 */
fun UltraUdirAddressbookEntity.toModel(): UltraUdirAddressbookItem =
    UltraUdirAddressbookItem(
        id = this.id,
        addressbookId = this.addressbookId,
        status = this.status.toModel(),
        kr = this.kr,
        name = this.firstName,
        secondName = this.secondName,
        callCode = this.callCode,
        alias = this.alias,
        macAddress = this.macAddress,
        visible = this.visible,
        isPro = this.isPro,
        build = this.build,
        callType = this.callType,
        accessCode = this.accessCode,
        validity = this.validity,
        numberOfAccess = this.numberOfAccess,
        startValidity = this.startValidity,
        endValidity = this.endValidity,
        enableTimeSlot1 = this.enableTimeSlot1,
        startHourValidity1 = this.startHourValidity1,
        endHourValidity1 = this.endHourValidity1,
        enableTimeSlot2 = this.enableTimeSlot2,
        startHourValidity2 = this.startHourValidity2,
        endHourValidity2 = this.endHourValidity2,
        bitwiseDayValidity = this.bitwiseDayValidity,
        uuid = this.uuid,
        position = this.position,
        hash = this.hash,
        error = this.error,
    )

/**
 * A straight field-for-field copy with no conversions. `siteAuthenticationId` is carried over as
 * it is, so the device stays tied to whichever site record shares that value.
 */
fun UltraBleDeviceEntity.toModel(): UltraBleDevice =
    UltraBleDevice(
        macAddress = this.macAddress,
        name = this.name,
        uuid = this.uuid,
        anomalies = this.anomalies,
        authenticationId = this.authenticationId,
        deviceId32 = this.deviceId32,
        deviceModelId = this.deviceModelId,
        deviceModelDescription = this.deviceModelDescription,
        deviceModelGroup = this.deviceModelGroup,
        newFlag = this.newFlag,
        ownerAuthenticationId = this.ownerAuthenticationId,
        ownerUserIdentifier = this.ownerUserIdentifier,
        resourceContext = this.resourceContext,
        siteAuthenticationId = this.siteAuthenticationId,
    )

/**
 * A null address stays null.
 */
fun UltraSiteEntity.toModel(): UltraSite =
    UltraSite(
        siteAuthenticationId = this.siteAuthenticationId,
        name = this.name,
        type = this.type,
        address = this.address?.toModel(),
        imageUrl = this.imageUrl,
        rootNode = this.rootNode,
        deviceNumber = this.deviceNumber,
        deviceWithAlarms = this.deviceWithAlarms,
        deviceWithErrors = this.deviceWithErrors,
        offlineDevices = this.offlineDevices,
        privacySafeDevices = this.privacySafeDevices,
        notes = this.notes,
        userMetadata = this.userMetadata,
        ownerAuthenticationId = this.ownerAuthenticationId,
        ownerUserIdentifier = this.ownerUserIdentifier,
        containsVip = this.containsVip,
        containsSafe = this.containsSafe,
        containsDomo = this.containsDomo,
    )

/**
 * Coordinates are copied unchanged, with no rounding or range check. A stored latitude of 45.07,
 * for example, reaches the model as 45.07.
 */
fun UltraAddressEntity.toModel(): UltraAddress = UltraAddress(
    addressLine1 = this.addressLine1,
    addressLine2 = this.addressLine2,
    city = this.city,
    country = this.country,
    zipCode = this.zipCode,
    latitude = this.latitude,
    longitude = this.longitude,
)

/**
 * Each sync state maps to the constant of the same name, so an `EDIT` row stays `EDIT` in the
 * model. Because the `when` is an expression with no `else`, Kotlin requires all four entity
 * constants to be listed.
 */
fun UltraRowStatusEntity.toModel(): UltraRowStatus {
    return when (this) {
        UltraRowStatusEntity.SYNC -> UltraRowStatus.SYNC
        UltraRowStatusEntity.ADD -> UltraRowStatus.ADD
        UltraRowStatusEntity.EDIT -> UltraRowStatus.EDIT
        UltraRowStatusEntity.DELETE -> UltraRowStatus.DELETE
    }
}

/**
 * The return type is inferred as `UltraBleDeviceType` from the branches. `UNKNOWN` is mapped like
 * any other value rather than being filtered out, so callers still receive devices whose type was
 * not recognised.
 */
fun UltraBleDeviceTypeEntity.toModel() = when (this) {
    UltraBleDeviceTypeEntity.UDIR -> UltraBleDeviceType.UDIR
    UltraBleDeviceTypeEntity.ULTO -> UltraBleDeviceType.ULTO
    UltraBleDeviceTypeEntity.UNKNOWN -> UltraBleDeviceType.UNKNOWN
}

/**
 * All six subtypes map one-to-one by name. `SBC_TOP_INDIRECT` is its own constant, not a
 * combination of `SBC_TOP` and `SBC_INDIRECT`, so code that checks for either of those will not
 * match it.
 */
fun UltraBleDeviceSubTypeEntity.toModel() = when (this) {
    UltraBleDeviceSubTypeEntity.SBC -> UltraBleDeviceSubType.SBC
    UltraBleDeviceSubTypeEntity.SBC_TOP -> UltraBleDeviceSubType.SBC_TOP
    UltraBleDeviceSubTypeEntity.SBC_INDIRECT -> UltraBleDeviceSubType.SBC_INDIRECT
    UltraBleDeviceSubTypeEntity.SBC_TOP_INDIRECT -> UltraBleDeviceSubType.SBC_TOP_INDIRECT
    UltraBleDeviceSubTypeEntity.VIP -> UltraBleDeviceSubType.VIP
    UltraBleDeviceSubTypeEntity.UNKNOWN -> UltraBleDeviceSubType.UNKNOWN
}

fun UltraBleDeviceCardTypeEntity.toModel(): UltraBleDeviceCardType {
    return when (this) {
        UltraBleDeviceCardTypeEntity.ALIAS -> UltraBleDeviceCardType.ALIAS
        UltraBleDeviceCardTypeEntity.CALL_ID -> UltraBleDeviceCardType.CALL_ID
        UltraBleDeviceCardTypeEntity.NO_DESCRIPTION -> UltraBleDeviceCardType.NO_DESCRIPTION
    }
}

/**
 * All five key kinds, including `NONE`, map by name. An entity with no electronic key yields
 * `NONE` rather than null.
 */
fun UltraBleDeviceElectronicKeyEntity.toModel(): UltraBleDeviceElectronicKey {
    return when (this) {
        UltraBleDeviceElectronicKeyEntity.NONE -> UltraBleDeviceElectronicKey.NONE
        UltraBleDeviceElectronicKeyEntity.WIEG -> UltraBleDeviceElectronicKey.WIEG
        UltraBleDeviceElectronicKeyEntity.ETH -> UltraBleDeviceElectronicKey.ETH
        UltraBleDeviceElectronicKeyEntity.SIMPLEKEY -> UltraBleDeviceElectronicKey.SIMPLEKEY
        UltraBleDeviceElectronicKeyEntity.IMMOTEC -> UltraBleDeviceElectronicKey.IMMOTEC
    }
}

/**
 * Only the ordering mode is converted here. Any actual reordering, such as by the `position`
 * fields on the item mappers above, is left to code that reads the model.
 */
fun UltraAddressbookSortingEntity.toModel(): UltraAddressbookSorting {
    return when (this) {
        UltraAddressbookSortingEntity.ALPHABETICAL -> UltraAddressbookSorting.ALPHABETICAL
        UltraAddressbookSortingEntity.CUSTOM -> UltraAddressbookSorting.CUSTOM
    }
}
