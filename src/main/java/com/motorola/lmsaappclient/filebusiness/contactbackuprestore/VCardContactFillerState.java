package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

/**
 * State shared by the restore fillers of one vCard: the index in the operation list of the raw
 * contact insert, which the data rows reference back to.
 */
public class VCardContactFillerState {
    private int latestRCIndexOfCPOList;

    public int getLatestRCIndexOfCPOList() {
        return latestRCIndexOfCPOList;
    }

    public void setLatestRCIndexOfCPOList(int index) {
        this.latestRCIndexOfCPOList = index;
    }
}
