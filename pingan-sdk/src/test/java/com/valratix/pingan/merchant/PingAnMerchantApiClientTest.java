/*
 * Exercises PingAnMerchantApiClient against the shared PingAnBankStandIn server along the
 * onboarding flow: submit merchant info, query it, submit contract info, read agreement status,
 * open the sign URL and upload files. filled sets every String field of a request so that
 * client-side checks pass. Each test then links calls by passing applyNo, applyToken or fileId
 * from one answer into the next request. A new genRandomNum(20) apply number per test keeps
 * applications apart on the server, which keeps them for the whole class.
 */
package com.valratix.pingan.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.valratix.pingan.StandInTestSupport;
import com.valratix.pingan.apienum.MerchantApiDefinitionEnum;
import com.valratix.pingan.merchant.model.ImageModel;
import com.valratix.pingan.merchant.model.PayFeeModel;
import com.valratix.pingan.merchant.request.GetAgreementStatusRequest;
import com.valratix.pingan.merchant.request.GetMchtApplyInfoRequest;
import com.valratix.pingan.merchant.request.GetSignUrlRequest;
import com.valratix.pingan.merchant.request.GetWeFileTokenRequest;
import com.valratix.pingan.merchant.request.SubmitContractInfoRequest;
import com.valratix.pingan.merchant.request.SubmitMchtInfoRequest;
import com.valratix.pingan.merchant.response.GetAgreementStatusResponse;
import com.valratix.pingan.merchant.response.GetMchtApplyInfoResponse;
import com.valratix.pingan.merchant.response.GetWeFileTokenResponse;
import com.valratix.pingan.merchant.response.MerchantBaseResponse;
import com.valratix.pingan.merchant.response.SubmitContractInfoResponse;
import com.valratix.pingan.merchant.response.UploadFileResponse;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.RandomStringGenerator;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.validation.constraints.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PingAnMerchantApiClientTest extends StandInTestSupport {

    /**
     * Success code of the merchant API. Failures in these tests come back as codes such as
     * "100002" and "100003", not as exceptions.
     */
    private static final String SUCCESS = "000000";

    private final PingAnMerchantApiClient client = new PingAnMerchantApiClient(merchantConfig());

    /**
     * 请求的每个字符串字段填上合规的值（日期字段填日期）
     */
    private static <T> T filled(T request) throws IllegalAccessException {
        for (Field field : request.getClass().getDeclaredFields()) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(request, field.isAnnotationPresent(Pattern.class) ? "2020-01-01" : "1");
            }
        }
        return request;
    }

    /**
     * Builds a new fee entry on each call. The onboarding test compares applyInfo's list with a
     * fresh one by equals, so the server must return these same four values.
     */
    private static PayFeeModel payFee() {
        PayFeeModel payFee = new PayFeeModel();
        payFee.setFeeItem("31");
        payFee.setFeeOnOff("1");
        payFee.setFeeType("1");
        payFee.setFeeRate("0.0038");
        return payFee;
    }

    /**
     * Fills the String fields, then sets applyNo and both lists, which filled leaves null. With no
     * images, imgList is empty rather than null. Only the response code is read, so the base type
     * is returned.
     */
    private MerchantBaseResponse submitMerchant(String applyNo, ImageModel... images) throws Exception {
        SubmitMchtInfoRequest request = filled(new SubmitMchtInfoRequest());
        request.setApplyNo(applyNo);
        request.setPayfeeList(Collections.singletonList(payFee()));
        request.setImgList(Arrays.asList(images));
        return client.execute(request, MerchantApiDefinitionEnum.SUBMIT_MCHT_INFO);
    }

    /**
     * Sends only applyNo. An empty one is refused by the client with 进件流水号不能为空, while an unknown
     * one reaches the server and answers "100002".
     */
    private GetMchtApplyInfoResponse applyInfo(String applyNo) {
        GetMchtApplyInfoRequest request = new GetMchtApplyInfoRequest();
        request.setApplyNo(applyNo);
        return (GetMchtApplyInfoResponse) client.execute(request, MerchantApiDefinitionEnum.GET_MCHT_APPLY_INFO);
    }

    /**
     * Fills the contract request and returns the answer whose applyToken the sign URL call needs.
     */
    private SubmitContractInfoResponse submitContract(String applyNo) throws Exception {
        SubmitContractInfoRequest request = filled(new SubmitContractInfoRequest());
        request.setApplyNo(applyNo);
        return (SubmitContractInfoResponse) client.execute(request, MerchantApiDefinitionEnum.SUBMIT_CONTRACT_INFO);
    }

    private GetAgreementStatusResponse agreementStatus(String applyNo) {
        GetAgreementStatusRequest request = new GetAgreementStatusRequest();
        request.setApplyNo(applyNo);
        return (GetAgreementStatusResponse) client.execute(request, MerchantApiDefinitionEnum.GET_AGREEMENT_STATUS);
    }

    @Test
    void onBoardingSubmitsQueriesContractsAndReportsAgreement() throws Exception {
        String applyNo = RandomStringGenerator.genRandomNum(20);
        assertEquals(SUCCESS, submitMerchant(applyNo).getResponseCode());

        GetMchtApplyInfoResponse applyInfo = applyInfo(applyNo);
        assertEquals(SUCCESS, applyInfo.getResponseCode());
        assertEquals(applyNo, applyInfo.getApplyNo());
        // A freshly submitted application is expected to have auditStatus "0".
        assertEquals("0", applyInfo.getAuditStatus());
        assertEquals(Collections.singletonList(payFee()), applyInfo.getPayfeeList());

        SubmitContractInfoResponse contract = submitContract(applyNo);
        assertEquals(SUCCESS, contract.getResponseCode());
        assertNotNull(contract.getApplyToken());

        GetAgreementStatusResponse agreement = agreementStatus(applyNo);
        assertEquals(SUCCESS, agreement.getResponseCode());
        assertEquals(applyNo, agreement.getApplyNo());
        // The status is still "0" because the sign page was never opened; fetching the sign URL
        // turns it to "1".
        assertEquals("0", agreement.getAgreementStatus());
    }

    @Test
    void emptyApplyNoIsRefusedBeforeSending() {
        assertEquals("进件流水号不能为空", assertThrows(FsApiException.class, () -> applyInfo("")).getMessage());
    }

    @Test
    void applyNoTheBankNeverSawGetsTheBankError() throws Exception {
        String unknown = RandomStringGenerator.genRandomNum(20);
        // Unknown apply numbers do not throw: all three calls return normally with "100002".
        assertEquals("100002", applyInfo(unknown).getResponseCode());
        assertEquals("100002", submitContract(unknown).getResponseCode());
        assertEquals("100002", agreementStatus(unknown).getResponseCode());
    }

    /**
     * Submits merchant and contract info first, because the applyToken exists only in the contract
     * answer.
     */
    private GetSignUrlRequest signUrlRequest(String applyNo) throws Exception {
        submitMerchant(applyNo);
        GetSignUrlRequest request = new GetSignUrlRequest();
        request.setApplyToken(submitContract(applyNo).getApplyToken());
        return request;
    }

    @Test
    void signUrlOpensTheBankPageThatSignsTheAgreement() throws Exception {
        String applyNo = RandomStringGenerator.genRandomNum(20);
        // getSignUrl returns a URL string rather than a response object. A plain GET of that URL
        // must return 200 and, on its own, mark the agreement as signed.
        String url = client.getSignUrl(signUrlRequest(applyNo), MerchantApiDefinitionEnum.GET_SIGN_URL);
        try (HttpResponse page = HttpRequest.get(url).execute()) {
            assertEquals(200, page.getStatus());
        }
        assertEquals("1", agreementStatus(applyNo).getAgreementStatus());
    }

    @Test
    void signUrlWithAnotherBankKeyFails() throws Exception {
        // The request is prepared through the correct client. Only the second client has a bank
        // public key that does not match, and its getSignUrl must then throw.
        GetSignUrlRequest request = signUrlRequest(RandomStringGenerator.genRandomNum(20));
        PingAnMerchantClientConfigModel config = merchantConfig();
        config.setPublicKey(otherPublicKey());
        PingAnMerchantApiClient otherBankKey = new PingAnMerchantApiClient(config);
        assertThrows(FsApiException.class, () -> otherBankKey.getSignUrl(request, MerchantApiDefinitionEnum.GET_SIGN_URL));
    }

    private UploadFileResponse upload(File file, String weFileToken) {
        // The third argument is the current time plus 600000 ms, which is ten minutes ahead; the
        // fourth is a fresh UUID string for each upload.
        return client.uploadFile(file, "TEST", System.currentTimeMillis() + 600000, RandomStringGenerator.genUUIDString(), weFileToken);
    }

    @Test
    void uploadWithTheTokenGivesTheFileIdThatImagesCarry(@TempDir File dir) throws Exception {
        File file = new File(dir, "license.jpg");
        // The content is a short UTF-8 text, not an image, and the upload is still expected to
        // succeed.
        Files.write(file.toPath(), "营业执照".getBytes(StandardCharsets.UTF_8));
        // The token request needs no fields set; its weFileToken is what lets the upload below
        // succeed.
        GetWeFileTokenResponse token = (GetWeFileTokenResponse) client.execute(new GetWeFileTokenRequest(), MerchantApiDefinitionEnum.GET_WE_FILE_TOKEN);
        assertEquals(SUCCESS, token.getResponseCode());

        UploadFileResponse uploaded = upload(file, token.getWeFileToken());
        assertEquals(SUCCESS, uploaded.getResponseCode());
        ImageModel image = new ImageModel();
        image.setImgType("01");
        // The returned fileId goes into udmpDocId, and an application carrying that image must be
        // accepted.
        image.setUdmpDocId(uploaded.getFileId());
        image.setImgName("license");
        image.setImgSuffix("jpg");
        assertEquals(SUCCESS, submitMerchant(RandomStringGenerator.genRandomNum(20), image).getResponseCode());
    }

    @Test
    void uploadWithATokenNeverIssuedGetsNoFileId(@TempDir File dir) throws Exception {
        File file = new File(dir, "license.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // A fresh UUID was never issued as a token, so the upload returns normally with "100003"
        // and a null fileId.
        UploadFileResponse uploaded = upload(file, RandomStringGenerator.genUUIDString());
        assertEquals("100003", uploaded.getResponseCode());
        assertNull(uploaded.getFileId());
    }
}
