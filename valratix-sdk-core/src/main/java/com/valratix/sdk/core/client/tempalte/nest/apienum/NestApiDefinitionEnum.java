/*
 * Describes the single nested-structure API as an IApiDefinition constant. It holds the API's
 * name, its sub-path, version 1.0 and the request and response classes. JsonSerializableHandler,
 * for example, reads the response class from the definition to choose what type to parse a
 * response body into. All fields are final and set once by the constructor.
 */
package com.valratix.sdk.core.client.tempalte.nest.apienum;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.tempalte.nest.request.NestBizRequest;
import com.valratix.sdk.core.client.tempalte.nest.response.NestBaseResponse;

/**
 * 嵌套结构接口定义枚举
 */
public enum NestApiDefinitionEnum implements IApiDefinition {
    /**
     * 嵌套结构请求接口，地址即网关根地址
     */
    NEST_API("嵌套结构请求接口", "", "1.0", NestBizRequest.class, NestBaseResponse.class);

    /**
     * Parameter order must match the argument order in each constant: name, sub-path, version,
     * request class, response class.
     */
    NestApiDefinitionEnum(String name, String apiSubURI, String version, Class<?> requestClass, Class<?> responseClass) {
        this.name = name;
        this.apiSubURI = apiSubURI;
        this.version = version;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    private final String name;
    /**
     * 接口路径
     */
    private final String apiSubURI;
    /**
     * 版本号
     */
    private final String version;
    /**
     * 请求参数类型
     */
    private final Class<?> requestClass;
    /**
     * 返回参数类型
     */
    private final Class<?> responseClass;

    public String getName() {
        return this.name;
    }

    @Override
    public String getApiURI() {
        // Exposes the stored sub-path under the interface's getApiURI name, so callers never see
        // the field's own name.
        return this.apiSubURI;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IRequestDefinition> Class<T> getRequestClass() {
        // The cast is unchecked: the caller's choice of T is not compared with the stored class
        // here, so a mismatch surfaces only where the returned Class is used.
        return (Class<T>) this.requestClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IResponseDefinition> Class<T> getResponseClass() {
        return (Class<T>) this.responseClass;
    }
}
