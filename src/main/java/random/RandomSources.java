package random;

import platformrandom.PlatformRandomSource;

import sdk.SdkInfo;

public abstract class RandomSources {
    public static final RandomGuard guard =
            new RandomGuard();
    public static final RandomSource source;

    static {
        // Below SDK 34, or with a known older SDK, fall back to the thread-local source
        Integer sdkVersion = SdkInfo.sdkVersion;
        // An unknown SDK version, where sdkVersion is null, selects PlatformRandomSource, not the
        // thread-local source.
        source = sdkVersion != null && sdkVersion.intValue() < 34
                ? new ThreadLocalRandomSource()
                : new PlatformRandomSource();
    }
}
