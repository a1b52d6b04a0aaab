/*
 * Declares an empty final class that has no fields, methods or declared constructor.
 */
package at.syrarix.snotinfo;

public final class MainComponent {
}
