/*
 * Encodes one whole slice per process call with java.util.Base64, which always pads. The text is
 * then copied into the output array in 76-character lines, with the terminator added after each
 * line when wrapping. finish is not read, and outputLength receives the total written.
 */
package at.syrarix.snotinfo.device;

/**
 * Base64 encoder for Base64.encode: standard or URL-safe alphabet, padding, and a line terminator
 * after every 76 output chars and at the end unless NO_WRAP is set (CRLF makes it "\r\n").
 */
class Base64Encoder extends Coder {
    public final boolean do_padding;
    public final boolean do_newline;
    public final boolean do_cr;
    private final boolean url_safe;

    Base64Encoder(final int flags, final byte[] output) {
        this.output = output;
        do_padding = true;
        do_newline = (flags & Base64.NO_WRAP) == 0;
        do_cr = (flags & Base64.CRLF) != 0;
        url_safe = (flags & Base64.URL_SAFE) != 0;
    }

    @Override
    public boolean process(final byte[] input, final int offset, final int len, final boolean finish) {
        final byte[] chunk = new byte[len];
        System.arraycopy(input, offset, chunk, 0, len);
        final byte[] encoded = (url_safe ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder()).encode(chunk);
        int op = 0;
        // Example: 100 input bytes encode to 136 chars, giving lines of 76 and 60, so with CRLF
        // the output is 140 bytes.
        for (int i = 0; i < encoded.length; i += 76) {
            final int n = Math.min(76, encoded.length - i);
            System.arraycopy(encoded, i, output, op, n);
            op += n;
            if (do_newline) {
                if (do_cr) {
                    output[op++] = '\r';
                }
                output[op++] = '\n';
            }
        }
        outputLength = op;
        return true;
    }

    @Override
    public int getMaxOutputSize(final int len) {
        // For 100 bytes this gives (33+1)*4 + (1+1)*2 = 140 bytes, exactly the size written with
        // CRLF.
        return (len / 3 + 1) * 4 + (len / 57 + 1) * 2;
    }
}
