/*
 * Turns bytes into little-endian int words, runs the XXTEA rounds over them with a 16-byte key,
 * and turns the words back into bytes. Encryption adds a length word before the rounds and keeps
 * every word in its output. Decryption reads that word back to trim the padding. It returns an
 * empty array for input that is empty, not word-aligned, or that carries a length out of range.
 */
package app.util;

/**
 * XXTEA block cipher over little-endian 32-bit words. Encryption appends the data length as a
 * last word, so decryption returns exactly the bytes that went in; the key is cut or zero-padded
 * to 16 bytes.
 */
public class XxteaCipher {
    private static final int DELTA = 0x9E3779B9;

    public static byte[] encrypt(byte[] data, byte[] key) {
        // Empty input comes back as the same array, unencrypted.
        if (data.length == 0) {
            return data;
        }
        return toBytes(encrypt(toInts(data, true), toInts(fixKey(key), false)), false);
    }

    /**
     * Returns an empty array when the data is not a whole cipher text.
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        if (data.length == 0 || data.length % 4 != 0) {
            return new byte[0];
        }
        return toBytes(decrypt(toInts(data, false), toInts(fixKey(key), false)), true);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        int z = v[n], y, sum = 0, e, p;
        // The round count shrinks as the data grows: 5 bytes make 2 data words plus the length
        // word, so n is 2 and q starts at 6 + 52 / 3 = 23.
        for (int q = 6 + 52 / (n + 1); q > 0; q--) {
            sum += DELTA;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static int[] decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        int z, y = v[0], e, p;
        // Starts from the sum that encryption ended on, rounds times DELTA with int wrap-around,
        // and steps back to 0. Decryption thus undoes the same number of rounds in reverse order.
        for (int sum = (6 + 52 / (n + 1)) * DELTA; sum != 0; sum -= DELTA) {
            e = (sum >>> 2) & 3;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static byte[] fixKey(byte[] key) {
        // Shorter keys are padded with zero bytes, and longer ones are cut after 16 bytes.
        byte[] fixed = new byte[16];
        System.arraycopy(key, 0, fixed, 0, Math.min(key.length, 16));
        return fixed;
    }

    private static int[] toInts(byte[] data, boolean withLength) {
        int words = (data.length + 3) / 4;
        int[] result = new int[withLength ? words + 1 : words];
        for (int i = 0; i < data.length; i++) {
            // Byte i goes into word i / 4 at bit shift 8 × (i % 4), so bytes 01 02 03 04 make the
            // word 0x04030201.
            result[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        if (withLength) {
            result[words] = data.length;
        }
        return result;
    }

    private static byte[] toBytes(int[] data, boolean withLength) {
        int length = data.length << 2;
        if (withLength) {
            length = data[data.length - 1];
            // A stored length below 0, or above the bytes the other words can hold, is rejected
            // with an empty array rather than reading past the words.
            if (length < 0 || length > (data.length - 1) << 2) {
                return new byte[0];
            }
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
