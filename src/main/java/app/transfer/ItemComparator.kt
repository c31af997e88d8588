package app.transfer

import com.motorola.lmsaappclient.bean.IdSizeMap

/**
 * Orders media entries for the album pages. Kind 3 (the folder pages) puts the newest date first,
 * so the day groups built from the sorted list run from today backwards; any other kind keeps the
 * oldest first.
 */
class ItemComparator(val kind: Int) : Comparator<IdSizeMap> {
    override fun compare(a: IdSizeMap, b: IdSizeMap): Int {
        return if (kind == 3) b.date.compareTo(a.date) else a.date.compareTo(b.date)
    }
}
