package at.syrarix.snotinfo.provider;

/**
 * Plain value holder for the single personal details record. Only ownName is required by the
 * provider on insert; the other fields may stay null. No field is validated here.
 */
public class PersonalDetails
{
    private String ownName;

    private String contactName;

    private String contactPhone;

    private String bloodGroup;

    private String allergies;

    /**
     * @return the ownName
     */
    public String getOwnName()
    {
        return ownName;
    }

    /**
     * @param ownName
     *            the ownName to set
     */
    public void setOwnName(String ownName)
    {
        this.ownName = ownName;
    }

    /**
     * @return the contactName
     */
    public String getContactName()
    {
        return contactName;
    }

    /**
     * @param contactName
     *            the contactName to set
     */
    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    /**
     * @return the contactPhone
     */
    public String getContactPhone()
    {
        return contactPhone;
    }

    /**
     * @param contactPhone
     *            the contactPhone to set
     */
    public void setContactPhone(String contactPhone)
    {
        this.contactPhone = contactPhone;
    }

    /**
     * @return the bloodGroup
     */
    public String getBloodGroup()
    {
        return bloodGroup;
    }

    /**
     * @param bloodGroup
     *            the bloodGroup to set
     */
    public void setBloodGroup(String bloodGroup)
    {
        this.bloodGroup = bloodGroup;
    }

    /**
     * @return the allergies
     */
    public String getAllergies()
    {
        return allergies;
    }

    /**
     * @param allergies
     *            the allergies to set
     */
    public void setAllergies(String allergies)
    {
        this.allergies = allergies;
    }

}
