/*
 * Plain holder for one country's contact data, filled field by field after construction and read
 * back unchanged through matching getters. No method validates, trims or formats any value, and a
 * setter given null clears its field.
 */
package at.syrarix.snotinfo.activity;

/**
 * Holds one country's emergency numbers and embassy details. Only countryCode is set at
 * construction, and every other field stays null until its setter runs.
 */
class ContactInfo {
    /**
     * The only field fixed at construction; the other eight start null.
     */
    private String countryCode;
    private String countryName;
    /**
     * The second and first address lines are kept apart, and nothing here joins them or requires
     * either to be set.
     */
    private String embassyAddress2;
    /**
     * Phone numbers are plain strings stored as given, so any format, spacing or null reaches
     * whoever dials or displays them.
     */
    private String ambulancePhone;
    private String embassyAddress1;
    private String embassyName;
    private String embassyPhone;
    private String firePhone;
    private String policePhone;
    
    /**
     * countryCode has no setter, so it keeps the value given here, null included.
     */
    ContactInfo(final String countryCode) {
        this.countryCode = countryCode;
    }
    
    /**
     * Returns null until setCountryName has run.
     */
    public String getCountryName() {
        return this.countryName;
    }
    
    public void setCountryName(final String countryName) {
        this.countryName = countryName;
    }
    
    public String getEmbassyAddress2() {
        return this.embassyAddress2;
    }
    
    public void setEmbassyAddress2(final String embassyAddress2) {
        this.embassyAddress2 = embassyAddress2;
    }
    
    public String getCountryCode() {
        return this.countryCode;
    }
    
    public void setAmbulancePhone(final String ambulancePhone) {
        this.ambulancePhone = ambulancePhone;
    }
    
    public String getAmbulancePhone() {
        return this.ambulancePhone;
    }
    
    public void setEmbassyAddress1(final String embassyAddress1) {
        this.embassyAddress1 = embassyAddress1;
    }
    
    public String getEmbassyAddress1() {
        return this.embassyAddress1;
    }
    
    public void setEmbassyName(final String embassyName) {
        this.embassyName = embassyName;
    }
    
    public String getEmbassyName() {
        return this.embassyName;
    }
    
    public void setEmbassyPhone(final String embassyPhone) {
        this.embassyPhone = embassyPhone;
    }
    
    public String getEmbassyPhone() {
        return this.embassyPhone;
    }
    
    public void setFirePhone(final String firePhone) {
        this.firePhone = firePhone;
    }
    
    public String getFirePhone() {
        return this.firePhone;
    }
    
    public void setPolicePhone(final String policePhone) {
        this.policePhone = policePhone;
    }
    
    public String getPolicePhone() {
        return this.policePhone;
    }
}
