/*
 * Holds one emergency SMS contact: the stored contact_id, the table row id, the name and phone,
 * plus the helper that created it.
 */
package at.syrarix.snotinfo.provider;

class ContactEntry {

    final SvapDatabaseHelper owner;

    int contactId;
    int rowId;
    String displayName;
    String phoneNumber;

    ContactEntry(SvapDatabaseHelper owner, int contactId, int rowId, String displayName, String phoneNumber) {
        this.owner = owner;
        this.contactId = contactId;
        this.rowId = rowId;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }
}
