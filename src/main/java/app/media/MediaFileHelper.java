package app.media;

import R3.x_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.ObjectConstructor;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.ContactAvatar;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.IdSizeMap;
import com.motorola.lmsaappclient.bean.InternalFileBean;
import com.motorola.lmsaappclient.filebusiness.FileBusinessListener;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.handlers.MessageOutputHolder;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import app.bytes.ByteTables;
import app.calendar.CalendarItemAttrs;
import app.check.Checks;
import app.codec.HexUtils;
import app.contact.Logger2;
import app.contact.SystemUtil;
import app.util.DataUtils;
import app.display.DimensionUtils;
import app.files.FileSortKey;
import app.install.InstallerListener;
import app.tabs.ContentSizedView;
import app.text.CharsetNames;
import app.util.CommonUtils;
import app.wifi.p2p.WifiP2pDiscoveryManager;

/**
 * One object serves several callback roles. Only construct() reads styleId, and the static fields
 * cache shared instances.
 */
public class MediaFileHelper implements ProfileInstallCallback, InstallerListener, i0_2, FileBusinessListener, ObjectConstructor {
    public static MediaFileHelper disabledStyle;
    public static MediaFileHelper defaultStyle;
    public static MediaFileHelper fallbackStyle;
    public static MediaFileHelper selectedStyle;
    public static MediaFileHelper todayStyle;
    public static MediaFileHelper lastCreated;
    public static MediaFileHelper sharedInstance;
    /**
     * 28 makes construct() return a TreeSet; any other value gives a LinkedHashSet.
     */
    public final int styleId;

    public MediaFileHelper(int styleId) {
        this.styleId = styleId;
    }

    /**
     * Fails through Checks when any inset is negative. styleId is always 18 on this path.
     */
    public MediaFileHelper(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, X1.k_2 shapeAppearance, Rect insets) {
        this.styleId = 18;
        Checks.checkNonNegative(insets.left);
        Checks.checkNonNegative(insets.top);
        Checks.checkNonNegative(insets.right);
        Checks.checkNonNegative(insets.bottom);
    }

