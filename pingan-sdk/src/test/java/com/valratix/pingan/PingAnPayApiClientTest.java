/*
 * Drives PingAnPayApiClient against the PingAnBankStandIn server that StandInTestSupport starts
 * once per class. Private helpers build each request with the same merchant ids, send it under the
 * matching PingAnApiDefinitionEnum entry and cast the answer to that call's response class. Each
 * test chains calls on one new order number: it pays or pre-orders first, then queries, refunds or
 * closes, so it depends on the server keeping order state between calls. Other tests cover
 * client-side request checks, response signature checking and a per-call config.
 */
package com.valratix.pingan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valratix.pingan.apienum.PingAnApiDefinitionEnum;
import com.valratix.pingan.component.PingAnClientConfigModel;
import com.valratix.pingan.constant.PingAnConstant;
import com.valratix.pingan.request.PingAnBarcodePayRequest;
import com.valratix.pingan.request.PingAnBaseRequest;
import com.valratix.pingan.request.PingAnBindAppidRequest;
import com.valratix.pingan.request.PingAnC2BOrderQueryRequest;
import com.valratix.pingan.request.PingAnCloseOrderRequest;
import com.valratix.pingan.request.PingAnOrderQueryRequest;
import com.valratix.pingan.request.PingAnPreOrderRequest;
import com.valratix.pingan.request.PingAnQueryOpenidRequest;
import com.valratix.pingan.request.PingAnRefundRequest;
import com.valratix.pingan.response.PingAnBarcodePayResponse;
import com.valratix.pingan.response.PingAnBindAppidResponse;
import com.valratix.pingan.response.PingAnC2BOrderQueryResponse;
import com.valratix.pingan.response.PingAnCloseOrderResponse;
import com.valratix.pingan.response.PingAnOrderQueryResponse;
import com.valratix.pingan.response.PingAnPreOrderResponse;
import com.valratix.pingan.response.PingAnQueryOpenidResponse;
import com.valratix.pingan.response.PingAnRefundResponse;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.RandomStringGenerator;

import org.junit.jupiter.api.Test;

class PingAnPayApiClientTest extends StandInTestSupport {

    /**
     * Sent as a 12-character zero-padded string. Tests expect responses to return exactly this
     * text, so the comparisons are string equality, not numeric.
     */
    private static final String AMOUNT = "000000000100";

    private final PingAnPayApiClient client = new PingAnPayApiClient(payConfig());

    /**
     * Sets the acceptor and terminal ids used by every request here and returns the same object,
     * so it can wrap a constructor call. The generic bound keeps the concrete request type for the
     * caller's setters.
     */
    private static <T extends PingAnBaseRequest> T merchant(T request) {
        request.setSCardAccptrId("888000000000001");
        request.setSCardAccptrTermnlId("10000001");
        return request;
    }

