/*
 * Computes MD5 digests of files as hex strings in three ways and compares a file against an
 * expected digest. fileMd5 and fileMd5Random produce lowercase hex through BigInteger,
 * computeFileMd5 produces uppercase hex through toHexString, and verifyFileMd5 compares
 * case-insensitively so either form can be checked.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHashUtil {
    private static final String TAG = FileHashUtil.class.getSimpleName();

    /**
     * Reads the whole file in 10 MB chunks; returns an empty string when the file does not exist
     * or any exception occurs, since hashvalue is only assigned after the digest is complete.
     */
    public static String fileMd5Random(String absolutePath) {
        String hashvalue = "";
        File file = null;
        file = new File(absolutePath);
        RandomAccessFile mfile = null;
        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("MD5");
            if (file == null || !file.exists()) {
                return hashvalue;
            }
            mfile = new RandomAccessFile(file, "r");
            byte[] buf = new byte[10 * 1024 * 1024];
            int len = -1;
            while ((len = mfile.read(buf)) != -1) {
                instance.update(buf, 0, len);
            }
            BigInteger bigInteger = new BigInteger(1, instance.digest());
            hashvalue = bigInteger.toString(16);
            // BigInteger drops leading zero digits: a digest starting with byte 0x0A prints as 31
            // hex characters, and one '0' is prepended to restore 32.
            while (hashvalue.length() < 32) {
                hashvalue = "0" + hashvalue;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mfile != null) {
                try {
                    mfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return hashvalue;
    }

    /**
     * Returns null when MD5 is unavailable or the file cannot be opened, but wraps a read failure
     * in a RuntimeException instead.
     */
    public static String fileMd5(String absolutePath) {
        String hash = null;
        File file = new File(absolutePath);

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return hash;
        }

        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return hash;
        }
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }

            byte[] md5sum = digest.digest();

            BigInteger bigInt = new BigInteger(1, md5sum);
            // %32s left-pads the hex with spaces to 32 characters and replace turns them into
            // zeros, the same effect as the padding loop in fileMd5Random.
            hash = String.format("%32s",bigInt.toString(16)).replace(' ','0');
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return hash;
    }

    public static boolean verifyFileMd5(String md5, File file) {
        if (TextUtils.isEmpty(md5) || file == null) {
            return false;
        }
        // A null from fileMd5 yields false rather than an exception; a read error still throws out
        // of fileMd5.
        String ret = fileMd5(file.getAbsolutePath());
        return ret != null && ret.equalsIgnoreCase(md5);
    }

    public static String toHexString(byte[] bytes) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char str[] = new char[bytes.length * 2];
        int pos = 0;
        for (byte b : bytes) {
            // b is sign-extended to int before the shift and the mask keeps only the high nibble:
            // for byte 0xA7 the two characters written are 'A' and '7'.
            str[pos++] = hexDigits[b >>> 4 & 0xf];
            str[pos++] = hexDigits[b & 0xf];
        }
        return new String(str);
    }

    /**
     * The DigestInputStream feeds every byte read into md, so the loop only drains the file;
     * returns uppercase hex, or null on any exception.
     */
    public static String computeFileMd5(String filename) {
        DigestInputStream dis = null;
        FileInputStream fis = null;
        String ret = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(new File(filename));
            dis = new DigestInputStream(fis, md);
            byte[] buffer = new byte[1024 * 256];
            while (dis.read(buffer) > 0) {
                continue;
            }
            byte[] digest = dis.getMessageDigest().digest();
            ret = toHexString(digest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing dis also closes fis; the empty catches absorb the failure when a stream was
            // never opened and is still null.
            try {
                dis.close();
            } catch (Exception e) {

            }
            try {
                fis.close();
            } catch (Exception e) {

            }
        }
        return ret;
    }
}
