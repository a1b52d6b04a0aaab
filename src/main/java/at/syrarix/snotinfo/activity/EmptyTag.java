/*
 * Empty package-private class with no fields or methods.
 */
package at.syrarix.snotinfo.activity;

class EmptyTag {
}
