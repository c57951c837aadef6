/*
 * Sort keys for the read endpoint, with one ascending and one descending value per field, sent as
 * repeated sort query values.
 */
package com.bratetix.nimbus.messagecenter

enum class MessageCenterSort {
    DATE_ASC,
    DATE_DESC,
    TITLE_ASC,
    TITLE_DESC,
    DESCRIPTION_ASC,
    DESCRIPTION_DESC,
    ACK_ASC,
    ACK_DESC,
    EXPIREDATE_ASC,
    EXPIREDATE_DESC,
    DESTAUTHID_ASC,
    DESTAUTHID_DESC,
    SOURCEDEVICEID_ASC,
    SOURCEDEVICEID_DESC,
    CATEGORY_ASC,
    CATEGORY_DESC,
    PRIORITY_ASC,
    PRIORITY_DESC,
}
