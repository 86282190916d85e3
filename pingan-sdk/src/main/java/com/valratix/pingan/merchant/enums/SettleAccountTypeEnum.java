/*
 * Maps the one-digit settlement account type codes to constants that each combine two choices: own
 * bank or another bank, and corporate or personal account. fromCode resolves a received code.
 */
package com.valratix.pingan.merchant.enums;

/**
 * 结算账户类型枚举
 */
public enum SettleAccountTypeEnum {
    OUR_PUBLIC("1", "我行对公"),
    OUR_PRIVATE("2", "我行对私"),
    OTHER_PUBLIC("3", "他行对公"),
    OTHER_PRIVATE("4", "他行对私");

    private final String code;
    private final String description;

    SettleAccountTypeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static SettleAccountTypeEnum fromCode(String code) {
        for (SettleAccountTypeEnum type : SettleAccountTypeEnum.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        // Returned for any code outside "1" to "4", so callers must handle null.
        return null;
    }
}
