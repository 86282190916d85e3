/*
 * Holds one fee setting for a merchant: the fee item, its on/off flag, the fee type, and the rate,
 * fixed amount, cap and discount values. Only the first three fields carry @NotBlank, so the five
 * amount fields may be null. All values stay as text, with no numeric parsing here. feeItem is a
 * plain String, so any value deserializes, and FeeItemEnum.fromCode returns null for codes it does
 * not list.
 */
package com.valratix.pingan.merchant.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 商户费率信息模型
 */
@Data
public class PayFeeModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 手续费项目
     */
    @NotBlank(message = "手续费项目不能为空")
    @JsonProperty("feeItem")
    private String feeItem;

    /**
     * 手续费项目开关
     */
    @NotBlank(message = "手续费项目开关不能为空")
    @JsonProperty("feeOnOff")
    private String feeOnOff;

    /**
     * 手续费类型
     */
    @NotBlank(message = "手续费类型不能为空")
    @JsonProperty("feeType")
    private String feeType;

    /**
     * 手续费率
     */
    @JsonProperty("feeRate")
    private String feeRate;

    /**
     * 手续费固定金额
     */
    @JsonProperty("feeFixed")
    private String feeFixed;

    /**
     * 手续费封顶
     */
    @JsonProperty("feeMax")
    private String feeMax;

    /**
     * 减免手续费率
     */
    @JsonProperty("feeDiscountRate")
    private String feeDiscountRate;

    /**
     * 减免手续费封顶
     */
    @JsonProperty("feeDiscountMax")
    private String feeDiscountMax;
}
