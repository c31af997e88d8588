/*
 * Writes each phone data row of the contact as an ezvcard Telephone. Column data1 supplies the
 * number, and column data2 is mapped through ContactVCardLabelMapping.Phone.Type into a TYPE
 * parameter.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;

import java.util.List;

import ezvcard.VCard;
import ezvcard.property.Telephone;

public class ContactVCardPhoneFiller extends ContactVCardFillerAbstract {

    public ContactVCardPhoneFiller(Context context) {
        super(context, "vnd.android.cursor.item/phone_v2", null);
    }

    @Override
    public void fillToTarget(BackupContactDataContainer container, VCard vcard) throws Exception {
        List<DataTableRow> data = getMatchData(container.getData());
        for (DataTableRow row : data) {
            Telephone telephone=new Telephone(row.getStringValue("data1"));
            // There is no emptiness check here, unlike in the organization filler. A data2 value
            // of "2" gives TYPE=MOBILE, but an unmapped code such as "0" sets TYPE to the empty
            // string.
            telephone.setParameter(ContactVCardLabelMapping.Phone.Type.LABEL,
                    ContactVCardLabelMapping.Phone.Type.getValue(row.getStringValue("data2")));
            vcard.addTelephoneNumber(telephone);
        }
    }
}
