package com.motorola.lmsaappclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pcstandin.PcStandIn;

/**
 * The PC's picture, video, music and file commands through the paired command channel,
 * exports over the data channel, and the file services of the extend-data channel; the media are
 * real files on the phone's storage, listed in the host's media store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PcMediaTest {
    private final AppHost host = new AppHost();

    /** Each file made is a second older than the one before, so "date_modified desc" lists them in the order made. */
    private static long fileTime = System.currentTimeMillis();

    /** A file on the phone's storage at path (under its root), listed in the media store's collection; returns its id. */
    private static long media(Uri collection, String path, String mime, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        file.setLastModified(fileTime -= 1000);
        ContentValues v = new ContentValues();
        v.put("_data", file.getPath());
        v.put("mime_type", mime);
        return ContentUris.parseId(LmsaApplication.instance.getContentResolver().insert(collection, v));
    }

    private static byte[] jpeg(int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The reply to the request of that action and sequence, with these params. */
    private static String reply(String action, int sequence, String params) {
        return "{\"action\":\"" + action + "Response\",\"sequence\":\"" + sequence + "\",\"params\":[" + params + "]}";
    }

    private static String root() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Test
    public void pictures_listedByAlbumAndDay_pathsById_thumbnailsExported_stopOnTheAck_deleted_unknownIdSkipped() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            long a = media(images, "DCIM/Camera/a.jpg", "image/jpeg", jpeg(0xffff0000));
            long b = media(images, "DCIM/Camera/b.jpg", "image/jpeg", jpeg(0xff00ff00));
            String camera = root() + "/DCIM/Camera", day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(fileTime));
            assertTrue(pc.request("getPICAlbumsInfo").contains("\"name\":\"Camera\",\"path\":\"" + camera + "\",\"picsCount\":2}"));
            assertEquals(reply("getPICGroupList", 2, "{\"key\":\"" + day + "\",\"value\":\"2\"}"), pc.request("getPICGroupList", camera));
            assertTrue(pc.request("getPICIdList", camera, day).matches(".*\\{\"Id\":\"1\",\"FileName\":\"a.jpg\",.*\"ImageType\":\"image/jpeg\",\"FileSize\":" + new File(camera, "a.jpg").length() + "}.*\"Id\":\"2\".*"));
            assertEquals(reply("getPicturePathById", 4, "\"" + camera + "/a.jpg\""), pc.request("getPicturePathById", "" + a));
            assertEquals(reply("getPICPathById", 5, "\"" + camera + "/a.jpg\",\"" + camera + "/b.jpg\""), pc.request("getPICPathById", "" + a, "" + b, "999"));
            assertTrue(pc.request("getPictureFolderDirectoryGroups").contains("{\"name\":\"Camera\",\"path\":\"" + camera + "\",\"idSizeMap\":{\"1\":"));
            // Thumbnails go over the data channel; the album export stops when the PC answers the first file with "stop".
            File dir = Files.createTempDirectory("pc").toFile();
            pc.send("exportPICThumbnail", "" + a, "" + b);
            List<File> saved = pc.receiveFiles(PcLinkTest.dataPort, dir);
            assertEquals(reply("exportPICThumbnail", 7, "{\"key\":\"transferStatus\",\"value\":\"true\"}"), pc.receive());
            assertEquals(a + ".jpg", saved.get(0).getName());
            assertEquals(48, android.graphics.BitmapFactory.decodeFile(saved.get(1).getPath()).getHeight());   // a JPEG picture
            pc.send("exportPICAlbumVirtualFiles", camera, "32");
            assertEquals(1, pc.receiveFiles(PcLinkTest.dataPort, dir, 1).size());
            assertTrue(pc.receive().contains("\"transferStatus\",\"value\":\"true\""));
            pc.send("exportPICThumbnailAlbumFiles", camera, "32");
            assertEquals(2, pc.receiveFiles(PcLinkTest.dataPort, dir).size());
            assertTrue(pc.receive().contains("\"transferStatus\",\"value\":\"true\""));
            assertEquals(reply("deletePICById", 10, "{\"key\":\"actionStatus\",\"value\":\"true\"}"), pc.request("deletePICById", "" + a));
            assertFalse(new File(camera, "a.jpg").exists());
            assertEquals(reply("deletePicturesById", 11, "\"0\",\"0\""), pc.request("deletePicturesById", "" + b, "999"));
            assertFalse(new File(camera, "b.jpg").exists());
            assertEquals(reply("getPICPathById", 12, ""), pc.request("getPICPathById", "" + a, "" + b));
            // A picture in an album whose name holds an apostrophe: its file header still reads.
            long c = media(images, "DCIM/Bob's/c.jpg", "image/jpeg", jpeg(0xff0000ff));
            pc.send("exportPICThumbnail", "" + c);
            assertEquals(1, pc.receiveFiles(PcLinkTest.dataPort, dir).size());
            assertTrue(pc.receive().contains("\"transferStatus\",\"value\":\"true\""));
        }
    }


    @Test
    public void videos_countedByFolder_listed_screenRecordings_thumbnailsExported_deleted() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            Uri video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            long a = media(video, "Movies/a.mp4", "video/mp4", new byte[]{1, 2, 3});
            long b = media(video, "DCIM/Screenshots/rec.mp4", "video/mp4", new byte[]{4, 5});
            ContentValues album = new ContentValues();
            album.put("album", "Screenshots");
            LmsaApplication.instance.getContentResolver().update(ContentUris.withAppendedId(video, b), album, null, null);
            LmsaApplication.instance.getContentResolver().update(ContentUris.withAppendedId(video, a), album, null, null);
            String movies = root() + "/Movies";
            assertEquals(reply("getVideoCount", 1, "{\"key\":\"2\",\"value\":\"2\"}"), pc.request("getVideoCount"));
            assertTrue(pc.request("getAlbums").contains("{\"key\":\"" + movies + "\",\"value\":\"1\"}"));
            assertTrue(pc.request("getVideos", movies).matches(".*\"params\":\\[\\{\"id\":" + a + ",\"fileName\":\"a.mp4\",.*\"size\":\"3\",\"mimeType\":\"video/mp4\",.*\"path\":\"" + movies + "/a.mp4\"}]}"));
            assertTrue(pc.request("getVideoFolderDirectoryGroups", "1").contains("{\"name\":\"Movies\",\"path\":\"" + movies + "\",\"idSizeMap\":{\"" + a + "\":3}}"));
            // sorted by the property asked for: by size, ascending, the 2-byte recording comes first
            assertEquals(reply("getScreenCAPIdList", 5, "\"" + b + "\",\"" + a + "\""), pc.request("getScreenCAPIdList", "Screenshots", "size", "false"));
            assertTrue(pc.request("getScreenCAPInfoList", "" + b).contains("{\"id\":\"" + b + "\",\"name\":\"rec.mp4\",\"duration\":0,\"size\":2,"));
            // Thumbnails over the data channel: these made-up files hold no video, so the frame comes empty.
            File dir = Files.createTempDirectory("pc").toFile();
            pc.send("exportScreenCAPThumbnail", "" + b);
            assertEquals(b + ".png", pc.receiveFiles(PcLinkTest.dataPort, dir).get(0).getName());
            assertEquals(reply("exportScreenCAPThumbnail", 7, "{\"key\":\"actionStatus\",\"value\":\"true\"}"), pc.receive());
            pc.send("exportVideoThumbnailAlbumFiles", "" + a);
            assertEquals("a.mp4", pc.receiveFiles(PcLinkTest.dataPort, dir).get(0).getName());
            assertEquals(reply("exportVideoThumbnailAlbumFiles", 8, "{\"key\":\"actionStatus\",\"value\":\"true\"}"), pc.receive());
            assertEquals(reply("deleteScreenCAP", 9, "{\"key\":\"actionStatus\",\"value\":\"true\"}"), pc.request("deleteScreenCAP", "" + b));
            assertEquals(reply("deleteVideosById", 10, "\"0\",\"0\""), pc.request("deleteVideosById", "" + a, "999"));
            assertFalse(new File(movies, "a.mp4").exists());
            assertEquals(reply("getVideoCount", 11, "{\"key\":\"0\",\"value\":\"0\"}"), pc.request("getVideoCount"));
        }
    }

    @Test
    public void music_listedPagedAndByName_setAsRingtone_deleted() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            long a = media(audio, "Music/Band/song one.mp3", "audio/mpeg", new byte[]{1, 2, 3});
            long b = media(audio, "Music/Band/other.mp3", "audio/mpeg", new byte[]{4, 5});
            String band = root() + "/Music/Band";
            assertEquals(reply("getMusicIdList", 1, "\"" + a + "\",\"" + b + "\""), pc.request("getMusicIdList"));
            assertTrue(pc.request("getMusicListByName", "one").contains("[{\"id\":\"" + a + "\",\"fileName\":\"song one\",\"displayName\":\"song one.mp3\",\"fileSize\":\"3\","));
            assertTrue(pc.request("getMusicAlbumFilesInfo", "-1", "" + a, "1").contains("[{\"id\":\"" + b + "\",\"fileName\":\"other\",\"displayName\":\"other.mp3\",\"albumId\":\"" + band + "/other.mp3\",\"fileSize\":\"2\",\"albumName\":\"" + band + "\","));
            assertEquals(reply("getMusicPathById", 4, "\"" + band + "/other.mp3\""), pc.request("getMusicPathById", "" + b));
            assertTrue(pc.request("getMusicFolderDirectoryGroups", "1").contains("{\"name\":\"Band\",\"path\":\"" + band + "\",\"idSizeMap\":{"));
            // A tone already in the ringtone folder becomes the default ringtone in place (a test's phone is a second user:
            // a copy would go to the primary user's /storage/emulated/0/Ringtones, outside its storage).
            ContentValues v = new ContentValues();
            v.put("_data", "/storage/emulated/0/Ringtones/tone.mp3");
            long t = ContentUris.parseId(LmsaApplication.instance.getContentResolver().insert(audio, v));
            assertEquals(reply("setMusicAsRingtone", 6, "{\"key\":\"actionStatus\",\"value\":\"0\"}"), pc.request("setMusicAsRingtone", "" + t, "1"));
            assertEquals(ContentUris.withAppendedId(audio, t), android.media.RingtoneManager.getActualDefaultRingtoneUri(LmsaApplication.instance, 1));
            assertEquals(reply("setMusicAsRingtone", 7, "{\"key\":\"actionStatus\",\"value\":\"1\"}"), pc.request("setMusicAsRingtone", "999", "1"));
            assertEquals(reply("deleteMusicFiles", 8, ""), pc.request("deleteMusicFiles", "" + a));
            assertEquals(reply("deleteAudiosById", 9, "\"0\",\"0\""), pc.request("deleteAudiosById", "" + b, "999"));
            assertFalse(new File(band, "other.mp3").exists() || new File(band, "song one.mp3").exists());
            assertEquals(reply("getMusicIdList", 10, "\"" + t + "\""), pc.request("getMusicIdList"));
            File made = new File(band, "made.mp3");   // made through its path: in the media store at the next query
            Files.write(made.toPath(), new byte[]{6});
            made.setLastModified(fileTime -= 1000);   // older than the tone set just now
            assertEquals(reply("getMusicIdList", 11, "\"" + t + "\",\"" + (t + 1) + "\""), pc.request("getMusicIdList"));
        }
    }

    @Test
    public void files_foldersListedWithoutAndroid_searchStreamsEachHitThenAnEmptyReply() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            new File(root(), "DCIM/Camera").mkdirs();
            new File(root(), "Android/data").mkdirs();
            new File(root(), "Download").mkdirs();
            Files.write(new File(root(), "Download/notes camera.txt").toPath(), "x".getBytes());
            String top = pc.request("getSubDirectoriesInfo", "0");
            assertTrue(top.contains("{\"path\":\"" + root() + "/DCIM\",\"name\":\"DCIM\",\"size\":\"0\",\"type\":\"File folder\",\"isFolder\":\"true\","));
            assertFalse(top.contains("\"name\":\"Android\""));
            assertTrue(pc.request("getSubDirectoriesInfo", root() + "/Download").contains("{\"path\":\"" + root() + "/Download/notes camera.txt\",\"name\":\"notes camera.txt\",\"size\":\"1\",\"type\":\"txt\",\"isFolder\":\"false\","));
            pc.send("searchFiles", root(), "CAMERA");
            StringBuilder replies = new StringBuilder();
            for (String r; !(r = pc.receive()).endsWith("\"params\":[]}"); ) replies.append(r).append('\n');
            assertEquals(2, replies.toString().split("\n").length);
            assertTrue(replies.toString().contains("\"name\":\"notes camera.txt\""));
            assertTrue(replies.toString().contains("{\"path\":\"" + root() + "/DCIM/Camera\",\"name\":\"Camera\","));
        }
    }

    @Test
    public void extendData_imageServiceCountsListsAndStreams_unknownIdIsEmpty_fileServiceTakesAFileIn_appsStreamed() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            byte[] content = jpeg(0xff0000ff);
            long a = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/a.jpg", "image/jpeg", content);
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 3)) {
                c.send("MethodName", "getDataCount");
                assertEquals("1", c.readHeaders().get("DataCount"));
            }
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 3)) {
                c.send("MethodName", "getIdList");
                assertEquals("-6", c.readHeaders().get("Status"));
                assertEquals("[\"" + a + "\"]", c.readText());
            }
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 3)) {
                c.send("MethodName", "getIdAndSizeMapping");
                assertEquals("-6", c.readHeaders().get("Status"));
                c.send("Status", "-6");
                assertEquals("{\"" + a + "\":" + content.length + "}", c.readText());
            }
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 3)) {
                c.send("MethodName", "getPathById");
                c.send("ResourceId", "" + a);
                c.readHeaders();
                assertEquals("DCIM/Camera/", c.readText());
            }
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 3)) {
                c.send("MethodName", "exportDataById");
                c.send("ResourceId", "999");
                assertEquals("-4", c.readHeaders().get("Status"));
                c.send("ResourceId", "" + a);
                java.util.Map<String, String> h = c.readHeaders();
                assertEquals(root() + "/DCIM/Camera/a.jpg", h.get("FileFullName"));
                c.send("Status", "-6");
                assertArrayEquals(content, c.readFile(Long.parseLong(h.get("StreamLength"))));
                c.send("ResourceId", "999");
                assertEquals("{Status=-4}", c.readHeaders().toString());
                c.send("Status", "-11");
                assertEquals(null, c.readHeaders());   // the phone ends the connection
            }
            // A file from the PC, named on an emulated volume, is written there with its time.
            File in = new File("/tmp/emulated/" + System.nanoTime() + "/Download/from pc.txt");
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 6)) {
                c.send("MethodName", "importFiles");
                c.send("FileFullName", in.getPath(), "StreamLength", "5", "LastModifyDateTime", "2024-05-06 07:08:09");
                assertEquals("-6", c.readHeaders().get("Status"));
                c.writeFile("hello".getBytes());
                c.send("Status", "-11");
                assertEquals(null, c.readHeaders());
            }
            assertEquals("hello", new String(Files.readAllBytes(in.toPath())));
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-06 07:08:09").getTime(), in.lastModified());
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 6)) {
                c.send("MethodName", "exportDataById");
                c.send("ResourceId", in.getPath());
                java.util.Map<String, String> h = c.readHeaders();
                assertEquals("2024-05-06 07:08:09", h.get("LastModifyDateTime"));
                c.send("Status", "-6");
                assertEquals("hello", new String(c.readFile(5)));
            }
            in.delete();
            // The installed-apps service: the phone's user apps by package name, each streamed as its APK.
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 13)) {
                c.send("MethodName", "getIdList");
                c.readHeaders();
                String ids = c.readText();
                assertTrue(ids, ids.contains("\"com.example.notes\"") && !ids.contains("com.example.gallery"));
            }
            try (PcStandIn.DataChannel c = pc.openService(PcLinkTest.extendPort, 13)) {
                c.send("MethodName", "exportDataById");
                c.send("ResourceId", "com.example.notes");
                java.util.Map<String, String> h = c.readHeaders();
                assertEquals("5000", h.get("StreamLength"));
                c.send("Status", "-6");
                assertArrayEquals(new byte[5000], c.readFile(5000));
            }
        }
    }
}
