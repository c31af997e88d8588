/*
 * Serves the desktop client's video and screen-capture requests. Each inner class is a message
 * handler bound by its annotation to one action name, reads the request params and returns a
 * response built by MessageFactory. The plain video handlers read and change the static cache in
 * VideoMediaUtil (videoList and folderVideoCounts), so their answers reflect whatever that cache
 * last loaded. The screen-capture handlers go through VideoDao queries by id or album instead. The
 * two export handlers send data over the ImportExportServiceHost's server socket after a handshake
 * keyed by the request sequence, then reply with an actionStatus flag.
 */
package com.motorola.lmsaappclient.messages.handlers;

import app.ui.factory.CompatUtils;

import app.screenrecord.ScreenRecorder;

import app.contact.VideoMediaUtil;
import app.contact.VideoDao;
import app.media.MediaFileHelper;

import app.lottie.Dispatcher;
import app.lottie.EventDialogCallback;


import app.util.CommonUtils;

import app.contact.AppInfoStore;
import app.contact.Logger2;

import app.util.DataUtils;
import core.NettyServerHolder;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.FileReady;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroupSF;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.bean.ReceiveFileBean;
import com.motorola.lmsaappclient.bean.ScreenCAPBean;
import com.motorola.lmsaappclient.bean.VideoBean;
import com.motorola.lmsaappclient.bean.VideoFrame;
import com.motorola.lmsaappclient.bean.VideoInfo;
import com.motorola.lmsaappclient.filebusiness.ScreenCapBusiness;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import app.checks.Checks;

/**
 * Holds handlers as inner (non-static) classes, so each handler instance is tied to an enclosing
 * VideoMessages instance.
 */
public class VideoMessages {

    ScreenCapBusiness screenCAPBusiness = new ScreenCapBusiness();

