/*
 * 替身（stand-in）：平安银行服务端的替身程序，不是平安银行的代码，也不是它的复刻。
 * 平安银行的服务器在这里无法访问，本程序只在 127.0.0.1 上监听 standin.properties 中的端口，
 * 按每个请求自身的字段和它已保存的数据应答，没有预置的应答：
 *   /cloud                                   支付网关（PingAnPayApiClient），SM2 验签，按 sTransClass 分发，应答 SM2 签名
 *   /V1.0/brop-rabp-self-ibank.{接口}         开放银行商户进件接口（stubs 的 ApiClient），校验 x-pab-signature
 *   /h5/h5/token、/h5/sign                    H5 签约链接的 token 接口（JWE）与签约页
 *   /brcp/secfile/sec_wefiles_udmp_upload.do  影像文件上传（multipart），只收它发出的 weFileToken
 *   /nest                                    嵌套结构接口（NestTemplateApiClinet），RSA 验签
 * 启动：mvn -q -pl stubs exec:java ；测试里用 start(settings, 0) 在空闲端口启动。
 */
package standin;

import cn.com.agree.cipher.jwt.variant.KeyStore;
import cn.com.agree.cipher.jwt.variant.SmCipher;
import cn.com.agree.cipher.jwt.variant.VariantJwe;
import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.SignAlgorithm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pingan.openbank.api.sdk.common.CAVariantJwe;
import com.pingan.openbank.api.sdk.common.helper.SdkSignature;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.util.IO;

public class PingAnBankStandIn extends AbstractHandler {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static final String JSON_TYPE = "application/json;charset=UTF-8";

    private static final String TEXT_TYPE = "text/plain;charset=UTF-8";

    /** 支付报文原样带回的公共字段 */
    private static final String[] ECHO_FIELDS = {"sTransClass", "sServiceDistinctCode", "sTransmsnDateTime", "sTermSSN",
            "sCardAccptrId", "sCardAccptrTermnlId", "sEncryptFlag", "sSigncertID"};

    /** 订单状态及描述 */
    private static final Map<String, String> STATES = new HashMap<>();

    static {
        STATES.put("SUCCESS", "支付成功");
        STATES.put("NOTPAY", "未支付");
        STATES.put("CLOSED", "已关闭");
        STATES.put("REFUND", "已退款");
    }

    private final Properties settings;

    private final Server server;

    /** 订单：商户订单号与平台订单号指向同一订单 */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();

    private final Map<String, String> appidBindings = new ConcurrentHashMap<>();

    private final Set<String> weFileTokens = ConcurrentHashMap.newKeySet();

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** 进件资料，按 applyNo */
    private final Map<String, JSONObject> applies = new ConcurrentHashMap<>();

    /** applyToken -> applyNo */
    private final Map<String, String> applyTokens = new ConcurrentHashMap<>();

    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();

    private final Set<String> signedApplies = ConcurrentHashMap.newKeySet();

    private PingAnBankStandIn(Properties settings, int port) {
        this.settings = settings;
        this.server = new Server(new InetSocketAddress("127.0.0.1", port));
        this.server.setHandler(this);
    }

    public static void main(String[] args) throws Exception {
        Properties settings = loadSettings();
        PingAnBankStandIn standIn = start(settings, Integer.parseInt(settings.getProperty("port")));
        System.out.println("平安银行替身已启动: http://127.0.0.1:" + standIn.getPort());
        standIn.server.join();
    }

    /**
     * 读取 classpath 中的 standin.properties
     */
    public static Properties loadSettings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = PingAnBankStandIn.class.getResourceAsStream("/standin.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return settings;
    }

    /**
     * 在 127.0.0.1 的 port 端口启动，port 为 0 时取空闲端口
     */
    public static PingAnBankStandIn start(Properties settings, int port) throws Exception {
        PingAnBankStandIn standIn = new PingAnBankStandIn(settings, port);
        standIn.server.start();
        return standIn;
    }

