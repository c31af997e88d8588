package video;

/**
 * The size of the video cast to the PC: the screen's size scaled down (aspect kept) until its
 * long side is at most {@link #MAX_LONG_SIDE}, each side a multiple of 8 as video encoders want.
 * Written as "height*width" (rows first); StartScreenCaptureMessageHandler reads it so.
 */
public final class VideoPixelUtils {
    public static final int MAX_LONG_SIDE = 1280;

    private VideoPixelUtils() {
    }

    /** "" when the screen size is unknown. */
    public static String getVideoPixels(int width, int height) {
        if (width <= 0 || height <= 0) {
            return "";
        }
        double scale = Math.min(1.0, (double) MAX_LONG_SIDE / Math.max(width, height));
        int w = Math.max(8, (int) (width * scale) / 8 * 8);
        int h = Math.max(8, (int) (height * scale) / 8 * 8);
        return h + "*" + w;
    }
}
