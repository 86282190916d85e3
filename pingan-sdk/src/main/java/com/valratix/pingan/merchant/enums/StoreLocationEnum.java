/*
 * Maps the one-digit codes for the kind of area a store is in, such as a business district or a
 * residential area, to named constants, and fromCode resolves a received code.
 */
package com.valratix.pingan.merchant.enums;

/**
 * 门店位置枚举
 */
public enum StoreLocationEnum {
    BUSINESS_DISTRICT("1", "商业区"),
    SHOPPING_MALL("2", "大型购物中心"),
    SCENIC_AREA("3", "旅游景区"),
    OFFICE_AREA("4", "办公区"),
    RESIDENTIAL_AREA("5", "住宅区");

    private final String code;
    private final String description;

    StoreLocationEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static StoreLocationEnum fromCode(String code) {
        for (StoreLocationEnum location : StoreLocationEnum.values()) {
            // A null argument only fails the equals check, so the method returns null instead of
            // throwing.
            if (location.getCode().equals(code)) {
                return location;
            }
        }
        return null;
    }
}
