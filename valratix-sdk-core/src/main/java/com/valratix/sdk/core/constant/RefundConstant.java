package com.valratix.sdk.core.constant;

/**
 * @Description: 退款常量
 */
public class RefundConstant {

    /**
     * 退款单号
     */
    public static final String OUT_REFUND_NO = "out_refund_no";

    /**
     * 退款订单号
     */
    public static final String REFUND_ID = "refund_id";

    /**
     * out_refund_id
     */
    public static final String OUT_REFUND_ID = "out_refund_id";

    /**
     * 退款渠道
     */
    public static final String REFUND_CHANNEL = "refund_channel";

    /**
     * 退款金额
     */
    public static final String REFUND_FEE = "refund_fee";

    /**
     * 优惠券退款金额
     */
    public static final String COUPON_REFUND_FEE = "coupon_refund_fee";

    /**
     * 退款完成时间
     */
    public static final String REFUND_TIME = "refund_time";

    /**
     * 退款状态
     */
    public static final String REFUND_STATUS = "refund_status";

    /**
     * 退款状态返回信息
     */
    public static final String REFUND_STATUS_INFO = "refund_status_info";
}
