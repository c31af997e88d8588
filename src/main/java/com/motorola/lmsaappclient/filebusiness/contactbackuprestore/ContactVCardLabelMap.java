package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

/** One entry of a ContactVCardLabelMapping table: the contacts-provider type id and its vCard label. */
public final class ContactVCardLabelMap {
    private final String id;
    private final String label;

    public ContactVCardLabelMap(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
