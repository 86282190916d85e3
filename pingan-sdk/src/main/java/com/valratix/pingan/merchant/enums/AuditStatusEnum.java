/*
 * Maps the audit status codes, sent as strings, to named constants with Chinese labels, and
 * fromCode turns a received code back into its constant.
 */
package com.valratix.pingan.merchant.enums;

/**
 * 审核状态枚举
 */
public enum AuditStatusEnum {
    EXCEPTION("N", "提交异常"),
    AUDITING("0", "审核中"),
    PASSED("1", "审核通过"),
    SUPPLEMENT("2", "审核中-补件"),
    REJECTED("3", "审核拒绝"),
    COMPLETED("4", "进件完成");

    private final String code;
    private final String description;

    AuditStatusEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static AuditStatusEnum fromCode(String code) {
        for (AuditStatusEnum status : AuditStatusEnum.values()) {
            // Calling equals on the constant's own code means a null argument is only a mismatch,
            // not an exception.
            if (status.getCode().equals(code)) {
                return status;
            }
        }
        // Reached for any unmatched input, including null or a lowercase "n".
        return null;
    }
}
