package app.contact;

import com.motorola.lmsaappclient.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * File helpers: human-readable sizes, the extension to MIME table with the icon of each MIME type
 * (used by the file lists), the path separator, and copying a file into a folder.
 */
public final class FileUtils {
    public static final String separator = File.separator;

    /** Extension (lower case, with the dot) to MIME type. */
    public static final String[][] mimeTypes = {
            {".3gp", "video/3gpp"}, {".apk", "application/vnd.android.package-archive"},
            {".avi", "video/x-msvideo"}, {".bmp", "image/bmp"}, {".doc", "application/msword"},
            {".docx", "application/msword"}, {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.ms-excel"}, {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.ms-powerpoint"}, {".gif", "image/gif"}, {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"}, {".png", "image/png"}, {".webp", "image/webp"},
            {".m4a", "audio/mp4a-latm"}, {".mp3", "audio/x-mpeg"}, {".ogg", "audio/ogg"},
            {".wav", "audio/x-wav"}, {".flac", "audio/flac"}, {".mp4", "video/mp4"},
            {".mkv", "video/x-matroska"}, {".mov", "video/quicktime"}, {".pdf", "application/pdf"},
            {".txt", "text/plain"}, {".log", "text/plain"}, {".xml", "text/plain"},
            {".htm", "text/html"}, {".html", "text/html"}, {".zip", "application/x-zip-compressed"},
            {".rar", "application/x-rar-compressed"}, {".vcf", "text/x-vcard"}, {"", "*/*"}};

    /** MIME type to the icon shown for files of that type. */
    public static final Map<String, Integer> mimeIcons = new HashMap<>();

    static {
        for (String[] pair : mimeTypes) {
            String mime = pair[1];
            int icon;
            if (mime.startsWith("image/")) {
                icon = R.drawable.transfera_file_image;
            } else if (mime.startsWith("audio/")) {
                icon = R.drawable.transfera_file_audio;
            } else if (mime.startsWith("video/")) {
                icon = R.drawable.transfera_file_video;
            } else if (mime.startsWith("text/")) {
                icon = R.drawable.transfera_file_text;
            } else if (mime.equals("application/vnd.android.package-archive")) {
                icon = R.drawable.transfera_file_apk;
            } else if (mime.equals("*/*")) {
                continue;
            } else {
                icon = R.drawable.transfera_file_document;
            }
            mimeIcons.put(mime, icon);
        }
    }

    private FileUtils() {
    }

    /** Size with two decimals, e.g. "1.50 MB". */
    public static String formatSize(long size) {
        return formatSize(2, size);
    }

    /** Size in B, KB, MB, GB or TB with the given number of decimals. */
    public static String formatSize(int decimals, long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024.0 && unit < units.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return String.format(Locale.US, "%." + Math.max(decimals, 0) + "f %s", value, units[unit]);
    }

    /**
     * Copies the file at srcPath into the folder dirPath (created if absent), under the same name.
     * Returns false when the source is missing or the copy fails.
     */
    public static boolean copyToDirectory(String srcPath, String dirPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File dest = new File(dir, src.getName());
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Logger2.error("FileUtils", "copyToDirectory: " + e);
            return false;
        }
    }
}
