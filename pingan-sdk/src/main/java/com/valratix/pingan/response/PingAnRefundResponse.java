package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退款应答实体<br>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnRefundResponse extends PingAnBaseResponse {

    /** 序列号 */
    private static final long serialVersionUID = 1023456789012345678L;

    /** 交易金额 sAmtTrans Y 交易金额单位分 */
    @JsonProperty("sAmtTrans")
    private String amtTrans;

    /** 币种代码 sCurrcyCodeTrans String Y API 处理时固定传 156 */
    @JsonProperty("sCurrcyCodeTrans")
    private String currcyCodeTrans;

    /** 检索参考号 sRetrivlRefNum String Y 渠道订单号 */
    @JsonProperty("sRetrivlRefNum")
    private String retrivlRefNum;

    /** 收单机构标识码 sAcqInstIdCode String Y 调用的供应商平安代码 */
    @JsonProperty("sAcqInstIdCode")
    private String acqInstIdCode;

    /** 卡介质 sTransMedia String Y 本接口固定传 01 */
    @JsonProperty("sTransMedia")
    private String transMedia;

}
