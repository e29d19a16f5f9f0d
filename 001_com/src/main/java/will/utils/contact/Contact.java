/*
 * Holds one contact's id, name, photo URI, phone numbers, emails, summary text and match position,
 * all filled in and ranked by ContactSearch.
 */
package will.utils.contact;

import java.util.ArrayList;

public class Contact {
	private String contactId;
	public String getContactId() {
		return contactId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	private String displayName;
	private String showInfo;
	/**
	 * Position where the search text matched, which ContactSearch uses to order substring matches.
	 */
	public int matchIndex;
	private String photo;

	public ArrayList<String> getPhoneNumbers() {
		return phoneNumbers;
	}


	/**
	 * Starts empty and is returned directly, so callers add to and reorder the list in place.
	 */
	private ArrayList<String> phoneNumbers = new ArrayList<String>();

	public ArrayList<String> getEmails() {
		return emails;
	}

	private ArrayList<String> emails = new ArrayList<String>();
	

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}


	public String getShowInfo() {
		return showInfo;
	}

	public void setShowInfo(String showInfo) {
		this.showInfo = showInfo;
	}
	
	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

}
