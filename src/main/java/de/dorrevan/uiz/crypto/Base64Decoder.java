/*
 * Decodes standard Base64 text into bytes. The alphabet is built once and inverted into a
 * 128-entry lookup table. decode checks the length, strips trailing '=' padding, then turns each
 * group of four characters into up to three bytes.
 */
package de.dorrevan.uiz.crypto;

public class Base64Decoder {
	
		private static final String lineSeparator = System.getProperty("line.separator");
		
		private static final char[] ALPHABET;
		static {
			ALPHABET = new char[64];
			int i = 0;
			for (char c = 'A'; c <= 'Z'; c++) 
				ALPHABET[i++] = c;
			for (char c = 'a'; c <= 'z'; c++) 
				ALPHABET[i++] = c;
			for (char c = '0'; c <= '9'; c++) 
				ALPHABET[i++] = c;
			ALPHABET[i++] = '+';
			ALPHABET[i++] = '/';
		}

		// maps ASCII characters to their 6-bit values, -1 for invalid ones
		private static final byte[] DECODE_TABLE  = new byte[128];
		static {
			for (int i = 0; i < DECODE_TABLE.length; i++) 
				DECODE_TABLE[i] = -1;
			// Inverts the alphabet, so 'A' maps to 0, 'a' to 26, '0' to 52 and '/' to 63.
			for (int i = 0; i < 64; i++) 
				DECODE_TABLE[ALPHABET[i]] = (byte) i;
		}
		
		public static byte[] decode(String s) {
			return decode(s.toCharArray());
		}

		public static byte[] decode(char[] in) {
			return decode(in, 0, in.length);
		}

		public static byte[] decode(char[] in, int iOff, int iLen) {
			if (iLen % 4 != 0) 
				throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
			while (iLen > 0 && in[iOff + iLen - 1] == '=') 
				iLen--;
			
			// For example, "TWE=" keeps 3 characters after stripping, so oLen is 9 / 4 = 2.
			int oLen = (iLen * 3) / 4;
			byte[] out = new byte[oLen];
			int ip = iOff;
			int iEnd = iOff + iLen;
			int op = 0;
			
			while (ip < iEnd) {
				int i0 = in[ip++];
				int i1 = in[ip++];
				// A short final group is filled with 'A', value 0; "TWE" then yields 'M' (77) and
				// 'a' (97), and oLen stops a third byte being written.
				int i2 = ip < iEnd ? in[ip++] : 'A';
				int i3 = ip < iEnd ? in[ip++] : 'A';
				// This check runs before indexing, so characters above 127 never index past the
				// end of DECODE_TABLE.
				if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127) 
				    throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
				
				int b0 = DECODE_TABLE[i0];
				int b1 = DECODE_TABLE[i1];
				int b2 = DECODE_TABLE[i2];
				int b3 = DECODE_TABLE[i3];
				
				if ( b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0 )
					throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
				
				int o0 = ( b0 <<2) | (b1 >>>4);
				int o1 = ((b1 & 0xf) <<4) | (b2 >>>2);
				int o2 = ((b2 & 3) <<6) | b3;
				out[op++] = (byte)o0;
				if (op < oLen) 
					out[op++] = (byte)o1;
				if (op < oLen) 
					out[op++] = (byte)o2;
			}
			
			return out;
		}
}
