/*
 * Lists the fee items a merchant's rates can be set for, each keyed by a two-digit string code and
 * grouped by channel: bank cards, UnionPay cards and QR codes, WeChat Pay and Alipay. fromCode
 * maps a received code back to its constant.
 */
package com.valratix.pingan.merchant.enums;

/**
 * 费项枚举
 */
public enum FeeItemEnum {
    /**
     * The codes have gaps, such as "02", "03", "10" and "33", and fromCode returns null for them.
     */
    OFFLINE_OUR_DEBIT("01", "线下本行借记卡"),
    OFFLINE_OUR_CREDIT("04", "线下本行贷记卡"),
    OUR_COSTCO_CARD("05", "本行costco联名信用卡"),
    UNIONPAY_DEBIT("06", "银联借记卡"),
    UNIONPAY_CREDIT("07", "银联贷记卡"),
    UNIONPAY_FOREIGN_DEBIT("08", "银联外卡借记卡"),
    UNIONPAY_FOREIGN_CREDIT("09", "银联外卡贷记卡"),
    UNIONPAY_QR_DEBIT("21", "银联二维码借记卡"),
    UNIONPAY_QR_CREDIT("22", "银联二维码贷记卡"),
    UNIONPAY_FOREIGN_QR_DEBIT("23", "银联外卡借记卡二维码"),
    UNIONPAY_FOREIGN_QR_CREDIT("24", "银联外卡贷记卡二维码"),
    OUR_QR_DEBIT("25", "本行二维码借记卡"),
    OUR_QR_CREDIT("26", "本行二维码贷记卡"),
    WECHAT_SCAN("31", "微信扫码支付"),
    WECHAT_PUBLIC("32", "微信公众号支付"),
    WECHAT_H5("34", "微信H5支付"),
    WECHAT_MINI("35", "微信小程序支付"),
    ALIPAY_SCAN("41", "支付宝扫码支付"),
    ALIPAY_APP("42", "支付宝APP支付"),
    ALIPAY_SERVICE("43", "支付宝服务窗支付");

    private final String code;
    private final String description;

    FeeItemEnum(String code, String description) {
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
     * Scans the constants in declaration order and compares whole strings, so "1" does not match
     * "01".
     */
    public static FeeItemEnum fromCode(String code) {
        for (FeeItemEnum type : FeeItemEnum.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
