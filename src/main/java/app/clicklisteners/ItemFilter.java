package app.clicklisteners;

import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.messages.handlers.MusicMessages;

import java.util.Objects;
import java.util.function.Predicate;

import org.xbill.DNS.Name;

import model.FlashFolderItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * One predicate covering several unrelated filters. The mode picks the test and fixes the element
 * type passed in, and an element of the wrong type for the mode fails with ClassCastException.
 */
public final class ItemFilter implements Predicate {
    public final int mode;

    public ItemFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
        case 0:
            {
                FlashFolderItem item = (FlashFolderItem) obj;
                // Mode 0 expects FlashFolderItem entries and compares each name with "Flash".
                Intrinsics.checkNotNullParameter(item, "it");
                return Intrinsics.areEqual(item.name, "Flash");
            }
        // Modes 1 to 8 come in pairs per media handler, but the a/b order differs: downloads use 1
        // for a and 2 for b, while the others use the odd mode for b. Every handler splits its
        // folder groups the same way: a keeps those under /storage/emulated/0, b the others.
        case 1:
            return MusicMessages.GetMusicFolderDirectoryGroupsMessageHandler.isInternalStorage((FolderDirectoryGroup) obj);
        case 2:
            return MusicMessages.GetMusicFolderDirectoryGroupsMessageHandler.isOutsideInternalStorage((FolderDirectoryGroup) obj);
        case 3:
            return MusicMessages.GetMusicFolderDirectoryGroupsMessageHandler.isOutsideInternalStorage((FolderDirectoryGroup) obj);
        case 4:
            return MusicMessages.GetMusicFolderDirectoryGroupsMessageHandler.isInternalStorage((FolderDirectoryGroup) obj);
        case 5:
            return MusicMessages.GetMusicFolderDirectoryGroupsMessageHandler.isOutsideInternalStorage((FolderDirectoryGroup) obj);
        case 6:
            return MusicMessages.GetMusicFolderDirectoryGroupsMessageHandler.isInternalStorage((FolderDirectoryGroup) obj);
        case 7:
            return MusicMessages.GetMusicFolderDirectoryGroupsMessageHandler.isOutsideInternalStorage((FolderDirectoryGroup) obj);
        case 8:
            return MusicMessages.GetMusicFolderDirectoryGroupsMessageHandler.isInternalStorage((FolderDirectoryGroup) obj);
        // Every mode above 8, and any negative mode, lands here and treats the element as a DNS
        // Name, keeping only non-null ones.
        default:
            return Objects.nonNull((Name) obj);
        }
    }
}
