/*
 * Searches the device contacts for typed text and hands ranked results to a callback.
 * searchContacts runs an Android Filter whose performFiltering, on the Filter's worker thread,
 * collects contact ids that match by name and, for phone-like text, by number. It then loads their
 * phone, email and nickname rows with queryContacts, ranks the contacts and builds each one's
 * showInfo. publishResults, on the UI thread, passes the list to the listener. The singleton's
 * context must be set through setContext before searching, since every query uses it.
 */
package will.utils.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashMap;

import will.utils.NetworkUtils2;
import will.utils.PinyinHelper;

public class ContactSearch {
	private static ContactSearch instance;
	private ContactFilter filter;
	private ContactsCallback listener;
	private Context context;
	
	/**
	 * Synchronized so that concurrent first calls create a single instance.
	 */
	public static synchronized ContactSearch getInstance() {
        if (instance == null) {
            instance = new ContactSearch();
        }
        return instance;
    }

	public void setContext(Context context) {
		this.context = context;
	}

	public static void queryContactIdsByPhone(Context context, String filter, ArrayList<String> contactIds) {
		// Appends only ids not already in the list, so the name and phone lookups can share one
		// list without duplicates. A query error is printed and leaves the list as filled so far.
		Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(filter));
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri,
					new String[] { PhoneLookup._ID }, null, null, null);
			while (cursor.moveToNext()) {
				String id = cursor.getString(0);
				if (!contactIds.contains(id)) {
					contactIds.add(id);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	public static void queryContactIdsByName(Context context, String filter, ArrayList<String> contactIds) {
		// Works like the phone lookup, but goes through the contacts name filter URI.
		Uri uri = Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, Uri.encode(filter));
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri,
					new String[] { Contacts._ID }, null, null, null);
			while (cursor.moveToNext()) {
				String id = cursor.getString(0);
				if (!contactIds.contains(id)) {
					contactIds.add(id);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
	}
	
	public static ArrayList<Contact> queryContacts(Context context, ArrayList<String> contentIds, String filter) {
		ArrayList<Contact> contacts = new ArrayList<Contact>();
		Cursor cursor = null;
		StringBuilder strb = new StringBuilder();
		boolean hasBracket = false;
		// Builds the selection: filter "138" with ids [5, 9] gives "(NUMBER like '%138%' OR
		// CONTACT_ID in (5,9))" with the real column names. Either part alone appears without
		// brackets.
		if (PhoneNumberUtils.isGlobalPhoneNumber(filter)) {
			strb.append(Phone.NUMBER).append(" like '%").append(filter).append("%'");
		}
		if (contentIds != null && contentIds.size() > 0) {
			if (strb.length() > 0) {
				hasBracket = true;
				strb.insert(0, "(");
				strb.append(" OR ");
			}
			
			strb.append(Phone.CONTACT_ID).append(" in ").append("(");
			for (int i=0; i<contentIds.size(); i++) {
				strb.append(contentIds.get(i));
				if (i<contentIds.size()-1) {
					strb.append(",");
				}
			}
			strb.append(")");
			if (hasBracket) {
				strb.append(")");
			}
		}
		try {
			// The MIME type is limited to phone, email and nickname rows only when some condition
			// exists. performFiltering calls this method only when one of the two conditions
			// holds, so the limit always applies there.
			if (strb.length() > 0) {
				strb.append(" AND (").append(ContactsContract.Data.MIMETYPE).append("='")
				.append(Phone.CONTENT_ITEM_TYPE).append("' OR ")
				.append(ContactsContract.Data.MIMETYPE).append("='")
				.append(CommonDataKinds.Email.CONTENT_ITEM_TYPE).append("' OR ")
				.append(CommonDataKinds.Nickname.MIMETYPE).append("='")
				.append(Nickname.CONTENT_ITEM_TYPE).append("')");
			}
			cursor = context.getContentResolver().query(
					Data.CONTENT_URI,
					new String[]{Data.CONTACT_ID, Contacts.DISPLAY_NAME, Data.PHOTO_THUMBNAIL_URI, Phone.NUMBER, Data.MIMETYPE}, 
					strb.length() > 0 ? strb.toString() : null, null, null);
			Contact dialContact = null;
			
			HashMap<String, Contact> contactMap = new HashMap<String, Contact>();
			while (cursor.moveToNext()) {
				String contactId = cursor.getString(cursor.getColumnIndex(Data.CONTACT_ID));
				String display_name = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
				String phonum = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
				String email = cursor.getString(cursor.getColumnIndex(Email.DATA));
				String photo = cursor.getString(cursor.getColumnIndex(Data.PHOTO_THUMBNAIL_URI));
				// Rows are grouped by contact id. The list keeps first-seen order and takes the
				// display name from the first row, while each row overwrites the photo, so the
				// last row's value stays.
				dialContact = contactMap.get(contactId);
				if (dialContact == null) {
					dialContact = new Contact();
					dialContact.setContactId(contactId);
					dialContact.setDisplayName(display_name);
					contacts.add(dialContact);
					contactMap.put(contactId, dialContact);
				}

				// Phone.NUMBER and Email.DATA are the same column; the selection keeps phone, email
				// and nickname rows only, so a row that is neither email nor nickname is a phone.
				String mimeType = cursor.getString(cursor.getColumnIndex(Data.MIMETYPE));
				if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
					dialContact.getEmails().add(email);
				} else if (!Nickname.CONTENT_ITEM_TYPE.equals(mimeType)) {
					dialContact.getPhoneNumbers().add(phonum);
				}
				dialContact.setPhoto(photo);
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Errors are printed, and the method returns the contacts read so far, possibly none.
		return contacts;
	}
	
	public void searchContacts(String prefix, ContactsCallback listener) {
		if (filter == null) {
			filter = new ContactFilter();
		}
		// The listener is set first: a search answered at once goes to this search's listener.
		this.listener = listener;
		// One Filter is reused across searches. The listener field holds only the last listener
		// passed, and publishResults reads it when results arrive.
		filter.filter(prefix);
	}
	
	private class ContactFilter extends Filter {

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			if (listener != null) {
				// results is null when performFiltering found nothing or skipped the search, so
				// the listener then gets null rather than an empty list.
				listener.onContactsLoaded(results != null ? (ArrayList<Contact>)results.values : null);
			}
		}

		// Ranks matches: exact name, name prefix, name substring, pinyin substring, others.
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = null;
			if (!TextUtils.isEmpty(prefix)) {
				// The text must be non-empty and longer than 1 as measured by
				// NetworkUtils2.getByteLength; shorter input yields null results.
				if (NetworkUtils2.getByteLength(prefix.toString()) > 1) {
					String filter = prefix.toString();
					ArrayList<String> contactIds = new ArrayList<String>();
					queryContactIdsByName(context, filter, contactIds);
					if (PhoneNumberUtils.isGlobalPhoneNumber(filter)) {
						queryContactIdsByPhone(context, filter, contactIds);
					}
					// Phone-like text reaches queryContacts even with no ids, so its number
					// condition can still find contacts.
					if (contactIds.size() > 0 || PhoneNumberUtils.isGlobalPhoneNumber(filter)) {
						ArrayList<Contact> contacts = queryContacts(context, contactIds, prefix.toString());

						if (contacts != null && contacts.size() > 0) {
							ArrayList<Contact> sortContacts0 = new ArrayList<Contact>();
							ArrayList<Contact> sortContacts1 = new ArrayList<Contact>();
							ArrayList<Contact> sortContacts2 = new ArrayList<Contact>();
							ArrayList<Contact> sortContacts3 = new ArrayList<Contact>();
							ArrayList<Contact> sortContacts4 = new ArrayList<Contact>();
							for (int i=0; i<contacts.size(); i++) {
								Contact contact = contacts.get(i);
								String displayName = contact.getDisplayName().toLowerCase();
								if (displayName.equalsIgnoreCase(filter)) {
									sortContacts0.add(contact);
								} else if (displayName.startsWith(filter.toLowerCase())) {
									sortContacts1.add(contact);
								} else {
									int index = displayName.indexOf(filter.toLowerCase());
									if (index >= 0) {
										contact.matchIndex = index;
										boolean add = false;
										// Inserts before the first contact with a larger
										// matchIndex, keeping this bucket sorted by match position
										// while equal positions keep arrival order. For filter
										// "li", "Ali" at 1 goes before "Bali" at 2.
										for (int pos=0; pos<sortContacts2.size(); pos++) {
											Contact dialContact = sortContacts2.get(pos);
											if (index < dialContact.matchIndex) {
												add = true;
												sortContacts2.add(pos, contact);
												break;
											}
										}
										if (!add) {
											sortContacts2.add(contact);
										}
									} else {
										// Both the name and the filter go through PinyinHelper and
										// are lowercased, and this bucket is then ordered by match
										// position the same way.
										String pinyin_name = PinyinHelper.getInstance().toPinyin(displayName).toLowerCase();
										String pinyin_filter = PinyinHelper.getInstance().toPinyin(filter).toLowerCase();
										int idx = pinyin_name.indexOf(pinyin_filter);
										if (idx >= 0) {
											contact.matchIndex = idx;
											boolean add = false;
											for (int pos=0; pos<sortContacts3.size(); pos++) {
												Contact dialContact = sortContacts3.get(pos);
												if (idx < dialContact.matchIndex) {
													add = true;
													sortContacts3.add(pos, contact);
													break;
												}
											}
											if (!add) {
												sortContacts3.add(contact);
											}
										} else {
											sortContacts4.add(contact);
										}
									}
								}
							}
							
							// The same list is reordered in place and returned as results.values,
							// with results.count set to its size.
							contacts.clear();
							contacts.addAll(sortContacts0);
							contacts.addAll(sortContacts1);
							contacts.addAll(sortContacts2);
							contacts.addAll(sortContacts3);
							contacts.addAll(sortContacts4);
							
							results = new FilterResults();
							results.values = contacts;
							results.count = contacts.size();
							
							for (Contact contact : contacts) {
								contact.setShowInfo(null);
								
								for (String phoneNum : contact.getPhoneNumbers()) {
									// Moves the first number containing the typed text to the
									// front. The break right after changing the list avoids a
									// ConcurrentModificationException from the for-each loop.
									if (phoneNum != null && phoneNum.contains(prefix)) {
										contact.getPhoneNumbers().remove(phoneNum);
										contact.getPhoneNumbers().add(0, phoneNum);
										break;
									}
								}
								
								int index = 0;
								StringBuilder strb = new StringBuilder();
								// Joins all non-null numbers with a full-width comma, the matching
								// number first: ["138", "010"] with "01" gives "010，138".
								for (String phoneNum : contact.getPhoneNumbers()){
									if(phoneNum != null) {
										strb.append(phoneNum);
										if (index < contact.getPhoneNumbers().size() - 1) {
											strb.append("，");
										}
									}
									index++;
								}
								if (strb.length() > 0) {
									contact.setShowInfo(strb.toString());
								}

								if (contact.getShowInfo() == null) {
									// With no numbers, the first email that contains the typed
									// text is shown.
									for (String email : contact.getEmails()) {
										if (email != null && email.contains(prefix)) {
											contact.setShowInfo(email);
											break;
										}
									}
								}
								
								if (contact.getShowInfo() == null) {
									StringBuilder strb1 = new StringBuilder();
									index = 0;
									for (String phoneNum : contact.getPhoneNumbers()){
										if(phoneNum != null) {
											strb1.append(phoneNum);
											if (index < contact.getPhoneNumbers().size() - 1) {
												strb1.append(",");
											}
										}
										index++;
									}
									if (strb1.length() > 0) {
										contact.setShowInfo(strb1.toString());
									}
								}
								
								if (contact.getShowInfo() == null) {
									// Otherwise shows the first non-null email; if there is none,
									// showInfo stays null.
									for (String email : contact.getEmails()) {
										if (email != null) {
											contact.setShowInfo(email);
											break;
										}
									}
								}
							}
						}
					}
				}
			}
			
			return results;
		}
		
	}
	
	
	
	/**
	 * Receives the ranked list, or null when nothing matched, and is called from publishResults on
	 * the UI thread.
	 */
	public interface ContactsCallback {
		void onContactsLoaded(ArrayList<Contact> contacts);
	}

}
