/*
 * Carries the merchant contract-signing data (the Chinese messages name it as registration, legal
 * person, address, contact, business hours, settlement account and fee settings) as a JSON request
 * body. Jackson writes each field under the exact key in its @JsonProperty. Bean Validation checks
 * the constraints only when a validator is run on the object, and @Valid on payfeeList makes that
 * validation cascade into each PayFeeModel element. Lombok generates accessors, a toString, and
 * equals/hashCode that also compare the fields inherited from MerchantBaseRequest.
 */
package com.valratix.pingan.merchant.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.valratix.pingan.merchant.model.PayFeeModel;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 提交签约信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class SubmitContractInfoRequest extends MerchantBaseRequest {

    /**
     * Because the field is static, Lombok generates no accessor for it and Jackson does not write
     * it as a JSON key.
     */
    private final static long serialVersionUID = 1L;

    @NotBlank(message = "进件号不能为空")
    @Size(max = 28, message = "进件号最长28位")
    @JsonProperty("applyNo")
    private String applyNo;

    @NotBlank(message = "注册名称不能为空")
    @Size(max = 250, message = "注册名称最长250位")
    @JsonProperty("licenseCn")
    private String licenseCn;

    @NotBlank(message = "营业名称不能为空")
    @Size(max = 20, message = "营业名称最长20位")
    @JsonProperty("mchtName")
    private String mchtName;

    @Size(max = 20, message = "税务登记号码最长20位")
    @JsonProperty("taxNo")
    private String taxNo;

    @Size(max = 50, message = "组织机构代码证最长50位")
    @JsonProperty("orgCodeCert")
    private String orgCodeCert;

    @NotBlank(message = "社会统一信用代码/营业执照不能为空")
    @Size(max = 80, message = "社会统一信用代码/营业执照最长80位")
    @JsonProperty("licenseNo")
    private String licenseNo;

    /**
     * The pattern checks only the shape: four digits, a dash, two digits, a dash, two digits, with
     * the whole string required to match, so a month of 13 is still accepted and trailing text is
     * rejected.
     */
    @NotBlank(message = "营业执照注册日期不能为空")
    @Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}", message = "营业执照注册日期格式错误")
    @JsonProperty("licenseDate")
    private String licenseDate;

    @NotBlank(message = "营业执照有效期不能为空")
    @Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}", message = "营业执照有效期格式错误")
    @JsonProperty("licenseEndDate")
    private String licenseEndDate;

    /**
     * The registered capital is kept as free text, and nothing checks that it is numeric.
     */
    @NotBlank(message = "注册资金不能为空")
    @Size(max = 30, message = "注册资金最长30位")
    @JsonProperty("licenseAmount")
    private String licenseAmount;

    @NotBlank(message = "MCC不能为空")
    @Size(max = 50, message = "MCC最长50位")
    @JsonProperty("mcc")
    private String mcc;

    @NotBlank(message = "营业范围不能为空")
    @Size(max = 200, message = "营业范围最长200位")
    @JsonProperty("businessScope")
    private String businessScope;

    @NotBlank(message = "法人姓名不能为空")
    @Size(max = 50, message = "法人姓名最长50位")
    @JsonProperty("legalName")
    private String legalName;

    @NotBlank(message = "法人证件类型不能为空")
    @Size(max = 2, message = "法人证件类型最长2位")
    @JsonProperty("idType")
    private String idType;

    @NotBlank(message = "法人证件号码不能为空")
    @Size(max = 20, message = "法人证件号码最长20位")
    @JsonProperty("idNo")
    private String idNo;

    @NotBlank(message = "法人证件开始日期不能为空")
    @Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}", message = "法人证件开始日期格式错误")
    @JsonProperty("idStDate")
    private String idStDate;

    /**
     * This date and idStDate are each checked for format alone, and nothing compares one against
     * the other.
     */
    @NotBlank(message = "法人证件有效期不能为空")
    @Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}", message = "法人证件有效期格式错误")
    @JsonProperty("idValidaityDate")
    private String idValidaityDate;

    @NotBlank(message = "法人所属国家编码不能为空")
    @Size(max = 34, message = "法人所属国家编码最长34位")
    @JsonProperty("countryCode")
    private String countryCode;

    @NotBlank(message = "法人联系电话不能为空")
    @Size(max = 20, message = "法人联系电话最长20位")
    @JsonProperty("contactPhone")
    private String contactPhone;

    @NotBlank(message = "注册地址不能为空")
    @Size(max = 500, message = "注册地址最长500位")
    @JsonProperty("licenseAddr")
    private String licenseAddr;

    @NotBlank(message = "营业地址不能为空")
    @Size(max = 250, message = "营业地址最长250位")
    @JsonProperty("mchtAddr")
    private String mchtAddr;

    @NotBlank(message = "商户所在省份不能为空")
    @Size(max = 64, message = "商户所在省份最长64位")
    @JsonProperty("province")
    private String province;

    @NotBlank(message = "商户所在城市不能为空")
    @Size(max = 64, message = "商户所在城市最长64位")
    @JsonProperty("city")
    private String city;

    @NotBlank(message = "商户所在区县不能为空")
    @Size(max = 64, message = "商户所在区县最长64位")
    @JsonProperty("county")
    private String county;

    @NotBlank(message = "联系人不能为空")
    @Size(max = 50, message = "联系人最长50位")
    @JsonProperty("contactName")
    private String contactName;

    /**
     * The JSON key keeps the spelling contactMetod, so renaming the Java field without keeping
     * this annotation would change the wire name.
     */
    @NotBlank(message = "联系方式不能为空")
    @Size(max = 20, message = "联系方式最长20位")
    @JsonProperty("contactMetod")
    private String contactMetod;

    @NotBlank(message = "咨询电话不能为空")
    @Size(max = 20, message = "咨询电话最长20位")
    @JsonProperty("enquiryPhone")
    private String enquiryPhone;

    @NotBlank(message = "联系邮箱不能为空")
    @Size(max = 120, message = "联系邮箱最长120位")
    @JsonProperty("email")
    private String email;

    @NotBlank(message = "营业开始时间不能为空")
    @Size(max = 30, message = "营业开始时间最长30位")
    @JsonProperty("mchtBusiStime")
    private String mchtBusiStime;

    @NotBlank(message = "营业结束时间不能为空")
    @Size(max = 30, message = "营业结束时间最长30位")
    @JsonProperty("mchtBusiEtime")
    private String mchtBusiEtime;

    /**
     * The employee count is optional and is a string limited to 10 characters, with no numeric
     * check.
     */
    @Size(max = 10, message = "员工数量最长10位")
    @JsonProperty("mchtEmpCnt")
    private String mchtEmpCnt;

    @NotBlank(message = "收款账号不能为空")
    @Size(max = 40, message = "收款账号最长40位")
    @JsonProperty("accountCode")
    private String accountCode;

    @NotBlank(message = "收款账号名称不能为空")
    @Size(max = 160, message = "收款账号名称最长160位")
    @JsonProperty("accountName")
    private String accountName;

    /**
     * The explicit key matters because Lombok names the getter getFSettleAccountType, and
     * Jackson's own name for that getter would be fsettleAccountType. A limit of one character
     * means a single code character is the only non-blank value allowed. fBankName and fBankPcd
     * rely on the same annotation.
     */
    @NotBlank(message = "结算账户类型不能为空")
    @Size(max = 1, message = "结算账户类型最长1位")
    @JsonProperty("fSettleAccountType")
    private String fSettleAccountType;

    @NotBlank(message = "开户支行名称不能为空")
    @Size(max = 64, message = "开户支行名称最长64位")
    @JsonProperty("fBankName")
    private String fBankName;

    @NotBlank(message = "开户银行省市不能为空")
    @Size(max = 16, message = "开户银行省市最长16位")
    @JsonProperty("fBankPcd")
    private String fBankPcd;

    /**
     * 费率配置
     */
    @Valid
    @JsonProperty("payfeeList")
    private List<PayFeeModel> payfeeList;


}
