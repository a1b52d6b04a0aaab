/*
 * Decodes one whole slice per process call with the java.util.Base64 decoders and copies the bytes
 * into the output array given at construction, setting outputLength. The finish flag is not read,
 * so each call decodes its slice on its own.
 */
package at.syrarix.snotinfo.device;

/**
 * Base64 decoder for Base64.decode: standard alphabet, or URL-safe with URL_SAFE. Whitespace is
 * skipped, padding is optional; any other character outside the alphabet makes process fail.
 */
class Base64Decoder extends Coder {
    private final boolean url_safe;

    Base64Decoder(final int flags, final byte[] output) {
        this.output = output;
        url_safe = (flags & Base64.URL_SAFE) != 0;
    }

    @Override
    public boolean process(final byte[] input, final int offset, final int len, final boolean finish) {
        final String text = new String(input, offset, len, java.nio.charset.StandardCharsets.US_ASCII).replaceAll("\\s", "");
        final byte[] decoded;
        try {
            decoded = (url_safe ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder()).decode(text);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Output that would overflow the array returns false and leaves output and outputLength
        // untouched.
        if (decoded.length > output.length) {
            return false;
        }
        System.arraycopy(decoded, 0, output, 0, decoded.length);
        outputLength = decoded.length;
        return true;
    }

    @Override
    public int getMaxOutputSize(final int len) {
        // Example: 8 input chars give 8*3/4+10 = 16 bytes of room for at most 6 decoded bytes.
        return len * 3 / 4 + 10;
    }
}
