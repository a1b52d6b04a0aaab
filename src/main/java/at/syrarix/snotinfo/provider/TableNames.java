package at.syrarix.snotinfo.provider;

/**
 * Raw table names. The schema SQL and the column interfaces are all built from these, so renaming
 * one changes both.
 */
public interface TableNames {

    /**
     * Table name for country emergency numbers.
     */
    public static final String TABLE_COUNTRY_EMERGENCY = "country_emergency";

    /**
     * Table name for personal details.
     */
    public static final String TABLE_PERSONAL_DETAILS = "personal_details";

    /**
     * Table name for statistics.
     */
    public static final String TABLE_STATISTICS = "statistics";

    /**
     * Table name for sms numbers.
     */
    public static final String TABLE_NOTFALL_SMS_CONTACTS = "notfall_sms_contacts";
}
