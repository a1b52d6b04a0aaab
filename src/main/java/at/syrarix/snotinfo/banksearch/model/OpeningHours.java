package at.syrarix.snotinfo.banksearch.model;

/**
 * Opening Hours of a bank branch.
 */
public class OpeningHours {
	
	 
	/**
	 * A human-readable representation of the day
	 */
	private String day;

	/**
	 * A human-readable representation of the starting time
	 */
	private String fromTime;

	/**
	 * A human-readable representation of the ending time
	 */
	private String toTime;
	
	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	/**
	 * Null when the response's times array is empty. toTime is also null when that array holds
	 * only one entry.
	 */
	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}
}
