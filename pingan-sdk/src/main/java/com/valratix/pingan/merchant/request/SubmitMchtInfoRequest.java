/*
 * Carries a merchant onboarding submission as a Lombok bean that Jackson reads and writes under
 * each @JsonProperty name, so lowercase-f fields such as fBankName keep that exact key. When
 * validated, @NotBlank rejects null, empty or whitespace-only text and @Size caps character count.
 * @Pattern and @Size let null through, so fields without @NotBlank may be omitted. The dates must
 * be four-two-two digits joined by hyphens, and the tax date's optional group also accepts an
 * empty string. @Valid checks each ImageModel and PayFeeModel element, though either list may
 * itself be null or empty; equality and hashing include inherited fields.
 */
package com.valratix.pingan.merchant.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.valratix.pingan.merchant.model.ImageModel;
import com.valratix.pingan.merchant.model.PayFeeModel;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 描述：商户进件
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubmitMchtInfoRequest extends MerchantBaseRequest {

	/**
	 * Fixed at 1 rather than computed by the JVM from the class shape, so adding or removing
	 * fields does not by itself make previously serialized instances fail the version check; raise
	 * it only when old serialized forms must be refused.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 进件号
	 */
	@NotBlank(message = "进件号不能为空")
	@Size(max = 28, message = "进件号最长28位")
	@JsonProperty("applyNo")
	private String applyNo;

	/**
	 * 商户类别
	 */
	@NotBlank(message = "商户类别不能为空")
	@Size(max = 2, message = "商户类别最长2位")
	@JsonProperty("mchtType")
	private String mchtType;

	/**
	 * 业务类型
	 */
	@NotBlank(message = "业务类型不能为空")
	@Size(max = 4, message = "业务类型最长4位")
	@JsonProperty("businessType")
	private String businessType;

	/**
	 * 收银模式
	 */
	@NotBlank(message = "收银模式不能为空")
	@Size(max = 6, message = "收银模式最长6位")
	@JsonProperty("payModel")
	private String payModel;

	/**
	 * 交易类型
	 */
	@NotBlank(message = "交易类型不能为空")
	@Size(max = 10, message = "交易类型最长10位")
	@JsonProperty("tradeType")
	private String tradeType;

	/**
	 * 是否三证合一
	 */
	@NotBlank(message = "是否三证合一不能为空")
	@Size(max = 1, message = "是否三证合一最长1位")
	@JsonProperty("threeInOne")
	private String threeInOne;

	/**
	 * 税务登记号码
	 */
	@Size(max = 20, message = "税务登记号码最长20位")
	@JsonProperty("taxNo")
	private String taxNo;

	/**
	 * 税务登记证有效期
	 */
	@Pattern(regexp = "(\\d{4}-\\d{2}-\\d{2})?", message = "税务登记证有效期格式错误")
	@JsonProperty("taxValidaityDate")
	private String taxValidaityDate;

	/**
	 * 组织机构代码证
	 */
	@Size(max = 50, message = "组织机构代码证最长50位")
	@JsonProperty("orgCodeCert")
	private String orgCodeCert;

	/**
	 * 注册名称
	 */
	@NotBlank(message = "注册名称不能为空")
	@Size(max = 250, message = "注册名称最长250位")
	@JsonProperty("licenseCn")
	private String licenseCn;

	/**
	 * 社会统一信用代码/营业执照
	 */
	@NotBlank(message = "社会统一信用代码/营业执照不能为空")
	@Size(max = 80, message = "社会统一信用代码/营业执照最长80位")
	@JsonProperty("licenseNo")
	private String licenseNo;

	/**
	 * 营业执照注册日期
	 */
	@NotBlank(message = "营业执照注册日期不能为空")
	@Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}", message = "营业执照注册日期格式错误")
	@JsonProperty("licenseDate")
	private String licenseDate;

	/**
	 * 营业执照有效期
	 */
	@NotBlank(message = "营业执照有效期不能为空")
	@Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}", message = "营业执照有效期格式错误")
	@JsonProperty("licenseEndDate")
	private String licenseEndDate;

	/**
	 * 法人姓名
	 */
	@NotBlank(message = "法人姓名不能为空")
	@Size(max = 50, message = "法人姓名最长50位")
	@JsonProperty("legalName")
	private String legalName;

	/**
	 * 法人证件类型
	 */
	@NotBlank(message = "法人证件类型不能为空")
	@Size(max = 2, message = "法人证件类型最长2位")
	@JsonProperty("idType")
	private String idType;

	/**
	 * 法人证件号码
	 */
	@NotBlank(message = "法人证件号码不能为空")
	@Size(max = 20, message = "法人证件号码最长20位")
	@JsonProperty("idNo")
	private String idNo;

	/**
	 * 法人证件开始日期
	 */
	@NotBlank(message = "法人证件开始日期不能为空")
	@Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}", message = "法人证件开始日期格式错误")
	@JsonProperty("idStDate")
	private String idStDate;

	/**
	 * 法人证件有效期
	 */
	@NotBlank(message = "法人证件有效期不能为空")
	@Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}", message = "法人证件有效期格式错误")
	@JsonProperty("idValidaityDate")
	private String idValidaityDate;

	/**
	 * 法人所属国家编码
	 */
	@NotBlank(message = "法人所属国家编码不能为空")
	@Size(max = 34, message = "法人所属国家编码最长34位")
	@JsonProperty("countryCode")
	private String countryCode;

	/**
	 * 收款账号
	 */
	@NotBlank(message = "收款账号不能为空")
	@Size(max = 40, message = "收款账号最长40位")
	@JsonProperty("accountCode")
	private String accountCode;

	/**
	 * 收款账号名称
	 */
	@NotBlank(message = "收款账号名称不能为空")
	@Size(max = 160, message = "收款账号名称最长160位")
	@JsonProperty("accountName")
	private String accountName;

	/**
	 * 结算账户类型
	 */
	@NotBlank(message = "结算账户类型不能为空")
	@Size(max = 1, message = "结算账户类型最长1位")
	@JsonProperty("fSettleAccountType")
	private String fSettleAccountType;

	/**
	 * 开户支行名称
	 */
	@NotBlank(message = "开户支行名称不能为空")
	@Size(max = 64, message = "开户支行名称最长64位")
	@JsonProperty("fBankName")
	private String fBankName;

	/**
	 * 开户银行省市
	 */
	@NotBlank(message = "开户银行省市不能为空")
	@Size(max = 16, message = "开户银行省市最长16位")
	@JsonProperty("fBankPcd")
	private String fBankPcd;

	/**
	 * 营业名称
	 */
	@NotBlank(message = "营业名称不能为空")
	@Size(max = 20, message = "营业名称最长20位")
	@JsonProperty("mchtName")
	private String mchtName;

	/**
	 * 商户所在省份
	 */
	@NotBlank(message = "商户所在省份不能为空")
	@Size(max = 64, message = "商户所在省份最长64位")
	@JsonProperty("province")
	private String province;

	/**
	 * 商户所在城市
	 */
	@NotBlank(message = "商户所在城市不能为空")
	@Size(max = 64, message = "商户所在城市最长64位")
	@JsonProperty("city")
	private String city;

	/**
	 * 商户所在区县
	 */
	@NotBlank(message = "商户所在区县不能为空")
	@Size(max = 64, message = "商户所在区县最长64位")
	@JsonProperty("county")
	private String county;

	/**
	 * 注册地址
	 */
	@NotBlank(message = "注册地址不能为空")
	@Size(max = 500, message = "注册地址最长500位")
	@JsonProperty("licenseAddr")
	private String licenseAddr;

	/**
	 * 营业地址
	 */
	@NotBlank(message = "营业地址不能为空")
	@Size(max = 250, message = "营业地址最长250位")
	@JsonProperty("mchtAddr")
	private String mchtAddr;

	/**
	 * 营业地址经度
	 */
	@NotBlank(message = "营业地址经度不能为空")
	@Size(max = 30, message = "营业地址经度最长30位")
	@JsonProperty("longitude")
	private String longitude;

	/**
	 * 营业地址纬度
	 */
	@NotBlank(message = "营业地址纬度不能为空")
	@Size(max = 30, message = "营业地址纬度最长30位")
	@JsonProperty("latitude")
	private String latitude;

	/**
	 * 营业范围
	 */
	@NotBlank(message = "营业范围不能为空")
	@Size(max = 200, message = "营业范围最长200位")
	@JsonProperty("businessScope")
	private String businessScope;

	/**
	 * 法人联系电话
	 */
	@NotBlank(message = "法人联系电话不能为空")
	@Size(max = 20, message = "法人联系电话最长20位")
	@JsonProperty("contactPhone")
	private String contactPhone;

	/**
	 * 联系邮箱
	 */
	@NotBlank(message = "联系邮箱不能为空")
	@Size(max = 120, message = "联系邮箱最长120位")
	@JsonProperty("email")
	private String email;

	/**
	 * 联系人
	 */
	@NotBlank(message = "联系人不能为空")
	@Size(max = 50, message = "联系人最长50位")
	@JsonProperty("contactName")
	private String contactName;

	/**
	 * 联系方式
	 */
	@NotBlank(message = "联系方式不能为空")
	@Size(max = 20, message = "联系方式最长20位")
	@JsonProperty("contactMetod")
	private String contactMetod;

	/**
	 * 咨询电话
	 */
	@NotBlank(message = "咨询电话不能为空")
	@Size(max = 20, message = "咨询电话最长20位")
	@JsonProperty("enquiryPhone")
	private String enquiryPhone;

	/**
	 * MCC
	 */
	@NotBlank(message = "MCC不能为空")
	@Size(max = 50, message = "MCC最长50位")
	@JsonProperty("mcc")
	private String mcc;

	/**
	 * 微信行业编码
	 */
	@NotBlank(message = "微信行业编码不能为空")
	@Size(max = 50, message = "微信行业编码最长50位")
	@JsonProperty("wxMcc")
	private String wxMcc;

	/**
	 * 支付宝行业编码
	 */
	@NotBlank(message = "支付宝行业编码不能为空")
	@Size(max = 50, message = "支付宝行业编码最长50位")
	@JsonProperty("aliMcc")
	private String aliMcc;

	/**
	 * 商户资质
	 */
	@NotBlank(message = "商户资质不能为空")
	@Size(max = 30, message = "商户资质最长30位")
	@JsonProperty("mchtAptitude")
	private String mchtAptitude;

	/**
	 * 商户资质备注
	 */
	@Size(max = 250, message = "商户资质备注最长250位")
	@JsonProperty("mchtAptitudeNote")
	private String mchtAptitudeNote;

	/**
	 * 注册资金
	 */
	@NotBlank(message = "注册资金不能为空")
	@Size(max = 30, message = "注册资金最长30位")
	@JsonProperty("licenseAmount")
	private String licenseAmount;

	/**
	 * 门店所在位置
	 */
	@NotBlank(message = "门店所在位置不能为空")
	@Size(max = 250, message = "门店所在位置最长250位")
	@JsonProperty("storeLoca")
	private String storeLoca;

	/**
	 * 营业用地
	 */
	@NotBlank(message = "营业用地不能为空")
	@Size(max = 50, message = "营业用地最长50位")
	@JsonProperty("mchtLanduse")
	private String mchtLanduse;

	/**
	 * 营业开始时间
	 */
	@NotBlank(message = "营业开始时间不能为空")
	@Size(max = 30, message = "营业开始时间最长30位")
	@JsonProperty("mchtBusiStime")
	private String mchtBusiStime;

	/**
	 * 营业结束时间
	 */
	@NotBlank(message = "营业结束时间不能为空")
	@Size(max = 30, message = "营业结束时间最长30位")
	@JsonProperty("mchtBusiEtime")
	private String mchtBusiEtime;

	/**
	 * 营业面积
	 */
	@Size(max = 50, message = "营业面积最长50位")
	@JsonProperty("mchtArea")
	private String mchtArea;

	/**
	 * 员工数量
	 */
	@Size(max = 10, message = "员工数量最长10位")
	@JsonProperty("mchtEmpCnt")
	private String mchtEmpCnt;

	/**
	 * 销售人员姓名
	 */
	@NotBlank(message = "销售人员姓名不能为空")
	@Size(max = 100, message = "销售人员姓名最长100位")
	@JsonProperty("mchtSaleName")
	private String mchtSaleName;

	/**
	 * 销售人员编号
	 */
	@NotBlank(message = "销售人员编号不能为空")
	@Size(max = 100, message = "销售人员编号最长100位")
	@JsonProperty("mchtSaleNo")
	private String mchtSaleNo;

	/**
	 * 销售人员电话
	 */
	@Size(max = 18, message = "销售人员电话最长18位")
	@JsonProperty("mchtSaleTel")
	private String mchtSaleTel;

	/**
	 * 商户照片信息
	 */
	@Valid
	@JsonProperty("imgList")
	private List<ImageModel> imgList;

	/**
	 * 费率信息
	 */
	@Valid
	@JsonProperty("payfeeList")
	private List<PayFeeModel> payfeeList;

	/**
	 * 拓展行编码
	 */
	@Size(max = 20, message = "拓展行编码最长20位")
	@JsonProperty("extOrgId")
	private String extOrgId;

}
