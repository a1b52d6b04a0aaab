/*
 * Holder for one branch's full details: id, type, an optional picture, and lists of OpeningHours,
 * ServiceItem and competence strings.
 */
package at.syrarix.snotinfo.banksearch.model;

import java.util.ArrayList;

/**
 * Description of a bank branch.
 */
public class BranchDetails {
	
	private String objectId;
	private ArrayList hours;
	private String type;
	private ArrayList services;
	private String picture;
	private ArrayList competences;

    /**
     * The lists start empty so the parser can append through the getters without null checks; the
     * getters return the live lists, so changes to them change this object.
     */
    public BranchDetails() {
		this.hours = new ArrayList();
		this.services = new ArrayList();
		this.competences = new ArrayList();
    }

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setHours(ArrayList hours) {
		this.hours = hours;
	}

	public String getType() {
		return type;
	}

	public void setServices(ArrayList services) {
		this.services = services;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPicture() {
		return picture;
	}

	public void setCompetences(ArrayList competences) {
		this.competences = competences;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public ArrayList getHours() {
		return hours;
	}

	public ArrayList getServices() {
		return services;
	}

	/**
	 * The raw list is exposed as ArrayList<String> by an unchecked conversion; an element of
	 * another type fails only when it is read.
	 */
	public ArrayList<String> getCompetences() {
		return competences;
	}
}
