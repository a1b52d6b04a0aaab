/*
 * Declares an empty package-private class with no fields or methods.
 */
package at.syrarix.snotinfo.device;

class EmptyHolder {
}
