/*
 * Encodes bytes to Base64 text with the standard alphabet and '=' padding, and decodes it back.
 * The static block fills ALPHABET and the reverse DECODE_TABLE once. Encoders funnel into
 * encodeToChars and decoders into decodeCharRange; the other methods only pick ranges, add line
 * breaks, strip whitespace or convert Strings with the platform default charset.
 */
package com.ih.paywallet.upyun;

/**
 * Base64 encoder and decoder.
 */
public class Base642 {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final char[] ALPHABET = new char[64];
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        // ALPHABET gets A–Z at 0–25, a–z at 26–51, 0–9 at 52–61, then '+' at 62 and '/' at 63.
        int i;
        char ch = 'A';
        i = 0;
        while (ch <= 'Z') {
            ALPHABET[i] = ch;
            ch++;
            i++;
        }
        ch = 'a';
        while (ch <= 'z') {
            ALPHABET[i] = ch;
            ch++;
            i++;
        }
        ch = '0';
        while (ch <= '9') {
            ALPHABET[i] = ch;
            ch++;
            i++;
        }
        int next = i + 1;
        ALPHABET[i] = '+';
        i = next + 1;
        ALPHABET[next] = '/';
        byte[] table = DECODE_TABLE;
        // Every slot starts at -1, so characters outside the alphabet, '=' included, fail the
        // negative check in decodeCharRange.
        for (int j = 0; j < table.length; j++) {
            table[j] = (byte) -1;
        }
        for (i = 0; i < ALPHABET.length; i++) {
            DECODE_TABLE[ALPHABET[i]] = (byte) i;
        }
    }

    private Base642() {
    }

    public static String encodeString(String original) {
        return new String(encode(original.getBytes()));
    }

    public static String encodeMime(byte[] original) {
        // A lineLen of 76 gives 57 input bytes, so 76 characters, per line, each followed by the
        // platform line separator.
        return encodeWithLineBreaks(original, 0, original.length, 76, LINE_SEPARATOR);
    }

    public static char[] encodeLength(byte[] bytes, int fileSize) {
        return encodeToChars(bytes, 0, fileSize);
    }

    public static char[] encodeToChars(byte[] input, int offset, int length) {
        // number of output chars without padding
        int charsLength = (((length * 4) + 2) / 3);
        // Output is rounded up to whole 4-char groups; for 4 input bytes charsLength is 6 and out
        // has 8 slots, so the last two become '='.
        char[] out = new char[(((length + 2) / 3) * 4)];
        int end = offset + length;
        int charIndex = 0;
        int byteIndex = offset;
        while (byteIndex < end) {
            int b0 = input[byteIndex++] & 255;
            // Missing bytes in a final partial group read as zero, and positions beyond
            // charsLength are written as '=' instead.
            int b1 = byteIndex < end ? input[byteIndex++] & 255 : 0;
            int b2 = byteIndex < end ? input[byteIndex++] & 255 : 0;
            int o0 = b0 >>> 2;
            int o1 = ((b0 & 3) << 4) | (b1 >>> 4);
            int o2 = ((b1 & 15) << 2) | (b2 >>> 6);
            int o3 = b2 & 63;
            out[charIndex++] = ALPHABET[o0];
            out[charIndex++] = ALPHABET[o1];
            out[charIndex] = charIndex < charsLength ? ALPHABET[o2] : '=';
            charIndex++;
            out[charIndex] = charIndex < charsLength ? ALPHABET[o3] : '=';
            charIndex++;
        }
        return out;
    }

    public static String encodeWithLineBreaks(byte[] input, int offset, int len, int lineLen, String lineBreak) {
        // maxM6 is the whole number of input bytes per line; a lineLen below 2 makes it zero and
        // is rejected.
        int maxM6 = (lineLen * 3) / 4;
        if (maxM6 <= 0) {
            throw new IllegalArgumentException();
        }
        // Ceiling of len / maxM6, used only to size the builder; a break follows every line
        // including the last, and len 0 yields an empty string.
        int lines = ((len + maxM6) - 1) / maxM6;
        StringBuilder buffer = new StringBuilder((lines * lineBreak.length()) + (((len + 2) / 3) * 4));
        int nBytes;
        for (int index = 0; index < len; index += nBytes) {
            nBytes = Math.min(len - index, maxM6);
            buffer.append(encodeToChars(input, index + offset, nBytes));
            buffer.append(lineBreak);
        }
        return buffer.toString();
    }

    public static char[] encode(byte[] input) {
        return encodeToChars(input, 0, input.length);
    }

    public static String decodeToString(String base64Data) {
        return new String(decode(base64Data));
    }

    public static byte[] decodeStripped(String base64Data) {
        char[] packedIn = new char[base64Data.length()];
        int packedLen = 0;
        for (int i = 0; i < base64Data.length(); i++) {
            char chr = base64Data.charAt(i);
            // Drops spaces, tabs, CR and LF so line-wrapped text can be decoded; every other
            // character is kept and checked later.
            if (!(chr == ' ' || chr == '\r' || chr == '\n' || chr == '\t')) {
                packedIn[packedLen] = chr;
                packedLen++;
            }
        }
        return decodeCharRange(packedIn, 0, packedLen);
    }

    public static byte[] decode(String base64Data) {
        return decodeChars(base64Data.toCharArray());
    }

    public static byte[] decodeChars(char[] base64Data) {
        return decodeCharRange(base64Data, 0, base64Data.length);
    }

    public static byte[] decodeCharRange(char[] base64Data, int offset, int charNum) {
        if (charNum % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        // Padding is stripped before computing len: a group ending in one '=' leaves charNum 3, so
        // len is 3*3/4 = 2 bytes.
        while (charNum > 0 && base64Data[(offset + charNum) - 1] == '=') {
            charNum--;
        }
        int len = (charNum * 3) / 4;
        byte[] outBuff = new byte[len];
        int endIndex = offset + charNum;
        int outIndex = 0;
        int i = offset;
        while (i < endIndex) {
            char c0 = base64Data[i++];
            char c1 = base64Data[i++];
            // A short final group is filled with 'A', which decodes to 0, and the outIndex < len
            // checks below drop the bytes it would add.
            char c2 = i < endIndex ? base64Data[i++] : 'A';
            char c3 = i < endIndex ? base64Data[i++] : 'A';
            // Characters above 127 are rejected before lookup because DECODE_TABLE has only 128
            // entries.
            if (c0 > 127 || c1 > 127 || c2 > 127 || c3 > 127) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            int b0 = DECODE_TABLE[c0];
            int b1 = DECODE_TABLE[c1];
            int b2 = DECODE_TABLE[c2];
            int b3 = DECODE_TABLE[c3];
            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            int o1 = ((b1 & 15) << 4) | (b2 >>> 2);
            int o2 = ((b2 & 3) << 6) | b3;
            outBuff[outIndex++] = (byte) ((b0 << 2) | (b1 >>> 4));
            if (outIndex < len) {
                outBuff[outIndex++] = (byte) o1;
            }
            if (outIndex < len) {
                outBuff[outIndex++] = (byte) o2;
            }
        }
        return outBuff;
    }
}
