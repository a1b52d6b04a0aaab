/*
 * A SearchException subtype for invalid searches; each of its four constructors passes the message
 * and cause straight to the parent.
 */
package at.syrarix.snotinfo.banksearch.error;

public class InvalidSearchException extends SearchException {

	public InvalidSearchException() {
		super();
	}

	public InvalidSearchException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public InvalidSearchException(String detailMessage) {
		super(detailMessage);
	}

	public InvalidSearchException(Throwable throwable) {
		super(throwable);
	}
}
