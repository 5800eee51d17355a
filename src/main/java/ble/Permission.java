package ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each entry is a single distinct bit, so permissions combine into one mask by OR; bit 0x08 has no
 * entry.
 */
public enum Permission {

    /**
     * Value 0x01: Attribute read permission.
     */
    PERMISSION_READ(0x01),

    /**
     * Value 0x02: Attribute permission that is read with encryption.
     */
    PERMISSION_READ_ENCRYPTED(0x02),

    /**
     * Value 0x04: Encrypted read permission with man-in-the-middle protection.
     */
    PERMISSION_READ_ENCRYPTED_MITM(0x04),

    /**
     * Value 0x10: Attribute write permission.
     */
    PERMISSION_WRITE(0x10),

    /**
     * Value 0x20: Encrypted attribute write permission.
     */
    PERMISSION_WRITE_ENCRYPTED(0x20),

    /**
     * Value 0x40: Encrypted write permission with man-in-the-middle protection.
     */
    PERMISSION_WRITE_ENCRYPTED_MITM(0x40),

    /**
     * Value 0x80: Signed command write permission.
     */
    PERMISSION_WRITE_SIGNED(0x80),

    /**
     * Value 0x100: Signed command write permission with man-in-the-middle protection.
     */
    PERMISSION_WRITE_SIGNED_MITM(0x100);

    /**
     * This is the bit that PermissionFlags.fromMask tests against a mask.
     */
    private final int value;

    private static final EnumEntries<Permission> ENTRIES;

    /**
     * The instance only exposes the helper, because fromMask itself is static.
     */
    public static final PermissionFlags Companion = new PermissionFlags();

    Permission(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    static {
        EnumEntries<Permission> entries = EnumEntriesKt.enumEntries(values());
        ENTRIES = entries;
    }
}