    /**
     * Builds a valid barcode payment without sending it, so tests can change a field first or send
     * it under another API definition.
     */
    private static PingAnBarcodePayRequest barcodePayRequest(String orderNo) {
        PingAnBarcodePayRequest request = merchant(new PingAnBarcodePayRequest());
        request.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_BARCODE_PAY);
        request.setSOutOrderNo(orderNo);
        request.setSAmtTrans(AMOUNT);
        request.setSCurrcyCodeTrans(PingAnConstant.DEFAULT_CURRENCY);
        request.setSMchtIp("127.0.0.1");
        request.setSAuthCode("134567890123456789");
        return request;
    }

    /**
     * The cast holds because BARCODE_PAY answers with PingAnBarcodePayResponse. Pairing a request
     * with the wrong entry throws instead, as requestIsCheckedBeforeSending shows.
     */
    private PingAnBarcodePayResponse barcodePay(String orderNo) {
        return (PingAnBarcodePayResponse) client.execute(barcodePayRequest(orderNo), PingAnApiDefinitionEnum.BARCODE_PAY);
    }

    /**
     * Creates an unpaid WeChat pre-order under orderNo; the fixed sub-appid is expected back as
     * appId.
     */
    private PingAnPreOrderResponse preOrder(String orderNo) {
        PingAnPreOrderRequest request = merchant(new PingAnPreOrderRequest());
        request.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_PRE_ORDER);
        request.setSOrderNo(orderNo);
        request.setSAmtTrans(AMOUNT);
        request.setSCurrcyCodeTrans(PingAnConstant.DEFAULT_CURRENCY);
        request.setSTransMedia(PingAnConstant.TRANS_MEDIA_WECHAT);
        request.setSMchtIp("127.0.0.1");
        request.setSSubAppid("wx0000000000000001");
        return (PingAnPreOrderResponse) client.execute(request, PingAnApiDefinitionEnum.PRE_ORDER);
    }

    /**
     * Names the order by putting the merchant order number in sOrigDataElemts. For an order never
     * paid, the tests expect respCode "25" rather than an exception.
     */
    private PingAnOrderQueryResponse orderQuery(String orderNo) {
        PingAnOrderQueryRequest request = merchant(new PingAnOrderQueryRequest());
        request.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_ORDER_QUERY);
        request.setSOrigDataElemts(orderNo);
        return (PingAnOrderQueryResponse) client.execute(request, PingAnApiDefinitionEnum.ORDER_QUERY);
    }

    private PingAnC2BOrderQueryResponse c2bQuery(String orderNo) {
        PingAnC2BOrderQueryRequest request = merchant(new PingAnC2BOrderQueryRequest());
        request.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_C2B_ORDER_QUERY);
        request.setSOrigDataElemts(orderNo);
        request.setSOrgOutOrderNo(orderNo);
        return (PingAnC2BOrderQueryResponse) client.execute(request, PingAnApiDefinitionEnum.C2B_ORDER_QUERY);
    }

    /**
     * Refunds the full AMOUNT of the order named in sOrigDataElemts, with inquiry mode "A0".
     * Repeating it on the same order is expected to answer "12".
     */
    private PingAnRefundResponse refund(String orderNo) {
        PingAnRefundRequest request = merchant(new PingAnRefundRequest());
        request.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_REFUND_B2C);
        request.setSAmtTrans(AMOUNT);
        request.setSCurrcyCodeTrans(PingAnConstant.DEFAULT_CURRENCY);
        request.setSOrigDataElemts(orderNo);
        request.setSInquiryMod("A0");
        return (PingAnRefundResponse) client.execute(request, PingAnApiDefinitionEnum.REFUND);
    }

    /**
     * Closes the order named in sOrigDataElemts; a second close of the same order is expected to
     * answer "12".
     */
    private PingAnCloseOrderResponse close(String orderNo) {
        PingAnCloseOrderRequest request = merchant(new PingAnCloseOrderRequest());
        request.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_CLOSE_ORDER);
        request.setSOrigDataElemts(orderNo);
        return (PingAnCloseOrderResponse) client.execute(request, PingAnApiDefinitionEnum.CLOSE_ORDER);
    }

    @Test
    void barcodePayIsPaidForTheOrderSent() {
        // Each test draws its own order number because the server keeps orders for the whole
        // class, shared by all tests.
        String orderNo = RandomStringGenerator.getOrderSn();
        PingAnBarcodePayResponse response = barcodePay(orderNo);
        assertEquals("00", response.getRespCode());
        // Neither transClass nor transMedia is set in the request, so these checks cover fields
        // that the server fills and the client parses.
        assertEquals("9901", response.getTransClass());
        assertEquals(orderNo, response.getOutOrderNo());
        assertEquals(AMOUNT, response.getAmtTrans());
        assertEquals(PingAnConstant.TRANS_MEDIA_WECHAT, response.getTransMedia());
    }

    @Test
    void orderQueryFindsThePaidBarcodeOrder() {
        String orderNo = RandomStringGenerator.getOrderSn();
        String tradeNo = barcodePay(orderNo).getTradeNo();
        PingAnOrderQueryResponse response = orderQuery(orderNo);
        assertEquals("00", response.getRespCode());
        assertEquals(orderNo, response.getOrgOutOrderNo());
        assertEquals(tradeNo, response.getTradeNo());
        assertEquals("SUCCESS", response.getOrgTransState());
        // An unknown order answers normally with code "25", so callers must check respCode instead
        // of catching an exception.
        assertEquals("25", orderQuery(RandomStringGenerator.getOrderSn()).getRespCode());
    }

    @Test
    void refundOfThePaidOrderRefundsItOnce() {
        String orderNo = RandomStringGenerator.getOrderSn();
        barcodePay(orderNo);
        PingAnRefundResponse response = refund(orderNo);
        assertEquals("00", response.getRespCode());
        assertEquals(AMOUNT, response.getAmtTrans());
        // A later query sees the refund as state REFUND, replacing SUCCESS.
        assertEquals("REFUND", orderQuery(orderNo).getOrgTransState());
        // A second refund of the same order answers "12" instead of refunding again.
        assertEquals("12", refund(orderNo).getRespCode());
    }

    @Test
    void preOrderAnswersForTheOrderSent() {
        String orderNo = RandomStringGenerator.getOrderSn();
        PingAnPreOrderResponse response = preOrder(orderNo);
        assertEquals("00", response.getRespCode());
        assertEquals(orderNo, response.getOrderNo());
        assertEquals("wx0000000000000001", response.getAppId());
        assertNotNull(response.getWcPayData());
    }

    @Test
    void preOrderStaysUnpaidInC2BQueryUntilPaid() {
        String orderNo = RandomStringGenerator.getOrderSn();
        preOrder(orderNo);
        PingAnC2BOrderQueryResponse response = c2bQuery(orderNo);
        assertEquals("00", response.getRespCode());
        // Until payment, the C2B query reports NOTPAY with respCode "00", so an unpaid order is
        // not an error.
        assertEquals("NOTPAY", response.getOrgTransState());
        // markPaid changes the order on the server directly, with no client call, so the next
        // query must read the new state from the server.
        standIn.markPaid(orderNo);
        assertEquals("SUCCESS", c2bQuery(orderNo).getOrgTransState());
    }

    @Test
    void closeOrderClosesTheUnpaidOrder() {
        String orderNo = RandomStringGenerator.getOrderSn();
        preOrder(orderNo);
        assertEquals("00", close(orderNo).getRespCode());
        // The close shows in the C2B query as CLOSED, and closing again answers "12".
        assertEquals("CLOSED", c2bQuery(orderNo).getOrgTransState());
        assertEquals("12", close(orderNo).getRespCode());
    }

    @Test
    void bindAppidBindsThePathSent() {
        PingAnBindAppidRequest request = merchant(new PingAnBindAppidRequest());
        request.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_BIND_APPID);
        request.setSSubAppid("wx0000000000000002");
        request.setSJsapiPath("https://127.0.0.1/pay/");
        PingAnBindAppidResponse response = (PingAnBindAppidResponse) client.execute(request, PingAnApiDefinitionEnum.BIND_APPID);
        // Both values are expected back exactly as sent, which shows that the response keys map
        // onto subAppid and jsapiPath.
        assertEquals("00", response.getRespCode());
        assertEquals("wx0000000000000002", response.getSubAppid());
        assertEquals("https://127.0.0.1/pay/", response.getJsapiPath());
    }

    @Test
    void queryOpenidAnswersOneOpenidPerAuthCode() {
        PingAnQueryOpenidRequest request = merchant(new PingAnQueryOpenidRequest());
        request.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_QUERY_OPENID);
        request.setSAuthCode("134567890123456789");
        PingAnQueryOpenidResponse first = (PingAnQueryOpenidResponse) client.execute(request, PingAnApiDefinitionEnum.QUERY_OPENID);
        assertEquals("00", first.getRespCode());
        // Sending the same request object twice must give the same openid. Changing only its auth
        // code afterwards must give a different one.
        assertEquals(first.getSubOpenid(), ((PingAnQueryOpenidResponse) client.execute(request, PingAnApiDefinitionEnum.QUERY_OPENID)).getSubOpenid());
        request.setSAuthCode("134567890123456780");
        assertNotEquals(first.getSubOpenid(), ((PingAnQueryOpenidResponse) client.execute(request, PingAnApiDefinitionEnum.QUERY_OPENID)).getSubOpenid());
    }

    @Test
    void requestIsCheckedBeforeSending() {
        String orderNo = RandomStringGenerator.getOrderSn();
        PingAnBarcodePayRequest request = barcodePayRequest(orderNo);
        // An empty amount makes execute throw with this message. The order query that follows
        // answers "25", which shows no payment was recorded.
        request.setSAmtTrans("");
        assertEquals("交易金额不能为空", assertThrows(FsApiException.class,
                () -> client.execute(request, PingAnApiDefinitionEnum.BARCODE_PAY)).getMessage());
        assertEquals("25", orderQuery(orderNo).getRespCode());
        // A valid barcode request sent under the REFUND definition fails on its request type with
        // this message.
        assertEquals("请求参数类型不正确", assertThrows(FsApiException.class,
                () -> client.execute(barcodePayRequest(orderNo), PingAnApiDefinitionEnum.REFUND)).getMessage());
    }

    @Test
    void answerSignedWithAnotherKeyFailsOnlyWhenVerified() {
        // payConfig builds a new object on each call, so these changes reach only this test's
        // clients.
        PingAnClientConfigModel config = payConfig();
        config.setBankPublicKey(otherPublicKey());
        PingAnPayApiClient verifying = new PingAnPayApiClient(config);
        // The answer's signature does not match the other public key, so verification fails and
        // execute throws.
        assertThrows(FsApiException.class, () -> verifying.execute(barcodePayRequest(RandomStringGenerator.getOrderSn()), PingAnApiDefinitionEnum.BARCODE_PAY));
        // With verification switched off, the same config accepts an answer with code "00", so the
        // failure above came only from signature checking.
        config.setVrifySignResponse(false);
        PingAnPayApiClient notVerifying = new PingAnPayApiClient(config);
        assertEquals("00", notVerifying.execute(barcodePayRequest(RandomStringGenerator.getOrderSn()), PingAnApiDefinitionEnum.BARCODE_PAY).getRespCode());
    }

    @Test
    void perCallConfigOverridesTheClientConfig() {
        PingAnClientConfigModel wrongBankKey = payConfig();
        wrongBankKey.setBankPublicKey(otherPublicKey());
        PingAnPayApiClient wrongClient = new PingAnPayApiClient(wrongBankKey);
        // The per-call config sets only the bank key and the cert id. The call is still expected
        // to succeed, so the URL, institution code and private key must come from the client's own
        // config.
        PingAnClientConfigModel perCall = new PingAnClientConfigModel();
        perCall.setBankPublicKey(settings.getProperty("bankSm2PublicKey"));
        perCall.setSignCertId("TEST-CERT-02");
        PingAnBarcodePayResponse response = (PingAnBarcodePayResponse) wrongClient.execute(
                barcodePayRequest(RandomStringGenerator.getOrderSn()), PingAnApiDefinitionEnum.BARCODE_PAY, perCall);
        assertEquals("00", response.getRespCode());
        // The response carries TEST-CERT-02, not the client's TEST-CERT-01, so the per-call cert
        // id is the one that was sent.
        assertEquals("TEST-CERT-02", response.getSigncertID());
    }
}
