/*
 * Holds a bank's name, street and city as plain mutable strings with getters and setters. Nothing
 * is validated, so each field stays null until it is set.
 */
package at.syrarix.snotinfo.banksearch.common;

public class BankEntry {

	private String city;
	private String street;
	private String bankName;
	
	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
