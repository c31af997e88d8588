/*
 * Static helpers that set ImageDecoder allocator and memory-size-policy constants on a decoder.
 */
package emoji;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderOptions {
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        decoder.setAllocator(1);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
        // 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM.
        decoder.setMemorySizePolicy(0);
    }

    public static void useSharedMemoryAllocator(ImageDecoder decoder) {
        decoder.setAllocator(2);
    }
}
