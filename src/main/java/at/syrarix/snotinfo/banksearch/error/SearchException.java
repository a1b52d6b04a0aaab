/*
 * A checked exception for search failures; each constructor forwards its message and cause to
 * Exception unchanged.
 */
package at.syrarix.snotinfo.banksearch.error;

public class SearchException extends Exception {

	public SearchException() {
		super();
	}

	public SearchException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public SearchException(String detailMessage) {
		super(detailMessage);
	}

	public SearchException(Throwable throwable) {
		super(throwable);
	}
}