    /**
     * Answers getVideoCount with the single bean from VideoMediaUtil.getVideoCounts, wrapped in a
     * one-element array because the response takes an array of beans.
     */
    @MessageActionNames({"getVideoCount"})
    public class GetVideoCountMessageHandler extends MessageHandlerAbstract<String, KeyValueBean,
            Message<String>, Message<KeyValueBean>> {

        public GetVideoCountMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> requestMessage) {
            return MessageFactory.createResponseMessage(requestMessage, new KeyValueBean[]{VideoMediaUtil.getVideoCounts()});
        }
    }

    /**
     * Answers getAlbums by turning the cached album-to-count map into key/value beans, one per
     * album.
     */
    @MessageActionNames({"getAlbums"})
    public class GetAlbumsMessageHandler extends MessageHandlerAbstract<String, ReceiveFileBean,
            Message<String>, Message<ReceiveFileBean>> {

        public GetAlbumsMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<ReceiveFileBean> doProcess(RequestContext context, Message<String> requestMessage) {
            // Reads the shared cache as it stands; nothing here reloads it, so the result depends
            // on an earlier load of VideoMediaUtil.
            HashMap<String, Integer> sAlbumCountMap = VideoMediaUtil.folderVideoCounts;
            Logger2.debug("MediaUtil", "getAlbums sAlbumCountMap.size=" + sAlbumCountMap.size());
            List<ReceiveFileBean> receiveFileBeanList = new ArrayList<ReceiveFileBean>();
            // Iteration follows HashMap order, so albums come back unsorted; an empty map gives an
            // empty list.
            for (Map.Entry<String, Integer> entry : sAlbumCountMap.entrySet()) {
                String name = entry.getKey();
                // String concatenation turns the Integer count into text, e.g. 12 becomes "12".
                String videoCount = "" + entry.getValue();
                Logger2.debug("getAlbums", "name=" + name + ",videoCount=" + videoCount);
                ReceiveFileBean receiveFileBean = new ReceiveFileBean();
                receiveFileBean.setKey(name);
                receiveFileBean.setValue(videoCount + "");
                receiveFileBeanList.add(receiveFileBean);
            }
            return MessageFactory.createResponseMessage(requestMessage, receiveFileBeanList);
        }
    }

    /**
     * Answers getVideos with VideoInfo rows for cached videos, optionally limited to named albums.
     */
    @MessageActionNames({"getVideos"})
    public class GetVideosMessageHandler extends MessageHandlerAbstract<String, VideoInfo, Message<String>, Message<VideoInfo>> {

        public GetVideosMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<VideoInfo> doProcess(RequestContext context, Message<String> requestMessage) {
            List<String> selectedAlbums = requestMessage.getParams();
            HashMap<String, Integer> albumCountMap = VideoMediaUtil.folderVideoCounts;
            ArrayList<VideoBean> source = VideoMediaUtil.videoList;
            ArrayList<VideoBean> filtered = new ArrayList<VideoBean>();

            // A null param list means no filter: filtered then refers to the shared cached list
            // itself, which the loop below only reads.
            if (selectedAlbums == null) {
                filtered = source;
            } else {
                // Each video is compared with every requested album name and added once per match,
                // so a name repeated in the params, e.g. ["Camera", "Camera"], puts each Camera
                // video in the result twice.
                for (VideoBean videoBean : source) {
                    String album = videoBean.getAlbum();
                    for (String videoOfAlbum : selectedAlbums) {
                        if (album.equals(videoOfAlbum)) {
                            filtered.add(videoBean);
                        }
                    }

                }
            }

            // Copies seven fields of each bean into a VideoInfo, keeping the order of the filtered
            // list.
            List<VideoInfo> finalItems = new ArrayList<VideoInfo>();
            for (VideoBean videoBean : filtered) {

                int id = videoBean.getId();
                String fileName = videoBean.getFileName();
                String duration = videoBean.getDuration();
                String size = videoBean.getSize();
                String mimetype = videoBean.getMimeType();
                String lastModif = videoBean.getDate();
                String path = videoBean.getPath();

                VideoInfo videoInfo = new VideoInfo(id, fileName, duration, size, mimetype, lastModif, path);
                finalItems.add(videoInfo);

            }

            return MessageFactory.createResponseMessage(requestMessage, finalItems);
        }
    }

    /**
     * Answers deleteVideoFiles, deleting either every cached video or the listed ids, then
     * bringing the cache back in line.
     */
    @MessageActionNames({"deleteVideoFiles"})
    public class DeleteVideoFilesMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public DeleteVideoFilesMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> requestMessage) {


            Context applicationContext = context.getApplicationContext();

            List<String> ids = requestMessage.getParams();
            // With no params, every cached video is deleted by id and the cache maps are emptied
            // directly instead of reloaded, since nothing should remain.
            if (ids == null) {
                ArrayList<VideoBean> source = VideoMediaUtil.videoList;
                for (VideoBean videoBean : source) {
                    VideoMediaUtil.deleteVideo(applicationContext, videoBean.getId());
                }
                VideoMediaUtil.folderVideoCounts.clear();
                source.clear();
            } else {
                HashMap<String, Integer> albumCountMap = VideoMediaUtil.folderVideoCounts;
                // Each id must be numeric text; Long.parseLong throws on anything else, which
                // stops the loop and leaves later ids undeleted.
                for (String id : ids) {
                    VideoMediaUtil.deleteVideo(applicationContext, Long.parseLong(id));
                }
                // Reloads the media data so the list and album counts drop the deleted videos.
                VideoMediaUtil.loadMediaData();
            }

            // The results of deleteVideo are not checked, so actionStatus is true whenever the
            // method gets this far.
            return MessageFactory.createResponseMessage(requestMessage, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(true))});
        }
    }

    /**
     * Answers deleteVideosById by deleting each listed id and returning deleteVideo's message for
     * each, in request order.
     */
    @MessageActionNames(value="deleteVideosById")
    public class DeleteVideosByIdMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        public DeleteVideosByIdMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> requestMessage) {

            Context appContext = context.getApplicationContext();
            // The params must be a non-null list of numeric ids; unlike deleteVideoFiles, this
            // handler does not reload the cache afterwards.
            List<String> ids = requestMessage.getParams();

            HashMap<String, Integer> albumCountMap = VideoMediaUtil.folderVideoCounts;
            List<String> rets = new ArrayList<String>();
            for (String id : ids) {
                String message = VideoMediaUtil.deleteVideo(appContext, Long.parseLong(id));
                rets.add(message);
            }

            return MessageFactory.createResponseMessage(requestMessage, rets);
        }
    }

    /**
     * Answers exportVideoThumbnailAlbumFiles in two phases: first it builds a frame (bitmap, name,
     * date) for each requested video id, then it streams those frames over the transfer socket.
     */
    @MessageActionNames({"exportVideoThumbnailAlbumFiles"})
    public class ExportVideoThumbnailAlbumFilesMessageHandler extends MessageHandlerAbstract<Integer, KeyValueBean, Message<Integer>, Message<KeyValueBean>> {

        public ExportVideoThumbnailAlbumFilesMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext requestContext, Message<Integer> requestMessage) {

            boolean isOk = true;
            // Despite the name, the entries are compared with VideoBean ids below, so the params
            // are video ids.
            final List<Integer> albumNames = requestMessage.getParams();

            if (albumNames != null) {
                Logger2.debug("ContentValues", "exportVideoThumbnailAlbumFiles albumNames.size()=" + albumNames.size());
            }

            HashMap<String, Integer> albumCountMap = VideoMediaUtil.folderVideoCounts;
            List<VideoFrame> videoFrames = new ArrayList<VideoFrame>();
            // A null or empty list leaves videoFrames empty, but the socket handshake below still
            // runs and the transfer sends no files.
            if (albumNames != null && albumNames.size() > 0) {
                ArrayList<VideoBean> source = VideoMediaUtil.videoList;
                for (VideoBean videoBean : source) {
                    // getId's int is boxed to Integer for contains, so it matches the Integer
                    // params by value.
                    if (albumNames.contains(videoBean.getId())) {
                        VideoFrame frame = new VideoFrame();
                        Bitmap bitmap = null;
                        // A cached preview is reused only if present and not recycled; otherwise
                        // the first frame is decoded again from MediaStore.
                        if (videoBean.getPreviewData() == null || videoBean.getPreviewData().isRecycled()) {
                            Long fileId = (long) videoBean.getId();
                            Logger2.error("MediaUtil", "getPreviewData fileId=" + fileId);
                            Cursor cursor = LmsaApplication.instance.getContentResolver()
                                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "title");
                            ContentResolver contentResolver = LmsaApplication.instance.getContentResolver();
                            // Walk all videos until the requested id is found, then take its first frame
                            try {
                                cursor.moveToFirst();
                                while (!cursor.isAfterLast()) {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    ParcelFileDescriptor descriptor = null;
                                    try {
                                        long videoId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                        // Long.equals boxes the long videoId to a Long, so the ids
                                        // compare by value.
                                        if (fileId.equals(videoId)) {
                                            // Opens the video read-only through its content URI
                                            // and feeds the descriptor to the retriever.
                                            descriptor = contentResolver.openFileDescriptor(
                                                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId), "r");
                                            retriever.setDataSource(descriptor.getFileDescriptor());
                                            // With no time argument, getFrameAtTime picks a
                                            // representative frame.
                                            bitmap = retriever.getFrameAtTime();
                                            if (bitmap != null) {
                                                // RGB_565 stores 2 bytes per pixel against
                                                // ARGB_8888's 4, so the copy halves the thumbnail's
                                                // memory.
                                                bitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
                                            }
                                            // The inner finally still runs on this break, so the
                                            // retriever and descriptor are released before leaving
                                            // the scan.
                                            break;
                                        }
                                    } finally {
                                        // A new retriever is created for every row, matching or
                                        // not, so each one is released here.
                                        retriever.release();
                                        if (descriptor != null) {
                                            descriptor.close();
                                        }
                                    }
                                    cursor.moveToNext();
                                }
                            } catch (Exception e) {
                                // Any failure ends the scan; the frame is still added below with
                                // whatever bitmap was set, possibly null.
                                Logger2.error("MediaUtil", "Create video first frame failed:" + e);
                            } finally {
                                cursor.close();
                            }
                        } else {
                            // A cached preview handed out here is recycled after it is sent, and
                            // the isRecycled check above then rebuilds it on a later request.
                            bitmap = videoBean.getPreviewData();
                        }
                        frame.setBitmap(bitmap);
                        frame.setFileName(videoBean.getFileName());
                        frame.setModifiedDateTime(videoBean.getDate());
                        if(frame.getBitmap() != null){
                            Logger2.debug("MediaUtil", "getVideoFrame2," +
                                    "frame.getBitmap().isRecycled()=" + frame.getBitmap().isRecycled());
                        }
                        videoFrames.add(frame);
                    }
                }
            }

            Logger2.debug("ContentValues", "exportVideoThumbnailAlbumFiles videoFrames.size()=" + videoFrames.size());
            Dispatcher.obtainInstance();

            // Each export accepts one connection from the host's server socket; accept blocks
            // until the client connects.
            ServerSocket serverSocket = ((ImportExportServiceHost) getImportExportServiceHost()).serverSocket;
            String sequence = requestMessage.getSequence();
            Socket socket = null;
            try {
                socket = serverSocket.accept();
                // Announces the channel with the request's sequence so the client can tie this
                // connection to its request.
                String readyCommand = "{'action':'fileTransferChannelIsReady','sequence':'" + sequence + "','params':[]}\\r\\n";
                OutputStream outputStream = socket.getOutputStream();
                Logger2.debug("lmsa", "fileReadyCommand:" + readyCommand);
                // The ready command is sent Base64-encoded through CommonUtils, unlike the raw
                // encrypted payloads written later.
                outputStream.write(CommonUtils.encryptToBase64(readyCommand.getBytes(), Boolean.FALSE));
                outputStream.flush();
                InputStream inputStream = socket.getInputStream();
                // Wait for the client to confirm the channel for this sequence
                while (true) {
                    Logger2.verbose("lmsa", "mReadyInputStream read");
                    // Polls every 10 ms; empty replies and replies for another sequence are
                    // ignored, so the loop ends only on a matching reply or an exception.
                    String readyResponse = CommonUtils.readCommand(inputStream);
                    if (!TextUtils.isEmpty(readyResponse) && (readyResponse.contains("fileTransferChannelIsReadyResponse")
                            && new Gson().fromJson(readyResponse, FileReady.class).getSequence().equals(sequence))) {
                        // Each frame is sent as a header, then its payload bytes, and then the
                        // client's 4-byte reply is read before the next frame.
                        for (int index = 0; index < videoFrames.size(); index++) {
                            VideoFrame videoFrame = videoFrames.get(index);
                            Bitmap previewData = videoFrame.getBitmap();
                            String fileName = videoFrame.getFileName();
                            String modifiedDateTime = videoFrame.getModifiedDateTime();
                            byte[] fileData;
                            long fileSize;
                            if (previewData != null) {
                                Logger2.debug("c", "sendThumbFile previewData.isRecycled()=" + previewData.isRecycled());
                                ConcurrentHashMap cache = AppInfoStore.packageCache;
                                ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value 100 has no effect; the
                                // bitmap is recycled right after encoding because only the bytes
                                // are needed from then on.
                                previewData.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
                                if (!previewData.isRecycled()) {
                                    previewData.recycle();
                                }
                                // fileSize is the length of the encrypted bytes that follow the
                                // header, so the client reads exactly that many; a missing bitmap
                                // gives fileSize 0 and no payload.
                                fileData = CommonUtils.encrypt(pngStream.toByteArray(), Boolean.FALSE);
                                fileSize = fileData.length;
                            } else {
                                fileSize = 0L;
                                fileData = null;
                            }
                            OutputStream fileOutputStream = socket.getOutputStream();
                            // The escaped name fills both the filename and path fields of the
                            // header.
                            String escapedName = fileName == null ? null : NettyServerHolder.escapeValue(fileName);
                            String fileProperty = "{'action':'transferFileInfo','sequence':'" + sequence
                                    + "','params':[{'key':'filename','value':'" + escapedName
                                    + "'},{'key':'path','value':'" + escapedName
                                    + "'},{'key':'modifiedDateTime','value':'" + modifiedDateTime
                                    + "'},{'key':'fileSize','value':'" + fileSize + "'}]}\\r\\n";
                            Logger2.debug("c", "ThumbFileProperty:" + fileProperty);
                            DataOutputStream dataStream = new DataOutputStream(fileOutputStream);
                            dataStream.write(CommonUtils.encryptToBase64(fileProperty.getBytes(), Boolean.FALSE));
                            if (fileData != null) {
                                dataStream.write(fileData);
                            }
                            dataStream.flush();
                            InputStream replyStream = socket.getInputStream();
                            byte[] replyBytes = new byte[4];
                            // readFully blocks until all 4 bytes arrive; if the stream ends first
                            // it throws, which the catch below turns into actionStatus false.
                            new DataInputStream(replyStream).readFully(replyBytes);
                            int reply = DataUtils.bytesToInt(replyBytes);
                            Logger2.debug("c", "reply:" + reply);
                            // Any reply other than 100 stops the transfer
                            if (reply != 100) {
                                // This break only leaves the frame loop; the method still closes
                                // the socket and reports success, even if some frames were not
                                // sent.
                                break;
                            }
                        }
                        // The finally block closes the socket again; closing a socket that is
                        // already closed has no effect.
                        socket.close();
                        break;
                    }
                    Thread.sleep(10L);
                    Logger2.verbose("lmsa", "mReadyInputStream sleep");
                }
            } catch (Exception e) {
                Logger2.error("c", "sendThumbFile Exception=" + e);
                // Any failure in the handshake or transfer, including an interrupted sleep, makes
                // the reply actionStatus false.
                isOk = false;
            } finally {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception e) {
                        Logger2.error("c", "sendThumbFile close Exception=" + e);
                    }
                }
            }

            return MessageFactory.createResponseMessage(requestMessage, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(isOk))});
        }
    }
    /**
     * Answers getScreenCAPIdList by passing three params to VideoDao.queryVideoIdsByAlbum, the
     * third read as a boolean.
     */
    @MessageActionNames(value="getScreenCAPIdList")
    public class GetScreenCAPIdListMessageHandler extends MessageHandlerAbstract<String,String, Message<String>, Message<String>> {
        ScreenCapBusiness bll = new ScreenCapBusiness();

        public GetScreenCAPIdListMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> requestMessage) {
            Context applicationContext = context.getApplicationContext();
            List<String> params = requestMessage.getParams();
            ArrayList<String> ids = new ArrayList<String>();
            try {
                // Fewer than three params throw here, and the catch returns the empty id list;
                // parseBoolean gives true only for "true" in any letter case.
                String firstParam = params.get(0);
                String secondParam = params.get(1);
                boolean booleanParam = Boolean.parseBoolean(params.get(2));
                ids = VideoDao.queryVideoIdsByAlbum(applicationContext, firstParam, secondParam, booleanParam);
            } catch (Exception e) {
                Logger2.error("lmsa", "Get screenCAP video id list throw exception:" + e.toString());
            }
            return MessageFactory.createResponseMessage(requestMessage, ids);
        }
    }

    /**
     * Answers getScreenCAPInfoList with the VideoDao rows for the given ids, or an empty list if
     * the query throws.
     */
    @MessageActionNames(value="getScreenCAPInfoList")
    public class GetScreenCAPInfoListMessageHandler extends MessageHandlerAbstract<String, ScreenCAPBean, Message<String>, Message<ScreenCAPBean>> {

        public GetScreenCAPInfoListMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<ScreenCAPBean> doProcess(RequestContext context, Message<String> requestMessage) {
            Context applicationContext = context.getApplicationContext();
            List<String> ids = requestMessage.getParams();
            ArrayList<ScreenCAPBean> infos = new ArrayList<ScreenCAPBean>();
            try {
                infos = VideoDao.queryVideoInfos(applicationContext, ids);
            } catch (Exception e) {
                Logger2.error("lmsa", "Get screenCAP video info throw exception:" + e.toString());
            }
            return MessageFactory.createResponseMessage(requestMessage, infos);
        }
    }

    /**
     * Answers exportScreenCAPThumbnail by looking up the file paths for the ids and sending them
     * over the transfer socket, with a scratch folder for temporary files.
     */
    @MessageActionNames(value="exportScreenCAPThumbnail")
    public class ExportScreenCAPThumbnailMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public ExportScreenCAPThumbnailMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> requestMessage) {
            Context applicationContext = context.getApplicationContext();
            List<String> ids = requestMessage.getParams();
            String sequence = requestMessage.getSequence();
            ServerSocket socket = ((ImportExportServiceHost) getImportExportServiceHost()).serverSocket;
            Boolean ret;
            try {
                // The map's entry set is what gets sent, so one file goes out per id that VideoDao
                // resolved to a path.
                Map pathMap = VideoDao.queryVideoPathsByIds(applicationContext, ids);
                ArrayList<File> tempFiles = new ArrayList<File>();
                // The scratch folder is screenCAPTemp under the app's files directory; mkdirs also
                // creates any missing parents.
                File tempDir = new File(String.format("%s/%s/", applicationContext.getFilesDir(), "screenCAPTemp"));
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                // tempFiles is passed to the callback, and once the send returns, every file in it
                // that still exists is deleted.
                boolean sent = CompatUtils.sendFilesOverSocket(socket, sequence, pathMap.entrySet(), new EventDialogCallback(tempDir, 24, tempFiles));
                for (File tempFile : tempFiles) {
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
                // The reply carries the send's own result; an exception anywhere gives false.
                ret = sent;
            } catch (Exception e) {
                Logger2.error("lmsa", "Get screenCAP video info throw exception:" + e.toString());
                ret = false;
            }
            return MessageFactory.createResponseMessage(requestMessage, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(ret))});
        }
    }

    /**
     * Answers deleteScreenCAP with VideoDao.deleteVideosByIds' result, or false if it throws.
     */
    @MessageActionNames(value="deleteScreenCAP")
    public class DeleteScreenCAPMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public DeleteScreenCAPMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> requestMessage) {
            Context appContext = context.getApplicationContext();
            List<String> ids = requestMessage.getParams();
            boolean ret;
            try {
                ret = VideoDao.deleteVideosByIds(appContext, ids);
            } catch (Exception e) {
                Logger2.error("lmsa", "Delete screenCAP throw exception:" + e.toString());
                ret = false;
            }
            return MessageFactory.createResponseMessage(requestMessage, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(ret))});
        }
    }

    /**
     * Answers readyScreenRecord by making sure the ScreenRecorder singleton exists, running the
     * check for "home", flagging a pending socket bind and replying recordStatus start.
     */
    @MessageActionNames(value="readyScreenRecord")
    public class ReadyScreenRecordMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

        public ReadyScreenRecordMessageHandler(String forAction) {
            super(forAction);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> requestMessage) {

            Context appContext = context.getApplicationContext();
            // The outer null test skips the lock once the recorder exists; the inner test under
            // instanceLock stops two concurrent requests from each creating one.
            if (ScreenRecorder.instance == null) {
                Context applicationContext = appContext;
                synchronized (ScreenRecorder.instanceLock) {
                    if (ScreenRecorder.instance == null) {
                        ScreenRecorder.instance = new ScreenRecorder(applicationContext);
                    }
                }
            }
            Checks.of(appContext, "home").run();
            int connectState = HomepageActivity.connectState;
            // Sets a static flag on HomepageActivity; the reply does not depend on it and is
            // always recordStatus start.
            HomepageActivity.socketBindPending = true;
            KeyValueBean response = new KeyValueBean("recordStatus", "start");
            return MessageFactory.createResponseMessage(requestMessage, new KeyValueBean[]{response});
        }
    }

    /**
     * Answers getVideoFolderDirectoryGroups with the video folder groups either inside or outside
     * the primary emulated storage volume, chosen by the request.
     */
    @MessageActionNames(value="getVideoFolderDirectoryGroups")
    public class GetFolderDirectoryGroupsMessageHandler extends MessageHandlerAbstract<String, FolderDirectoryGroupSF, Message<String>, Message<FolderDirectoryGroupSF>> {

        public GetFolderDirectoryGroupsMessageHandler(String forAction) {
            super(forAction);
        }

        /**
         * Passed to the stream filter as a method reference, so it must accept a single
         * FolderDirectoryGroup.
         */
        public boolean isOutsideEmulatedStorage(FolderDirectoryGroup isOutsideEmulatedStorage) {
            return !isInEmulatedStorage(isOutsideEmulatedStorage);
        }

        /**
         * A plain prefix test on the path string: "/storage/emulated/0/DCIM" is inside,
         * "/storage/sdcard1/Movies" is outside.
         */
        private boolean isInEmulatedStorage(FolderDirectoryGroup folderDirectoryGroup) {
            String path = folderDirectoryGroup.getPath();
            String emulatedStorageVolumePath ="/storage/emulated/0";
            return path.startsWith(emulatedStorageVolumePath);
        }

        @Override
        public Message<FolderDirectoryGroupSF> doProcess(RequestContext context, Message<String> requestMessage) {

            Context applicationContext = context.getApplicationContext();
            boolean isExportOnline = false;
            // Only a non-empty param list is checked; the value from
            // BackupUtils.getFromEnd(params, 1) equal to "1" selects outside groups, and anything
            // else, or no params, selects inside groups.
            if (requestMessage.params.size() > 0) {
                isExportOnline = BackupUtils.getFromEnd(requestMessage.params, 1).equals("1");
            }

            Dispatcher dispatcher = Dispatcher.obtainInstance();
            // Groups come from the Dispatcher's query each time, not from the VideoMediaUtil
            // cache.
            Collection<FolderDirectoryGroup> folderGroups = dispatcher.queryVideoItems(applicationContext);
            List<FolderDirectoryGroup> groupedItems;
            if (isExportOnline)
                groupedItems = folderGroups.stream().filter(this::isOutsideEmulatedStorage).collect(Collectors.toList());
            else
                groupedItems = folderGroups.stream().filter(this::isInEmulatedStorage).collect(Collectors.toList());

            // The filtered groups are converted by FolderDirectoryGroupSF's companion before they
            // are returned.
            return MessageFactory.createResponseMessage(requestMessage, FolderDirectoryGroupSF.Companion.transform(groupedItems));
        }
    }



    /**
     * Answers getVideoPathById by looking up the file path of one video in the external MediaStore
     * video table.
     */
    @MessageActionNames(value="getVideoPathById")
    public class GetVideoPathById extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {

        public GetVideoPathById(String forAction) {
            super(forAction);
        }

        @Override
        public Message<String> doProcess(RequestContext context, Message<String> requestMessage) {
             // Only the first param is used; an empty list throws here, and the exception reaches
             // the caller.
             String id = requestMessage.params.get(0);

            Dispatcher.obtainInstance();
            Context applicationContext = context.getApplicationContext();

            // The single result is wrapped in a one-element array for the response.
            String ret = MediaFileHelper.queryDataPath(applicationContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            return MessageFactory.createResponseMessage(requestMessage, new String[]{ret});
        }
    }
}
