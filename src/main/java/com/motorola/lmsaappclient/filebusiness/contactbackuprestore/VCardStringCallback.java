/*
 * Serializes one contact per call as vCard 4.0 text and appends it to the shared buffer, so
 * repeated calls concatenate cards in call order.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;

public final class VCardStringCallback implements ICallback {
    public final StringBuilder buffer;

    public final ContactBackupWorker worker;

    @Override
    public void call(Object obj) throws Exception {
        VCard vCard = new VCard();
        // The argument must be a BackupContactDataContainer; any other type fails the cast with
        // ClassCastException.
        ContactBackupWorker.getCardFiller(this.worker).fill((BackupContactDataContainer) obj, vCard);
        this.buffer.append(Ezvcard.write(vCard).version(VCardVersion.V4_0).go());
    }

    public VCardStringCallback(ContactBackupWorker worker, StringBuilder sb) {
        this.worker = worker;
        this.buffer = sb;
    }
}
