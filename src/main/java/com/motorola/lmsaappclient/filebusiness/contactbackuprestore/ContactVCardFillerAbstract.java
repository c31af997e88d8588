/*
 * Base for the contact-to-vCard fillers: each subclass fixes one Data MIME type and reads only the
 * rows that carry it.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;
import android.provider.ContactsContract;

import ezvcard.VCard;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactVCardFillerAbstract extends ContentFillerAbstract<BackupContactDataContainer, VCard, Object>
	{
	private String _mimeType;
		
	public ContactVCardFillerAbstract(Context context, String mimeType, Object filterObject)
		{
		super(context, filterObject);
		_mimeType = mimeType;
		}

	@Override
	public void clear()
		{
		}

	/**
	 * Returns a new list of the rows whose MIMETYPE equals the stored type exactly, in table
	 * order; empty when none match.
	 */
	public List<DataTableRow> getMatchData(DataTable data)
		{
		ArrayList<DataTableRow> matchRows = new ArrayList<DataTableRow>();
		for (DataTableRow row : data.getRows())
			{
			if(row.getStringValue(ContactsContract.Data.MIMETYPE).equals(_mimeType))
				{
				matchRows.add(row);
				}
			}
		return matchRows;
		}
	}
