/*
 * Qualified column names for the statistics table.
 */
package at.syrarix.snotinfo.provider;

import android.provider.BaseColumns;

/**
 * Columns for {@link TableNames#TABLE_STATISTICS}
 */
public interface StatisticsColumns {
    public static final String ID = TableNames.TABLE_STATISTICS + "." + BaseColumns._ID;

    /**
     * Name of the recorded function.
     */
    public static final String FUNCTION_NAME = TableNames.TABLE_STATISTICS + ".function_name";

    /**
     * INTEGER NOT NULL with a default of 0. Rows are ordered by it in
     * StatisticsContract.DEFAULT_SORT_ORDER.
     */
    public static final String FUNCTION_TIME = TableNames.TABLE_STATISTICS + ".function_time";
}
