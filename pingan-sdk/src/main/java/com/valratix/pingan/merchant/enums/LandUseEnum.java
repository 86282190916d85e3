/*
 * Maps the one-digit code for whether the business premises are rented or owned to a named
 * constant, and fromCode resolves a received code.
 */
package com.valratix.pingan.merchant.enums;

/**
 * 经营所在地经营方式枚举
 */
public enum LandUseEnum {
    RENTED("1", "租用"),
    OWNED("2", "自有房产");

    private final String code;
    private final String description;

    LandUseEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static LandUseEnum fromCode(String code) {
        for (LandUseEnum use : LandUseEnum.values()) {
            if (use.getCode().equals(code)) {
                return use;
            }
        }
        // Reached for any code other than "1" or "2", including null.
        return null;
    }
}
