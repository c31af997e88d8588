/*
 * Queries and deletes entries in the external MediaStore video collection by id or album, and
 * fills ScreenCAPBean objects from the rows. A static map, built once from PropertyColumnMap
 * annotations on ScreenCAPBean's public methods, turns a bean property name into the sort column
 * for queryVideoIdsByAlbum. The id-based methods share one pattern: a "_id in (?,...,-1)"
 * selection with one placeholder per id, the ids passed as arguments, and a cursor closed in a
 * finally block. Several methods return null, not an empty collection, when no row matches.
 */
package app.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.motorola.lmsaappclient.bean.PropertyColumnMap;
import com.motorola.lmsaappclient.bean.ScreenCAPBean;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class VideoDao {

    // Maps ScreenCAPBean property names to their column names.
    public static final HashMap<String, String> propertyColumnMap = new HashMap<String, String>();

    static {
        Method[] method = ScreenCAPBean.class.getMethods();
        for (Method method2 : method) {
            PropertyColumnMap pc = method2.getAnnotation(PropertyColumnMap.class);
            // When two methods carry the same property name, the first one seen is kept.
            // getMethods() returns methods in no particular order, so which one that is isn't
            // fixed.
            if (pc != null && !propertyColumnMap.containsKey(pc.PropertyName())) {
                propertyColumnMap.put(pc.PropertyName(), pc.ColumnName());
            }
        }
    }

    /**
     * Deletes each matching row one at a time along with the file at its DATA path. It returns
     * true only if every row delete removed something and every existing file was deleted. Ids
     * with no row are skipped, so no matches gives true, while a null cursor gives false.
     */
    public static boolean deleteVideosByIds(Context context, List<String> videoIds) {
        Cursor cs = null;
        boolean deleteRecord = true, deleteData = true;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(MediaStore.MediaColumns._ID).append(" in (");
            for (String videoId : videoIds) {
                sb.append("?").append(",");
            }
            // The trailing -1 follows the last comma and keeps the SQL valid even for an empty
            // list. For example, ids [5, 9] give "_id in (?,?,-1)" with arguments {"5","9"}.
            sb.append("-1)");
            cs = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA}, sb.toString(),
                    videoIds.toArray(new String[0]), null);
            if (cs == null) {
                return false;
            }
            if (cs.moveToFirst()) {
                int columnDateId = cs.getColumnIndex(MediaStore.MediaColumns._ID);
                int columnDataId = cs.getColumnIndex(MediaStore.MediaColumns.DATA);
                List<String> paths = new ArrayList<String>();
                do {
                    String videoId = cs.getString(columnDateId);
                    sb = new StringBuffer();
                    // Each row is deleted through its own "_id=<id>" selection, using the id read
                    // back from the cursor.
                    sb.append(MediaStore.MediaColumns._ID).append("=").append(videoId);
                    boolean success = context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, sb.toString(), null) > 0;
                    // A failed row delete makes the result false but does not stop the loop, so
                    // later rows are still tried.
                    deleteRecord = deleteRecord && success;
                    File file = new File(cs.getString(columnDataId));
                    // A missing file is not a failure; only a file that exists and then fails to
                    // delete clears the flag.
                    if (file.exists()) {
                        deleteData &= file.delete();
                    }
                } while (cs.moveToNext());
            }
        } finally {
            if (cs != null) {
                cs.close();
            }
        }
        // Both flags are already final here; non-short-circuit & simply combines them.
        return deleteRecord & deleteData;
    }

    /**
     * Returns the ids of videos whose ALBUM equals albumFolder, ordered by the column of the
     * ScreenCAPBean property, descending when isDesc is true. Returns null, not an empty list, when
     * nothing matches.
     */
    public static ArrayList<String> queryVideoIdsByAlbum(Context context, String albumFolder, String property, boolean isDesc) {
        ArrayList<String> videoIds = null;
        Cursor cs = null;
        try {
            // A property the map doesn't know sorts by the date modified.
            String column = propertyColumnMap.getOrDefault(property, MediaStore.Video.Media.DATE_MODIFIED);
            // MediaStore.Audio.Media.ALBUM resolves to the same "album" column name the video
            // table has. The chosen column is joined straight into the sort order, followed by "
            // desc" or " asc".
            cs = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.Audio.Media.ALBUM + " = ?", new String[]{albumFolder},
                    column + (isDesc ? " desc" : " asc"));

            if (cs != null && cs.moveToFirst()) {
                int idIndex = cs.getColumnIndex(MediaStore.MediaColumns._ID);
                // The list is sized from the row count so it doesn't grow while filling.
                videoIds = new ArrayList<String>(cs.getCount());
                do {
                    videoIds.add(cs.getString(idIndex));
                } while (cs.moveToNext());
            }

        } finally {
            if (cs != null) {
                cs.close();
            }
        }
        return videoIds;
    }

    /**
     * Returns a map from each found video id to its DATA file path. It returns null when the
     * cursor is null or empty, and ids repeated in the input give a single entry.
     */
    public static HashMap<String, String> queryVideoPathsByIds(Context context, List<String> videoIds) {
        Cursor cs = null;
        HashMap<String, String> videoPathMap = null;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(MediaStore.MediaColumns._ID).append(" in (");
            for (String videoId : videoIds) {
                sb.append("?").append(",");
            }
            sb.append("-1)");
            cs = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA}, sb.toString(),
                    videoIds.toArray(new String[0]), null);
            if (cs != null && cs.moveToFirst()) {
                int columnDateId = cs.getColumnIndex(MediaStore.MediaColumns._ID);
                int columnDataId = cs.getColumnIndex(MediaStore.MediaColumns.DATA);
                videoPathMap = new HashMap<String, String>(cs.getCount());
                do {
                    videoPathMap.put(cs.getString(columnDateId), cs.getString(columnDataId));
                } while (cs.moveToNext());
            }
        } finally {
            if (cs != null) {
                cs.close();
            }
        }
        return videoPathMap;
    }

    /**
     * Builds one ScreenCAPBean per matching id with name, duration, size and modified time, in the
     * provider's default order rather than the order of videoIds. Any exception is logged and ends
     * the fill, so the result can be null or a partly filled list.
     */
    public static ArrayList<ScreenCAPBean> queryVideoInfos(Context context, List<String> videoIds) {
        Cursor cursor = null;
        ArrayList<ScreenCAPBean> videoInfos = null;
        try {
            String[] mediaColumns = {"_id", "_display_name", "duration", "_size", "date_modified"};
            StringBuffer sb = new StringBuffer();
            sb.append(MediaStore.Video.Media._ID).append(" in (");
            for (String videoId : videoIds) {
                sb.append("?").append(",");
            }
            sb.append("-1)");
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    mediaColumns, sb.toString(), videoIds.toArray(new String[0]), null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIdIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                int columnNameIndex = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
                int columnDurationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                int columnSizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                int columnModifiedDateIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
                videoInfos = new ArrayList<ScreenCAPBean>(cursor.getCount());
                // One formatter is reused for every row and formats in the default time zone and
                // locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                do {
                    ScreenCAPBean screenCAPBean = new ScreenCAPBean();
                    screenCAPBean.setId(cursor.getString(columnIdIndex));
                    screenCAPBean.setName(cursor.getString(columnNameIndex));
                    screenCAPBean.setDuration(cursor.getLong(columnDurationIndex));
                    screenCAPBean.setSize(cursor.getLong(columnSizeIndex));
                    long modifiedDateTime = cursor.getLong(columnModifiedDateIndex);
                    screenCAPBean.setModifiedDate(modifiedDateTime);
                    // DATE_MODIFIED is in seconds while Date expects milliseconds, so a stored 90
                    // becomes 90000 ms here; the bean keeps the raw seconds as well.
                    screenCAPBean.setModifiedDateDisplayString(sdf.format(new Date(modifiedDateTime * 1000)));
                    videoInfos.add(screenCAPBean);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Logger2.log("", ex.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videoInfos;
    }
}
