/*
 * Turns each instant-messaging row of a backed-up raw contact into an X-IM vCard extension
 * carrying the address, with TYPE and PROTOCOL parameters.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.VCardProperty;

import java.util.List;

public class ContactVCardImFiller extends ContactVCardFillerAbstract
	{	
	public ContactVCardImFiller(Context context)
		{
		super(context, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE, null);
		}

	@Override
	public void fillToTarget(BackupContactDataContainer rawContactData, VCard destination) throws Exception
		{
		List<DataTableRow> dataRows = getMatchData(rawContactData.getData());
		for (DataTableRow row : dataRows)
			{
			// DATA1 is the IM handle, stored as the extension's value.
			String address = row.getStringValue(ContactsContract.Data.DATA1);
			VCardProperty impp = destination.addExtendedProperty("X-IM", address);
			// DATA2 is the IM type id and DATA5 the protocol id; each goes through its own label
			// mapping before being attached as a parameter.
			String typeId = row.getStringValue(ContactsContract.Data.DATA2);
			String type = ContactVCardLabelMapping.IM.Type.getValue(typeId);
			impp.addParameter("TYPE", type);
			typeId = row.getStringValue(ContactsContract.Data.DATA5);
			String protocol = ContactVCardLabelMapping.IM.Protocol.getValue(typeId);
			impp.addParameter("PROTOCOL", protocol);
			}
		}
	}
