/*
 * Encodes bytes to Base64 and decodes them back through Base64Encoder and Base64Decoder, which
 * write into an output array sized here. Encoding computes the exact output size before
 * processing. Decoding allocates an upper bound and trims it to the byte count the decoder
 * reports.
 */
package at.syrarix.snotinfo.device;

import java.io.UnsupportedEncodingException;

public class Base64 {
    /**
     * Flag bits, combined with OR and handed to the coders, which interpret them.
     */
    public static final int NO_OPTIONS = 0;
    public static final int ENCODE = 1;
    public static final int NO_WRAP = 2;
    public static final int CRLF = 4;
    public static final int URL_SAFE = 8;
    public static final int NO_CLOSE = 16;
    
    private Base64() {
    }
    
    public static byte[] decode(final String str, final int flags) {
        // Converts the text with the platform default charset before decoding.
        return decode(str.getBytes(), flags);
    }
    
    public static byte[] decode(final byte[] input, final int flags) {
        return decode(input, 0, input.length, flags);
    }
    
    public static byte[] decode(final byte[] input, final int offset, final int len, final int flags) {
        // len*3/4 bounds the output: 8 input characters leave room for 6 bytes, and padding or
        // skipped characters produce fewer.
        final Base64Decoder decoder = new Base64Decoder(flags, new byte[len * 3 / 4]);
        if (!decoder.process(input, offset, len, true)) {
            throw new IllegalArgumentException("bad base-64");
        }
        // When the bound is met exactly, the buffer is returned as is, without a copy.
        if (decoder.outputLength == decoder.output.length) {
            return decoder.output;
        }
        final byte[] temp = new byte[decoder.outputLength];
        System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
        return temp;
    }
    
    public static String encodeToString(final byte[] input, final int flags) {
        try {
            return new String(encode(input, flags), "US-ASCII");
        }
        catch (UnsupportedEncodingException e) {
            // Java requires every platform to support US-ASCII, so this branch is not expected to
            // run.
            throw new AssertionError(e);
        }
    }
    
    public static String encodeToString(final byte[] input, final int offset, final int len, final int flags) {
        try {
            return new String(encode(input, offset, len, flags), "US-ASCII");
        }
        catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
    
    public static byte[] encode(final byte[] input, final int flags) {
        return encode(input, 0, input.length, flags);
    }
    
    public static byte[] encode(final byte[] input, final int offset, final int len, final int flags) {
        final Base64Encoder encoder = new Base64Encoder(flags, null);
        // Example: 5 bytes give 4 chars for the one full group. With padding, the partial group
        // adds 4 for a total of 8; without padding, a 2-byte remainder adds 3 for a total of 7.
        int output_length = len / 3 * 4;
        if (encoder.do_padding) {
            if (len % 3 > 0) {
                output_length += 4;
            }
        }
        else {
            switch (len % 3) {
                case 1: {
                    output_length += 2;
                    break;
                }
                case 2: {
                    output_length += 3;
                    break;
                }
            }
        }
        // Example: 100 bytes with CRLF need (99/57+1) = 2 terminators of 2 bytes each, adding 4.
        if (encoder.do_newline && len > 0) {
            // one line terminator per 57 input bytes (76 output chars)
            output_length += (encoder.do_cr ? 2 : 1) * ((len - 1) / 57 + 1);
        }
        encoder.output = new byte[output_length];
        encoder.process(input, offset, len, true);
        // Runs only when assertions are enabled.
        assert encoder.outputLength == output_length;
        return encoder.output;
    }
}
