/*
 * Field names for each statistics record that StatisticsDataService uploads.
 */
package at.syrarix.snotinfo.service;

interface JsonKeys {

    static String KEY_UUID = "uuid";
    static String KEY_DATE = "date";
    static String KEY_DEVICE = "device";
    static String KEY_OS_NAME = "osName";
    static String KEY_OS_VERSION = "osVersion";
    static String KEY_FUNCTION = "function";
}
