package at.syrarix.snotinfo.provider;

/**
 * Plain value holder for one country's emergency data, with the same fields as FULL_PROJECTION
 * except _ID. It has no normalized name field. No field is validated, and any of them may be null.
 * Filling it does not enforce the provider's insert rules: country name, country code, embassy
 * name and the fire, police and ambulance phones are required there.
 */
public class CountryEmergencyInfo
{
    private String countryName;

    private String countryCode;

    private String embassyName;

    /**
     * The notes, both address lines and both embassy phones are optional on insert, so rows read
     * from the provider may leave these null.
     */
    private String embassyNotes;

    private String embassyAddress1;

    private String embassyAddress2;

    private String embassyPhone1;

    private String embassyPhone2;

    private String firePhone;

    private String policePhone;

    private String ambulancePhone;

    /**
     * @return the countryName
     */
    public String getCountryName()
    {
        return countryName;
    }

    /**
     * @param countryName
     *            the countryName to set
     */
    public void setCountryName(String countryName)
    {
        this.countryName = countryName;
    }

    /**
     * @return the countryCode
     */
    public String getCountryCode()
    {
        return countryCode;
    }

    /**
     * @param countryCode
     *            the countryCode to set
     */
    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    /**
     * @return the embassyName
     */
    public String getEmbassyName()
    {
        return embassyName;
    }

    /**
     * @param embassyName
     *            the embassyName to set
     */
    public void setEmbassyName(String embassyName)
    {
        this.embassyName = embassyName;
    }

    /**
     * @return the embassyNotes
     */
    public String getEmbassyNotes()
    {
        return embassyNotes;
    }

    /**
     * @param embassyNotes
     *            the embassyNotes to set
     */
    public void setEmbassyNotes(String embassyNotes)
    {
        this.embassyNotes = embassyNotes;
    }

    /**
     * @return the embassyAddress1
     */
    public String getEmbassyAddress1()
    {
        return embassyAddress1;
    }

    /**
     * @param embassyAddress1
     *            the embassyAddress1 to set
     */
    public void setEmbassyAddress1(String embassyAddress1)
    {
        this.embassyAddress1 = embassyAddress1;
    }

    /**
     * @return the embassyAddress2
     */
    public String getEmbassyAddress2()
    {
        return embassyAddress2;
    }

    /**
     * @param embassyAddress2
     *            the embassyAddress2 to set
     */
    public void setEmbassyAddress2(String embassyAddress2)
    {
        this.embassyAddress2 = embassyAddress2;
    }

    /**
     * @return the embassyPhone1
     */
    public String getEmbassyPhone1()
    {
        return embassyPhone1;
    }

    /**
     * @param embassyPhone1
     *            the embassyPhone1 to set
     */
    public void setEmbassyPhone1(String embassyPhone1)
    {
        this.embassyPhone1 = embassyPhone1;
    }

    /**
     * @return the embassyPhone2
     */
    public String getEmbassyPhone2()
    {
        return embassyPhone2;
    }

    /**
     * @param embassyPhone2
     *            the embassyPhone2 to set
     */
    public void setEmbassyPhone2(String embassyPhone2)
    {
        this.embassyPhone2 = embassyPhone2;
    }

    /**
     * @return the firePhone
     */
    public String getFirePhone()
    {
        return firePhone;
    }

    /**
     * @param firePhone
     *            the firePhone to set
     */
    public void setFirePhone(String firePhone)
    {
        this.firePhone = firePhone;
    }

    /**
     * @return the policePhone
     */
    public String getPolicePhone()
    {
        return policePhone;
    }

    /**
     * @param policePhone
     *            the policePhone to set
     */
    public void setPolicePhone(String policePhone)
    {
        this.policePhone = policePhone;
    }

    /**
     * @return the ambulancePhone
     */
    public String getAmbulancePhone()
    {
        return ambulancePhone;
    }

    /**
     * @param ambulancePhone
     *            the ambulancePhone to set
     */
    public void setAmbulancePhone(String ambulancePhone)
    {
        this.ambulancePhone = ambulancePhone;
    }

}
