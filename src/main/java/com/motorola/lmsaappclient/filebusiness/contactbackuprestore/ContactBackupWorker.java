package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.StructuredName;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads contacts from the contacts provider and writes them as vCard 4.0 text: one card per raw
 * contact, filled by the ContactVCard*Filler classes (one per Data MIME type). ContactRestoreWorker
 * reads the same text back.
 */
public final class ContactBackupWorker {
    // data15 is a blob (photo) and cannot be read as a string, so it is left out.
    private static final String[] DATA_COLUMNS = {ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.MIMETYPE,
            "data1", "data2", "data3", "data4", "data5", "data6", "data7", "data8", "data9", "data10",
            "data11", "data12", "data13", "data14"};

    private final Context context;
    private final CardFiller cardFiller;

    public ContactBackupWorker(Context context) {
        this.context = context;
        this.cardFiller = new CardFiller(context);
    }

    public static CardFiller getCardFiller(ContactBackupWorker worker) {
        return worker.cardFiller;
    }

    /** Writes the cards of the given contact ids to the stream. */
    public void backup(List<String> contactIds, OutputStream outputStream) throws Exception {
        backup(contactIds, new VCardStreamCallback(this, outputStream));
    }

    /** Returns the cards of the given contact ids as one text ("" when there are none). */
    public String backup(List<String> contactIds) throws Exception {
        StringBuilder sb = new StringBuilder();
        backup(contactIds, new VCardStringCallback(this, sb));
        return sb.toString();
    }

    // Calls the callback once per raw contact of the given contacts, with that raw contact's rows.
    private void backup(List<String> contactIds, ICallback callback) throws Exception {
        try {
            for (String contactId : contactIds) {
                DataTableColumn column = new DataTableColumn();
                for (String name : DATA_COLUMNS) {
                    column.addColumn(new DataTableColumnInfo(name, String.class));
                }
                DataTable table = null;
                String rawContactId = null;
                try (Cursor cur = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, DATA_COLUMNS,
                        ContactsContract.Data.CONTACT_ID + "=?", new String[]{contactId}, ContactsContract.Data.RAW_CONTACT_ID)) {
                    while (cur != null && cur.moveToNext()) {
                        String rowRawId = cur.getString(0);
                        // Rows come sorted by raw contact; a new raw contact closes the previous card.
                        if (table == null || !rowRawId.equals(rawContactId)) {
                            if (table != null) {
                                callback.call(new BackupContactDataContainer(table));
                            }
                            table = new DataTable(column);
                            rawContactId = rowRawId;
                        }
                        DataTableRow row = table.createNewRow();
                        for (int i = 0; i < DATA_COLUMNS.length; i++) {
                            row.setValue(DATA_COLUMNS[i], cur.getString(i));
                        }
                    }
                }
                if (table != null) {
                    callback.call(new BackupContactDataContainer(table));
                }
            }
        } finally {
            cardFiller.clear();
        }
    }

    /** Fills one card: the name (N and FN), then every data kind that has a filler. */
    public static final class CardFiller {
        private final List<ContactVCardFillerAbstract> fillers = new ArrayList<>();

        CardFiller(Context context) {
            fillers.add(new ContactVCardPhoneFiller(context));
            fillers.add(new ContactVCardEmailFiller(context));
            fillers.add(new ContactVCardEventFiller(context));
            fillers.add(new ContactVCardGroupFiller(context));
            fillers.add(new ContactVCardImFiller(context));
            fillers.add(new ContactVCardNoteFiller(context));
            fillers.add(new ContactVCardOrganizationFiller(context));
        }

        public void fill(BackupContactDataContainer container, VCard vCard) throws Exception {
            // The name as VCardContactStructuredNameFiller reads it back: given, family and FN.
            for (DataTableRow row : container.getData().getRows()) {
                if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(row.getStringValue(ContactsContract.Data.MIMETYPE))) {
                    StructuredName name = new StructuredName();
                    name.setGiven(row.getStringValue("data2"));
                    name.setFamily(row.getStringValue("data3"));
                    vCard.setStructuredName(name);
                    if (row.getStringValue("data1") != null) {
                        vCard.setFormattedName(row.getStringValue("data1"));
                    }
                }
            }
            for (ContactVCardFillerAbstract filler : fillers) {
                filler.fillToTarget(container, vCard);
            }
        }

        void clear() {
            for (ContactVCardFillerAbstract filler : fillers) {
                filler.clear();
            }
        }
    }
}
