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
 * The PC's picture, video, music and file commands (issue 6) through the paired command channel,
 * exports over the data channel, and the file services of the extend-data channel; the media are
 * real files on the phone's storage, listed in the host's media store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PcMediaTest {
    private final AppHost host = new AppHost();
    private int dataPort, extendPort;

    /** Pairs over USB as PcLinkTest does (known data and extend-data ports) and connects the PC stand-in. */
    private PcStandIn paired() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        host.start().waitFor(1500);
        int cmd = freePort();
        dataPort = freePort();
        extendPort = freePort();
        host.command("broadcast SocketServiceStart cmdPort:int=" + cmd + " dataProt:int=" + dataPort + " extendDataPort:int=" + extendPort);
        host.command("type pin_input 1234");
        host.command("click pin_confirm");
        return PcLinkTest.connect(host, cmd, "1234");
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** A file on the phone's storage at path (under its root), listed in the media store's collection; returns its id. */
    private static long media(Uri collection, String path, String mime, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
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
    public void pictures_listedByAlbumAndDay_pathsById_exportedAsThumbnails_deleted_stopAndUnknownId() throws Exception {
        try (PcStandIn pc = paired()) {
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            long a = media(images, "DCIM/Camera/a.jpg", "image/jpeg", jpeg(0xffff0000));
            long b = media(images, "DCIM/Camera/b.jpg", "image/jpeg", jpeg(0xff00ff00));
            String camera = root() + "/DCIM/Camera", day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            assertTrue(pc.request("getPICAlbumsInfo").contains("\"name\":\"Camera\",\"path\":\"" + camera + "\",\"picsCount\":2}"));
            assertEquals(reply("getPICGroupList", 2, "{\"key\":\"" + day + "\",\"value\":\"2\"}"), pc.request("getPICGroupList", camera));
            assertTrue(pc.request("getPICIdList", camera, day).matches(".*\\{\"Id\":\"1\",\"FileName\":\"a.jpg\",.*\"ImageType\":\"image/jpeg\",\"FileSize\":" + new File(camera, "a.jpg").length() + "}.*\"Id\":\"2\".*"));
            assertEquals(reply("getPicturePathById", 4, "\"" + camera + "/a.jpg\""), pc.request("getPicturePathById", "" + a));
            assertEquals(reply("getPICPathById", 5, "\"" + camera + "/a.jpg\",\"" + camera + "/b.jpg\""), pc.request("getPICPathById", "" + a, "" + b, "999"));
            assertTrue(pc.request("getPictureFolderDirectoryGroups").contains("{\"name\":\"Camera\",\"path\":\"" + camera + "\",\"idSizeMap\":{\"1\":"));
            // Thumbnails go over the data channel; the album export stops when the PC answers the first file with "stop".
            File dir = Files.createTempDirectory("pc").toFile();
            pc.send("exportPICThumbnail", "" + a, "" + b);
            List<File> saved = pc.receiveFiles(dataPort, dir);
            assertEquals(reply("exportPICThumbnail", 7, "{\"key\":\"transferStatus\",\"value\":\"true\"}"), pc.receive());
            assertEquals(a + ".jpg", saved.get(0).getName());
            assertEquals(48, android.graphics.BitmapFactory.decodeFile(saved.get(1).getPath()).getHeight());   // a JPEG picture
            pc.send("exportPICAlbumVirtualFiles", camera, "32");
            assertEquals(1, pc.receiveFiles(dataPort, dir, 1).size());
            assertTrue(pc.receive().contains("\"transferStatus\",\"value\":\"true\""));
            assertEquals(reply("deletePICById", 9, "{\"key\":\"actionStatus\",\"value\":\"true\"}"), pc.request("deletePICById", "" + a));
            assertFalse(new File(camera, "a.jpg").exists());
            assertEquals(reply("deletePicturesById", 10, "\"0\",\"0\""), pc.request("deletePicturesById", "" + b, "999"));
            assertFalse(new File(camera, "b.jpg").exists());
            assertEquals(reply("getPICPathById", 11, ""), pc.request("getPICPathById", "" + a, "" + b));
        }
    }

}
