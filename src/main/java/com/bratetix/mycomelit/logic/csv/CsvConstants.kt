/*
 * Holds the column keys, header rows, default values and date patterns for the CSV user tables.
 * The numeric keys name the positional columns of CSV_UDIR_ROW_1, and the vdirUsers* keys name the
 * columns of the five ULTO headers. CsvDescriptionHelper builds label lists whose positions line
 * up with these rows.
 */
package com.bratetix.mycomelit.logic.csv

/**
 * UDIR column keys in order, 25 entries: 18 numeric keys, then the seven day columns from Sunday
 * to Saturday. The BUILD ("7") and MACADDRESS ("4") keys do not appear here.
 */
val CSV_UDIR_ROW_1 = "2;3;0;5;6;8;9;10;11;12;13;14;15;16;17;18;19;20;bitwise_20_Sunday;bitwise_20_Monday;bitwise_20_Tuesday;bitwise_20_Wednesday;bitwise_20_Thursday;bitwise_20_Friday;bitwise_20_Saturday"

/**
 * The ULTO headers differ only in their address columns. VIP starts with the logical address (10
 * columns) and SBC with the SBC address (10). The TOP variants put vdirUsersSbcTopAddress second
 * (11), and the INDIRECT variants add vdirUsersIndirectAddress last (11 or 12).
 */
val CSV_ULTO_VIP_HEADER = "vdirUsersLogicalAddress;vdirUsersName;vdirUsersPassword;vdirUsersSecondName;vdirUsersDescription;" +
        "vdirUsersRfidCode;vdirUsersVisible;vdirUsersMapsImage;vdirUsersRelayID;vdirUsersButtonImage"

val CSV_ULTO_SBC_HEADER = "vdirUsersSbcAddress;vdirUsersName;vdirUsersPassword;vdirUsersSecondName;vdirUsersDescription;" +
        "vdirUsersRfidCode;vdirUsersVisible;vdirUsersMapsImage;vdirUsersRelayID;vdirUsersButtonImage"

val CSV_ULTO_SBC_TOP_HEADER = "vdirUsersSbcAddress;vdirUsersSbcTopAddress;vdirUsersName;vdirUsersPassword;vdirUsersSecondName;" +
        "vdirUsersDescription;vdirUsersRfidCode;vdirUsersVisible;vdirUsersMapsImage;vdirUsersRelayID;vdirUsersButtonImage"

val CSV_ULTO_SBC_INDIRECT_HEADER = "vdirUsersSbcAddress;vdirUsersName;vdirUsersPassword;vdirUsersSecondName;vdirUsersDescription;" +
        "vdirUsersRfidCode;vdirUsersVisible;vdirUsersMapsImage;vdirUsersRelayID;vdirUsersButtonImage;vdirUsersIndirectAddress"

val CSV_ULTO_SBC_TOP_INDIRECT_HEADER = "vdirUsersSbcAddress;vdirUsersSbcTopAddress;vdirUsersName;vdirUsersPassword;vdirUsersSecondName;" +
        "vdirUsersDescription;vdirUsersRfidCode;vdirUsersVisible;vdirUsersMapsImage;vdirUsersRelayID;vdirUsersButtonImage;vdirUsersIndirectAddress"



val FIRSTNAME = "0"
val ALIAS = "3"
val CALLCODE = "2"
val VISIBLE = "5"
val ISPRO = "6"
val BUILD = "7"
val CALLTYPE = "8"
val ACCESSCODE = "9"
val VALIDITY = "10"
val NUMBEROFACCESS = "11"
val STARTVALIDITY = "12"
val ENDVALIDITY = "13"
val ENABLETIMESLOT1 = "14"
val STARTHOURVALIDITY1 = "15"
val ENDHOURVALIDITY1 = "16"
val ENABLETIMESLOT2 = "17"
val STARTHOURVALIDITY2 = "18"
val ENDHOURVALIDITY2 = "19"
val BITWISEDAYVALIDITY = "20"
val MACADDRESS = "4"

// ULTO SBC
val ULTO_SBC_ADDRESS = "vdirUsersSbcAddress"
/**
 * These are the same column names used in the header strings above. ULTO_POSITION occurs in none
 * of those headers.
 */
val ULTO_SBC_TOP_ADDRESS = "vdirUsersSbcTopAddress"
val ULTO_NAME = "vdirUsersName"
val ULTO_PASSWORD = "vdirUsersPassword"
val ULTO_SECOND_NAME = "vdirUsersSecondName"
val ULTO_DESCRIPTION = "vdirUsersDescription"
val ULTO_RFID = "vdirUsersRfidCode"
val ULTO_VISIBLE = "vdirUsersVisible"
val ULTO_MAPS_IMAGE = "vdirUsersMapsImage"
val ULTO_RELAY_ID = "vdirUsersRelayID"
val ULTO_LOGO = "vdirUsersButtonImage"
val ULTO_POSITION = "vdirUsersPosition"
val ULTO_REMOTE_SERVER = ""
val ULTO_SBC_INDIRECT_ADDRESS = "vdirUsersIndirectAddress"

// ULTO VIP
val ULTO_LOGICAL_ADDRESS = "vdirUsersLogicalAddress"

/**
 * Default dates use APP_DATE_FORMAT, so "2099-12-31" parses as day 31 of month 12 of 2099. In
 * VIPMANAGER_DATE_FORMAT the same date reads 31/12/2099.
 */
val DEFAULT_START_VALIDITY = "2020-01-01"
val DEFAULT_END_VALIDITY = "2099-12-31"
val DEFAULT_START_HOUR_VALIDITY = "21/06/2000 00:00:00"
val DEFAULT_END_HOUR_VALIDITY = "21/06/2000 00:00:00"
val DEFAULT_BITWISEDAYVALIDITY = "127"
val DEFAULT_DATE = "1900-01-01"
val DEFAULT_MAC_ADDRESS = "00:00:00:00:00:00"

/**
 * These values match the day columns of CSV_UDIR_ROW_1. They are declared in a different order
 * from the row, so take column order from the row.
 */
val BITWISE_SUNDAY = "bitwise_20_Sunday"
val BITWISE_MONDAY = "bitwise_20_Monday"
val BITWISE_THURSDAY = "bitwise_20_Thursday"
val BITWISE_WEDNESDAY = "bitwise_20_Wednesday"
val BITWISE_TUESDAY = "bitwise_20_Tuesday"
val BITWISE_FRIDAY = "bitwise_20_Friday"
val BITWISE_SATURDAY = "bitwise_20_Saturday"

/**
 * The two date-and-time patterns are identical. Only the date-only patterns differ.
 */
val APP_DATE_FORMAT = "yyyy-MM-dd"
val APP_DATE_AND_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss"
val VIPMANAGER_DATE_FORMAT = "dd/MM/yyyy"
val VIPMANAGER_DATE_AND_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss"


const val UTF8_BOM = "\uFEFF" // UTF-8 byte order mark
