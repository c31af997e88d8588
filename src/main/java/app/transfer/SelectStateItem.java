/*
 * Immutable value holding two selection flags and a file size, with equals, hashCode and toString
 * written out over all three fields, so instances with the same values compare equal and hash
 * alike.
 */
package app.transfer;

public final class SelectStateItem {
    public final long fileSize;
    public final boolean isAllSelect;
    public final boolean isSelect;

    public SelectStateItem(boolean isSelect, boolean isAllSelect, long fileSize) {
        this.isSelect = isSelect;
        this.isAllSelect = isAllSelect;
        this.fileSize = fileSize;
    }

    /**
     * Two items are equal only when all three fields match; an object of any other type is
     * unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectStateItem)) {
            return false;
        }
        SelectStateItem selectStateItem = (SelectStateItem) obj;
        if (this.isSelect != selectStateItem.isSelect || this.isAllSelect != selectStateItem.isAllSelect || this.fileSize != selectStateItem.fileSize) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as (isSelect * 31 + isAllSelect) * 31 + Long.hashCode(fileSize), with
     * each boolean counted as 1 or 0; for true, false and 5 this gives (31 + 0) * 31 + 5 = 966.
     */
    @Override
    public final int hashCode() {
        int selectHash;
        int allSelectHash;
        if (this.isSelect) {
            selectHash = 1;
        } else {
            selectHash = 0;
        }
        int result = selectHash * 31;
        if (!this.isAllSelect) {
            allSelectHash = 0;
        } else {
            allSelectHash = 1;
        }
        result = (result + allSelectHash) * 31;
        return result + Long.hashCode(this.fileSize);
    }

    @Override
    public final String toString() {
        // Produces text such as SelectStateItem(isSelect=true, isAllSelect=false, fileSize=5).
        StringBuilder sb = new StringBuilder("SelectStateItem(isSelect=");
        sb.append(this.isSelect);
        sb.append(", isAllSelect=");
        sb.append(this.isAllSelect);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(')');
        return sb.toString();
    }
}
