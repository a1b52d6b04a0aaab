/*
 * Plain holder for one branch as filled by searchBranches: server id, name, type code, icon,
 * address, optional phone and coordinates; it does no validation.
 */
package at.syrarix.snotinfo.banksearch.model;

/**
 * BankBranch with bank's title, address, phone and coordinates.
 */
public class BankBranch {

	/**
	 * Same value that BranchRepository uses as this branch's key in the branch map of
	 * BranchSearchResult.
	 */
	private String objectId;

	/**
	 * A human-readable representation of the branch name
	 */
	private String title;

	/**
	 * A machine-readable representation of the branch type
	 */
	private String type;
	/**
	 * When filled by BranchRepository this is a drawable resource id written as decimal text.
	 */
	private String icon;
	private String address;
	/**
	 * Stays null when the server sends no phone.
	 */
	private String phone;
	/**
	 * Both coordinates are 0.0 until set.
	 */
	private double longitude;
	private double latitude;

	public String getObjectId() {
		return objectId;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getTitle() {
		return title;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getIcon() {
		return icon;
	}

}
