/*
 * Maps the two-digit merchant type codes, from individual businesses through government bodies, to
 * named constants with Chinese labels, and fromCode resolves a received code.
 */
package com.valratix.pingan.merchant.enums;

/**
 * 商户类型枚举
 */
public enum MchtTypeEnum {
    INDIVIDUAL("01", "个体工商户"),
    SMALL("02", "小微商户"),
    ENTERPRISE("03", "企业商户"),
    INSTITUTION("04", "事业单位"),
    GOVERNMENT("05", "政府机构"),
    OTHER("06", "其他类型商户");

    private final String code;
    private final String description;

    MchtTypeEnum(String code, String description) {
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
     * The match is an exact string match: "03" returns ENTERPRISE, while "3" or null returns null.
     */
    public static MchtTypeEnum fromCode(String code) {
        for (MchtTypeEnum type : MchtTypeEnum.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
