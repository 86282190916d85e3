/*
 * Starts one PingAnBankStandIn server per test class before any test runs and shuts it down after
 * all of them. Static fields share the server's settings, its port-based URL and a freshly
 * generated merchant SM2 private key. The matching merchant public key is written into the
 * settings before the server starts. payConfig and merchantConfig build a new client config from
 * these fields on every call.
 */
package com.valratix.pingan;

import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.SM2;

import com.valratix.pingan.component.PingAnClientConfigModel;
import com.valratix.pingan.merchant.PingAnMerchantClientConfigModel;

import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import standin.PingAnBankStandIn;

/**
 * 在空闲端口启动平安银行替身，商户 SM2 密钥对在测试里生成
 */
public abstract class StandInTestSupport {

    protected static PingAnBankStandIn standIn;

    protected static Properties settings;

    protected static String merchantPrivateKey;

    protected static String baseUrl;

    @BeforeAll
    static void startStandIn() throws Exception {
        SM2 merchantKey = SmUtil.sm2();
        merchantPrivateKey = merchantKey.getDHex();
        settings = PingAnBankStandIn.loadSettings();
        // This must come before start, because the settings are handed to the server there.
        // Passing false gives the uncompressed point encoding.
        settings.setProperty("merchantSm2PublicKey", HexUtil.encodeHexStr(merchantKey.getQ(false)));
        // Port 0 lets the server take a free port; getPort reports the one in use, which baseUrl
        // then records.
        standIn = PingAnBankStandIn.start(settings, 0);
        baseUrl = "http://127.0.0.1:" + standIn.getPort();
    }

    @AfterAll
    static void stopStandIn() throws Exception {
        standIn.shutdown();
    }

    /**
     * 另一把 SM2 公钥，不属于替身
     */
    protected static String otherPublicKey() {
        // Generates a new key pair on each call and returns only its public key, so it never
        // matches the key the server signs with.
        return HexUtil.encodeHexStr(SmUtil.sm2().getQ(false));
    }

    protected static PingAnClientConfigModel payConfig() {
        PingAnClientConfigModel config = new PingAnClientConfigModel();
        config.setApiParentURL(baseUrl + "/cloud");
        config.setFwdInstIdCode("00010000");
        config.setSignCertId("TEST-CERT-01");
        config.setMerchantPrivateKey(merchantPrivateKey);
        config.setBankPublicKey(settings.getProperty("bankSm2PublicKey"));
        return config;
    }

    protected static PingAnMerchantClientConfigModel merchantConfig() {
        PingAnMerchantClientConfigModel config = new PingAnMerchantClientConfigModel();
        config.setApiParentURL(baseUrl);
        config.setBaseUrl(baseUrl);
        config.setFileUploadUrl(baseUrl + "/");
        config.setOrgId("TEST-ORG");
        config.setAppId("TEST-APP");
        config.setAppPrivateKey(merchantPrivateKey);
        config.setPublicKey(settings.getProperty("bankSm2PublicKey"));
        config.setAppSecret(settings.getProperty("appSecret"));
        config.setH5Id("TEST-H5");
        return config;
    }
}
