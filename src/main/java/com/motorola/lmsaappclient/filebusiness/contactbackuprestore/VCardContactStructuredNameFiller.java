/*
 * Turns each N property of a vCard into a structured-name data row insert. The inserts are
 * appended to the batch list and back-referenced to the raw contact insert at the index kept in
 * the shared filler state.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;
import android.text.TextUtils;

import ezvcard.VCard;
import ezvcard.property.SimpleProperty;
import ezvcard.property.StructuredName;
import ezvcard.util.ListMultimap;

import java.util.ArrayList;
import java.util.List;

public class VCardContactStructuredNameFiller extends VCardContactFillerAbstract {
    public VCardContactStructuredNameFiller(VCardContactFillerState vCardContactFillerState) {
        super(vCardContactFillerState);
    }

    @Override
    public void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception {
        int latestRCIndexOfCPOList = getState().getLatestRCIndexOfCPOList();
        for (StructuredName structuredName : vCard.getStructuredNames()) {
            // The back reference takes the id produced by the insert at the recorded index, so the
            // raw-contact filler must already have run for this card.
            ContentProviderOperation.Builder withValue = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", latestRCIndexOfCPOList).withValue("mimetype", "vnd.android.cursor.item/name");
            String given = structuredName.getGiven();
            if (!TextUtils.isEmpty(given)) {
                withValue = withValue.withValue("data2", given);
            }
            String family = structuredName.getFamily();
            if (!TextUtils.isEmpty(family)) {
                withValue = withValue.withValue("data3", family);
            }
            List prefixes = structuredName.getPrefixes();
            // A prefix is stored only when there is exactly one. Zero or several prefixes leave
            // data4 unset, and suffixes below follow the same rule.
            if (prefixes != null && prefixes.size() == 1) {
                withValue = withValue.withValue("data4", prefixes.get(0));
            }
            List suffixes = structuredName.getSuffixes();
            if (suffixes != null && suffixes.size() == 1) {
                withValue = withValue.withValue("data6", suffixes.get(0));
            }
            // The middle and phonetic names come from parameters on the N property. Each is
            // written only when its parameter holds exactly one value.
            ListMultimap parameters = structuredName.getParameters();
            List list = parameters.get("MIDDLE_NAME");
            if (list != null && list.size() == 1) {
                withValue = withValue.withValue("data5", list.get(0));
            }
            List list2 = parameters.get("PHONETIC_GIVEN_NAME");
            if (list2 != null && list2.size() == 1) {
                withValue = withValue.withValue("data7", list2.get(0));
            }
            List list3 = parameters.get("PHONETIC_MIDDLE_NAME");
            if (list3 != null && list3.size() == 1) {
                withValue = withValue.withValue("data8", list3.get(0));
            }
            List list4 = parameters.get("PHONETIC_FAMILY_NAME");
            if (list4 != null && list4.size() == 1) {
                withValue = withValue.withValue("data9", list4.get(0));
            }
            // FN is a card-level property, so when a card has several N properties, every name row
            // gets the same data1 display name.
            SimpleProperty formattedName = vCard.getFormattedName();
            if (formattedName != null) {
                String value = (String) formattedName.getValue();
                if (!TextUtils.isEmpty(value)) {
                    withValue = withValue.withValue("data1", value);
                }
            }
            arrayList.add(withValue.build());
        }
    }
}
