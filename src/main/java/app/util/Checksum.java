package app.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/** The CRC-32 of an encoded signal text. */
public class Checksum {

    /**
     * The text's UTF-8 bytes are hashed, so the result lies between 0 and 2^32 - 1.
     */
    static long crc32(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