    public int getPort() {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public void shutdown() throws Exception {
        server.stop();
    }

    /**
     * 把预下单（C 扫 B）的订单标记为已付款。替身里没有顾客扫码，只有测试自己调用它。
     */
    public void markPaid(String orderNo) {
        setState(orders.get(orderNo), "SUCCESS");
    }

    @Override
    public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) throws IOException {
        baseRequest.setHandled(true);
        try {
            if ("/cloud".equals(target)) {
                write(response, 200, JSON_TYPE, pay(IO.toString(request.getReader())));
            } else if (target.startsWith("/V1.0/brop-rabp-self-ibank.")) {
                write(response, 200, JSON_TYPE, openBank(target.substring(target.lastIndexOf('.') + 1), request));
            } else if ("/h5/h5/token".equals(target)) {
                h5Token(request, response);
            } else if ("/h5/sign".equals(target)) {
                h5Sign(request, response);
            } else if ("/brcp/secfile/sec_wefiles_udmp_upload.do".equals(target)) {
                baseRequest.setAttribute(Request.MULTIPART_CONFIG_ELEMENT, new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
                write(response, 200, JSON_TYPE, upload(request));
            } else if ("/nest".equals(target)) {
                nest(request, response);
            } else {
                write(response, 404, TEXT_TYPE, "没有这个接口: " + target);
            }
        } catch (Exception e) {
            write(response, 400, TEXT_TYPE, "请求处理失败: " + e);
        }
    }

    // ------------------------------------------ 支付网关 ------------------------------------------

    private String pay(String body) throws IOException {
        LinkedHashMap<String, String> fields = MAPPER.readValue(body, new TypeReference<LinkedHashMap<String, String>>() {
        });
        String signature = fields.remove("sSignature");
        String certId = String.valueOf(fields.get("sSigncertID"));
        Map<String, String> answer = new LinkedHashMap<>();
        for (String name : ECHO_FIELDS) {
            if (fields.containsKey(name)) {
                answer.put(name, fields.get(name));
            }
        }
        if (signature == null || !SmCipher.verify(certId, settings.getProperty("merchantSm2PublicKey"), digest(fields), Base64.decode(signature))) {
            respond(answer, "A5", "签名验证失败");
        } else {
            dispatch(fields, answer);
        }
        answer.put("sSignature", Base64.encode(SmCipher.sign(certId, settings.getProperty("bankSm2PrivateKey"), digest(answer))));
        return MAPPER.writeValueAsString(answer);
    }

    /**
     * 平安报文的签名原文：报文 JSON 的 SM3 摘要（大写十六进制）
     */
    private static byte[] digest(Map<String, String> fields) throws IOException {
        return SmUtil.sm3(MAPPER.writeValueAsString(fields)).toUpperCase().getBytes(StandardCharsets.UTF_8);
    }

    private void dispatch(Map<String, String> req, Map<String, String> answer) {
        String transClass = req.get("sTransClass");
        Map<String, String> order = findOrder(req);
        switch (transClass) {
            case "9901":
            case "9602":
                boolean barcode = "9901".equals(transClass);
                String orderNo = req.get(barcode ? "sOutOrderNo" : "sOrderNo");
                if (orderNo != null && orders.containsKey(orderNo)) {
                    respond(answer, "94", "订单号重复");
                    return;
                }
                String tradeNo = "PA" + System.currentTimeMillis() + RandomUtil.randomNumbers(6);
                order = new HashMap<>();
                order.put("sOrgOutOrderNo", orderNo == null ? tradeNo : orderNo);
                order.put("sTradeNo", tradeNo);
                order.put("sAmtTrans", req.getOrDefault("sAmtTrans", "0"));
                order.put("sCurrcyCodeTrans", req.get("sCurrcyCodeTrans"));
                //付款码 28 开头为支付宝(02)，其余按微信(01)
                order.put("sTransMedia", barcode ? (req.getOrDefault("sAuthCode", "").startsWith("28") ? "02" : "01") : req.get("sTransMedia"));
                order.put("refunded", "0");
                setState(order, barcode ? "SUCCESS" : "NOTPAY");
                orders.put(order.get("sOrgOutOrderNo"), order);
                orders.put(tradeNo, order);
                respond(answer, "00", barcode ? "交易成功" : "下单成功");
                copy(order, answer, "sAmtTrans", "sCurrcyCodeTrans", "sTransMedia", "sTradeNo");
                answer.put(barcode ? "sOutOrderNo" : "sOrderNo", order.get("sOrgOutOrderNo"));
                answer.put(barcode ? "sRetrivlRefNum" : "sChnOrderNo", tradeNo);
                if (!barcode) {
                    answer.put("sAppId", req.get("sSubAppid"));
                    answer.put("sWcPayData", "{\"appId\":\"" + req.get("sSubAppid") + "\",\"nonceStr\":\"" + RandomUtil.randomString(16)
                            + "\",\"packageValue\":\"prepay_id=" + tradeNo + "\",\"timeStamp\":\"" + System.currentTimeMillis() / 1000 + "\"}");
                }
                return;
            case "9912":
            case "9603":
                if (order == null) {
                    respond(answer, "25", "原交易不存在");
                    return;
                }
                respond(answer, "00", "查询成功");
                copy(order, answer, "sOrgOutOrderNo", "sAmtTrans", "sCurrcyCodeTrans", "sTransMedia", "sTradeNo", "sOrgTransState", "sOrgTransStateMsg");
                return;
            case "9917":
                if (order == null || !"NOTPAY".equals(order.get("sOrgTransState"))) {
                    respond(answer, order == null ? "25" : "12", order == null ? "原交易不存在" : "订单状态不允许关闭");
                    return;
                }
                setState(order, "CLOSED");
                respond(answer, "00", "关闭成功");
                copy(order, answer, "sCurrcyCodeTrans", "sTransMedia");
                answer.put("sRetrivlRefNum", order.get("sTradeNo"));
                return;
            case "9911":
                if (order == null || !"SUCCESS".equals(order.get("sOrgTransState"))) {
                    respond(answer, order == null ? "25" : "12", order == null ? "原交易不存在" : "订单状态不允许退货");
                    return;
                }
                long refunded = Long.parseLong(order.get("refunded")) + Long.parseLong(req.get("sAmtTrans"));
                if (refunded > Long.parseLong(order.get("sAmtTrans"))) {
                    respond(answer, "13", "退货金额超限");
                    return;
                }
                order.put("refunded", String.valueOf(refunded));
                if (refunded == Long.parseLong(order.get("sAmtTrans"))) {
                    setState(order, "REFUND");
                }
                respond(answer, "00", "退货成功");
                copy(req, answer, "sAmtTrans", "sCurrcyCodeTrans");
                copy(order, answer, "sTransMedia");
                answer.put("sRetrivlRefNum", "RF" + System.currentTimeMillis() + RandomUtil.randomNumbers(6));
                return;
            case "9606":
                String binding = req.get("sCardAccptrId") + ":" + req.get("sSubAppid");
                if (req.get("sJsapiPath") != null) {
                    appidBindings.put(binding, req.get("sJsapiPath"));
                }
                respond(answer, "00", "绑定成功");
                answer.put("sSubAppid", req.get("sSubAppid"));
                answer.put("sJsapiPath", appidBindings.get(binding));
                return;
            case "9604":
                respond(answer, "00", "查询成功");
                answer.put("sSubOpenid", "o" + SmUtil.sm3(req.get("sCardAccptrId") + req.get("sAuthCode")).substring(0, 27));
                return;
            default:
                respond(answer, "A2", "不支持的交易类型");
        }
    }

    /**
     * 按原订单号找订单：sOrgOutOrderNo、sOrigDataElemts、sChnOrderNo 中任一为商户订单号或平台订单号
     */
    private Map<String, String> findOrder(Map<String, String> req) {
        for (String name : new String[]{"sOrgOutOrderNo", "sOrigDataElemts", "sChnOrderNo"}) {
            String orderNo = req.get(name);
            if (orderNo != null && orders.containsKey(orderNo)) {
                return orders.get(orderNo);
            }
        }
        return null;
    }

    private static void setState(Map<String, String> order, String state) {
        order.put("sOrgTransState", state);
        order.put("sOrgTransStateMsg", STATES.get(state));
    }

    private static void respond(Map<String, String> answer, String code, String message) {
        answer.put("sRespCode", code);
        answer.put("sTransStateMsg", message);
    }

    private static void copy(Map<String, String> from, Map<String, String> to, String... names) {
        for (String name : names) {
            to.put(name, from.get(name));
        }
    }

    // ------------------------------------------ 开放银行商户进件 ------------------------------------------

    private String openBank(String method, HttpServletRequest request) throws IOException {
        String body = IO.toString(request.getReader());
        JSONObject req = JSON.parseObject(body);
        String applyNo = req.getString("applyNo");
        JSONObject data = new JSONObject();
        if (!SdkSignature.verifySign(request.getHeader("x-pab-signature"), settings.getProperty("merchantSm2PublicKey"), body)) {
            return openBankAnswer("100001", "签名验证失败", data);
        }
        if (req.getString("version") == null) {
            return openBankAnswer("100003", "版本号不能为空", data);
        }
        if ("getWeFileToken".equals(method)) {
            String token = RandomUtil.randomString(32);
            weFileTokens.add(token);
            data.put("weFileToken", token);
        } else if ("submitMchtInfo".equals(method)) {
            JSONArray images = req.getJSONArray("imgList");
            if (images != null && images.stream().anyMatch(image -> !files.containsKey(((JSONObject) image).getString("udmpDocId")))) {
                return openBankAnswer("100004", "影像文件不存在", data);
            }
            applies.put(applyNo, req);
            data.put("applyNo", applyNo);
        } else if (applyNo == null || !applies.containsKey(applyNo)) {
            return openBankAnswer("100002", "进件流水号不存在", data);
        } else if ("getMchtApplyInfo".equals(method)) {
            data.put("applyNo", applyNo);
            data.put("auditStatus", "0");
            data.put("payfeeList", applies.get(applyNo).get("payfeeList"));
        } else if ("submitContractInfo".equals(method)) {
            String applyToken = RandomUtil.randomString(32);
            applyTokens.put(applyToken, applyNo);
            data.put("applyToken", applyToken);
        } else if ("getAgreementStatus".equals(method)) {
            data.put("applyNo", applyNo);
            data.put("agreementStatus", signedApplies.contains(applyNo) ? "1" : "0");
        } else {
            return openBankAnswer("100005", "没有这个接口", data);
        }
        return openBankAnswer("000000", "成功", data);
    }

    private static String openBankAnswer(String code, String message, JSONObject data) {
        JSONObject answer = new JSONObject();
        answer.put("responseCode", code);
        answer.put("responseMsg", message);
        // 出错的应答不带 data 节点
        if ("000000".equals(code)) {
            answer.put("data", data);
        }
        JSONObject result = new JSONObject();
        result.put("Data", answer);
        return result.toJSONString();
    }

    private String upload(HttpServletRequest request) throws Exception {
        JSONObject answer = new JSONObject();
        if (!weFileTokens.contains(String.valueOf(request.getParameter("weFileToken")))) {
            answer.put("responseCode", "100003");
            answer.put("responseMsg", "weFileToken无效");
            return answer.toJSONString();
        }
        String fileId = RandomUtil.randomString(32);
        files.put(fileId, IO.readBytes(request.getPart("file").getInputStream()));
        answer.put("responseCode", "000000");
        answer.put("responseMsg", "成功");
        answer.put("fileId", fileId);
        return answer.toJSONString();
    }

    // ------------------------------------------ H5 签约 ------------------------------------------

    private void h5Token(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String plain = VariantJwe.decryptJwe(IO.toString(request.getReader()), settings.getProperty("bankSm2PrivateKey"));
        String merchantPublicKey = settings.getProperty("merchantSm2PublicKey");
        if (!SdkSignature.verifySign(request.getHeader("x-pab-signature"), merchantPublicKey, plain)
                || !settings.getProperty("appSecret").equals(JSON.parseObject(plain).getString("clientSecret"))) {
            write(response, 401, TEXT_TYPE, "签名或 clientSecret 不正确");
            return;
        }
        String accessToken = RandomUtil.randomString(32);
        accessTokens.add(accessToken);
        JSONObject result = new JSONObject();
        result.put("access_token", accessToken);
        result.put("h5Url", "http://" + request.getHeader("Host") + "/h5/sign");
        String answer = "{\"content\":{\"result\":" + result.toJSONString() + "}}";
        String appId = request.getHeader("x-pab-appID");
        response.setHeader("x-pab-signature", SdkSignature.sign("PAB", settings.getProperty("bankSm2PrivateKey"), answer));
        write(response, 200, TEXT_TYPE, CAVariantJwe.encryptJweUseKeyStore(appId, KeyStore.doGetOrStoreKey(appId, merchantPublicKey), answer));
    }

    private void h5Sign(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String plain = VariantJwe.decryptJwe(request.getParameter("body"), settings.getProperty("bankSm2PrivateKey"));
        String applyNo = applyTokens.get(String.valueOf(JSON.parseObject(plain).getString("applyToken")));
        if (applyNo == null || !accessTokens.contains(String.valueOf(request.getParameter("token")))
                || !SdkSignature.verifySign(request.getParameter("sign"), settings.getProperty("merchantSm2PublicKey"), plain)) {
            write(response, 403, TEXT_TYPE, "签约失败");
            return;
        }
        signedApplies.add(applyNo);
        write(response, 200, TEXT_TYPE, "签约成功: " + applyNo);
    }

    // ------------------------------------------ 嵌套结构接口 ------------------------------------------

    private void nest(HttpServletRequest request, HttpServletResponse response) throws IOException {
        JSONObject body = JSON.parseObject(IO.toString(request.getReader()));
        JSONObject data = body.getJSONObject("data") == null ? new JSONObject() : body.getJSONObject("data");
        String waitSignStr = new TreeMap<>(data).entrySet().stream()
                .filter(entry -> !"sign".equals(entry.getKey()) && !"signature".equals(entry.getKey()) && entry.getValue() != null)
                .map(entry -> entry.getKey() + "=" + entry.getValue())
                .collect(Collectors.joining("&"));
        boolean verified = SecureUtil.sign(SignAlgorithm.MD5withRSA, null, settings.getProperty("merchantRsaPublicKey"))
                .verify(waitSignStr.getBytes(request.getCharacterEncoding()), Base64.decode(body.getString("signature")));
        if (!verified) {
            write(response, 403, TEXT_TYPE, "签名验证失败");
            return;
        }
        JSONObject bizResponse = new JSONObject();
        bizResponse.put("signature", SecureUtil.sign(SignAlgorithm.MD5withRSA, settings.getProperty("standInRsaPrivateKey"), null)
                .signHex("mchntCd=" + body.getString("mchntCd")));
        JSONObject answer = new JSONObject();
        answer.put("mchntCd", body.getString("mchntCd"));
        answer.put("data", bizResponse);
        write(response, 200, JSON_TYPE, answer.toJSONString());
    }

    private static void write(HttpServletResponse response, int status, String contentType, String text) throws IOException {
        response.setStatus(status);
        response.setContentType(contentType);
        response.getWriter().write(text);
    }
}
