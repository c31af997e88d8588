package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;

import app.contact.Logger2;

import ezvcard.Ezvcard;
import ezvcard.VCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes contacts from vCard text into the contacts provider: each card becomes one raw contact
 * (inserted first) and its data rows, applied as one batch per card.
 */
public final class ContactRestoreWorker {
    private final Context context;
    private final VCardContactFillerState state = new VCardContactFillerState();
    private final List<VCardContactFillerAbstract> fillers = new ArrayList<>();

    public ContactRestoreWorker(Context context) {
        this.context = context;
        // The raw contact filler must run first: it records the index the others refer back to.
        fillers.add(new VCardContactRawContactFiller(state));
        fillers.add(new VCardContactStructuredNameFiller(state));
        fillers.add(new VCardContactPhoneFiller(state));
        fillers.add(new VCardContactStructuredPostalFiller(state));
        fillers.add(new VCardContactOriganizationFiller(state));
        fillers.add(new VCardContactNoteFiller(state));
        fillers.add(new VCardContactWebsiteFiller(state));
        fillers.add(new VCardContactPhotoFiller(state));
    }

    /** Restores every card in the text. Returns the number of cards written. */
    public int restore(String vCardText) throws Exception {
        int written = 0;
        for (VCard vCard : Ezvcard.parse(vCardText).all()) {
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            for (VCardContactFillerAbstract filler : fillers) {
                filler.fillToTarget(vCard, operations);
            }
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            written++;
        }
        Logger2.log("ContactRestoreWorker", "restored cards: " + written);
        return written;
    }
}
