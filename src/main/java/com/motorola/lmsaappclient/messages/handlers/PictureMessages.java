/*
 * Answers picture requests from the connected client, with each inner handler bound to an action
 * name by @MessageActionNames and turning the message's string parameters into a response built by
 * MessageFactory. Most handlers query the external MediaStore images table and keep only the four
 * MIME types held on the NettyServerHolder singleton, then return paths, per-picture records,
 * per-day counts or per-folder albums. The delete handlers remove both the file on disk and its
 * MediaStore row. The export handlers hand a side channel, the ServerSocket of the import/export
 * service host, to the holder's transfer methods and report the outcome as a transferStatus flag.
 */
package com.motorola.lmsaappclient.messages.handlers;

import core.NettyServerHolder;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.contact.Logger2;
import app.media.MediaFileHelper;
import app.util.CommonUtils;

import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroupSF;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.bean.PicAlbumInfo;
import com.motorola.lmsaappclient.bean.PicInfo;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds no state of its own; every handler is a non-static inner class, so creating one needs an
 * enclosing PictureMessages instance.
 */
public class PictureMessages {

    /**
     * Resolves a single image id to its file path through MediaFileHelper.queryDataPath on the
     * external images URI and wraps it in a one-element response; parameters after the first are
     * ignored.
     */
    @MessageActionNames("getPicturePathById")
    public class GetPicturePathById extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        public GetPicturePathById(String sequence) {
            super(sequence);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> stringMessage) {
            // get(0) throws IndexOutOfBoundsException when the message carries no parameters, so
            // callers must send the id.
            return MessageFactory.createResponseMessage(stringMessage, new String[]{
                    MediaFileHelper.queryDataPath(context.getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, stringMessage.getParams().get(0))
            });
        }
    }

    /**
     * Returns the folder groups known to the holder, split into those under the primary emulated
     * storage and those outside it, chosen by a flag in the request.
     */
    @MessageActionNames("getPictureFolderDirectoryGroups")
    public class GetPictureFolderDirectoryGroupsMessageHandler extends MessageHandlerAbstract<String, FolderDirectoryGroupSF, Message<String>, Message<FolderDirectoryGroupSF>> {
        /**
         * Built in the constructor from method references; the test is a plain startsWith on the
         * path, so a path such as "/storage/emulated/01/x" also counts as inside.
         */
        private Predicate<FolderDirectoryGroup> OUTSIDE_EMULATEED_STORAGE;

        private Predicate<FolderDirectoryGroup> IN_EMULATEED_STORAGE;

        public GetPictureFolderDirectoryGroupsMessageHandler(String sequence) {
            super(sequence);
            OUTSIDE_EMULATEED_STORAGE = this::isOutsideEmulatedStorage;
            IN_EMULATEED_STORAGE = this::isInEmulatedStorage;
        }

        @Override
        public Message<FolderDirectoryGroupSF> doProcess(RequestContext context, Message<String> stringMessage) {
            List<FolderDirectoryGroup> folderDirectoryGroupList;
            // The flag is true only when there is at least one parameter and the element
            // BackupUtils.getFromEnd picks at offset 1 equals "1"; the size check comes first, so
            // getFromEnd is never called on an empty list.
            boolean b = true;
            if (!(0 < stringMessage.getParams().size() && BackupUtils.getFromEnd(stringMessage.getParams(), 1).equals("1"))) {
                b = false;
            }
            // Both branches filter this same collection with complementary predicates, so every
            // group appears in exactly one of the two possible answers; empty parameters select
            // the outside-storage groups.
            Collection<FolderDirectoryGroup> sdcardFolderDGList = NettyServerHolder.getInstance().getFolderDirectoryGroups(context.getApplicationContext());
            if (b) {
                folderDirectoryGroupList = sdcardFolderDGList.stream().filter(IN_EMULATEED_STORAGE).collect(Collectors.toList());
            } else {
                folderDirectoryGroupList = sdcardFolderDGList.stream().filter(OUTSIDE_EMULATEED_STORAGE).collect(Collectors.toList());
            }
            // FolderDirectoryGroupSF.Companion.transform reshapes the filtered list into the
            // response payload type.
            return MessageFactory.createResponseMessage(stringMessage, FolderDirectoryGroupSF.Companion.transform(folderDirectoryGroupList));
        }

        private boolean isOutsideEmulatedStorage(FolderDirectoryGroup fdg) {
            return !fdg.getPath().startsWith("/storage/emulated/0");
        }

        private boolean isInEmulatedStorage(FolderDirectoryGroup fdg) {
            return fdg.getPath().startsWith("/storage/emulated/0");
        }
    }

    /**
     * Looks up the data paths of the requested image ids, keeping only rows with one of the
     * holder's four MIME types and ordering by newest modification; unknown ids or other types are
     * simply absent, so the result can be shorter than the request and is not in request order.
     */
    @MessageActionNames("getPICPathById")
    public class GetPICPathByIdMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        public GetPICPathByIdMessageHandler(String sequence) {
            super(sequence);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> stringMessage) {
            NettyServerHolder holder = NettyServerHolder.getInstance();
            List<String> params = stringMessage.getParams();
            List<String> result = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Argument order must match the placeholders in the selection: the four MIME types
                // fill "mime_type in (?,?,?,?)" first, then the ids follow in parameter order.
                List<String> selectionArgs = new ArrayList<>();
                selectionArgs.add((String) holder.firstMimeType);
                selectionArgs.add((String) holder.secondMimeType);
                selectionArgs.add((String) holder.thirdMimeType);
                selectionArgs.add((String) holder.fourthMimeType);
                // one placeholder per requested id
                StringBuilder builder = new StringBuilder(params.size());
                // Produces one placeholder per id; for ids "7","12","30" the builder yields
                // "(?,?,?)" and selectionArgs ends with 7, 12, 30, keeping the ids out of the SQL
                // text.
                builder.append("(");
                boolean first = true;
                for (String id : params) {
                    builder.append(first ? "" : ",");
                    builder.append("?");
                    selectionArgs.add(id);
                    first = false;
                }
                builder.append(")");
                cursor = context.getApplicationContext().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA},
                        "mime_type in (?,?,?,?) and _id in " + builder.toString(),
                        selectionArgs.toArray(new String[0]),
                        "date_modified desc");
                // A null cursor or one with no rows leaves the result empty.
                if (cursor != null && cursor.moveToFirst()) {
                    int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    do {
                        result.add(cursor.getString(dataColumn));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any exception is logged and the paths read so far are still returned.
                Logger2.error("lmsa", "get pic path list by id error:" + e);
            } finally {
                // Runs on both the success and error paths so the cursor is released either way.
                if (null != cursor) {
                    cursor.close();
                }
            }
            return MessageFactory.createResponseMessage(stringMessage, result);
        }
    }

    /**
     * Lists the pictures in one folder whose capture day matches a requested day: parameter 0 is
     * the folder passed to CommonUtils.isDirectoryPrefix and parameter 1 is a "yyyy-MM-dd" day.
     */
    @MessageActionNames("getPICIdList")
    public class GetPICIdListMessageHandler extends MessageHandlerAbstract<String, PicInfo, Message<String>, Message<PicInfo>> {

        public GetPICIdListMessageHandler(String sequence) {
            super(sequence);
        }
        
        @Override
        public Message<PicInfo> doProcess(RequestContext context, Message<String> stringMessage) {
            NettyServerHolder holder = NettyServerHolder.getInstance();
            List<PicInfo> result = new ArrayList<>();
            String path = stringMessage.getParams().get(0);
            String date = stringMessage.getParams().get(1);
            Logger2.info("lmsa", "getPicListid:" + path);
            Cursor cursor = null;
            try {
                cursor = context.getApplicationContext().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id", "datetaken", "_display_name", "mime_type", "_size", "_data", "date_modified"},
                        "mime_type in (?,?,?,?)",
                        new String[]{(String) holder.firstMimeType, (String) holder.secondMimeType, (String) holder.thirdMimeType, (String) holder.fourthMimeType},
                        "date_modified desc");
                if (cursor != null && cursor.moveToFirst()) {
                    DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                    int idColumn = cursor.getColumnIndex("_id");
                    int dateTakenColumn = cursor.getColumnIndex("datetaken");
                    int dateModifiedColumn = cursor.getColumnIndex("date_modified");
                    int nameColumn = cursor.getColumnIndex("_display_name");
                    int mimeTypeColumn = cursor.getColumnIndex("mime_type");
                    int sizeColumn = cursor.getColumnIndex("_size");
                    int dataColumn = cursor.getColumnIndex("_data");
                    // The day is parsed only after a row exists, so a malformed date costs nothing
                    // when there are no pictures and otherwise raises a ParseException that is
                    // logged, leaving an empty result.
                    long dayStart = dayFormat.parse(date).getTime();
                    // The window is half-open, midnight of the parsed day in the default time zone
                    // plus 86,400,000 ms; with dayStart D a picture at D+86,399,999 is included
                    // and one at D+86,400,000 falls into the next day.
                    long dayEnd = 86400000L + dayStart;
                    DateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    do {
                        if (CommonUtils.isDirectoryPrefix(cursor.getString(dataColumn), path)) {
                            long dateTaken = cursor.getLong(dateTakenColumn);
                            // date_modified is stored in seconds while datetaken is in
                            // milliseconds, so it is scaled by 1000 before the two can be compared
                            // with the window.
                            long dateModified = cursor.getLong(dateModifiedColumn) * 1000L;
                            // without a capture time the modification time decides the day
                            long time = dateTaken == 0L ? dateModified : dateTaken;
                            // Rows outside the window are skipped; the list keeps the query's
                            // date_modified order, not the order of the chosen time.
                            if (time >= dayStart && time < dayEnd) {
                                // Each record carries id, display name, the chosen time formatted
                                // to the minute in the default zone, MIME type and size in bytes.
                                result.add(new PicInfo(cursor.getString(idColumn),
                                        cursor.getString(nameColumn), minuteFormat.format(new Date(time)),
                                        cursor.getString(mimeTypeColumn), cursor.getLong(sizeColumn)));
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger2.error("lmsa", "get pics id list error:" + e);
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
            return MessageFactory.createResponseMessage(stringMessage, result);
        }

    }

    /**
     * Counts the pictures of one folder per day and returns one key/value pair per day, the key
     * being "yyyy-MM-dd" and the value the count as a decimal string.
     */
    @MessageActionNames("getPICGroupList")
    public class GetPICGroupListMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public GetPICGroupListMessageHandler(String sequence) {
            super(sequence);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> stringMessage) {
            NettyServerHolder glasses = NettyServerHolder.getInstance();
            String path = stringMessage.getParams().get(0);
            Logger2.info("lmsa", "getPicListid:" + path);
            List<KeyValueBean> list = new ArrayList<>();

            Cursor cursor = null;
            String[] GALLERY_PROJECTION = new String[]{
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_MODIFIED
            };
            try {
                // The OR chain over four placeholders selects the same MIME types as the other
                // handlers; the datetaken ordering does not carry into the answer because the
                // counts pass through a HashMap.
                cursor = context.getApplicationContext().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        GALLERY_PROJECTION,
                        " (mime_type=? or mime_type=? or  mime_type=? or  mime_type=?)",
                        new String[]{(String) glasses.firstMimeType, (String) glasses.secondMimeType, (String) glasses.thirdMimeType, (String) glasses.fourthMimeType},
                        MediaStore.Images.Media.DATE_TAKEN + " desc");
                // A null cursor or an empty table yields an empty list.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int dateTakenColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                        int dateAddColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
                        int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        Map<String, Integer> map = new HashMap<>();
                        DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                        long datetaken;
                        long dateadd;
                        do {
                            String retPath = cursor.getString(dataColumn);
                            if (CommonUtils.isDirectoryPrefix(retPath, path)) {
                                datetaken = cursor.getLong(dateTakenColumn);
                                String dateStr;
                                // Same fallback as the day listing: a zero datetaken means the
                                // modification time in seconds, scaled to milliseconds, decides
                                // the day.
                                if (datetaken == 0) {
                                    dateadd = cursor.getLong(dateAddColumn);
                                    Date dt = new Date(dateadd * 1000);
                                    dateStr = date.format(dt);
                                } else {
                                    Date dt = new Date(datetaken);
                                    dateStr = date.format(dt);
                                }
                                // Counting per formatted day; three pictures on one day leave that
                                // key at 3 after the first put of 1 and two increments.
                                Integer num = map.get(dateStr);
                                if (num == null) {
                                    map.put(dateStr, 1);
                                } else {
                                    map.put(dateStr, num + 1);
                                }
                            }
                        }
                        while (cursor.moveToNext());

                        // Entries come out in HashMap iteration order, so the client receives the
                        // days unsorted.
                        for (Map.Entry<String, Integer> m : map.entrySet()) {
                            KeyValueBean bean = new KeyValueBean();
                            bean.setKey(m.getKey());
                            bean.setValue(m.getValue().toString());
                            list.add(bean);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure mid-scan is logged; since the list is built only after the scan ends,
                // an error during the loop returns no days at all.
                Logger2.error("lmsa", "get pic group list error:" + e);
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

            return MessageFactory.createResponseMessage(stringMessage, list);
        }

    }

    /**
     * Builds one album per parent folder that holds at least one picture of the four MIME types,
     * with the folder's absolute path as both id and path, its last name segment as name, and the
     * number of matching pictures.
     */
    @MessageActionNames("getPICAlbumsInfo")
    public class GetPICAlbumsInfoMessageHandler extends MessageHandlerAbstract<String, PicAlbumInfo, Message<String>, Message<PicAlbumInfo>> {

        public GetPICAlbumsInfoMessageHandler(String sequence) {
            super(sequence);
        }

        @Override
        public Message<PicAlbumInfo> doProcess(RequestContext context, Message<String> stringMessage) {
            NettyServerHolder holder = NettyServerHolder.getInstance();
            Logger2.debug("lmsa", "getAllPicAlbumInfo");
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            List<PicAlbumInfo> result = new ArrayList<>();
            Cursor cursor = null;
            try {
                // No selection is passed, so every external image is read and the MIME filter is
                // applied in Java instead.
                cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"mime_type", "_data"}, null, null, "date_modified desc");
                if (cursor != null && cursor.moveToFirst()) {
                    Map<String, PicAlbumInfo> albums = new HashMap<>();
                    int mimeTypeColumn = cursor.getColumnIndex("mime_type");
                    int dataColumn = cursor.getColumnIndex("_data");
                    do {
                        String mimeType = cursor.getString(mimeTypeColumn);
                        // equalsIgnoreCase matches types whatever their letter case, and a null
                        // MIME type from the row compares false, so such rows are skipped.
                        if (((String) holder.firstMimeType).equalsIgnoreCase(mimeType)
                                || ((String) holder.secondMimeType).equalsIgnoreCase(mimeType)
                                || ((String) holder.thirdMimeType).equalsIgnoreCase(mimeType)
                                || ((String) holder.fourthMimeType).equalsIgnoreCase(mimeType)) {
                            // pictures are grouped into albums by their parent folder
                            File parentFile = new File(cursor.getString(dataColumn)).getParentFile();
                            String absolutePath = parentFile.getAbsolutePath();
                            PicAlbumInfo info = albums.get(absolutePath);
                            // An album enters the result list only on its first picture; because
                            // rows arrive newest-modified first, albums are ordered by their most
                            // recently modified picture.
                            if (info == null) {
                                info = new PicAlbumInfo();
                                info.setId(absolutePath);
                                info.setName(parentFile.getName());
                                info.setPath(parentFile.getAbsolutePath());
                                info.setPicsCount(1);
                                result.add(info);
                            } else {
                                // The counted object is the one already held in the result list,
                                // so incrementing it here updates the response too.
                                info.setPicsCount(info.getPicsCount() + 1);
                            }
                            // For an existing album this stores the same reference again; the map
                            // only serves to find an album by folder path.
                            albums.put(absolutePath, info);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // the albums collected so far are returned
                Logger2.error("lmsa", "get pic albums info error:" + e);
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
            return MessageFactory.createResponseMessage(stringMessage, result);
        }

    }

    /**
     * Deletes each requested image, file first and then its MediaStore row, and always answers
     * actionStatus "true" whatever happened per id.
     */
    @MessageActionNames("deletePICById")
    public class DeletePICByIdMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public DeletePICByIdMessageHandler(String sequence) {
            super(sequence);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> stringMessage) {
            List<String> params = stringMessage.getParams();
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            for (String id : params) {
                String[] selectionArgs = new String[]{id};
                // Long.parseLong runs before the try, so a non-numeric id throws
                // NumberFormatException out of the handler after earlier ids were already deleted.
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                try {
                    // The id is both appended to the URI and bound to "_id=?", so the query and
                    // the later delete target the same single row.
                    Cursor cursor = contentResolver.query(uri, new String[]{"_data"}, "_id=?", selectionArgs, null);
                    if (cursor.moveToFirst()) {
                        File file = new File(cursor.getString(0));
                        if (file.exists() && file.isFile()) {
                            // The return of File.delete is not checked, and the MediaStore row is
                            // deleted below whether or not a file was found.
                            file.delete();
                        }
                    }
                    // The cursor is closed before the row is removed; a SecurityException skips
                    // only the current id and the loop moves on to the next one.
                    cursor.close();
                    contentResolver.delete(uri, "_id=?", selectionArgs);
                } catch (SecurityException e) {
                    // failures are not reported for this action
                }
            }
            return MessageFactory.createResponseMessage(stringMessage, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(true))});
        }

    }

    /**
     * Deletes each requested image like the handler above but reports one status per id, in
     * request order, so the client can tell which deletions were refused.
     */
    @MessageActionNames("deletePicturesById")
    public class DeletePicturesByIdMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        public DeletePicturesByIdMessageHandler(String sequence) {
            super(sequence);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> stringMessage) {
            List<String> params = stringMessage.getParams();
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            // one status per id: "0" deleted, "1" refused
            List<String> result = new ArrayList<>();
            for (String id : params) {
                String[] selectionArgs = new String[]{id};
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                // The query runs before the try, so only a SecurityException raised by the file
                // steps or the row delete is turned into a "1" status.
                Cursor cursor = contentResolver.query(uri, new String[]{"_data"}, "_id=?", selectionArgs, null);
                try {
                    if (cursor.moveToFirst()) {
                        File file = new File(cursor.getString(0));
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }
                    contentResolver.delete(uri, "_id=?", selectionArgs);
                    // "0" is recorded once the delete call returns, without checking how many rows
                    // it removed; for ids "5" and "9" where "9" is refused the result is
                    // ["0","1"].
                    result.add("0");
                } catch (SecurityException e) {
                    Logger2.error("SecurityException", "Delete pictures throw exception:" + e.getMessage());
                    result.add("1");
                }
                // Closed after either outcome, once the status for this id has been added.
                cursor.close();
            }
            return MessageFactory.createResponseMessage(stringMessage, result);
        }

    }

    /**
     * Forwards an album export to the holder: parameter 0 and parameter 1 parsed as an int go to
     * exportAlbumFiles together with the service host's ServerSocket and the request sequence, and
     * the boolean outcome becomes transferStatus.
     */
    @MessageActionNames("exportPICAlbumVirtualFiles")
    public class ExportPICAlbumVirtualFilesMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public ExportPICAlbumVirtualFilesMessageHandler(String sequence) {
            super(sequence);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> stringMessage) {
            // The service host must be an ImportExportServiceHost for the cast to succeed, and a
            // non-numeric second parameter throws NumberFormatException before any transfer
            // starts.
            return MessageFactory.createResponseMessage(stringMessage, new KeyValueBean[]{new KeyValueBean("transferStatus", String.valueOf(NettyServerHolder.getInstance().exportAlbumFiles(context.getApplicationContext(), stringMessage.getParams().get(0), Integer.parseInt(stringMessage.getParams().get(1)), ((ImportExportServiceHost) getImportExportServiceHost()).serverSocket, stringMessage.getSequence())))});
        }

    }

    /**
     * Streams thumbnails of the given image ids over a separate socket accepted from the service
     * host's ServerSocket, then answers on the normal channel with whether the transfer finished.
     */
    @MessageActionNames("exportPICThumbnail")
    public class ExportPICThumbnailMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public ExportPICThumbnailMessageHandler(String sequence) {
            super(sequence);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> stringMessage) {
            NettyServerHolder holder = NettyServerHolder.getInstance();
            Context applicationContext = context.getApplicationContext();
            List<String> params = stringMessage.getParams();
            ServerSocket serverSocket = ((ImportExportServiceHost) getImportExportServiceHost()).serverSocket;
            String sequence = stringMessage.getSequence();
            boolean transferred;
            // Locking the holder singleton serializes this with any other code that locks the same
            // instance, so two thumbnail exports cannot race for the same accept.
            synchronized (holder) {
                Socket socket = null;
                try {
                    // wait for the client channel, announce it is ready, then stream the thumbnails
                    socket = serverSocket.accept();
                    // The sequence is embedded so the client can tie this channel to the request
                    // that asked for it.
                    String command = "{'action':'fileTransferChannelIsReady','sequence':'" + sequence
                            + "','params':[]}\\r\\n";
                    OutputStream outputStream = socket.getOutputStream();
                    Logger2.info("lmsa", "fileReadyCommand:" + command);
                    outputStream.write(CommonUtils.encryptToBase64(command.getBytes(), Boolean.FALSE));
                    outputStream.flush();
                    // No thumbnail is sent until the client has replied for this sequence on the
                    // new socket.
                    NettyServerHolder.awaitReply(socket.getInputStream(), sequence);
                    // The ids are parsed only after the handshake; a non-numeric id throws, which
                    // lands in the catch and yields transferStatus false.
                    ArrayList<Long> ids = new ArrayList<>();
                    for (String id : params) {
                        ids.add(Long.parseLong(id));
                    }
                    NettyServerHolder.sendThumbnails(applicationContext, socket, ids, sequence);
                    socket.close();
                    // Reached only after sendThumbnails returns and the socket is closed.
                    transferred = true;
                } catch (Exception e) {
                    Logger2.error("lmsa", "\u53d1\u9001\u9519\u8bef:");
                    e.printStackTrace();
                    transferred = false;
                    // On any failure the socket is closed quietly if it was accepted, so a
                    // half-open channel is never left behind.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            // The status travels back on the request's own channel, not on the side socket used
            // for the thumbnails.
            return MessageFactory.createResponseMessage(stringMessage, new KeyValueBean[]{new KeyValueBean("transferStatus", String.valueOf(transferred))});
        }

    }

    /**
     * Makes the same exportAlbumFiles call with the same arguments as the album virtual-files
     * handler, so both actions give identical answers for identical parameters.
     */
    @MessageActionNames("exportPICThumbnailAlbumFiles")
    public class ExportPICThumbnailAlbumFilesMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public ExportPICThumbnailAlbumFilesMessageHandler(String sequence) {
            super(sequence);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> stringMessage) {
            NettyServerHolder glasses = NettyServerHolder.getInstance();
            Context applicationContext = context.getApplicationContext();
            // The same rules apply as in that handler: parameter 1 must parse as an int and the
            // service host must be an ImportExportServiceHost.
            return MessageFactory.createResponseMessage(stringMessage, new KeyValueBean[]{new KeyValueBean("transferStatus", String.valueOf(glasses.exportAlbumFiles(applicationContext, stringMessage.getParams().get(0), Integer.parseInt(stringMessage.getParams().get(1)), ((ImportExportServiceHost) getImportExportServiceHost()).serverSocket, stringMessage.getSequence())))});
        }

    }

}
