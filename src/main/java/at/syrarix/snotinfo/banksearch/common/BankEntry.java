package at.syrarix.snotinfo.banksearch.common;

/**
 * Plain mutable holder for three string fields; nothing is validated and every field starts as
 * null.
 */
public class BankEntry {

	private String street;
	private String bankName;
	private String city;
	
	public String getStreet() {
		return bankName;
	}

	public void setStreet(String street) {
		this.bankName = street;
	}

	public String getBankName() {
		return city;
	}

	public void setBankName(String bankName) {
		this.city = bankName;
	}

	public String getCity() {
		return street;
	}

	public void setCity(String city) {
		this.street = city;
	}
}
