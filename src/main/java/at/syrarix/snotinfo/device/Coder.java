/*
 * Base for the Base64 coders: process converts input into output, and outputLength counts the
 * bytes written there.
 */
package at.syrarix.snotinfo.device;

abstract class Coder {
    public byte[] output;
    public int outputLength;

    public abstract boolean process(final byte[] input, final int offset, final int len, final boolean finish);

    public abstract int getMaxOutputSize(final int len);
}
