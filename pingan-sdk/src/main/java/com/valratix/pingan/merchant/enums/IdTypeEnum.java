/*
 * Maps the two-digit identity document type codes to named constants with Chinese labels, and
 * fromCode resolves a received code back to its constant.
 */
package com.valratix.pingan.merchant.enums;

/**
 * 证件类型枚举
 */
public enum IdTypeEnum {
    ID_CARD("01", "身份证"),
    OFFICER_CARD("02", "军官证"),
    PASSPORT("03", "护照"),
    HK_MACAU_PASS("04", "中国港澳居民来往内陆通行证"),
    TAIWAN_PASS("05", "中国台湾居民来往大陆通行证"),
    POLICE_CARD("06", "警官证"),
    SOLDIER_CARD("07", "士兵证"),
    HOUSEHOLD_REGISTER("08", "户口簿"),
    TEMP_ID_CARD("09", "临时身份证"),
    FOREIGN_RESIDENCE("10", "外国人居留证"),
    /**
     * No constant uses "11", so that code, like any unlisted one, makes fromCode return null.
     */
    HK_RESIDENCE("12", "港澳居民居住证"),
    TAIWAN_RESIDENCE("13", "台湾居民居住证"),
    CHINA_PASSPORT("14", "中国护照"),
    OTHER("99", "其他证件");

    private final String code;
    private final String description;

    IdTypeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The match is exact on the string, so "1" or " 01" finds nothing while "01" gives ID_CARD.
     */
    public static IdTypeEnum fromCode(String code) {
        for (IdTypeEnum type : IdTypeEnum.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
