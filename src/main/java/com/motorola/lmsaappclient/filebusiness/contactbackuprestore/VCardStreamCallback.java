/*
 * Writes one contact per call as a vCard 4.0 to the held stream. Each call builds a fresh VCard,
 * fills it through the worker's card filler, then serializes it.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;

import java.io.OutputStream;

public final class VCardStreamCallback implements ICallback {
    public final OutputStream outputStream;

    public final ContactBackupWorker worker;

    @Override
    public void call(Object obj) throws Exception {
        VCard vCard = new VCard();
        // The argument must be a BackupContactDataContainer; anything else fails the cast with
        // ClassCastException.
        ContactBackupWorker.getCardFiller(this.worker).fill((BackupContactDataContainer) obj, vCard);
        // The stream is written to but not closed here, so successive calls add cards one after
        // another.
        Ezvcard.write(vCard).version(VCardVersion.V4_0).go(this.outputStream);
    }

    public VCardStreamCallback(ContactBackupWorker worker, OutputStream outputStream) {
        this.worker = worker;
        this.outputStream = outputStream;
    }
}
