/*
 * ArrayList whose mode is fixed at construction. In mode 0, lookups and removals short-circuit for
 * objects that are neither null nor FlashFolderItem: contains and remove return false, and indexOf
 * and lastIndexOf return -1, all without scanning. Null and FlashFolderItem arguments, and every
 * call in other modes, fall through to plain ArrayList behaviour.
 */
package app.clicklisteners;

import java.util.ArrayList;

import model.FlashFolderItem;

public final class ModeFilteredList extends ArrayList {
    public final int mode;

    public ModeFilteredList(int mode) {
        super();
        this.mode = mode;
    }

    // In mode 0 only FlashFolderItem entries (or null) can be members of the list.

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public boolean contains(Object obj) {
        switch (this.mode) {
        case 0:
            // For example, contains("x") returns false at once, while contains(null) still scans
            // and matches any null element.
            return (obj != null && !(obj instanceof FlashFolderItem)) ? false : super.contains((FlashFolderItem) obj);
        default:
            return super.contains(obj);
        }
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public int indexOf(Object obj) {
        switch (this.mode) {
        case 0:
            // -1 is also ArrayList's not-found result, so callers can't tell the short-circuit
            // from a full scan.
            return (obj != null && !(obj instanceof FlashFolderItem)) ? -1 : super.indexOf((FlashFolderItem) obj);
        default:
            return super.indexOf(obj);
        }
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public int lastIndexOf(Object obj) {
        switch (this.mode) {
        case 0:
            return (obj != null && !(obj instanceof FlashFolderItem)) ? -1 : super.lastIndexOf((FlashFolderItem) obj);
        default:
            return super.lastIndexOf(obj);
        }
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public boolean remove(Object obj) {
        switch (this.mode) {
        case 0:
            // The cast keeps the Object overload, so this removes the first equal element and
            // never turns into remove(int index).
            return (obj != null && !(obj instanceof FlashFolderItem)) ? false : super.remove((FlashFolderItem) obj);
        default:
            return super.remove(obj);
        }
    }
}
