package at.syrarix.snotinfo.banksearch.model;

/**
 * ServiceItem with title and subtitle of the service.
 */
public class ServiceItem {

	/**
	 * A human-readable representation of the service name
	 */
	private String title;

	/**
	 * A human-readable representation of the service description
	 */
	private String subtitle;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Null when the branch-details response lists the service without a subtitle.
	 */
	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
