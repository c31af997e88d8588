/*
 * Immutable result value holding a file path and its size in bytes. Equality compares both fields,
 * the hash combines them, and toString labels the value as Success.
 */
package app.connection2;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfo extends TransferResult {
    public final String filePath;
    public final long fileSize;

    public FileInfo(String str, long j) {
        this.filePath = str;
        this.fileSize = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo fileInfo = (FileInfo) obj;
        if (!Intrinsics.areEqual(this.filePath, fileInfo.filePath)) {
            return false;
        }
        return this.fileSize == fileInfo.fileSize;
    }

    public final int hashCode() {
        // The size hash is added to 31 times the path hash, so filePath must not be null here.
        return Long.hashCode(this.fileSize) + (this.filePath.hashCode() * 31);
    }

    public final String toString() {
        return "Success(filePath=" + this.filePath + ", fileSize=" + this.fileSize + ")";
    }
}
