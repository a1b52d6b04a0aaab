/*
 * String constants that label user actions and app lifecycle events. The values are case-sensitive
 * and differ in style: "SOS" and "IN" are upper case, while the others are capitalized words.
 */
package at.syrarix.snotinfo.provider;

/**
 * Event names.
 */
public interface EventNames {

    public static final String EVENT_SOS = "SOS";

    public static final String EVENT_BANKOMAT = "Bankomat";

    public static final String EVENT_FLASHLIGHT = "Flashlight";

    public static final String EVENT_HELP = "Help";

    public static final String EVENT_CONTACT = "Contact";

    public static final String EVENT_IN = "IN";

    public static final String EVENT_INFO = "Info";

    public static final String EVENT_APP_START = "AppStart";
    public static final String EVENT_APP_SUSPENDED = "AppSuspended";
    public static final String EVENT_APP_RESUMED = "AppResumed";
}
