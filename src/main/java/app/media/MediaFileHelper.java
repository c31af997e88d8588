/*
 * Builds FolderDirectoryGroup lists and single InternalFileBean records, either by walking
 * directories on disk or by querying MediaStore through a ContentResolver. A disk walk adds one
 * group for each directory that directly holds readable files. The MediaStore query groups rows by
 * the parent folder of each row's _data path. Keyword search writes every hit straight to the
 * holder's output stream as its own response. Instances carry only a styleId, which picks the set
 * type built by construct().
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Path;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.internal.ObjectConstructor;
import com.motorola.app.lmsalibrary.dialog.AlertDialog;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.ContactAvatar;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.IdSizeMap;
import com.motorola.lmsaappclient.bean.InternalFileBean;
import com.motorola.lmsaappclient.filebusiness.FileBusinessListener;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.handlers.MessageOutputHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import app.contact.Logger2;
import app.contact.SystemUtil;
import app.util.DataUtils;
import app.files.FileSortKey;
import app.util.CommonUtils;
import app.wifi.p2p.WifiP2pDiscoveryManager;

public class MediaFileHelper implements AlertDialog.Callback, FileBusinessListener, ObjectConstructor {
    /**
     * Each style field is filled on first use by its get...Style method and returned on every
     * later call.
     */
    public static MediaFileHelper disabledStyle;
    public static MediaFileHelper defaultStyle;
    public static MediaFileHelper fallbackStyle;
    public static MediaFileHelper selectedStyle;
    public static MediaFileHelper todayStyle;
    public static MediaFileHelper lastCreated;
    public static MediaFileHelper sharedInstance;
    /**
     * The style getters pass 20, 22, 23 and 26; construct() builds a TreeSet only for 28.
     */
    public final int styleId;

    public MediaFileHelper(int styleId) {
        this.styleId = styleId;
    }

    /**
     * Calling equals on the literal means a missing java.vm.name property gives false instead of
     * throwing.
     */
    public static boolean isDalvikVm() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Walks depth first: readable files go into this directory's group, and every other entry (a
     * subdirectory or an unreadable file) is recursed into. A group is added only after its
     * subdirectories are scanned. For example, Download holding a.pdf and sub/b.jpg yields [sub,
     * Download]. Directories with no direct files add no group of their own.
     */
    public static void scanFolderGroups(File file, ArrayList<FolderDirectoryGroup> groups) {
        FolderDirectoryGroup folderDirectoryGroup = new FolderDirectoryGroup();
        ArrayList<IdSizeMap> idSizeMaps = new ArrayList<>();
        folderDirectoryGroup.setName(file.getName());
        folderDirectoryGroup.setPath(file.getPath());
        folderDirectoryGroup.setIdSizeMap(idSizeMaps);
        File[] children = file.listFiles();
        // listFiles() gives null for unreadable entries
        if (children == null) {
            return;
        }
        List<File> files = Arrays.asList(children);
        // Sorting in place works because Arrays.asList is backed by the children array. The
        // FileSortKey value, largest first, sets both the order of IdSizeMap entries and the order
        // of recursion.
        files.sort(Comparator.comparingLong(new FileSortKey()).reversed());
        if (files.isEmpty()) {
            return;
        }
        Iterator<File> iterator = files.iterator();
        while (iterator.hasNext()) {
            File child = iterator.next();
            if (child.isFile() && child.canRead()) {
                // Trash-prefixed files are skipped and cannot by themselves make the group
                // non-empty.
                if (!child.getName().startsWith(".trashed") && !child.getName().startsWith(".fmtrashed") && !child.getName().startsWith(".fmtrash.zip.del")) {
                    idSizeMaps.add(new IdSizeMap(child.getAbsolutePath(), child.length(), child.lastModified(), child.getName()));
                }
            } else {
                scanFolderGroups(child, groups);
            }
        }
        if (!idSizeMaps.isEmpty()) {
            groups.add(folderDirectoryGroup);
        }
    }

    /**
     * Searches breadth first, with pending used as a FIFO queue, and matches case-insensitively by
     * upper-casing both sides. For example, keyword pic matches the folder Pictures and the file
     * epic.mp3. The root and subdirectories are tested when polled, and files are tested when
     * listed. A rootPath that is a plain file returns without output.
     */
    public static void searchFiles(String rootPath, String keyword, final MessageOutputHolder messageOutputHolder) {
        File root = new File(rootPath);
        if (root.isFile()) {
            return;
        }
        LinkedList pending = new LinkedList();
        final String upperKeyword = keyword.toUpperCase();
        pending.add(root);
        while (!pending.isEmpty()) {
            File current = (File) pending.poll();
            if (current.getName().toUpperCase().contains(upperKeyword)) {
                List<InternalFileBean> items = messageOutputHolder.items;
                // The holder's shared items list is cleared and refilled, so each response carries
                // exactly one bean and nothing is returned to the caller.
                items.clear();
                items.add(createFileBean(current));
                CommonUtils.writeCommand(messageOutputHolder.outputStream, MessageFactory.responseMessageToBytes(MessageFactory.createResponseMessage(messageOutputHolder.message, items)));
            }
            if (current.isDirectory()) {
                File[] children = current.listFiles();
                // listFiles() gives null for unreadable directories
                if (children == null) {
                    continue;
                }
                for (File child : children) {
                    if (child.isDirectory()) {
                        pending.add(child);
                    } else if (child.isFile() && child.getName().toUpperCase().contains(upperKeyword)) {
                        List<InternalFileBean> childItems = messageOutputHolder.items;
                        childItems.clear();
                        childItems.add(createFileBean(child));
                        CommonUtils.writeCommand(messageOutputHolder.outputStream, MessageFactory.responseMessageToBytes(MessageFactory.createResponseMessage(messageOutputHolder.message, childItems)));
                    }
                }
            }
        }
    }

    /**
     * isFolder is the string true or false. A file's type is the text after its last dot: song.mp3
     * gives mp3. README has no dot, so lastIndexOf gives -1, the substring starts at 0, and the
     * whole name is used.
     */
    public static InternalFileBean createFileBean(File file) {
        InternalFileBean internalFileBean = new InternalFileBean();
        internalFileBean.setPath(file.getAbsolutePath());
        internalFileBean.setIsFolder(String.valueOf(file.isDirectory()));
        internalFileBean.setModifiedDate(DataUtils.getModifiedDate(file));
        internalFileBean.setName(file.getName());
        if (file.isDirectory()) {
            internalFileBean.setSize("0");
            internalFileBean.setType("File folder");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(file.length());
            internalFileBean.setSize(sb.toString());
            internalFileBean.setType(file.getName().substring(file.getName().lastIndexOf(".") + 1));
        }
        return internalFileBean;
    }

    /**
     * Sums the IdSizeMap entries of every group, which is the number of readable, non-trash files
     * found by the download scan.
     */
    public static int countDownloadedFiles() {
        Iterator<FolderDirectoryGroup> it = getDownloadFolderGroups().iterator();
        int count = 0;
        while (it.hasNext()) {
            count += it.next().getIdSizeMap().size();
        }
        return count;
    }

    /**
     * Groups from the public Download directory come first, then those from the Download folder
     * under the SystemUtil.getStoragePath(true, ...) path. Each root is scanned only if it is a
     * directory.
     */
    public static ArrayList<FolderDirectoryGroup> getDownloadFolderGroups() {
        ArrayList<FolderDirectoryGroup> arrayList = new ArrayList<>();
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (externalStoragePublicDirectory.isDirectory()) {
            scanFolderGroups(externalStoragePublicDirectory, arrayList);
        }
        String storagePath = SystemUtil.getStoragePath(true, LmsaApplication.instance);
        if (storagePath != "") {
            File file = new File(storagePath, Environment.DIRECTORY_DOWNLOADS);
            if (file.isDirectory()) {
                scanFolderGroups(file, arrayList);
            }
        }
        return arrayList;
    }

    /**
     * Rows arrive sorted by sortColumn descending, and groups are keyed by the parent folder's
     * absolute path. So folders appear in the order of their first row, and each group's entries
     * stay in descending order. The duration column is requested and stored only when uri is the
     * same object as the video EXTERNAL_CONTENT_URI.
     */
    public static ArrayList<FolderDirectoryGroup> queryMediaFolderGroups(Context context, Uri uri, String sortColumn, String selection, String[] selectionArgs) {
        ArrayList<FolderDirectoryGroup> arrayList = new ArrayList<>();
        HashMap groupsByPath = new HashMap();
        Cursor cursor = null;
        try {
            try {
                ArrayList projection = new ArrayList(Arrays.asList("_id", "_data", "_size", sortColumn));
                if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
                    projection.add("duration");
                }
                cursor = context.getContentResolver().query(uri, (String[]) projection.toArray(new String[0]), selection, selectionArgs, sortColumn.concat(" DESC"));
                if (cursor != null && cursor.moveToFirst()) {
                    int dataIndex = cursor.getColumnIndex("_data");
                    int idIndex = cursor.getColumnIndex("_id");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    int dateIndex = cursor.getColumnIndex(sortColumn);
                    do {
                        // A row with no _data path, or with a path that has no parent, throws
                        // here. The catch below logs it, and the groups built from earlier rows
                        // are still returned.
                        File file = new File(cursor.getString(dataIndex));
                        File parentFile = file.getParentFile();
                        String absolutePath = parentFile.getAbsolutePath();
                        String name = parentFile.getName();
                        // With sortColumn date_added, a raw 1600 is stored as 1600000, while
                        // datetaken values pass through unchanged.
                        long rawDate = cursor.getLong(dateIndex);
                        // only "datetaken" is already in milliseconds
                        long date = sortColumn.equals("datetaken") ? rawDate : 1000 * rawDate;
                        // The first row for a folder creates its group and registers it in
                        // groupsByPath; later rows for that path append to the same group.
                        FolderDirectoryGroup existingGroup = (FolderDirectoryGroup) groupsByPath.get(absolutePath);
                        if (existingGroup == null) {
                            FolderDirectoryGroup newGroup = new FolderDirectoryGroup();
                            arrayList.add(newGroup);
                            newGroup.setName(name);
                            newGroup.setPath(absolutePath);
                            ArrayList<IdSizeMap> idSizeMaps = new ArrayList<>();
                            newGroup.setIdSizeMap(idSizeMaps);
                            if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
                                idSizeMaps.add(new IdSizeMap(cursor.getString(idIndex), cursor.getLong(sizeIndex), date, file.getName(), cursor.getInt(cursor.getColumnIndex("duration"))));
                            } else {
                                idSizeMaps.add(new IdSizeMap(cursor.getString(idIndex), cursor.getLong(sizeIndex), date, file.getName()));
                            }
                            groupsByPath.put(absolutePath, newGroup);
                        } else if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
                            existingGroup.getIdSizeMap().add(new IdSizeMap(cursor.getString(idIndex), cursor.getLong(sizeIndex), date, file.getName(), cursor.getInt(cursor.getColumnIndex("duration"))));
                        } else {
                            existingGroup.getIdSizeMap().add(new IdSizeMap(cursor.getString(idIndex), cursor.getLong(sizeIndex), date, file.getName()));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger2.error("lmsa", "get getFolderDirectoryGroups failed:" + e);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Creates the id 20 instance on the first call and returns the cached one afterwards. The
     * other style getters follow the same pattern with 22, 23 and 26.
     */
    public static MediaFileHelper getDefaultStyle() {
        MediaFileHelper mediaFileHelper = defaultStyle;
        if (mediaFileHelper != null) {
            return mediaFileHelper;
        }
        MediaFileHelper created = new MediaFileHelper(20);
        defaultStyle = created;
        return created;
    }

    public static MediaFileHelper getSelectedStyle() {
        MediaFileHelper mediaFileHelper = selectedStyle;
        if (mediaFileHelper != null) {
            return mediaFileHelper;
        }
        MediaFileHelper created = new MediaFileHelper(22);
        selectedStyle = created;
        return created;
    }

    public static MediaFileHelper getTodayStyle() {
        MediaFileHelper mediaFileHelper = todayStyle;
        if (mediaFileHelper != null) {
            return mediaFileHelper;
        }
        MediaFileHelper created = new MediaFileHelper(23);
        todayStyle = created;
        return created;
    }

    public static MediaFileHelper getDisabledStyle() {
        MediaFileHelper mediaFileHelper = disabledStyle;
        if (mediaFileHelper != null) {
            return mediaFileHelper;
        }
        MediaFileHelper created = new MediaFileHelper(26);
        disabledStyle = created;
        return created;
    }

    /**
     * Returns a Path holding one straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Returns the _data value of the row with the given _id, and the last row wins if several
     * match. The result is an empty string when nothing matches, the cursor is null, or an error
     * is caught and logged.
     */
    public static String queryDataPath(Context context, Uri uri, String id) {
        String path = "";
        Cursor cursor = null;
        try {
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"_id", "_data"}, "_id = ?", new String[]{id}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_data");
                    cursor.getColumnIndex("_id");
                    do {
                        path = cursor.getString(columnIndex);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger2.error("lmsa", "get getFolderDirectoryGroups failed:" + e);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }

    @Override
    public void onClick1() {
    }

    @Override
    public void onClick2() {
    }

    /**
     * Gson calls this for a fresh empty collection on each deserialized value. Id 28 gives a
     * TreeSet, whose elements must be mutually comparable and come out sorted. Any other id gives
     * a LinkedHashSet, which keeps insertion order.
     */
    @Override
    public Object construct() {
        switch (this.styleId) {
            case 28:
                return new TreeSet();
            default:
                return new LinkedHashSet();
        }
    }

    /**
     * The unlocked read skips the lock once the static instance exists. The second read inside the
     * lock stops two callers locking the same helper from each creating one.
     */
    public WifiP2pDiscoveryManager getInstance() {
        WifiP2pDiscoveryManager wifiP2pDiscoveryManager = WifiP2pDiscoveryManager.instance;
        if (wifiP2pDiscoveryManager == null) {
            synchronized (this) {
                wifiP2pDiscoveryManager = WifiP2pDiscoveryManager.instance;
                if (wifiP2pDiscoveryManager == null) {
                    wifiP2pDiscoveryManager = new WifiP2pDiscoveryManager();
                    WifiP2pDiscoveryManager.instance = wifiP2pDiscoveryManager;
                }
            }
        }
        return wifiP2pDiscoveryManager;
    }

    /**
     * The argument must be a ContactAvatar; any other type throws ClassCastException.
     */
    @Override
    public String getThumbnailPath(Object obj) {
        return ((ContactAvatar) obj).getThumbnailFIlePath();
    }
}
