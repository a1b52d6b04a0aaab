package at.syrarix.snotinfo.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashMap;

/**
 * Constants for tables and columns names.
 */
public class StatisticsContract implements BaseColumns {

    /**
     * URI segment for {@link SvapProvider#CONTENT_URI}
     */
    public static final String PATH_STATISTICS = "svapstatistics";

    /**
     * Content provider access path pattern.
     */
    public static final String PATH_STATISTICS_ID = "svapstatistics/*";

    /**
     * Content URI for statistics.
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(SvapProvider.CONTENT_URI, "/" + PATH_STATISTICS);

    /**
     * MIME type definitions for the data managed by this data provider.
     */
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.svap.statistics";
    /**
     * MIME types for a single row (item) and for a list of rows (dir).
     */
    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.svap.statistics";

    /**
     * The default sort order for this table
     */
    public static final String DEFAULT_SORT_ORDER = StatisticsColumns.FUNCTION_TIME + " ASC";

    /**
     * Columns names
     */
    public static final String COLUMN_FUNCTION_NAME = "function_name";
    /**
     * Unqualified names as clients see them. PROJECTION_MAP translates each one to its
     * table-qualified column.
     */
    public static final String COLUMN_FUNCTION_TIME = "function_time";

    /**
     * Projection map for query operations.
     */
    public static final HashMap PROJECTION_MAP;

    /**
     * Client-facing column set. Every entry needs a key in PROJECTION_MAP, so a new column must be
     * added in both places.
     */
    public static final String[] DEFAULT_PROJECTION = new String[]{
            StatisticsContract._ID,
            StatisticsContract.COLUMN_FUNCTION_NAME,
            StatisticsContract.COLUMN_FUNCTION_TIME
    };

    static {
        // Maps client names to qualified names, e.g. "function_time" becomes
        // "statistics.function_time".
        PROJECTION_MAP = new HashMap();
        PROJECTION_MAP.put(_ID, StatisticsColumns.ID);
        PROJECTION_MAP.put(COLUMN_FUNCTION_NAME, StatisticsColumns.FUNCTION_NAME);
        PROJECTION_MAP.put(COLUMN_FUNCTION_TIME, StatisticsColumns.FUNCTION_TIME);
    }
}
