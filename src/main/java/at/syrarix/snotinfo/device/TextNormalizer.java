/*
 * Singleton that prepares text for comparison: it trims, lower-cases and decomposes to NFD, so an
 * accented letter becomes its base letter followed by combining marks. If that throws, it falls
 * back to swapping characters from a fixed table.
 */
package at.syrarix.snotinfo.device;

import android.annotation.SuppressLint;

import java.text.Normalizer;
import java.text.Normalizer.Form;
import java.util.HashMap;
import java.util.Map;

public class TextNormalizer {
	private static final TextNormalizer instance = new TextNormalizer();
	@SuppressLint("UseValueOf")
	private static Map replacements = new HashMap();

	static {
		replacements.put(new Character((char) 196), new Character('A'));
		replacements.put(new Character((char) 228), new Character('a'));
		replacements.put(new Character((char) 246), new Character('o'));
		replacements.put(new Character((char) 214), new Character('O'));
		replacements.put(new Character((char) 252), new Character('u'));
		replacements.put(new Character((char) 220), new Character('U'));
		replacements.put(new Character((char) 7838), new Character('B'));
		replacements.put(new Character((char) 223), new Character('b'));
	}

	private TextNormalizer() {
	}

	public static TextNormalizer getInstance() {
		return instance;
	}

	public String normalize(String original) {
		String result = original;

		// Null, empty or whitespace-only input is returned exactly as given, untrimmed.
		if (result != null && !"".equals(result.trim())) {
			try {
				result = Normalizer.normalize(result.trim().toLowerCase(), Form.NFD);
			} catch (Throwable e) {
				// The fallback works on the original untrimmed, mixed-case text; each character is
				// looked up as a boxed Character, and characters missing from the table are kept.
				StringBuilder buffer = new StringBuilder(result);
				for (int i = 0; i < buffer.length(); i++) {
					Character replacement = (Character) replacements.get(buffer.charAt(i));
					if (replacement != null) {
						buffer.setCharAt(i, replacement.charValue());
					}
				}
				result = buffer.toString();
			}
		}

		return result;
	}
}
