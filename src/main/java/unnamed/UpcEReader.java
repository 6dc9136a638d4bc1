package unnamed;

/**
 * Reads UPC-E barcodes; normalizeCode expands a UPC-E code to its UPC-A form.
 */
public final class UpcEReader extends CodeReader {
	public static final int[] ones = { 1, 1, 1, 1, 1, 1 };
	
	public static final int[][] tables = {
		{ 56, 52, 50, 49, 44, 38, 35, 42, 41, 37 },
		{ 7, 11, 13, 14, 19, 25, 28, 21, 22, 26 },
	};
	
	// Expands a compressed code into its full form, keeping the leading and trailing characters
	public static String normalizeCode(String code) {
		// Needs at least seven characters (index 0 plus digits 1 to 6), otherwise getChars throws;
		// an eighth character, if present, is appended unchanged.
		char first = code.charAt(0);
		char[] digits = new char[6];
		code.getChars(1, 7, digits, 0);
		StringBuilder result = new StringBuilder(12);
		result.append(first);
		// The sixth digit picks the layout, e.g. "01234503" gives "012000003453".
		switch(digits[5]) {
			case 48:
			case 49:
			case 50: {
				result.append(digits, 0, 2);
				result.append(digits[5]);
				result.append("0000");
				result.append(digits, 2, 3);
				break;
			}
			case 51: {
				result.append(digits, 0, 3);
				result.append("00000");
				result.append(digits, 3, 2);
				break;
			}
			case 52: {
				result.append(digits, 0, 4);
				result.append("00000");
				result.append(digits[4]);
				break;
			}
			default: {
				result.append(digits, 0, 5);
				result.append("0000");
				result.append(digits[5]);
				break;
			}
		}

		if (code.length() >= 8) {
			result.append(code.charAt(7));
		}
		return result.toString();
	}
}
