package app.files;

import java.io.File;
import java.util.function.ToLongFunction;

/**
 * Sort key for file listings: the last-modified time, so a reversed comparator lists the newest
 * files first.
 */
public final class FileSortKey implements ToLongFunction<File> {
    @Override
    public long applyAsLong(File file) {
        return file.lastModified();
    }
}
