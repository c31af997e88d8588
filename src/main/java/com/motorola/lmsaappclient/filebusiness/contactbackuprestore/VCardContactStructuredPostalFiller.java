/*
 * Turns each ADR property of a vCard into a postal-address data row insert. The inserts are
 * appended to the batch list and back-referenced to the raw contact insert at the index kept in
 * the shared filler state. Empty fields and missing parameters leave their columns unset.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;
import android.text.TextUtils;

import ezvcard.VCard;
import ezvcard.property.Address;

import java.util.ArrayList;
import java.util.List;

public class VCardContactStructuredPostalFiller extends VCardContactFillerAbstract {
    public VCardContactStructuredPostalFiller(VCardContactFillerState vCardContactFillerState) {
        super(vCardContactFillerState);
    }

    @Override
    public void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception {
        int latestRCIndexOfCPOList = getState().getLatestRCIndexOfCPOList();
        for (Address address : vCard.getAddresses()) {
            ContentProviderOperation.Builder withValue = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", latestRCIndexOfCPOList).withValue("mimetype", "vnd.android.cursor.item/postal-address_v2");
            List parameters = address.getParameters("TYPE");
            // Only the first TYPE parameter is mapped.
            if (parameters.size() > 0) {
                String key = ContactVCardLabelMapping.StructuredPostal.Type.getKey((String) parameters.get(0));
                if (!TextUtils.isEmpty(key)) {
                    // The mapped key is a String parsed to an int here. A non-empty key that is
                    // not numeric throws NumberFormatException out of fillToTarget.
                    withValue = withValue.withValue("data2", Integer.parseInt(key));
                }
            }
            String streetAddress = address.getStreetAddress();
            if (!TextUtils.isEmpty(streetAddress)) {
                withValue = withValue.withValue("data4", streetAddress);
            }
            String poBox = address.getPoBox();
            if (!TextUtils.isEmpty(poBox)) {
                withValue = withValue.withValue("data5", poBox);
            }
            String region = address.getRegion();
            if (!TextUtils.isEmpty(region)) {
                withValue = withValue.withValue("data8", region);
            }
            String postalCode = address.getPostalCode();
            if (!TextUtils.isEmpty(postalCode)) {
                withValue = withValue.withValue("data9", postalCode);
            }
            String country = address.getCountry();
            if (!TextUtils.isEmpty(country)) {
                withValue = withValue.withValue("data10", country);
            }
            // City and neighborhood are read from parameters, not from the address fields, and
            // only the first value of each is used.
            List parameters2 = address.getParameters("CITY");
            if (parameters2.size() > 0) {
                withValue = withValue.withValue("data7", parameters2.get(0));
            }
            List parameters3 = address.getParameters("NEIGHBORHOOD");
            if (parameters3.size() > 0) {
                withValue = withValue.withValue("data6", parameters3.get(0));
            }
            arrayList.add(withValue.build());
        }
    }
}
