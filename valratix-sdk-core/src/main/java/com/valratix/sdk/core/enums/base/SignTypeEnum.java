/*
 * Maps each supported signature type to its Hutool SignAlgorithm; MD5 with RSA is the only type
 * defined, and callers read it through getAlgorithm.
 */
package com.valratix.sdk.core.enums.base;

import cn.hutool.crypto.asymmetric.SignAlgorithm;

/**
 * @Description: 签名类型
 */
public enum SignTypeEnum {

    /**
     * MD5WithRSA
     */
    MD5WithRSA(SignAlgorithm.MD5withRSA);


    private final SignAlgorithm algorithm;

    private SignTypeEnum(SignAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public SignAlgorithm getAlgorithm() {
        return algorithm;
    }

}
