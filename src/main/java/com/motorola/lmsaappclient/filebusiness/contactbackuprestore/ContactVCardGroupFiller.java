/*
 * Writes a contact's group memberships as X-GROUP vCard extensions holding group titles.
 * Membership rows give group ids, and the titles come from a table of non-deleted groups that is
 * queried once and kept across fillToTarget calls until clear() drops it, so one filler serves
 * many contacts with a single query.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import ezvcard.VCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactVCardGroupFiller extends ContactVCardFillerAbstract
	{
	private DataTable groupsCache = null;
	
	public ContactVCardGroupFiller(Context context)
		{
		super(context, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, null);
		}

	@Override
	public void fillToTarget(BackupContactDataContainer rawContactData, VCard destination) throws Exception
		{
		List<DataTableRow> dataRows = getMatchData(rawContactData.getData());
		// Loaded lazily, so the groups query runs once until clear() is called rather than once
		// per contact.
		if(groupsCache == null)
			{
			groupsCache = loadGroups();
			}
		for (DataTableRow row : dataRows)
			{
			// DATA1 of a membership row is the group id; it is matched case-insensitively against
			// each group's _ID, the first match adds its title, and an id with no non-deleted
			// group adds nothing.
			String groupId = row.getStringValue(ContactsContract.Data.DATA1);
			for (DataTableRow groupRow : groupsCache.getRows())
				{
				if(groupId.equalsIgnoreCase(groupRow.getStringValue(ContactsContract.Groups._ID)))
					{
					destination.addExtendedProperty(
							"X-GROUP", 
							groupRow.getStringValue(ContactsContract.Groups.TITLE));
					break;
					}
				}
			}
		}

	// Reads title and id of all non-deleted contact groups into a table
	private DataTable loadGroups() throws Exception 
		{
		DataTableColumn column = new DataTableColumn();
		column.addColumn(new DataTableColumnInfo(ContactsContract.Groups.TITLE, String.class));
		column.addColumn(new DataTableColumnInfo(ContactsContract.Groups._ID, String.class));
		
		DataTable groups = new DataTable(column);
		
		Cursor cur = null;
		try
			{
			cur = getContext().getContentResolver().query(
					ContactsContract.Groups.CONTENT_URI,
					column.getColumnsName().toArray(new String[0]),
					ContactsContract.Groups.DELETED + "=?", 
					new String[]{"0"}, 
					null);
			// An empty result returns the empty table early; the finally block still closes the
			// cursor.
			if (cur.getCount() == 0)
				{
				return groups;
				}
			if (!cur.moveToFirst())
				{
				throw new Exception("Move contract group cursor to first failed");
				}
			Map<String, Integer> colnameToIndex = new HashMap<String, Integer>(); 
			for (String colName : column.getColumnsName())
				{
				colnameToIndex.put(colName, cur.getColumnIndex(colName));
				}
			// Column indexes are looked up once above; each pass copies every projected column as
			// a string, then advances, failing only if the move fails before reaching the end.
			while (cur.isAfterLast() == false)
				{
				DataTableRow row = groups.createNewRow();
				for (String colName : column.getColumnsName())
					{
					row.setValue(colName, cur.getString(colnameToIndex.get(colName)));
					} 
				if(cur.moveToNext() == false && cur.isAfterLast() == false)
					{
					throw new Exception("Move contract group cursor to next failed");
					}
				}
			}
		finally
			{
			if (cur != null)
				{
				cur.close();
				}
			}
		return groups;
		}

	@Override
	public void clear()
		{
		groupsCache = null;
		super.clear();
		}
	}
