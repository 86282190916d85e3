/*
 * Adds no fields: only the inherited version, requestTime and orgId are sent.
 */
package com.valratix.pingan.merchant.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取上传影像身份认证信息请求类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetWeFileTokenRequest extends MerchantBaseRequest {
    private static final long serialVersionUID = 1L;
}
