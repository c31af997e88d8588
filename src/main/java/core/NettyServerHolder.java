package core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;

import com.google.gson.Gson;
import com.motorola.lmsaappclient.bean.FileReady;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.contact.Logger2;
import app.media.MediaFileHelper;
import app.util.CommonUtils;
import app.util.DataUtils;

/**
 * The picture side of the PC link: the four picture types the PC shows, the picture folders, and
 * the export of picture thumbnails over the import/export (data) channel: accept the PC, send
 * "fileTransferChannelIsReady", wait for its answer with the same sequence, then per picture an
 * encrypted "transferFileInfo" header and the encrypted JPEG thumbnail; the PC answers each with a
 * 4-byte int, 100 meaning go on.
 */
public final class NettyServerHolder {
    private static final String TAG = "PictureExport";
    private static final int DEFAULT_THUMBNAIL_SIZE = 256;
    private static final int REPLY_CONTINUE = 100;
    private static final NettyServerHolder INSTANCE = new NettyServerHolder();

    public final String firstMimeType = "image/jpeg";
    public final String secondMimeType = "image/png";
    public final String thirdMimeType = "image/gif";
    public final String fourthMimeType = "image/bmp";

    private NettyServerHolder() {
    }

    public static NettyServerHolder getInstance() {
        return INSTANCE;
    }

    private String[] mimeTypes() {
        return new String[]{firstMimeType, secondMimeType, thirdMimeType, fourthMimeType};
    }

    /** The folders holding pictures of the four types, with the id and size of each picture. */
    public ArrayList<FolderDirectoryGroup> getFolderDirectoryGroups(Context context) {
        return MediaFileHelper.queryMediaFolderGroups(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "date_modified", "mime_type in (?,?,?,?)", mimeTypes());
    }

    /**
     * Sends thumbnails of all pictures directly in {@code albumPath}, at most {@code thumbnailSize}
     * pixels on their long side (a default size when not positive). False when the transfer
     * failed.
     */
    public synchronized boolean exportAlbumFiles(Context context, String albumPath, int thumbnailSize,
                                                 ServerSocket serverSocket, String sequence) {
        List<Long> ids = new ArrayList<>();
        String[] args = new String[]{albumPath + "/%", firstMimeType, secondMimeType, thirdMimeType, fourthMimeType};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data"}, "_data like ? and mime_type in (?,?,?,?)", args, "date_modified desc")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    File parent = path == null ? null : new File(path).getParentFile();
                    if (parent != null && parent.getAbsolutePath().equals(new File(albumPath).getAbsolutePath())) {
                        ids.add(cursor.getLong(0));
                    }
                }
            }
        }
        try (Socket socket = serverSocket.accept()) {
            String command = "{'action':'fileTransferChannelIsReady','sequence':'" + sequence + "','params':[]}\\r\\n";
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(CommonUtils.encryptToBase64(command.getBytes(), Boolean.FALSE));
            outputStream.flush();
            awaitReply(socket.getInputStream(), sequence);
            sendThumbnails(context, socket, ids, sequence, thumbnailSize > 0 ? thumbnailSize : DEFAULT_THUMBNAIL_SIZE);
            return true;
        } catch (Exception e) {
            Logger2.error(TAG, "export album " + albumPath + " failed:" + e);
            return false;
        }
    }

    /** Reads the PC's commands until its "fileTransferChannelIsReadyResponse" for this sequence. */
    public static void awaitReply(InputStream inputStream, String sequence) throws IOException {
        Gson gson = new Gson();
        while (true) {
            String reply = CommonUtils.readCommand(inputStream);
            if (reply == null || "ERROR".equals(reply)) {
                throw new IOException("file channel closed before it was ready");
            }
            if (!TextUtils.isEmpty(reply) && reply.contains("fileTransferChannelIsReadyResponse")) {
                FileReady ready = gson.fromJson(reply, FileReady.class);
                if (ready != null && sequence != null && sequence.equals(ready.getSequence())) {
                    return;
                }
            }
        }
    }

    public static void sendThumbnails(Context context, Socket socket, List<Long> ids, String sequence) throws IOException {
        sendThumbnails(context, socket, ids, sequence, DEFAULT_THUMBNAIL_SIZE);
    }

    private static void sendThumbnails(Context context, Socket socket, List<Long> ids, String sequence, int size) throws IOException {
        OutputStream out = socket.getOutputStream();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        for (Long id : ids) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            String path = MediaFileHelper.queryDataPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            byte[] body = new byte[0];
            Bitmap thumbnail = loadThumbnail(context, uri, id, size);
            if (thumbnail != null) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                thumbnail.recycle();
                body = CommonUtils.encrypt(jpeg.toByteArray(), Boolean.FALSE);
            }
            String modified = path == null ? "" : DataUtils.getModifiedDate(new File(path));
            String header = "{'action':'transferFileInfo','sequence':'" + sequence
                    + "','params':[{'key':'filename','value':'" + id + ".jpg"
                    + "'},{'key':'path','value':'" + (path == null ? "" : escapeValue(path))
                    + "'},{'key':'modifiedDateTime','value':'" + modified
                    + "'},{'key':'fileSize','value':'" + body.length + "'}]}\\r\\n";
            out.write(CommonUtils.encryptToBase64(header.getBytes(), Boolean.FALSE));
            out.write(body);
            out.flush();
            byte[] reply = new byte[4];
            in.readFully(reply);
            int code = DataUtils.bytesToInt(reply);
            if (code != REPLY_CONTINUE) {
                Logger2.info(TAG, "pc stopped the transfer, reply:" + code);
                return;
            }
        }
    }

    /** A value for a file header in single quotes: backslash and quote escaped. */
    public static String escapeValue(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\u0027");
    }

    private static Bitmap loadThumbnail(Context context, Uri uri, long id, int size) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return context.getContentResolver().loadThumbnail(uri, new Size(size, size), null);
            }
            return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id,
                    MediaStore.Images.Thumbnails.MINI_KIND, null);
        } catch (IOException | RuntimeException e) {
            Logger2.warn(TAG, "thumbnail of " + id + " failed:" + e);
            return null;
        }
    }
}
