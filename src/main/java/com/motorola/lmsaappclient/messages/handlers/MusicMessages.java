/*
 * Answers audio-related request messages from the MediaStore external audio table. Each inner
 * handler is tied to one action name by its annotation. Its doProcess reads the request
 * parameters, queries or changes media rows and files through the application context's
 * ContentResolver, and wraps the result with MessageFactory.createResponseMessage. The handlers
 * share no state. The only required call order is inside the ringtone handler: copy the file, run
 * the media scan, and only then look up and flag the copy's row.
 */
package com.motorola.lmsaappclient.messages.handlers;

import app.contact.FileUtils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroupSF;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.bean.MusicFile;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;

import app.contact.Logger2;
import app.delegate.CompositeDelegate;
import app.media.MediaFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Groups the music handlers as inner classes. Each handler's constructor only passes its action
 * string to MessageHandlerAbstract.
 */
public class MusicMessages {

    /**
     * Answers with the id of every external audio row, most recently modified first. The list
     * stays null when the query yields no cursor, no rows, or throws.
     */
    @MessageActionNames("getMusicIdList")
    public class GetMusicIdListMessageHandler
            extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
        public GetMusicIdListMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> message) {
            Context applicationContext = requestContext.getApplicationContext();
            Cursor cursor = null;
            ArrayList<String> list = null;
            try {
                // Only _id is fetched, sorted by date_modified descending, so the order of the
                // response is the order of the ids.
                cursor = applicationContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id"}, null, null, "date_modified desc");
                // With zero rows the list is never created, so null, not an empty list, is handed
                // to the response factory.
                if (cursor != null && cursor.moveToFirst()) {
                    list = new ArrayList<>();
                    int idIndex = cursor.getColumnIndex("_id");
                    while (!cursor.isAfterLast()) {
                        list.add(cursor.getString(idIndex));
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
                // Exceptions are only logged. Ids read before the failure are still returned,
                // because the list already exists.
                Logger2.log("lmsa", "Get music id list throw exception:" + e.toString());
            } finally {
                // Closing in finally releases the cursor on both the normal and the exception
                // path.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return MessageFactory.createResponseMessage(message, list);
        }
    }

    /**
     * Returns every audio row whose display name contains the first parameter. The match is
     * case-sensitive: "love" matches "Lovely love.mp3" but not "Love.mp3".
     */
    @MessageActionNames("getMusicListByName")
    public class GetMusicListByNameMessageHandler
            extends MessageHandlerAbstract<String, MusicFile, Message<String>, Message<MusicFile>> {
        public GetMusicListByNameMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<MusicFile> doProcess(RequestContext requestContext, Message<String> message) {
            Context applicationContext = requestContext.getApplicationContext();
            String name = message.getParams().get(0);
            Cursor cursor = null;
            ArrayList<MusicFile> list = null;
            try {
                // There is no selection or sort, so every row is read and the filtering happens in
                // Java. The result keeps the provider's default order.
                cursor = applicationContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id", "title", "_display_name", "duration", "artist", "album_id", "_size",
                                "album", "date_modified", "date_added"}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    list = new ArrayList<>();
                    int idIndex = cursor.getColumnIndex("_id");
                    int titleIndex = cursor.getColumnIndex("title");
                    int durationIndex = cursor.getColumnIndex("duration");
                    int displayNameIndex = cursor.getColumnIndex("_display_name");
                    int artistIndex = cursor.getColumnIndex("artist");
                    int albumIdIndex = cursor.getColumnIndex("album_id");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    int albumIndex = cursor.getColumnIndex("album");
                    int dateModifiedIndex = cursor.getColumnIndex("date_modified");
                    int dateAddedIndex = cursor.getColumnIndex("date_added");
                    do {
                        String displayName = cursor.getString(displayNameIndex);
                        // An empty search string matches every row, because every string contains
                        // "".
                        if (displayName.contains(name)) {
                            MusicFile file = new MusicFile();
                            file.setId(cursor.getString(idIndex));
                            // The title column goes into the file name and _display_name into the
                            // display name.
                            file.setFileName(cursor.getString(titleIndex));
                            file.setDisplayName(displayName);
                            file.setDuration(cursor.getString(durationIndex));
                            file.setArtist(cursor.getString(artistIndex));
                            file.setAlbumId(cursor.getString(albumIdIndex));
                            file.setFileSize(cursor.getString(sizeIndex));
                            file.setAlbumName(cursor.getString(albumIndex));
                            String modifiedDate = cursor.getString(dateModifiedIndex);
                            // When date_modified is empty, the row's date_added value is reported
                            // in its place.
                            if (TextUtils.isEmpty(modifiedDate)) {
                                modifiedDate = cursor.getString(dateAddedIndex);
                            }
                            file.setModifiedDate(modifiedDate);
                            list.add(file);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Get music list throw exception:" + e.toString());
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return MessageFactory.createResponseMessage(message, list);
        }
    }

    /**
     * Pages through non-WMA audio rows. The parameters are a path filter, a minimum id and a page
     * size. Each row becomes a MusicFile whose album fields hold its path and folder.
     */
    @MessageActionNames("getMusicAlbumFilesInfo")
    public class GetPICIdListMessageHandler
            extends MessageHandlerAbstract<String, MusicFile, Message<String>, Message<MusicFile>> {
        public GetPICIdListMessageHandler(String str) {
            super(str);
        }

        @Override
        public Message<MusicFile> doProcess(RequestContext requestContext, Message<String> message) {
            Context applicationContext = requestContext.getApplicationContext();
            String path = message.getParams().get(0);
            String minIdParam = message.getParams().get(1);
            String limitParam = message.getParams().get(2);
            ArrayList<MusicFile> list = null;
            Cursor cursor = null;
            try {
                // Sorting by _id ascending makes the id a paging key: passing the largest id from
                // one response as minId yields the rows after it.
                cursor = applicationContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id", "title", "duration", "artist", "_display_name", "_size",
                                "date_modified", "date_added", "_data"}, "mime_type!= 'audio/x-ms-wma'", null,
                        "_id asc");
                if (cursor != null && cursor.moveToFirst()) {
                    list = new ArrayList<>();
                    int idIndex = cursor.getColumnIndex("_id");
                    int titleIndex = cursor.getColumnIndex("title");
                    int durationIndex = cursor.getColumnIndex("duration");
                    int artistIndex = cursor.getColumnIndex("artist");
                    int displayNameIndex = cursor.getColumnIndex("_display_name");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    int dateModifiedIndex = cursor.getColumnIndex("date_modified");
                    int dateAddedIndex = cursor.getColumnIndex("date_added");
                    int dataIndex = cursor.getColumnIndex("_data");
                    // A non-numeric minId or limit throws NumberFormatException here. The catch
                    // below logs it, and the empty list already created is returned.
                    int minId = Integer.parseInt(minIdParam);
                    int limit = Integer.parseInt(limitParam);
                    // Below API 29 the paths are normalised through File.getAbsolutePath.
                    // Otherwise the raw _data string is used.
                    boolean legacyStorage = Build.VERSION.SDK_INT < 29;
                    int count = 0;
                    do {
                        int id = cursor.getInt(idIndex);
                        // "-1" means any path, -1 for the id or the limit means no bound
                        if (("-1".equalsIgnoreCase(path) || TextUtils.equals(path, cursor.getString(dataIndex)))
                                && (minId == -1 || id > minId)) {
                            // Only rows that pass the filter count toward the limit. With minId
                            // 10, limit 2 and ids 5, 12, 15, 20: 5 is skipped, 12 and 15 are
                            // added, and at 20 the count is 2, so the loop ends.
                            if (limit != -1 && count >= limit) {
                                break;
                            }
                            MusicFile file = new MusicFile();
                            file.setId(cursor.getString(idIndex));
                            file.setFileName(cursor.getString(titleIndex));
                            file.setDuration(cursor.getString(durationIndex));
                            file.setArtist(cursor.getString(artistIndex));
                            file.setDisplayName(cursor.getString(displayNameIndex));
                            String data = cursor.getString(dataIndex);
                            File audioFile = new File(data);
                            // The album id carries the file path rather than a media album id, so
                            // callers get each file's location from this field.
                            file.setAlbumId(legacyStorage ? audioFile.getAbsolutePath() : data);
                            file.setFileSize(cursor.getString(sizeIndex));
                            if (legacyStorage) {
                                File parentFile = audioFile.getParentFile();
                                // On legacy storage a path with no parent throws here. That ends
                                // the scan through the outer catch, and the rows gathered so far
                                // are still returned.
                                Objects.requireNonNull(parentFile);
                                file.setAlbumName(parentFile.getAbsolutePath());
                            } else {
                                // On newer storage getParent may return null, and that null is
                                // stored as the album name.
                                file.setAlbumName(audioFile.getParent());
                            }
                            String modifiedDate = cursor.getString(dateModifiedIndex);
                            if (TextUtils.isEmpty(modifiedDate)) {
                                modifiedDate = cursor.getString(dateAddedIndex);
                            }
                            file.setModifiedDate(modifiedDate);
                            list.add(file);
                            count++;
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Get music list throw exception:" + e.toString());
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return MessageFactory.createResponseMessage(message, list);
        }
    }

    /**
     * Sets an audio row as the default ringtone, notification or alarm sound. The response is a
     * single actionStatus pair: "0" after a matching row was found, "1" when nothing was found or
     * system settings may not be written.
     */
    @MessageActionNames("setMusicAsRingtone")
    public class SetMusicAsRingtoneMessageHandler
            extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public SetMusicAsRingtoneMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext requestContext, Message<String> requestMessage) {
            Context applicationContext = requestContext.getApplicationContext();
            List<String> params = requestMessage.getParams();
            String actionStatus = "1";
            // Without the write-settings grant, no row or setting is touched and "1" is returned.
            if (!Settings.System.canWrite(applicationContext)) {
                Logger2.log("MusicBusiness", "setVoice: settings can not write");
            } else {
                String id = params.get(0);
                // The type is compared with the RingtoneManager constants TYPE_RINGTONE,
                // TYPE_NOTIFICATION and TYPE_ALARM. Any other value sets no flag and no default.
                int type = Integer.parseInt(params.get(1));
                // The path is read only when exactly three parameters arrive. Otherwise an empty
                // string is bound to the _data placeholder.
                String path = params.size() == 3 ? params.get(2) : "";
                ContentValues values = new ContentValues();
                ContentResolver contentResolver = applicationContext.getContentResolver();
                Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // A row can match either by id or by path. Only the first row returned is used.
                Cursor cursor = contentResolver.query(uri, new String[]{"_data", "_id"}, "_id = ?  OR _data = ?",
                        new String[]{id, path}, null);
                if (cursor.moveToFirst() && cursor.getCount() >= 0) {
                    String data = cursor.getString(cursor.getColumnIndex("_data"));
                    String audioId = cursor.getString(cursor.getColumnIndex("_id"));
                    // Builds the row's content URI; for example, id 42 gives EXTERNAL_CONTENT_URI
                    // with /42 appended.
                    Uri audioUri = ContentUris.withAppendedId(uri, Long.parseLong(audioId));
                    Logger2.log("MusicBusiness", "setVoice: " + data);
                    File file = new File(data);
                    String parent = file.getParent();
                    Logger2.log("MusicBusiness", "setVoice: parent " + parent);
                    String name = file.getName();
                    // Each branch sets the flag column that matches the type and picks the fixed
                    // shared-storage folder for that sound kind.
                    if (type == RingtoneManager.TYPE_RINGTONE) {
                        values.put("is_ringtone", Boolean.TRUE);
                        setAsDefault(applicationContext, uri, audioUri, audioId, values, data, parent, name,
                                "/storage/emulated/0/Ringtones", RingtoneManager.TYPE_RINGTONE);
                    } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
                        values.put("is_notification", Boolean.TRUE);
                        setAsDefault(applicationContext, uri, audioUri, audioId, values, data, parent, name,
                                "/storage/emulated/0/Notifications", RingtoneManager.TYPE_NOTIFICATION);
                    } else if (type == RingtoneManager.TYPE_ALARM) {
                        values.put("is_alarm", Boolean.TRUE);
                        setAsDefault(applicationContext, uri, audioUri, audioId, values, data, parent, name,
                                "/storage/emulated/0/Alarms", RingtoneManager.TYPE_ALARM);
                    }
                    actionStatus = "0";
                }
                cursor.close();
            }
            return MessageFactory.createResponseMessage(requestMessage,
                    new KeyValueBean[]{new KeyValueBean("actionStatus", actionStatus)});
        }

        /**
         * If the file already sits directly in the target folder, its own row is flagged and made
         * the default. Otherwise a copy is placed there and the copy's row is flagged and made the
         * default once it is indexed.
         */
        private void setAsDefault(Context context, Uri uri, Uri audioUri, String audioId, ContentValues values,
                                  String data, String parent, String name, String directory, int type) {
            // This is an exact string comparison. A file in a subfolder of Ringtones, or reached
            // through a different path form, takes the copy branch.
            if (parent.equals(directory)) {
                context.getContentResolver().update(audioUri, values, "_id=?", new String[]{audioId});
                RingtoneManager.setActualDefaultRingtoneUri(context, type, audioUri);
            } else {
                // Copy the file into the system sound folder and use the media entry of the copy
                FileUtils.copyToDirectory(data, directory + "/");
                // The copy's expected path assumes FileUtils keeps the original file name. The row
                // lookup below searches for exactly this path.
                String copyPath = directory + "/" + name;
                // Asks the media scanner to index the copied file; its entry is looked up once indexed.
                MediaScannerConnection.scanFile(context, new String[]{copyPath}, null, (scannedPath, scannedUri) -> {
                    // getIdByPath returns 0 when no row has this path, which yields a URI ending
                    // in /0.
                    long copyId = getIdByPath(uri, copyPath);
                    Uri copyUri = ContentUris.withAppendedId(uri, copyId);
                    // The same ContentValues built for the original row, holding only the one
                    // flag, are applied to the copy's row.
                    context.getContentResolver().update(copyUri, values, "_id=?", new String[]{String.valueOf(copyId)});
                    RingtoneManager.setActualDefaultRingtoneUri(context, type, copyUri);
                });
            }
        }

        /**
         * Looks up a media row id by exact _data match, returning 0 when there is no cursor or no
         * row. It queries through LmsaApplication.instance, not through the context passed to
         * setAsDefault.
         */
        private long getIdByPath(Uri uri, String path) {
            Logger2.log("ContentResolveUtils", "getIdByPath: ".concat(path));
            Cursor cursor = LmsaApplication.instance.getContentResolver()
                    .query(uri, new String[]{"_id", "_data"}, "_data = ?", new String[]{path}, null);
            long id = cursor != null && cursor.moveToFirst() && cursor.getCount() >= 0
                    ? cursor.getLong(cursor.getColumnIndex("_id")) : 0L;
            if (cursor != null) {
                cursor.close();
            }
            return id;
        }
    }

    /**
     * For each id parameter, deletes the audio file on disk and then its media row.
     */
    @MessageActionNames("deleteMusicFiles")
    public class DeleteMusicFilesMessageHandler
            extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        public DeleteMusicFilesMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> requestMessage) {
            Context applicationContext = requestContext.getApplicationContext();
            List<String> params = requestMessage.getParams();
            List<String> actionStatusList = new ArrayList<>();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            try {
                // Long.parseLong throws on a non-numeric id outside the inner catch. The outer
                // catch then ends the loop, and ids before it have already been deleted.
                for (String id : params) {
                    String[] selectionArgs = new String[]{id};
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                    try {
                        Cursor cursor = contentResolver.query(uri, new String[]{"_data"}, "_id=?", selectionArgs, null);
                        if (cursor.moveToFirst()) {
                            // The file is removed while the row still exists, because its path is
                            // read from the row's _data column.
                            File file = new File(cursor.getString(0));
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                        cursor.close();
                        // The row is deleted even when no file existed at its path.
                        contentResolver.delete(uri, "_id=?", selectionArgs);
                    } catch (SecurityException e) {
                        // files this app may not delete are skipped
                    }
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Delete music throw exception:" + e.toString());
            }
            return MessageFactory.createResponseMessage(requestMessage, actionStatusList);
        }
    }

    /**
     * Deletes files and media rows like the handler above, but reports one status per id in
     * request order: "0" for done and "1" for a SecurityException.
     */
    @MessageActionNames("deleteAudiosById")
    public class DeleteAudiosByIdMessageHandler
            extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        public DeleteAudiosByIdMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> requestMessage) {
            Context applicationContext = requestContext.getApplicationContext();
            List<String> params = requestMessage.getParams();
            List<String> actionStatusList = new ArrayList<>();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            try {
                // For ids "3" and "7", where deleting 7 raises SecurityException, the response is
                // ["0", "1"]. A non-numeric id ends the loop through the outer catch, so the list
                // can then be shorter than the parameters.
                for (String id : params) {
                    String[] selectionArgs = new String[]{id};
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                    try {
                        Cursor cursor = contentResolver.query(uri, new String[]{"_data"}, "_id=?", selectionArgs, null);
                        new ArrayList<Uri>().add(uri);
                        if (cursor.moveToFirst()) {
                            File file = new File(cursor.getString(0));
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                        cursor.close();
                        // A delete that matches no row still adds "0", because only a
                        // SecurityException records "1".
                        contentResolver.delete(uri, "_id=?", selectionArgs);
                        actionStatusList.add("0");
                    } catch (SecurityException e) {
                        Logger2.log("SecurityException", "Delete audios throw exception:" + e.getMessage());
                        actionStatusList.add("1");
                    }
                }
            } catch (Exception e) {
                Logger2.log("lmsa", "Delete audios throw exception:" + e.toString());
            }
            return MessageFactory.createResponseMessage(requestMessage, actionStatusList);
        }
    }

    /**
     * Resolves the first parameter, an audio id, to its file path through MediaFileHelper and
     * answers with that single string wrapped in an array.
     */
    @MessageActionNames("getMusicPathById")
    public class GetMusicPathById
            extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        public GetMusicPathById(String action) {
            super(action);
        }

        @Override
        public Message<String> doProcess(RequestContext requestContext, Message<String> requestMessage) {

            String actionStatusList = MediaFileHelper.queryDataPath(requestContext.getApplicationContext(),
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, requestMessage.getParams().get(0));
            return MessageFactory.createResponseMessage(requestMessage, new String[]{actionStatusList});
        }
    }

    /**
     * Returns the audio folder groups from CompositeDelegate, keeping either those on internal
     * storage or those elsewhere, then converts them with
     * FolderDirectoryGroupSF.Companion.transform.
     */
    @MessageActionNames("getMusicFolderDirectoryGroups")
    public class GetMusicFolderDirectoryGroupsMessageHandler
            extends MessageHandlerAbstract<String, FolderDirectoryGroupSF, Message<String>, Message<FolderDirectoryGroupSF>> {

        public GetMusicFolderDirectoryGroupsMessageHandler(String action) {
            super(action);
        }

        /**
         * These static wrappers give doProcess two method references to use as stream predicates.
         */
        public static boolean isOutsideInternalStorage(FolderDirectoryGroup folderDirectoryGroup) {
            return notStartsWithInternalStorage(folderDirectoryGroup);
        }

        public static boolean isInternalStorage(FolderDirectoryGroup folderDirectoryGroup) {
            return startsWithInternalStorage(folderDirectoryGroup);
        }

        private static boolean startsWithInternalStorage(FolderDirectoryGroup folderDirectoryGroup) {
            // Internal storage here means a path beginning with the literal "/storage/emulated/0"
            // prefix.
            return folderDirectoryGroup.getPath().startsWith("/storage/emulated/0");
        }

        private static boolean notStartsWithInternalStorage(FolderDirectoryGroup folderDirectoryGroup) {
            return !folderDirectoryGroup.getPath().startsWith("/storage/emulated/0");
        }

        @Override
        public Message<FolderDirectoryGroupSF> doProcess(RequestContext requestContext, Message<String> requestMessage) {
            // Internal storage is the default when there are no parameters or the last one is not
            // "1".
            boolean isInternalStorage = true;
            // a last parameter of "1" selects the groups outside the internal storage
            if (requestMessage.getParams().size() > 0
                    && ((String) BackupUtils.getFromEnd(requestMessage.getParams(), 1)).equals("1")) {
                isInternalStorage = false;
            }
            Collection<FolderDirectoryGroup> list = CompositeDelegate
                    .getInstance()
                    .queryAudioFiles(requestContext.getApplicationContext());
            // Exactly one predicate is applied, so every group ends up in one of the two possible
            // answers and never in both.
            List<FolderDirectoryGroup> collect = list.stream().filter(isInternalStorage
                    ? GetMusicFolderDirectoryGroupsMessageHandler::isInternalStorage
                    : GetMusicFolderDirectoryGroupsMessageHandler::isOutsideInternalStorage).collect(Collectors.toList());
            return MessageFactory.createResponseMessage(requestMessage, FolderDirectoryGroupSF.Companion.transform(collect));
        }
    }

}
