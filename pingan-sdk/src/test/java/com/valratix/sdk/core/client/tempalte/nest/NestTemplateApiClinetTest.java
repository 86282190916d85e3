/*
 * Checks that NestTemplateApiClinet, configured with RSA keys from the shared server settings,
 * sends an empty NestBizRequest under the /nest path. The answer must carry the configured
 * merchant code and a signature in its data.
 */
package com.valratix.sdk.core.client.tempalte.nest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.valratix.pingan.StandInTestSupport;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.tempalte.nest.apienum.NestApiDefinitionEnum;
import com.valratix.sdk.core.client.tempalte.nest.request.NestBizRequest;
import com.valratix.sdk.core.client.tempalte.nest.response.NestBaseResponse;

import org.junit.jupiter.api.Test;

class NestTemplateApiClinetTest extends StandInTestSupport {

    /**
     * setFubeiPrivateKey takes the merchant RSA private key and setPayCompanyPublicKey takes the
     * server's RSA public key, both from the loaded settings. The appId is also the mchntCd the
     * test expects back.
     */
    private static DefaultClientConfigModel nestConfig() {
        DefaultClientConfigModel config = new DefaultClientConfigModel();
        config.setApiParentURL(baseUrl + "/nest");
        config.setAppId("888000000000001");
        config.setFubeiPrivateKey(settings.getProperty("merchantRsaPrivateKey"));
        config.setPayCompanyPublicKey(settings.getProperty("standInRsaPublicKey"));
        return config;
    }

    @Test
    void executeAnswersForTheRequestMerchant() {
        NestTemplateApiClinet client = new NestTemplateApiClinet(nestConfig());
        NestBaseResponse response = client.execute(new NestBizRequest(), NestApiDefinitionEnum.NEST_API);
        assertEquals("888000000000001", response.getMchntCd());
        assertNotNull(response.getData().getSignature());
    }
}
