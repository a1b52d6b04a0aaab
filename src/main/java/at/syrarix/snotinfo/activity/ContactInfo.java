package at.syrarix.snotinfo.activity;

/**
 * Holds one contact's details. Only name is set at construction, and every other field stays null
 * until its setter runs.
 */
class ContactInfo {
    private String name;
    private String note;
    private String street;
    private String address;
    private String zip;
    private String phone;
    private String fax;
    private String city;
    private String email;
    
    /**
     * name has no setter, so it keeps the value given here, null included.
     */
    ContactInfo(final String name) {
        this.name = name;
    }
    
    public String getNote() {
        return this.note;
    }
    
    public void setNote(final String note) {
        this.note = note;
    }
    
    public String getStreet() {
        return this.street;
    }
    
    public void setStreet(final String street) {
        this.street = street;
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setAddress(final String address) {
        this.address = address;
    }
    
    public String getAddress() {
        return this.address;
    }
    
    public void setZip(final String zip) {
        this.zip = zip;
    }
    
    public String getZip() {
        return this.zip;
    }
    
    public void setPhone(final String phone) {
        this.phone = phone;
    }
    
    public String getPhone() {
        return this.phone;
    }
    
    public void setFax(final String fax) {
        this.fax = fax;
    }
    
    public String getFax() {
        return this.fax;
    }
    
    public void setCity(final String city) {
        this.city = city;
    }
    
    public String getCity() {
        return this.city;
    }
    
    public void setEmail(final String email) {
        this.email = email;
    }
    
    public String getEmail() {
        return this.email;
    }
}
