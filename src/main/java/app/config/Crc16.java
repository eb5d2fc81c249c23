/*
 * Computes the CRC bit by bit, most significant bit first.
 */
package app.config;

/**
 * CRC-16/CCITT-FALSE (polynomial 0x1021, initial value 0xFFFF); Board uses it to tell positions
 * apart when counting repetitions.
 */
public final class Crc16 {
    public static int compute(byte[] data) {
        // An empty array returns this value unchanged.
        int crc = 0xFFFF;
        for (int i = 0; i < data.length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                // Shifts each bit out of the top and XORs in the polynomial when that bit was set;
                // the mask keeps the value to 16 bits.
                crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
            }
        }
        return crc;
    }
}