    /**
     * equals() with a missing property gives false rather than throwing.
     */
    public static boolean isDalvikVm() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Depth-first. Each directory gets one group holding only its own readable files, never its
     * descendants'. A group is added after its subdirectories are scanned, so child groups come
     * before their parent. A directory holding only subdirectories adds no group.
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
        // Entries are visited in descending FileSortKey order, which also fixes the order inside
        // idSizeMaps. Arrays.asList is fixed-size, but sorting in place is allowed.
        files.sort(Comparator.comparingLong(new FileSortKey()).reversed());
        if (files.isEmpty()) {
            return;
        }
        Iterator<File> iterator = files.iterator();
        while (iterator.hasNext()) {
            File child = iterator.next();
            // Anything that is not a readable regular file is recursed into, unreadable files
            // included. For a non-directory, listFiles() returns null and that call returns at
            // once.
            if (child.isFile() && child.canRead()) {
                // Files with these trash prefixes are left out of the listing and of
                // countDownloadedFiles.
                if (!child.getName().startsWith(".trashed") && !child.getName().startsWith(".fmtrashed") && !child.getName().startsWith(".fmtrash.zip.del")) {
                    idSizeMaps.add(new IdSizeMap(child.getAbsolutePath(), child.length(), child.lastModified(), child.getName()));
                }
            } else {
                scanFolderGroups(child, groups);
            }
        }
        // An empty group is never added, so every group in the result holds at least one file.
        if (!idSizeMaps.isEmpty()) {
            groups.add(folderDirectoryGroup);
        }
    }

    /**
     * Breadth-first walk that matches names case-insensitively and sends every hit at once as its
     * own one-item response. The root is tested only by name. A plain-file root returns without
     * sending anything.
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
                // The shared items list is cleared before each send, so each message carries
                // exactly one bean.
                List<InternalFileBean> items = messageOutputHolder.items;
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
                        // Subdirectories are matched when polled at the top of the loop, so each
                        // directory hit is sent exactly once.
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

    // Binary search over the newline-separated entries of the table for the given labels.
    public static final String searchSuffixTable(byte[] table, byte[][] labels, int labelIndex) {
        int end;
        int compareResult;
        int labelByte;
        byte[] publicSuffixBytes = PublicSuffixDatabase.e;
        // The table must be sorted bytewise, with every entry ended by a newline (10), the last
        // one included; otherwise the scan for the entry end runs past the array. Labels from
        // labelIndex on must be non-empty. Returns the matching entry, or null.
        int high = table.length;
        int low = 0;
        while (low < high) {
            // Backs up to just after the newline before mid, or to index 0. For "a\nb\nc\n", mid
            // is 3, a newline, so start is 4 and the entry is "c".
            int mid = (low + high) / 2;
            while (mid > -1 && table[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            // Starts at 1, so entries are assumed to be at least one byte long.
            int offset = 1;
            while (true) {
                end = start + offset;
                if (table[end] == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            int labelOffset = 0;
            int entryOffset = 0;
            boolean expectDot = false;
            while (true) {
                // Labels are compared as if joined by dots (46): {"co","uk"} is compared as
                // "co.uk".
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    byte rawLabelByte = labels[currentLabel][labelOffset];
                    byte[] byteTable = ByteTables.TABLE;
                    labelByte = rawLabelByte & 255;
                }
                byte entryByte = table[start + entryOffset];
                byte[] entryByteTable = ByteTables.TABLE;
                // Bytes are compared unsigned, matching the table's bytewise order.
                compareResult = labelByte - (entryByte & 255);
                if (compareResult != 0) {
                    break;
                }
                entryOffset++;
                labelOffset++;
                if (entryOffset == entryLength) {
                    break;
                }
                if (labels[currentLabel].length != labelOffset) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // -1 because the dot step below still increments labelOffset, leaving it at 0 for
                // the next label.
                labelOffset = -1;
                expectDot = true;
            }
            // Negative means the key sorts before this entry, so the search goes left. Positive
            // moves past this entry to the right.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // One side is always zero here, since the loop stopped when the entry or the
                // labels ran out. Dots are not counted. Both zero means an exact match. Labels
                // {"co","uk"} against entry "co" leave 2 label bytes, so the search moves right.
                int entryRemaining = entryLength - entryOffset;
                int labelRemaining = labels[currentLabel].length - labelOffset;
                int labelCount = labels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    labelRemaining += labels[next].length;
                }
                if (labelRemaining >= entryRemaining) {
                    if (labelRemaining <= entryRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        v3.h_2.d(charset, "UTF_8");
                        return new String(table, start, entryLength, charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    public static ArrayList toProtocolNames(List list) {
        v3.h_2.e(list, "protocols");
        ArrayList protocols = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Every element must be an x_2. Only x_2.HTTP_1_0 is dropped; the rest keep list
            // order.
            if ((x_2) next != x_2.HTTP_1_0) {
                protocols.add(next);
            }
        }
        ArrayList names = new ArrayList(k3.i.F(protocols, 10));
        for (x_2 protocol : (ArrayList<x_2>) protocols) {
            names.add(protocol.b);
        }
        return names;
    }

    /**
     * A null view gives an empty RectF.
     */
    public static RectF getTabIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        boolean isContentSized = view instanceof ContentSizedView;
        // Content-sized views get a rect centred on the view and at least 24dp wide. Other views,
        // or any view when tabLayout.r0 is set, use the full view bounds.
        if (!tabLayout.r0 && isContentSized) {
            ContentSizedView contentSizedView = (ContentSizedView) view;
            int contentWidth = contentSizedView.getContentWidth();
            int contentHeight = contentSizedView.getContentHeight();
            int minWidth = (int) DimensionUtils.dpToPx(contentSizedView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int centerX = (contentSizedView.getRight() + contentSizedView.getLeft()) / 2;
            int centerY = (contentSizedView.getBottom() + contentSizedView.getTop()) / 2;
            // Integer halving drops odd pixels: centre 200 and width 49 give 176..224, which is 48
            // px wide.
            int halfWidth = contentWidth / 2;
            int halfHeight = contentHeight / 2;
            return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public static byte[] encodeProtocols(List list) {
        v3.h_2.e(list, "protocols");
        // For each name, the length is passed before the characters. The length is
        // String.length(), a UTF-16 char count.
        e4.f_2 buffer = new e4.f_2();
        for (String str : (ArrayList<String>) toProtocolNames(list)) {
            buffer.H(str.length());
            buffer.N(str);
        }
        return buffer.B(buffer.f);
    }

    /**
     * A styleResId of 0 fails the check. Missing insets and stroke width read as 0, and the insets
     * then go through the constructor's non-negative checks.
     */
    public static MediaFileHelper fromAttributes(Context context, int styleResId) {
        boolean hasStyle;
        if (styleResId != 0) {
            hasStyle = true;
        } else {
            hasStyle = false;
        }
        Checks.checkArgument(hasStyle, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, CalendarItemAttrs.MaterialCalendarItem);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(CalendarItemAttrs.MaterialCalendarItem_android_insetLeft, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(CalendarItemAttrs.MaterialCalendarItem_android_insetTop, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(CalendarItemAttrs.MaterialCalendarItem_android_insetRight, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(CalendarItemAttrs.MaterialCalendarItem_android_insetBottom, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList colorStateListFromArray = SystemUtil.getColorStateListFromArray(context, obtainStyledAttributes, CalendarItemAttrs.MaterialCalendarItem_itemFillColor);
        ColorStateList colorStateListFromArray2 = SystemUtil.getColorStateListFromArray(context, obtainStyledAttributes, CalendarItemAttrs.MaterialCalendarItem_itemTextColor);
        ColorStateList colorStateListFromArray3 = SystemUtil.getColorStateListFromArray(context, obtainStyledAttributes, CalendarItemAttrs.MaterialCalendarItem_itemStrokeColor);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(CalendarItemAttrs.MaterialCalendarItem_itemStrokeWidth, 0);
        X1.k_2 shapeAppearance = X1.k_2.a(context, obtainStyledAttributes.getResourceId(CalendarItemAttrs.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(CalendarItemAttrs.MaterialCalendarItem_itemShapeAppearanceOverlay, 0), new X1.a_2(0)).a();
        // Recycled only once every value is read; nothing below touches the TypedArray.
        obtainStyledAttributes.recycle();
        return new MediaFileHelper(colorStateListFromArray, colorStateListFromArray2, colorStateListFromArray3, dimensionPixelSize, shapeAppearance, rect);
    }

    /**
     * Size is a decimal string, "0" for folders. Type is the text after the last dot: "a.tar.gz"
     * gives "gz", a name without a dot gives the whole name, and a trailing dot gives "".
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
     * Odd length throws IllegalArgumentException. Each pair is read high digit first: "1f" gives
     * (1 << 4) + 15 = 31.
     */
    public static e4.i decodeHex(String str) {
        if (str.length() % 2 == 0) {
            byte[] bytes = new byte[str.length() / 2];
            for (int index = 0; index < bytes.length; index++) {
                int charIndex = index * 2;
                bytes[index] = (byte) ((HexUtils.decodeHexDigit(str.charAt(charIndex)) << 4) + HexUtils.decodeHexDigit(str.charAt(charIndex + 1)));
            }
            return new e4.i(bytes);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
    }

    public static e4.i stringToByteString(String str) {
        v3.h_2.e(str, "<this>");
        byte[] bytes = str.getBytes(CharsetNames.DEFAULT);
        v3.h_2.d(bytes, "this as java.lang.String).getBytes(charset)");
        e4.i byteString = new e4.i(bytes);
        byteString.i_2 = str;
        return byteString;
    }

    /**
     * Rescans both download trees on every call. The count is the number of files across all
     * groups.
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
     * Groups from the primary Downloads come first, then those under the path from
     * SystemUtil.getStoragePath. A missing directory is skipped.
     */
    public static ArrayList<FolderDirectoryGroup> getDownloadFolderGroups() {
        ArrayList<FolderDirectoryGroup> arrayList = new ArrayList<>();
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (externalStoragePublicDirectory.isDirectory()) {
            scanFolderGroups(externalStoragePublicDirectory, arrayList);
        }
        String storagePath = SystemUtil.getStoragePath(true, LmsaApplication.appContext);
        if (storagePath != "") {
            File file = new File(storagePath, Environment.DIRECTORY_DOWNLOADS);
            if (file.isDirectory()) {
                scanFolderGroups(file, arrayList);
            }
        }
        return arrayList;
    }

    /**
     * Groups rows by parent directory. Groups appear in the order their first row arrives, which
     * is descending sortColumn, and rows in a group keep that order. On any Exception the groups
     * built so far are returned. The cursor is closed on every path.
     */
    public static ArrayList<FolderDirectoryGroup> queryMediaFolderGroups(Context context, Uri uri, String sortColumn, String selection, String[] selectionArgs) {
        ArrayList<FolderDirectoryGroup> arrayList = new ArrayList<>();
        HashMap groupsByPath = new HashMap();
        Cursor cursor = null;
        try {
            try {
                ArrayList projection = new ArrayList(Arrays.asList("_id", "_data", "_size", sortColumn));
                // Identity comparison: only this exact Uri instance adds the duration column. An
                // equal Uri built elsewhere is handled as non-video.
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
                        File file = new File(cursor.getString(dataIndex));
                        File parentFile = file.getParentFile();
                        // A null _data, or one with no parent, throws here. The catch below logs
                        // it and ends the scan with partial results.
                        String absolutePath = parentFile.getAbsolutePath();
                        String name = parentFile.getName();
                        long rawDate = cursor.getLong(dateIndex);
                        // only "datetaken" is already in milliseconds
                        long date = sortColumn.equals("datetaken") ? rawDate : 1000 * rawDate;
                        FolderDirectoryGroup existingGroup = (FolderDirectoryGroup) groupsByPath.get(absolutePath);
                        // The map keeps one group per absolute parent path. arrayList holds the
                        // same objects in first-seen order.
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
     * Created on first call and cached in defaultStyle, so later calls return the same instance
     * with styleId 20. The selected, today and disabled styles do the same with 22, 23 and 26.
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

    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Returns "" when no row matches or the query fails. If several rows share the id, the last
     * row's _data wins. The cursor is closed on every path.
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
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Only left and right move, each taken from the matching edges of the two tab rects and
     * fraction through D1.a_2.c. Top and bottom stay as the drawable already has them. Edges are
     * truncated to int first.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        RectF tabIndicatorBounds = getTabIndicatorBounds(tabLayout, view);
        RectF tabIndicatorBounds2 = getTabIndicatorBounds(tabLayout, view2);
        drawable.setBounds(D1.a_2.c((int) tabIndicatorBounds.left, fraction, (int) tabIndicatorBounds2.left), drawable.getBounds().top, D1.a_2.c((int) tabIndicatorBounds.right, fraction, (int) tabIndicatorBounds2.right), drawable.getBounds().bottom);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public g0_2 g(Class cls) {
        return DataUtils.createViewModel(cls);
    }

    /**
     * creationExtras is ignored; every path ends in DataUtils.createViewModel.
     */
    @Override
    public g0_2 j(Class cls, M0.c_2 creationExtras) {
        return g(cls);
    }

    @Override
    public g0_2 n(v3.d_2 kClass, M0.c_2 creationExtras) {
        // Converts to a Java class first, then follows the same path as j().
        return j(DataUtils.toJavaClass(kClass), creationExtras);
    }

    /**
     * Codes 6, 7 and 8 log at error level with serializable cast to Throwable, so for those it
     * must be a Throwable or null. Code 9 and unknown codes log an empty message at debug level.
     */
    @Override
    public void onResult(int resultCode, Serializable serializable) {
        String str;
        switch (resultCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        }
    }

    @Override
    public Object construct() {
        // A TreeSet needs mutually comparable elements. The LinkedHashSet keeps insertion order.
        switch (this.styleId) {
            case 28:
                return new TreeSet();
            default:
                return new LinkedHashSet();
        }
    }

    /**
     * Creates WifiP2pDiscoveryManager.instance if it is unset, then returns it.
     */
    public WifiP2pDiscoveryManager getInstance() {
        WifiP2pDiscoveryManager wifiP2pDiscoveryManager = WifiP2pDiscoveryManager.instance;
        if (wifiP2pDiscoveryManager == null) {
            synchronized (this) {
                // Read again under the lock, since another caller holding the same lock may have
                // set it meanwhile.
                wifiP2pDiscoveryManager = WifiP2pDiscoveryManager.instance;
                if (wifiP2pDiscoveryManager == null) {
                    wifiP2pDiscoveryManager = new WifiP2pDiscoveryManager();
                    WifiP2pDiscoveryManager.instance = wifiP2pDiscoveryManager;
                }
            }
        }
        return wifiP2pDiscoveryManager;
    }

    @Override
    public String getThumbnailPath(Object obj) {
        // obj must be a ContactAvatar, or the cast throws ClassCastException.
        return ((ContactAvatar) obj).getThumbnailFIlePath();
    }
}
