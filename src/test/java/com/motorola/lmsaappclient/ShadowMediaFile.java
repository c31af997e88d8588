package com.motorola.lmsaappclient;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.util.Map;

/**
 * Stand-in (a Robolectric shadow of MediaMetadataRetriever, named in robolectric.properties; the
 * host hands {@link #playable} to Robolectric's MediaPlayer) for the phone's media decoder, which
 * Robolectric lacks: it reads a file's length and video size from its container (a WAV header, or
 * an MP4/3GPP file's mvhd and tkhd boxes). The player plays a file for that length; the retriever
 * gives the length, the size and, for a video, a plain grey frame of that size (the frames' bytes
 * are not decoded).
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowMediaFile extends ShadowMediaMetadataRetriever {
    /** Length in ms, width, height (0 without video); null for what is no media file. */
    private long[] probed;

    /** The player's media info for a source (a raw resource, a file path or URI, a content URI): its length; null when it is no media file. */
    static ShadowMediaPlayer.MediaInfo playable(Context context, DataSource source) {
        try {
            java.lang.reflect.Field name = DataSource.class.getDeclaredField("dataSource");
            name.setAccessible(true);
            Uri uri = Uri.parse((String) name.get(source));
            InputStream in = uri.getScheme() == null || uri.getScheme().equals("file") ? new FileInputStream(uri.getPath())
                    : uri.getScheme().equals("android.resource") ? context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()))
                    : context.getContentResolver().openInputStream(uri);
            try (in) {
                long[] info = probe(in);
                return info == null ? null : new ShadowMediaPlayer.MediaInfo((int) info[0], 0);
            }
        } catch (ReflectiveOperationException | IOException | RuntimeException e) {
            return null;
        }
    }

    /** Length in ms, width and height of a WAV or MP4/3GPP file; null for another. */
    static long[] probe(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(input));
        byte[] head = new byte[12];
        in.readFully(head);
        String kind = new String(head, 0, 4, "ISO-8859-1") + new String(head, 8, 4, "ISO-8859-1");
        if (kind.equals("RIFFWAVE")) {   // chunks: "fmt " holds the bytes a second, "data" the samples
            long byteRate = 0;
            while (true) {
                byte[] id = new byte[4];
                in.readFully(id);
                int size = Integer.reverseBytes(in.readInt());
                if (new String(id, "ISO-8859-1").equals("data")) return new long[] {size * 1000L / byteRate, 0, 0};
                byte[] body = new byte[size];
                in.readFully(body);
                if (new String(id, "ISO-8859-1").equals("fmt ")) byteRate = Integer.reverseBytes(ByteBuffer.wrap(body).getInt(8));
            }
        }
        if (!new String(head, 4, 4, "ISO-8859-1").equals("ftyp")) return null;
        in.skipNBytes(ByteBuffer.wrap(head).getInt() - 12);
        long[] found = new long[3];
        boxes(in, -1, found);
        return found;
    }

    /** Reads the boxes of this many bytes (-1: to the end): the length from mvhd, the size from the first tkhd that has one. */
    private static void boxes(DataInputStream in, long length, long[] found) throws IOException {
        while (length != 0) {
            long size;
            try {
                size = in.readInt() & 0xffffffffL;
            } catch (EOFException end) {
                return;
            }
            byte[] type = new byte[4];
            in.readFully(type);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            long body = size - header;
            String name = new String(type, "ISO-8859-1");
            if (name.equals("moov") || name.equals("trak")) {
                boxes(in, body, found);
            } else if (name.equals("mvhd") || name.equals("tkhd")) {
                ByteBuffer b = ByteBuffer.wrap(in.readNBytes((int) body));
                boolean v1 = b.get(0) == 1;   // version 1 has 8-byte times and length
                if (name.equals("mvhd")) found[0] = (v1 ? b.getLong(24) : b.getInt(16) & 0xffffffffL) * 1000 / b.getInt(v1 ? 20 : 12);
                else if (found[1] == 0) {
                    found[1] = b.getInt(v1 ? 88 : 76) >>> 16;
                    found[2] = b.getInt(v1 ? 92 : 80) >>> 16;
                }
            } else if (size == 0) {
                return;   // the last box, to the end of the file
            } else {
                in.skipNBytes(body);
            }
            if (length > 0) length -= size;
        }
    }

    private void read(InputStream in, boolean close) {
        try {
            probed = probe(in);
            if (close) in.close();
        } catch (IOException e) {
            probed = null;
        }
    }

    @Implementation
    @Override
    protected void setDataSource(String path) {
        try {
            read(new FileInputStream(Uri.parse(path).getPath()), true);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Implementation
    @Override
    protected void setDataSource(String path, Map<String, String> headers) {
        setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        try {
            read(context.getContentResolver().openInputStream(uri), true);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The app's descriptor stays open: it is read through a channel of its own, from the offset. */
    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        try {
            FileChannel channel = new FileInputStream(fd).getChannel();
            channel.position(offset);
            read(Channels.newInputStream(channel), false);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        if (probed == null) return null;
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION: return String.valueOf(probed[0]);
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO: return probed[1] > 0 ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH: return probed[1] > 0 ? String.valueOf(probed[1]) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT: return probed[1] > 0 ? String.valueOf(probed[2]) : null;
            default: return null;
        }
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        return getScaledFrameAtTime(timeUs, option, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option, MediaMetadataRetriever.BitmapParams params) {
        return getFrameAtTime(timeUs, option);
    }

    /** A frame of the video's size, scaled down to fit the size asked for. */
    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
        if (probed == null || probed[1] == 0) return null;
        double scale = Math.min(1, Math.min((double) width / probed[1], (double) height / probed[2]));
        Bitmap frame = Bitmap.createBitmap((int) Math.max(1, probed[1] * scale), (int) Math.max(1, probed[2] * scale), Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff808080);
        return frame;
    }

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams params) {
        return getScaledFrameAtTime(timeUs, option, width, height);
    }
}
