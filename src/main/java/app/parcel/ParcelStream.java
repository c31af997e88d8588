/*
 * Reads and writes a field-tagged layout over an Android Parcel, where each field is a size int,
 * then an id int, then its payload. On the write side, beginField opens each field and patches the
 * size of the field before it. On the read side, seekToField walks forward from field to field
 * inside the range [startPosition, endPosition), using each stored size to jump to the next
 * header. createChild opens a nested stream at the parcel's current position that shares the three
 * maps passed to the base class.
 */
package app.parcel;

import app.util.Interpolator2;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.f_2;

public final class ParcelStream extends ParcelStreamBase {
    public final Parcel parcel;
    /**
     * Exclusive bound for reading; seekToField stops reading headers once nextPosition reaches it.
     */
    public final int endPosition;
    /**
     * Offset of the next unread field header; it starts equal to startPosition, and createChild
     * uses that equality to mean nothing has been read yet.
     */
    public int nextPosition;
    public final int startPosition;
    /**
     * Maps each written field id to the offset of its size placeholder, so the size can be
     * back-filled later.
     */
    public final SparseIntArray fieldOffsets = new SparseIntArray();
    /**
     * -1 means no field is open yet, so the first beginField has nothing to back-fill.
     */
    public int currentFieldId = -1;
    public final String prefix;
    /**
     * Id of the last header read by seekToField, or -1 before any read.
     */
    public int pendingFieldId = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new f_2(), new f_2(), new f_2());
    }

    public ParcelStream(Parcel parcel, int start, int end, String prefix, f_2 firstMap, f_2 secondMap, f_2 thirdMap) {
        super(firstMap, secondMap, thirdMap);
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.nextPosition = start;
        this.prefix = prefix;
    }

    @Override
    public final ParcelStream createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // After a field has been read, the child is bounded by the end of that field. Before any
        // read, it inherits the parent's end.
        int childEnd = this.nextPosition == this.startPosition ? this.endPosition : this.nextPosition;
        // The child's prefix is built from this stream's prefix and two spaces, one more level of
        // indent.
        String childPrefix = Interpolator2.buildString(new StringBuilder(), this.prefix, "  ");
        return new ParcelStream(parcel, dataPosition, childEnd, childPrefix, this.firstMap, this.secondMap, this.thirdMap);
    }

    // Each field is stored as its total size followed by its id.
    @Override
    public final boolean seekToField(int i) {
        while (true) {
            // At the end of the range, the loop stops, and only the last header read can still
            // match.
            if (this.nextPosition >= this.endPosition) {
                break;
            }
            int fieldId = this.pendingFieldId;
            if (fieldId == i) {
                return true;
            }
            // Ids are assumed to come in ascending decimal-string order, so a pending id that
            // sorts after the request means the field is absent. For example, pending 5 with
            // request 3 gives "5" > "3" and returns false. The initial -1 sorts before any digit,
            // so reading goes on.
            if (String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            int position = this.nextPosition;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            this.pendingFieldId = parcel.readInt();
            // The stored size covers the 8-byte header too, so adding it lands on the next header.
            // The parcel stays just past the id, at this field's payload.
            this.nextPosition = size + this.nextPosition;
        }
        return this.pendingFieldId == i;
    }

    // Back-fills the size of the previous field, then writes a size placeholder and the new field id.
    @Override
    public final void beginField(int i) {
        int previousFieldId = this.currentFieldId;
        SparseIntArray sparseIntArray = this.fieldOffsets;
        Parcel parcel = this.parcel;
        if (previousFieldId >= 0) {
            int fieldStart = sparseIntArray.get(previousFieldId);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // The size counts from the placeholder to the current end. For example, a field
            // started at 100 with writing now at 120 stores 20.
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
        this.currentFieldId = i;
        sparseIntArray.put(i, parcel.dataPosition());
        // 0 is a placeholder that the next beginField overwrites with the real size.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }
}
