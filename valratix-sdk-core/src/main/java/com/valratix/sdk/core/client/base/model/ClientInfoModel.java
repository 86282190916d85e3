/*
 * Names a client for the descriptions used as log prefixes.
 */
package com.valratix.sdk.core.client.base.model;

import lombok.Data;

/**
 * clientfullName
 */
@Data
public class ClientInfoModel {
    private String clientCode;
    private String clientName;
    private String clientDesc;

    /**
     * This replaces the Lombok getter and ignores the clientDesc field: code "X1" with name "Pay"
     * gives 【X1】Pay.
     */
    public String getClientDesc() {
        return "【" + clientCode + "】" + clientName;
    }
}
